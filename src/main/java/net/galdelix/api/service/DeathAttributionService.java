package net.galdelix.api.service;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

/**
 * Hooks that hold and drop a pending death cause for a player; both defaults, and so NONE, do
 * nothing.
 */
public interface DeathAttributionService {
  DeathAttributionService NONE = new DeathAttributionService() {};

  default void capturePendingDeath(class_3222 player, class_1282 source) {}

  default void clearPendingDeath(class_3222 player) {}
}
