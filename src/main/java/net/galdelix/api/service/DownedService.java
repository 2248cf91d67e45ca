package net.galdelix.api.service;

import net.minecraft.class_1657;

/**
 * Tells whether a player is downed; NONE reports no one downed.
 */
public interface DownedService {
  DownedService NONE = player -> false;

  boolean isDowned(class_1657 player);
}
