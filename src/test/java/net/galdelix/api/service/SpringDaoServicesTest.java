/*
 * Tests the static `SpringDaoServices` registry. It checks that find and `getOrDefault` return the
 * registered instance, that an unregistered type yields the given fallback, that wrong or null
 * arguments are refused, and that re-registering replaces. The registry is shared across tests, so
 * these checks hold only while no test registers `ViewSuppressionService`.
 */
package net.galdelix.api.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SpringDaoServicesTest {
  @Test
  void registersFindsAndFallsBack() {
    CombatRecordService record = player -> 7;
    SpringDaoServices.register(CombatRecordService.class, record);

    assertSame(record, SpringDaoServices.find(CombatRecordService.class).orElseThrow());
    assertSame(record, SpringDaoServices.getOrDefault(CombatRecordService.class, CombatRecordService.NONE));
    assertTrue(SpringDaoServices.find(ViewSuppressionService.class).isEmpty());
    assertSame(ViewSuppressionService.NONE,
        SpringDaoServices.getOrDefault(ViewSuppressionService.class, ViewSuppressionService.NONE));
  }

  @Test
  @SuppressWarnings({"unchecked", "rawtypes"})
  void refusesWrongOrMissingImplementationsAndReplacesEarlierOnes() {
    assertThrows(IllegalArgumentException.class, () -> SpringDaoServices.register((Class) EntitlementService.class, "no"));
    assertTrue(SpringDaoServices.find(EntitlementService.class).isEmpty());
    assertThrows(NullPointerException.class, () -> SpringDaoServices.register(null, EntitlementService.NONE));
    assertThrows(NullPointerException.class, () -> SpringDaoServices.register(EntitlementService.class, null));

    EntitlementService later = (playerId, entitlement) -> true;
    // A second registration replaces the first without an error, unlike `TitanVariantRegistry`,
    // which throws on a reused id.
    SpringDaoServices.register(EntitlementService.class, EntitlementService.NONE);
    SpringDaoServices.register(EntitlementService.class, later);
    assertEquals(later, SpringDaoServices.find(EntitlementService.class).orElseThrow());
  }
}
