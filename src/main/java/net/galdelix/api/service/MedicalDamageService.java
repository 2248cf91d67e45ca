package net.galdelix.api.service;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1282;
import net.minecraft.class_243;
import net.minecraft.class_3222;

/**
 * Records damage taken by players and can wrap a damage call with an impact cause and hit
 * location; NONE discards records.
 */
public interface MedicalDamageService {
  MedicalDamageService NONE = (player, source, incomingDamage, confirmedDamage) -> {};

  void recordDamage(class_3222 player, class_1282 source, float incomingDamage, float confirmedDamage);

  /**
   * By default runs the damage call and returns its result, ignoring cause and hit location.
   */
  default boolean withImpact(Cause cause, class_243 hitLocation, BooleanSupplier damageCall) {
    return damageCall.getAsBoolean();
  }

  enum Cause {
    GUNSHOT,
    TITAN_BITE
  }
}
