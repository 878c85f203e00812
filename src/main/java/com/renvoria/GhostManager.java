/*
 * Keeps the ghost mechanic's per-player state in static collections keyed by UUID: revives used,
 * the millisecond time a player became a ghost, a copy of the inventory, and the set of current
 * ghosts. Event code calls saveInventory and setGhost(true) on death, then setGhost(false) and
 * restoreInventory on revive. deathTime is written and removed in the same branches as ghost
 * membership, so every ghost has a recorded time.
 */
package com.renvoria;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public class GhostManager {
    private static final Map<UUID, Integer> revivesUsed = new HashMap<>();
    private static final Map<UUID, Long> deathTime = new HashMap<>();
    private static final Map<UUID, NonNullList<ItemStack>> savedInventory = new HashMap<>();
    private static final Set<UUID> ghosts = new HashSet<>();

    public static boolean isGhost(UUID playerId) {
        return ghosts.contains(playerId);
    }
    
    public static void setGhost(ServerPlayer player, boolean isGhost) {
        if (isGhost) {
            ghosts.add(player.m_20148_());
            deathTime.put(player.m_20148_(), System.currentTimeMillis());
            player.m_143403_(GameType.ADVENTURE);
            player.m_150110_().f_35936_ = true;
            player.m_150110_().f_35935_ = true;
            player.m_6885_();
        } else {
            ghosts.remove(player.m_20148_());
            deathTime.remove(player.m_20148_());
            player.m_143403_(GameType.SURVIVAL);
            player.m_150110_().f_35936_ = false;
            player.m_150110_().f_35935_ = false;
            player.m_6885_();
        }
    }

    /**
     * Returns 0 when no time is stored for the player.
     */
    public static long getDeathTime(UUID playerId) {
        return deathTime.getOrDefault(playerId, 0L);
    }

    /**
     * Each slot is copied with m_41777_ into a new list in slot order, so restoreInventory can
     * later write slot i back by index.
     */
    public static void saveInventory(ServerPlayer player) {
        NonNullList<ItemStack> items = NonNullList.m_122779_();
        // Copia defensiva exacta
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            items.add(player.m_150109_().m_8020_(i).m_41777_());
        }
        savedInventory.putIfAbsent(player.m_20148_(), items); // Si ya era fantasma, conserva la copia
        player.m_150109_().m_6211_();
    }

    /**
     * Does nothing without a saved copy; otherwise it overwrites each slot up to the saved list's
     * size and drops the entry, so the next death saves a fresh copy.
     */
    public static void restoreInventory(ServerPlayer player) {
        UUID id = player.m_20148_();
        if (savedInventory.containsKey(id)) {
            NonNullList<ItemStack> items = savedInventory.get(id);
            for (int i = 0; i < items.size(); i++) {
                player.m_150109_().m_6836_(i, items.get(i));
            }
            savedInventory.remove(id);
        }
    }

    public static int getRevives(ServerPlayer player) {
        return revivesUsed.getOrDefault(player.m_20148_(), 0);
    }

    /**
     * A player with no entry goes from 0 to 1; resetRevives removes the entry rather than storing
     * 0.
     */
    public static void incrementRevives(ServerPlayer player) {
        revivesUsed.put(player.m_20148_(), getRevives(player) + 1);
    }
    
    public static void resetRevives(ServerPlayer player) {
        revivesUsed.remove(player.m_20148_());
    }

    /**
     * duration is in ticks, and all five effects share it along with the same three trailing
     * flags, false, false and true.
     */
    public static void applyGhostEffects(ServerPlayer player, int duration) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, duration, 0, false, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 255, false, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, 4, false, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, duration, 0, false, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, duration, 0, false, false, true));
    }
}
