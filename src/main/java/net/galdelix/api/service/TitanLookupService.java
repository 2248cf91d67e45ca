package net.galdelix.api.service;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

/**
 * Answers Titan questions about entities and players and starts scripted armored or colossal
 * transformations of villagers; in NONE each query returns false or empty and no transformation
 * starts, so isCountableTitan, which defaults to isTitan, is false too.
 */
public interface TitanLookupService {
  TitanLookupService NONE = new TitanLookupService() {};

  default boolean beginScriptedArmoredTransformation(class_1646 villager, String tag) {
    return false;
  }

  default boolean beginScriptedColossalTransformation(class_1646 villager, String tag) {
    return false;
  }

  default boolean isTitan(class_1297 entity) {
    return false;
  }

  default Optional<class_2960> variant(class_1297 entity) {
    return Optional.empty();
  }

  default boolean hasTitanPower(class_1657 player) {
    return false;
  }

  default boolean isCountableTitan(class_1297 entity) {
    return isTitan(entity);
  }
}
