package net.galdelix.api.service;

import net.minecraft.class_3222;

/**
 * Reads and applies downed rules per player; NONE reports them disabled, with 60 bleed-out and 20
 * revive seconds, and ignores apply.
 */
public interface DownedRulesService {
  DownedRulesService NONE = new DownedRulesService() {};

  default Snapshot snapshot(class_3222 player) {
    return new Snapshot(false, 60, 20);
  }

  default void apply(class_3222 sender, boolean enabled, int bleedOutSeconds, int reviveSeconds) {}

  record Snapshot(boolean enabled, int bleedOutSeconds, int reviveSeconds) {}
}
