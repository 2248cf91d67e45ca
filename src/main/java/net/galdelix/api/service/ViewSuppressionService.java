package net.galdelix.api.service;

import net.minecraft.class_1657;

/**
 * Decides whether an overlay is hidden for a player; NONE never hides one.
 */
public interface ViewSuppressionService {
  ViewSuppressionService NONE = (player, overlay) -> false;

  boolean shouldSuppress(class_1657 player, Overlay overlay);

  enum Overlay {
    MEDICAL_TRAUMA
  }
}
