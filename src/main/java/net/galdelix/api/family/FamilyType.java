package net.galdelix.api.family;

/** The family a player belongs to; NONE when the player has none. */
public enum FamilyType {
  NONE
}
