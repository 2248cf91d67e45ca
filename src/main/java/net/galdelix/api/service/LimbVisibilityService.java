package net.galdelix.api.service;

import net.minecraft.class_1309;

/**
 * Decides whether a limb of a living entity is shown; NONE shows every limb.
 */
public interface LimbVisibilityService {
  LimbVisibilityService NONE = (entity, limb) -> true;

  boolean isVisible(class_1309 entity, Limb limb);

  enum Limb {
    HEAD,
    TORSO,
    LEFT_ARM,
    RIGHT_ARM,
    LEFT_LEG,
    RIGHT_LEG
  }
}
