/*
 * Tests the supporter gate and its messages. The checks cover the built-in name being accepted
 * even when padded, other and null players being refused, and the UUID check staying false for
 * random ids. Development names pass only while `FabricLoader` reports a development environment.
 * That flag lives on the loader singleton, so the test sets it and resets it in `finally`, keeping
 * it from leaking into the other tests.
 */
package net.galdelix.api.supporter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class SupporterAccessTest {
  private static class_1657 player(String name) {
    return new class_3222(new GameProfile(UUID.randomUUID(), name));
  }

  @Test
  void gateLetsBuiltInSupportersThroughAndRefusesOthers() {
    SupporterAccess.initialize();
    // Whitespace on both sides of the name still passes the gate.
    class_1657 supporter = player("  SamplePlayer001 ");

    assertTrue(SupporterAccess.canUseSupporterTitan(supporter));
    assertFalse(SupporterAccess.canUseSupporterTitan(player("Steve")));
    assertFalse(SupporterAccess.canUseSupporterTitan(player(null)));
    assertFalse(SupporterAccess.canUseSupporterTitan(null));
    // The name passes the gate, but `isSupporter` by random UUID is false, so the two checks
    // answer differently for the same player.
    assertFalse(SupporterAccess.isSupporter(supporter.method_5667()));
    assertFalse(SupporterAccess.isSupporter(null));
  }

  @Test
  void developmentNamesPassOnlyInADevelopmentEnvironment() {
    List<String> developmentNames = List.of("Dev", "Player42");
    // Before the flag is set, development names are refused.
    developmentNames.forEach(name -> assertFalse(SupporterAccess.canUseSupporterTitan(player(name))));
    FabricLoader.getInstance().setDevelopmentEnvironmentForTests(true);
    try {
      developmentNames.forEach(name -> assertTrue(SupporterAccess.canUseSupporterTitan(player(name))));
      // Near misses fail even in development: the bare prefix, a trailing non-digit, the other
      // letter case, and an ordinary name.
      for (String name : List.of("Player", "Player4x", "dev", "Steve")) {
        assertFalse(SupporterAccess.canUseSupporterTitan(player(name)));
      }
      assertFalse(SupporterAccess.isSupporter(player("Dev").method_5667()));
    } finally {
      FabricLoader.getInstance().setDevelopmentEnvironmentForTests(false);
    }
  }

  @Test
  void messagesAreRedWithAGoldUnderlinedPatreonLink() {
    // The expected style of the last sibling: gold, underlined, with a click action that opens a
    // fixed URL.
    class_2583 link = new class_2583(class_124.field_1065, true,
        new class_2558(class_2558.class_2559.field_11749, "https://shop.creator.example/supporters"));
    for (class_2561 message : List.of(SupporterAccess.supporterOnlyMessage(), SupporterAccess.nonShifterEarlyAccessMessage())) {
      List<class_2561> parts = message.getSiblings();
      // The link is the last sibling; its style must equal the expected record exactly, and the
      // whole plain text must end with the link text.
      class_2561 last = parts.get(parts.size() - 1);

      assertEquals(class_124.field_1061, message.getStyle().color());
      assertEquals("PATREON", last.getString());
      assertEquals(link, last.getStyle());
      assertTrue(message.getString().endsWith("PATREON"));
    }
  }
}
