// Stand-in for the game's position (net.minecraft.class_243); the game brings the real class.
package net.minecraft;

public class class_243 {
  public class_243(double x, double y, double z) {}
}
