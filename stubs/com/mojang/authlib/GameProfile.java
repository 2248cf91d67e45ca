// Stand-in for the profile library's player profile (com.mojang.authlib.GameProfile); the game brings the real class.
package com.mojang.authlib;

import java.util.UUID;

public final class GameProfile {
  private final UUID id;
  private final String name;

  public GameProfile(UUID id, String name) {
    this.id = id;
    this.name = name;
  }

  public UUID getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
