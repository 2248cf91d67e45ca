// Stand-in for the game's entity (net.minecraft.class_1297); the game brings the real class.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class class_1297 {
  private final UUID uuid;
  private final Set<String> commandTags = new HashSet<>();

  public class_1297(UUID uuid) {
    this.uuid = uuid;
  }

  public UUID method_5667() {
    return uuid;
  }

  /** The entity's command tags, changed in place. */
  public Set<String> method_5752() {
    return commandTags;
  }
}
