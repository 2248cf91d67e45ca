// Stand-in for the game's position (net.minecraft.class_243); the game brings the real class.
package net.minecraft;

public class class_243 {
  private final double x;
  private final double y;
  private final double z;

  public class_243(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }
}
