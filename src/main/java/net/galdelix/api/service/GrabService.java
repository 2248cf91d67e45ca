package net.galdelix.api.service;

import net.minecraft.class_3222;

public interface GrabService {
  GrabService NONE = new GrabService() {};

  /** Returns whether the player carries the being-grabbed tag. */
  default boolean isGrabbed(class_3222 player) {
    // Only this exact tag string counts, so the fallback detects grabs without any state of its
    // own.
    return player.method_5752().contains("dannys-aot:being_grabbed");
  }

  /** Attempts an emergency escape from a grab; returns whether the player was released. */
  default boolean tryEmergencyEscape(class_3222 player) {
    // The fallback never frees the player.
    return false;
  }

  /** Attempts to release the player from a grab. */
  default void tryRescueRelease(class_3222 player) {}
}
