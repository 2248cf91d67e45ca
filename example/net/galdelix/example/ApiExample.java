/*
 * Shows the API from the side of a calling mod and prints each answer. It first runs
 * `SupporterAccess.initialize()`, as the supporter test also does before any gate check. Next it
 * registers squad and ability-catalog implementations in `SpringDaoServices` and reads them back
 * with `getOrDefault`; the combat record service is never registered, so its `NONE` fallback
 * answers. It then registers two titan variants, only one of them with a transformation handler,
 * and looks one up by command name. Last it lists the variants, tries a transformation for the
 * supporter player and prints the gate answers and the supporter-only message.
 */
package net.galdelix.example;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.galdelix.api.registry.TitanVariantRegistry;
import net.galdelix.api.service.AbilityCatalogService;
import net.galdelix.api.service.AbilityDefinition;
import net.galdelix.api.service.CombatRecordService;
import net.galdelix.api.service.SpringDaoServices;
import net.galdelix.api.service.SquadService;
import net.galdelix.api.supporter.SupporterAccess;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Plays the part of the mod that calls this API, and prints what the API answers. */
public final class ApiExample {
  private ApiExample() {}

  public static void main(String[] args) {
    SupporterAccess.initialize();

    // The leading space is kept as written; the supporter test passes this name padded on both
    // sides and expects the gate to accept it.
    class_3222 supporter = new class_3222(new GameProfile(UUID.randomUUID(), " SamplePlayer001"));
    class_3222 other = new class_3222(new GameProfile(UUID.randomUUID(), "Steve"));

    SpringDaoServices.register(SquadService.class, (first, second) -> first != second);
    // Only `abilities()` is given; `find` comes from the interface and matches by id.
    SpringDaoServices.register(AbilityCatalogService.class, new AbilityCatalogService() {
      @Override
      public Collection<AbilityDefinition> abilities() {
        return List.of(ability("roar", List.of()), ability("harden", List.of("roar")));
      }
    });

    SquadService squads = SpringDaoServices.getOrDefault(SquadService.class, SquadService.NONE);
    System.out.println("friendly fire prevented: " + squads.shouldPreventFriendlyFire(supporter, other));
    AbilityCatalogService catalog = SpringDaoServices.getOrDefault(AbilityCatalogService.class, AbilityCatalogService.NONE);
    // `harden` lists `roar` as its prerequisite; `orElseThrow` would throw here if the catalog had
    // no `harden`.
    System.out.println("harden needs: " + catalog.find("harden").map(AbilityDefinition::prerequisites).orElseThrow());
    // Nothing in this method registers a combat record service, so `NONE` answers, and the
    // fallback test shows that `NONE` counts 0 kills.
    CombatRecordService combat = SpringDaoServices.getOrDefault(CombatRecordService.class, CombatRecordService.NONE);
    System.out.println("titan kills (fallback): " + combat.titanKills(other));

    class_2960 armored = new class_2960("example", "armored");
    TitanVariantRegistry.register(new class_2960("example", "colossal"), descriptor("colossal", "Colossal Titan"));
    // Registering an id that is already in use throws `IllegalStateException`, so each id here
    // must be new to the static registry.
    TitanVariantRegistry.register(armored, descriptor("armored", "Armored Titan"),
        new TitanVariantRegistry.TransformationHandler() {
          @Override
          public boolean matches(class_3222 player) {
            // Only players who pass the supporter gate match, so the first registered handler that
            // matches decides `tryTransform`.
            return SupporterAccess.canUseSupporterTitan(player);
          }

          @Override
          public boolean transform(TitanVariantRegistry.TransformationContext context) {
            // Runs the context's prepare callback before reporting success; `tryTransform` returns
            // this true.
            context.prepare().run();
            return true;
          }
        });
    System.out.println("command armored: " + TitanVariantRegistry.findByCommandName("armored").orElseThrow().displayName());
    // Entries come back in registration order: colossal, then armored.
    TitanVariantRegistry.entries().forEach(entry -> System.out.println("variant " + entry.getKey()));
    // The context puts the supporter at (0, 64, 0) with yaw 0 and two no-op callbacks; the
    // colossal variant has no handler, so only the armored handler can match.
    System.out.println("transformed: " + TitanVariantRegistry.tryTransform(new TitanVariantRegistry.TransformationContext(
        supporter, new class_3218(), 0.0, 64.0, 0.0, 0.0F, () -> {}, (entity, x, yaw, z, pages, maxHealth) -> {})));

    System.out.println("supporter titan for SamplePlayer001: " + SupporterAccess.canUseSupporterTitan(supporter));
    System.out.println("supporter titan for Steve: " + SupporterAccess.canUseSupporterTitan(other));
    System.out.println(SupporterAccess.supporterOnlyMessage().getString());
  }

  /**
   * The name and description keys are derived from the id: for example, "roar" gives
   * "ability.roar", "ability.roar.desc" and the icon id example:roar. Every other argument is
   * fixed.
   */
  private static AbilityDefinition ability(String id, List<String> prerequisites) {
    return new AbilityDefinition(id, "ability." + id, "ability." + id + ".desc", new class_2960("example", id),
        0, 100, 10, false, 1, "rank." + id, "shifter", 1, prerequisites);
  }

  private static TitanVariantRegistry.Descriptor descriptor(String commandName, String displayName) {
    // The null entitlement becomes "" in the record. The eighth argument is the upper-cased first
    // letter, for example "armored" gives "A"; an empty command name would make `substring` throw.
    return new TitanVariantRegistry.Descriptor(commandName, null, true, "shifter", commandName, commandName + "_titan",
        displayName, commandName.substring(0, 1).toUpperCase(), 0);
  }
}
