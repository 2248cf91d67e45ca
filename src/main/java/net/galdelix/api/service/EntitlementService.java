package net.galdelix.api.service;

import java.util.UUID;

/**
 * Checks whether a player id holds a named entitlement; NONE grants none.
 */
public interface EntitlementService {
  EntitlementService NONE = (playerId, entitlement) -> false;

  boolean hasEntitlement(UUID playerId, String entitlement);
}
