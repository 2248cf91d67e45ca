// Stand-in for the game's player (net.minecraft.class_1657); the game brings the real class.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
  private final GameProfile profile;

  public class_1657(GameProfile profile) {
    super(profile.getId(), 20.0F);
    this.profile = profile;
  }

  public GameProfile method_7334() {
    return profile;
  }
}
