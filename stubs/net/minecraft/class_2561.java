// Stand-in for the game's text (net.minecraft.class_2561); the game brings the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/** A literal with a style and appended texts; the methods change it in place and return it. */
public final class class_2561 {
  private final String literal;
  private final List<class_2561> siblings = new ArrayList<>();
  private class_2583 style = class_2583.EMPTY;

  private class_2561(String literal) {
    this.literal = literal;
  }

  public static class_2561 method_43470(String literal) {
    return new class_2561(literal);
  }

  public class_2561 method_27692(class_124 color) {
    style = style.method_10977(color);
    return this;
  }

  public class_2561 method_10852(class_2561 sibling) {
    siblings.add(sibling);
    return this;
  }

  public class_2561 method_27694(UnaryOperator<class_2583> styleUpdater) {
    style = styleUpdater.apply(style);
    return this;
  }

  public class_2583 getStyle() {
    return style;
  }

  public List<class_2561> getSiblings() {
    return List.copyOf(siblings);
  }

  /** The plain text: the literal followed by every appended text. */
  public String getString() {
    StringBuilder text = new StringBuilder(literal);
    siblings.forEach(sibling -> text.append(sibling.getString()));
    return text.toString();
  }
}
