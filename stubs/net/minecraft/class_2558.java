// Stand-in for the game's click event (net.minecraft.class_2558); the game brings the real class.
package net.minecraft;

public record class_2558(class_2559 action, String value) {

  public enum class_2559 {
    /** Opens the value as a URL. */
    field_11749
  }
}
