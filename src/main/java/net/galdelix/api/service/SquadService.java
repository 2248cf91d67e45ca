package net.galdelix.api.service;

import net.minecraft.class_1657;

/**
 * Tells whether two players share a squad; friendly fire is blocked by default exactly between
 * squad mates, and NONE treats nobody as mates.
 */
public interface SquadService {
  SquadService NONE = (first, second) -> false;

  boolean areSquadMates(class_1657 first, class_1657 second);

  default boolean shouldPreventFriendlyFire(class_1657 attacker, class_1657 target) {
    return areSquadMates(attacker, target);
  }
}
