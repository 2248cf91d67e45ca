package net.galdelix.api.service;

import net.minecraft.class_1657;
import net.galdelix.api.family.FamilyType;

/**
 * Supplies a player's family and the bonuses tied to it; NONE gives FamilyType.NONE, zero ODM
 * speed and stamina bonuses and a base maximum health of 20, and does nothing on reload or when
 * applying attributes.
 */
public interface FamilyBonusService {
  FamilyBonusService NONE = new FamilyBonusService() {};

  default FamilyType family(class_1657 player) {
    return FamilyType.NONE;
  }

  default void reloadSettings() {}

  default void applyAttributes(class_1657 player) {}

  default float odmSpeedBonus(class_1657 player) {
    return 0.0F;
  }

  default float staminaBonus(class_1657 player) {
    return 0.0F;
  }

  /** Returns the player's base maximum health. */
  default double baseMaxHealth(class_1657 player) {
    return 20.0;
  }
}
