package net.galdelix.api.service;

import java.util.List;

import net.minecraft.class_2960;

/**
 * Describes one ability: display keys, icon, costs, cooldown and progression placement; the
 * constructor copies prerequisites into an unmodifiable list, so a null list or element throws.
 */
public record AbilityDefinition(
    String id,
    String nameKey,
    String descriptionKey,
    class_2960 icon,
    int originalSlot,
    int cooldownTicks,
    int resourceCost,
    boolean passive,
    int unlockCost,
    String rankTranslationKey,
    String progressionBranch,
    int branchLevel,
    List<String> prerequisites) {

  public AbilityDefinition {
    prerequisites = List.copyOf(prerequisites);
  }
}
