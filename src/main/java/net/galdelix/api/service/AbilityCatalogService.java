package net.galdelix.api.service;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * Lists ability definitions and finds one by linear scan of its id; NONE's catalog is empty, so
 * its find always returns empty.
 */
public interface AbilityCatalogService {
  AbilityCatalogService NONE = new AbilityCatalogService() {};

  default Collection<AbilityDefinition> abilities() {
    return List.of();
  }

  default Optional<AbilityDefinition> find(String abilityId) {
    return abilities().stream().filter(ability -> ability.id().equals(abilityId)).findFirst();
  }
}
