/*
 * Tests the static `TitanVariantRegistry`: lookup by id and by command name, the order of entries,
 * refusal of duplicate ids, handler dispatch in `tryTransform`, and the null checks of the
 * `Descriptor` and `TransformationContext` records. The registry is shared by every test in the
 * run, so each test uses its own "test:" ids and filters entries by prefix instead of assuming the
 * registry is empty. The helpers build descriptors that differ only in command and display name,
 * players with random UUIDs, and contexts at the origin with no-op callbacks. They also build
 * handlers that append their name to a log whenever `transform` runs.
 */
package net.galdelix.api.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import com.mojang.authlib.GameProfile;
import net.galdelix.api.registry.TitanVariantRegistry.Descriptor;
import net.galdelix.api.registry.TitanVariantRegistry.TransformationContext;
import net.galdelix.api.registry.TitanVariantRegistry.TransformationHandler;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class TitanVariantRegistryTest {
  private static Descriptor descriptor(String commandName, String displayName) {
    return new Descriptor(commandName, "entitlement", false, "power", "ability", "path", displayName, "L", 1);
  }

  private static class_3222 player() {
    return new class_3222(new GameProfile(UUID.randomUUID(), "Steve"));
  }

  private static TransformationContext context(class_3222 player) {
    return new TransformationContext(player, new class_3218(), 0, 0, 0, 0, () -> {}, (entity, x, yaw, z, pages, health) -> {});
  }

  /**
   * Matching is delegated to the predicate, and `transform` returns the fixed result. The log
   * therefore records which handlers ran and in what order.
   */
  private static TransformationHandler handler(Predicate<class_3222> matches, boolean result, List<String> log, String name) {
    return new TransformationHandler() {
      @Override
      public boolean matches(class_3222 player) {
        return matches.test(player);
      }

      @Override
      public boolean transform(TransformationContext context) {
        log.add(name);
        return result;
      }
    };
  }

  @Test
  void registersFindsAndListsVariantsInOrder() {
    class_2960 first = new class_2960("test", "list_first");
    class_2960 second = new class_2960("test", "list_second");
    Descriptor firstDescriptor = descriptor("list_shared", "First");
    TitanVariantRegistry.register(first, firstDescriptor);
    TitanVariantRegistry.register(second, descriptor("list_shared", "Second"));

    // A new id object with equal namespace and path finds the entry, so lookup goes by value and
    // not by identity.
    assertSame(firstDescriptor, TitanVariantRegistry.find(new class_2960("test", "list_first")).orElseThrow());
    assertTrue(TitanVariantRegistry.find(new class_2960("test", "list_missing")).isEmpty());
    assertEquals("First", TitanVariantRegistry.findByCommandName("list_shared").orElseThrow().displayName());
    // A null command name gives an empty result instead of an exception.
    assertTrue(TitanVariantRegistry.findByCommandName(null).isEmpty());

    var entries = TitanVariantRegistry.entries();
    // Filtered to this test's prefix because other tests add their own entries to the same
    // registry.
    List<class_2960> ids = entries.stream().map(Map.Entry::getKey).filter(id -> id.toString().startsWith("test:list_")).toList();
    assertEquals(List.of(first, second), ids);
    TitanVariantRegistry.register(new class_2960("test", "list_third"), descriptor("list_third", "Third"));
    assertEquals(ids.size(), entries.stream().filter(entry -> entry.getKey().toString().startsWith("test:list_")).count());
  }

  @Test
  void duplicateIdThrowsAndKeepsTheFirstDescriptorAndHandler() {
    class_2960 id = new class_2960("test", "duplicate");
    Descriptor original = descriptor("duplicate", "Original");
    List<String> log = new ArrayList<>();
    class_3222 player = player();
    TitanVariantRegistry.register(id, original);

    // A reused id throws whether or not a handler comes with it.
    assertThrows(IllegalStateException.class, () -> TitanVariantRegistry.register(id, descriptor("other", "Other")));
    assertThrows(IllegalStateException.class,
        () -> TitanVariantRegistry.register(id, descriptor("other", "Other"), handler(p -> p == player, true, log, "late")));
    assertSame(original, TitanVariantRegistry.find(id).orElseThrow());
    // The rejected handler would have matched this player. False and an empty log show that it was
    // not kept.
    assertFalse(TitanVariantRegistry.tryTransform(context(player)));
    assertTrue(log.isEmpty());
  }

  @Test
  void tryTransformRunsOnlyTheFirstMatchingHandlerAndReturnsItsResult() {
    class_3222 player = player();
    List<String> log = new ArrayList<>();
    // Registered first but never matches. Both later handlers match the same player: "first"
    // returns false and "second" returns true.
    TitanVariantRegistry.register(new class_2960("test", "transform_other"), descriptor("transform_other", "Other"),
        handler(p -> false, true, log, "other"));
    TitanVariantRegistry.register(new class_2960("test", "transform_first"), descriptor("transform_first", "First"),
        handler(p -> p == player, false, log, "first"));
    TitanVariantRegistry.register(new class_2960("test", "transform_second"), descriptor("transform_second", "Second"),
        handler(p -> p == player, true, log, "second"));

    // Dispatch stops at the first matching handler and returns its false result without falling
    // through to "second", so the log holds only "first".
    assertFalse(TitanVariantRegistry.tryTransform(context(player)));
    assertEquals(List.of("first"), log);
    // A fresh player matches no handler, so the result is false and the log is unchanged.
    assertFalse(TitanVariantRegistry.tryTransform(context(player())));
    assertEquals(List.of("first"), log);
  }

  @Test
  void recordsRequireTheirFieldsAndDefaultTheEntitlement() {
    // A null entitlement is stored as "".
    assertEquals("", new Descriptor("c", null, true, "p", "a", "e", "d", "s", 0).entitlement());
    // A null command name or a null eighth component is refused with `NullPointerException`.
    assertThrows(NullPointerException.class, () -> new Descriptor(null, "", true, "p", "a", "e", "d", "s", 0));
    assertThrows(NullPointerException.class, () -> new Descriptor("c", "", true, "p", "a", "e", "d", null, 0));
    // The context refuses a null player and a null seventh argument, which is the callback that
    // `prepare()` returns.
    assertThrows(NullPointerException.class,
        () -> new TransformationContext(null, new class_3218(), 0, 0, 0, 0, () -> {}, (e, x, yaw, z, p, h) -> {}));
    assertThrows(NullPointerException.class,
        () -> new TransformationContext(player(), new class_3218(), 0, 0, 0, 0, null, (e, x, yaw, z, p, h) -> {}));
  }
}
