package net.galdelix.api.service;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one implementation per contract class in a concurrent map; register rejects nulls and
 * objects that do not implement the contract and replaces any earlier entry, find returns the
 * entry cast to the contract or empty, and getOrDefault falls back when nothing is registered.
 */
public final class SpringDaoServices {
  private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

  private SpringDaoServices() {}

  public static <T> void register(Class<T> contract, T implementation) {
    Objects.requireNonNull(contract, "contract");
    Objects.requireNonNull(implementation, "implementation");
    if (!contract.isInstance(implementation)) {
      throw new IllegalArgumentException(
          implementation.getClass().getName() + " does not implement " + contract.getName());
    }
    SERVICES.put(contract, implementation);
  }

  public static <T> Optional<T> find(Class<T> contract) {
    return Optional.ofNullable(contract.cast(SERVICES.get(contract)));
  }

  public static <T> T getOrDefault(Class<T> contract, T fallback) {
    return find(contract).orElse(fallback);
  }
}
