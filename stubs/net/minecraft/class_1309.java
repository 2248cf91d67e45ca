// Stand-in for the game's living entity (net.minecraft.class_1309); the game brings the real class.
package net.minecraft;

import java.util.UUID;

public class class_1309 extends class_1297 {
  private float health;

  public class_1309(UUID uuid, float health) {
    super(uuid);
    this.health = health;
  }

  /** Takes damage and answers whether it did. */
  public boolean method_5643(class_1282 source, float amount) {
    if (amount <= 0.0F || health <= 0.0F) {
      return false;
    }
    health = Math.max(0.0F, health - amount);
    return true;
  }
}
