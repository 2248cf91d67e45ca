package net.galdelix.api.service;

import net.minecraft.class_1657;

/**
 * Reports how many Titans a player has killed; NONE reports zero.
 */
public interface CombatRecordService {
  CombatRecordService NONE = player -> 0;

  int titanKills(class_1657 player);
}
