// Stand-in for the game's player on the server (net.minecraft.class_3222); the game brings the real class.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
  public class_3222(GameProfile profile) {
    super(profile);
  }
}
