// Stand-in for the game's villager (net.minecraft.class_1646); the game brings the real class.
package net.minecraft;

import java.util.UUID;

public class class_1646 extends class_1309 {
  public class_1646(UUID uuid) {
    super(uuid, 20.0F);
  }
}
