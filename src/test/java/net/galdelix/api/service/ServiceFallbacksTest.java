/*
 * Tests what each service interface answers through its `NONE` fallback, and the default methods
 * that interfaces build on one abstract method: `find` over `abilities()` and `isCountableTitan`
 * over `isTitan`. JUnit makes a new instance for each test method by default. The two players, and
 * any tags added to them, therefore start fresh in every test.
 */
package net.galdelix.api.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import com.mojang.authlib.GameProfile;
import net.galdelix.api.family.FamilyType;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class ServiceFallbacksTest {
  private final class_3222 player = new class_3222(new GameProfile(UUID.randomUUID(), "Steve"));
  private final class_3222 other = new class_3222(new GameProfile(UUID.randomUUID(), "Alex"));

  private static AbilityDefinition ability(String id, List<String> prerequisites) {
    return new AbilityDefinition(id, "name", "description", new class_2960("test", id), 0, 20, 5, false, 1, "rank",
        "branch", 1, prerequisites);
  }

  @Test
  void abilityCatalogFindsByIdAndKeepsAnImmutableCopyOfPrerequisites() {
    List<String> prerequisites = new ArrayList<>(List.of("roar"));
    AbilityDefinition harden = ability("harden", prerequisites);
    prerequisites.add("bite");
    AbilityCatalogService catalog = new AbilityCatalogService() {
      @Override
      public Collection<AbilityDefinition> abilities() {
        return List.of(ability("roar", List.of()), harden);
      }
    };

    // `find` returns the same instance that `abilities()` holds.
    assertSame(harden, catalog.find("harden").orElseThrow());
    assertTrue(catalog.find("missing").isEmpty());
    assertTrue(AbilityCatalogService.NONE.find("harden").isEmpty());
    assertEquals(List.of("roar"), harden.prerequisites());
    assertThrows(UnsupportedOperationException.class, () -> harden.prerequisites().add("bite"));
  }

  @Test
  void grabFallbackFollowsTheTagAndNeverFrees() {
    assertFalse(GrabService.NONE.isGrabbed(player));
    player.method_5752().add("being_grabbed");
    assertFalse(GrabService.NONE.isGrabbed(player));
    player.method_5752().add("dannys-aot:being_grabbed");
    assertTrue(GrabService.NONE.isGrabbed(player));
    // The fallback never lets a player escape, even while grabbed.
    assertFalse(GrabService.NONE.tryEmergencyEscape(player));
  }

  @Test
  void progressionFallbackGrantsEverythingAndLeavesValuesUnchanged() {
    ProgressionService progression = ProgressionService.NONE;
    class_1282 source = new class_1282();
    // The fallback grants every unlock, yet `isEnabled` reports false.
    assertTrue(progression.hasUnlock(player, new class_2960("test", "unlock")));
    assertFalse(progression.isEnabled(player));
    assertSame(OdmTuning.DEFAULT, progression.odmTuning(player));
    // Consuming the ODM resource fails under the fallback.
    assertFalse(progression.consumeOdmResource(new class_1799(), 3, player, true));
    // Multipliers are 1.0 and the percentage adjustment is 0, so values pass through unchanged;
    // for example, a blade swing of 12.5 stays 12.5.
    assertEquals(1.0F, progression.odmEfficiencyMultiplier(player));
    assertEquals(1.0F, progression.bladeDamageMultiplier(player));
    assertEquals(1.0, progression.shifterStateAndActionCostMultiplier(player));
    assertEquals(1.0, progression.shifterRegenerationMultiplier(player));
    assertEquals(1.0, progression.shifterMaximumStaminaMultiplier(player));
    assertEquals(0.0, progression.shifterTransformationPercentagePointAdjustment(player));
    assertEquals(12.5F, progression.modifyCustomBladeSwingDamage(player, source, 12.5F));
    // Points, level and XP all come back as -1.
    assertEquals(-1, progression.skillPoints(player));
    assertEquals(-1, progression.titanLevel(player));
    assertEquals(-1.0F, progression.currentTitanXp(player));
    assertEquals(-1, progression.titanXpForNextLevel(player));
  }

  @Test
  void napeHitFallbackDamagesTheTitanWithTheOriginalAmountAndReturnsTheResult() {
    List<Float> amounts = new ArrayList<>();
    class_1282 source = new class_1282();
    class_1309 titan = new class_1309(UUID.randomUUID(), 100.0F) {
      @Override
      public boolean method_5643(class_1282 damageSource, float amount) {
        assertSame(source, damageSource);
        amounts.add(amount);
        return amounts.size() == 1;
      }
    };

    assertTrue(ProgressionService.NONE.handlePureTitanNapeHit(titan, source, 30.0F));
    assertFalse(ProgressionService.NONE.handlePureTitanNapeHit(titan, source, 4.0F));
    // Both amounts arrive unchanged, 30 and 4, in call order.
    assertEquals(List.of(30.0F, 4.0F), amounts);
  }

  @Test
  void friendlyFireIsPreventedExactlyBetweenSquadMates() {
    SquadService squads = (first, second) -> first == player && second == other;
    assertTrue(squads.shouldPreventFriendlyFire(player, other));
    assertFalse(squads.shouldPreventFriendlyFire(other, player));
    assertFalse(SquadService.NONE.shouldPreventFriendlyFire(player, other));
  }

  @Test
  void titanLookupCountsTitansByDefaultAndTheFallbackRecognisesNone() {
    class_1646 villager = new class_1646(UUID.randomUUID());
    // Only `isTitan` is given. The default `isCountableTitan` follows it, true for the villager
    // and false for the player.
    TitanLookupService lookup = new TitanLookupService() {
      @Override
      public boolean isTitan(class_1297 entity) {
        return entity == villager;
      }
    };
    assertTrue(lookup.isCountableTitan(villager));
    assertFalse(lookup.isCountableTitan(player));

    TitanLookupService none = TitanLookupService.NONE;
    assertFalse(none.isTitan(villager));
    assertFalse(none.isCountableTitan(villager));
    assertEquals(Optional.empty(), none.variant(villager));
    assertFalse(none.hasTitanPower(player));
    assertFalse(none.beginScriptedArmoredTransformation(villager, "tag"));
    assertFalse(none.beginScriptedColossalTransformation(villager, "tag"));
  }

  @Test
  void medicalDamageRunsTheDamageCallOnceAndReturnsItsResult() {
    AtomicInteger calls = new AtomicInteger();
    // The supplier runs exactly once and its false becomes the result.
    assertFalse(MedicalDamageService.NONE.withImpact(MedicalDamageService.Cause.GUNSHOT, new class_243(1, 2, 3), () -> {
      calls.incrementAndGet();
      return false;
    }));
    assertEquals(1, calls.get());
  }

  @Test
  void otherFallbacksDenyOrDoNothing() {
    // `apply` has no visible effect under the fallback. The snapshot still reads (false, 60, 20)
    // after `apply(player, true, 5, 5)`.
    DownedRulesService.NONE.apply(player, true, 5, 5);
    assertEquals(new DownedRulesService.Snapshot(false, 60, 20), DownedRulesService.NONE.snapshot(player));
    assertFalse(DownedService.NONE.isDowned(player));
    assertFalse(EntitlementService.NONE.hasEntitlement(player.method_5667(), "titan.armored"));
    assertEquals(0, CombatRecordService.NONE.titanKills(player));
    DeathAttributionService.NONE.capturePendingDeath(player, new class_1282());
    DeathAttributionService.NONE.clearPendingDeath(player);
    assertFalse(GearCapabilityService.NONE.isOdmGear(new class_1799()));
    assertFalse(GearCapabilityService.NONE.isApGGear(new class_1799()));
    // Every limb counts as visible under the fallback.
    for (LimbVisibilityService.Limb limb : LimbVisibilityService.Limb.values()) {
      assertTrue(LimbVisibilityService.NONE.isVisible(player, limb));
    }
    assertFalse(ViewSuppressionService.NONE.shouldSuppress(player, ViewSuppressionService.Overlay.MEDICAL_TRAUMA));
    FamilyBonusService family = FamilyBonusService.NONE;
    assertEquals(FamilyType.NONE, family.family(player));
    assertEquals(0.0F, family.odmSpeedBonus(player));
    assertEquals(0.0F, family.staminaBonus(player));
    // The fallback family is `NONE`, with no ODM or stamina bonus and a base maximum health of
    // 20.0.
    assertEquals(20.0, family.baseMaxHealth(player));
  }
}
