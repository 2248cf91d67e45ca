// Stand-in for the game's text style (net.minecraft.class_2583); the game brings the real class.
package net.minecraft;

/** An immutable style; each method returns a changed copy. */
public record class_2583(class_124 color, boolean underlined, class_2558 clickEvent) {
  public static final class_2583 EMPTY = new class_2583(null, false, null);

  public class_2583 method_10977(class_124 color) {
    return new class_2583(color, underlined, clickEvent);
  }

  public class_2583 method_30938(boolean underlined) {
    return new class_2583(color, underlined, clickEvent);
  }

  public class_2583 method_10958(class_2558 clickEvent) {
    return new class_2583(color, underlined, clickEvent);
  }
}
