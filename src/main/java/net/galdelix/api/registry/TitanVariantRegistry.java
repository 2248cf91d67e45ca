/*
 * Keeps two static, insertion-ordered maps keyed by identifier: one holds a descriptor for each
 * Titan variant, the other an optional transformation handler for some of those variants. A
 * variant is registered once, and the three-argument form also attaches a handler. Lookups return
 * Optionals or a copied list of entries, and tryTransform gives the context to the first handler,
 * in registration order, whose matches accepts the player. Every public method synchronizes on the
 * class, so both maps are read and written under one lock.
 */
package net.galdelix.api.registry;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class TitanVariantRegistry {
  private static final Map<class_2960, Descriptor> VARIANTS = new LinkedHashMap<>();
  private static final Map<class_2960, TransformationHandler> TRANSFORMATIONS = new LinkedHashMap<>();

  private TitanVariantRegistry() {}

  public static synchronized void register(class_2960 id, Descriptor descriptor) {
    Objects.requireNonNull(id, "id");
    Objects.requireNonNull(descriptor, "descriptor");
    // putIfAbsent keeps the first descriptor, so registering an id a second time throws and leaves
    // the map unchanged.
    if (VARIANTS.putIfAbsent(id, descriptor) != null) {
      throw new IllegalStateException("Duplicate Titan variant " + id);
    }
  }

  public static synchronized void register(class_2960 id, Descriptor descriptor, TransformationHandler transformation) {
    // The descriptor is registered first, so a duplicate id throws before any handler is stored.
    register(id, descriptor);
    TRANSFORMATIONS.put(id, Objects.requireNonNull(transformation, "transformation"));
  }

  public static synchronized Optional<Descriptor> find(class_2960 id) {
    return Optional.ofNullable(VARIANTS.get(id));
  }

  public static synchronized Collection<Map.Entry<class_2960, Descriptor>> entries() {
    // Copies the entries in registration order, so callers can iterate after the lock is released.
    return List.copyOf(VARIANTS.entrySet());
  }

  public static synchronized Optional<Descriptor> findByCommandName(String commandName) {
    // Scans descriptors in registration order and returns the first exact, case-sensitive match; a
    // null name finds nothing.
    return VARIANTS.values().stream().filter(descriptor -> descriptor.commandName().equals(commandName)).findFirst();
  }

  public static synchronized boolean tryTransform(TransformationContext context) {
    for (Map.Entry<class_2960, TransformationHandler> entry : TRANSFORMATIONS.entrySet()) {
      if (entry.getValue().matches(context.player())) {
        // The first matching handler decides the result, even when transform returns false; later
        // handlers are not tried.
        return entry.getValue().transform(context);
      }
    }
    // Reached when there are no handlers or none matches the player.
    return false;
  }

  public record Descriptor(
      String commandName,
      String entitlement,
      boolean supporterOnly,
      String powerFamily,
      String abilityFamily,
      String entityPath,
      String displayName,
      String shortLabel,
      int syringeTextureId) {

    /**
     * A null entitlement becomes an empty string, while the other string fields must be non-null;
     * the primitive fields need no check.
     */
    public Descriptor {
      Objects.requireNonNull(commandName, "commandName");
      entitlement = entitlement == null ? "" : entitlement;
      powerFamily = Objects.requireNonNull(powerFamily, "powerFamily");
      abilityFamily = Objects.requireNonNull(abilityFamily, "abilityFamily");
      entityPath = Objects.requireNonNull(entityPath, "entityPath");
      displayName = Objects.requireNonNull(displayName, "displayName");
      shortLabel = Objects.requireNonNull(shortLabel, "shortLabel");
    }
  }

  public record TransformationContext(
      class_3222 player,
      class_3218 level,
      double x,
      double y,
      double z,
      float yaw,
      Runnable prepare,
      TransformationFinisher finisher) {

    public TransformationContext {
      Objects.requireNonNull(player, "player");
      Objects.requireNonNull(level, "level");
      Objects.requireNonNull(prepare, "prepare");
      Objects.requireNonNull(finisher, "finisher");
    }
  }

  @FunctionalInterface
  public interface TransformationFinisher {
    /**
     * The coordinates come as x, yaw, z in that order, not x, y, z.
     */
    void finish(class_1297 entity, double x, float yaw, double z, int pages, int maxHealth);
  }

  public interface TransformationHandler {
    boolean matches(class_3222 player);
    boolean transform(TransformationContext context);
  }
}
