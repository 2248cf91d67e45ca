package net.galdelix.api.service;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public interface ProgressionService {
  /**
   * The fallback reports progression as disabled but grants every unlock, so nothing is gated when
   * no implementation is registered.
   */
  ProgressionService NONE = new ProgressionService() {};

  default void reloadSettings() {}

  default boolean hasUnlock(class_1657 player, class_2960 unlock) {
    return true;
  }

  default boolean isEnabled(class_1657 player) {
    return false;
  }

  default OdmTuning odmTuning(class_1657 player) {
    return OdmTuning.DEFAULT;
  }

  default boolean consumeOdmResource(class_1799 stack, int fallbackAmount, class_1657 player, boolean boosting) {
    // The default consumes nothing and returns false, whatever the fallback amount or boosting
    // flag.
    return false;
  }

  default float odmEfficiencyMultiplier(class_1657 player) {
    return 1.0F;
  }

  default float bladeDamageMultiplier(class_1657 player) {
    return 1.0F;
  }

  default void sync(class_3222 player) {}

  /** Multiplier for shifter state and action costs; one leaves costs unchanged. */
  default double shifterStateAndActionCostMultiplier(class_1657 player) {
    // One leaves costs unchanged; 2.0 would double them.
    return 1.0;
  }

  /** Multiplier for shifter regeneration. */
  default double shifterRegenerationMultiplier(class_1657 player) {
    return 1.0;
  }

  /** Multiplier for the shifter's maximum stamina. */
  default double shifterMaximumStaminaMultiplier(class_1657 player) {
    return 1.0;
  }

  /** Percentage points added to or subtracted from the shifter transformation percentage. */
  default double shifterTransformationPercentagePointAdjustment(class_1657 player) {
    // Zero leaves the transformation percentage unchanged.
    return 0.0;
  }

  /** Applies a nape hit to a pure Titan; by default it simply damages the Titan. */
  default boolean handlePureTitanNapeHit(
      class_1309 titan,
      class_1282 source,
      float originalDamage) {
    // With no implementation, a nape hit is an ordinary damage call with the original amount, and
    // its result is returned.
    return titan.method_5643(source, originalDamage);
  }

  default float modifyCustomBladeSwingDamage(
      class_1309 target,
      class_1282 source,
      float originalDamage) {
    // The default passes the swing damage through unchanged.
    return originalDamage;
  }

  default int skillPoints(class_1657 player) {
    // -1 means no value is available. The Titan level, XP and next-level methods use the same
    // sentinel.
    return -1;
  }

  default int titanLevel(class_1657 player) {
    return -1;
  }

  default float currentTitanXp(class_1657 player) {
    return -1.0F;
  }

  default int titanXpForNextLevel(class_1657 player) {
    return -1;
  }
}
