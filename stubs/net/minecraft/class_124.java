// Stand-in for the game's text colours (net.minecraft.class_124); the game brings the real class.
package net.minecraft;

public enum class_124 {
  /** Red. */
  field_1061,
  /** Gold. */
  field_1065
}
