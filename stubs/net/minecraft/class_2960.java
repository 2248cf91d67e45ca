// Stand-in for the game's resource id (net.minecraft.class_2960); the game brings the real class.
package net.minecraft;

import java.util.Objects;

public final class class_2960 {
  private final String namespace;
  private final String path;

  /**
   * This stub refuses only nulls. The game's resource id also rejects a namespace or path that
   * contains characters outside its allowed set, which this stub accepts.
   */
  public class_2960(String namespace, String path) {
    this.namespace = Objects.requireNonNull(namespace, "namespace");
    this.path = Objects.requireNonNull(path, "path");
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof class_2960 id && namespace.equals(id.namespace) && path.equals(id.path);
  }

  @Override
  public int hashCode() {
    return Objects.hash(namespace, path);
  }

  @Override
  public String toString() {
    return namespace + ":" + path;
  }
}
