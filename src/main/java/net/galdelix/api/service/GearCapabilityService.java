package net.galdelix.api.service;

import net.minecraft.class_1799;

/**
 * Classifies item stacks as ODM or ApG gear; by default, and so in NONE, no stack counts as
 * either.
 */
public interface GearCapabilityService {
  GearCapabilityService NONE = new GearCapabilityService() {};

  default boolean isOdmGear(class_1799 stack) {
    return false;
  }

  default boolean isApGGear(class_1799 stack) {
    return false;
  }
}
