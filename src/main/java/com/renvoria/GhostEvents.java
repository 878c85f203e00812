/*
 * Server-side Forge event handlers that turn a player's death into a timed ghost state and end it
 * either by timeout or by another player staying close. onDeath cancels the death while revives
 * remain, saves the inventory through GhostManager and marks the player a ghost. onTick sends the
 * revives left, ends ghost state after the configured seconds, and lets each player add progress
 * towards reviving nearby ghosts. revive undoes the ghost state and moves the player to a nearby
 * free spot, onWakeUp restores the revive allowance, and attacks by ghosts are cancelled.
 */
package com.renvoria;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

public class GhostEvents {

    // Progreso de reanimación de cada fantasma
    // Map<GhostUUID, Ticks>
    private final Map<UUID, Integer> reviveProgress = new HashMap<>();

    @SubscribeEvent
    public void onAttackEntity(AttackEntityEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (GhostManager.isGhost(player.m_20148_())) {
                event.setCanceled(true); 
            }
        }
    }

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Verificar si tiene revives disponibles
            int used = GhostManager.getRevives(player);
            int max = GhostConfig.MAX_REVIVES.get();
            
            // With MAX_REVIVES at 3, deaths while used is 0, 1 or 2 become ghosts; at used 3 the
            // event is left alone and the death goes ahead normally.
            if (used >= max) {
                return;
            }

            event.setCanceled(true);
            player.m_21153_(1.0F); // Revivir, pero en estado fantasma
            
            // The inventory copy is taken before setGhost, and setGhost also stamps the death time
            // that onTick later compares against.
            GhostManager.saveInventory(player);
            GhostManager.setGhost(player, true);
            
            // Seconds to ticks at 20 per second: the default of 10 gives 200 ticks, matching the
            // 10000 ms wall-clock limit checked in onTick.
            int duration = GhostConfig.GHOST_DURATION.get() * 20;
            GhostManager.applyGhostEffects(player, duration);
            
            // Incrementar contador de revividas
            GhostManager.incrementRevives(player);
            
            player.m_240418_(Component.m_237113_("Has muerto... ahora eres un fantasma."), false);
            player.m_284548_().m_5594_(null, player.m_20183_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 1f, 1f);
        }
    }

    @SubscribeEvent
    public void onTick(TickEvent.PlayerTickEvent event) {
        if (event.side == LogicalSide.CLIENT) return;
        
        if (event.player instanceof ServerPlayer player) {
            UUID pid = player.m_20148_();
            
            // --- 1. GESTIÓN DEL CONTADOR DE REVIVEs EN ACTION BAR ---
            // Se muestra para TODOS (vivos y muertos)
            int max = GhostConfig.MAX_REVIVES.get();
            int used = GhostManager.getRevives(player);
            // With max 3 and used 1 this is 2, giving two hearts; if MAX_REVIVES is lowered below
            // the revives already used it goes negative, and any value not above zero shows the
            // skull.
            int remaining = max - used;

            // Actualizar cada 1 segundo (20 ticks)
            if (player.f_19797_ % 20 == 0) {
                Component message;
                if (remaining > 0) {
                    // Estilo: ❤❤❤ (Rojo)
                    String hearts = "❤".repeat(remaining);
                    message = Component.m_237113_(hearts).m_130938_(s -> s.m_178520_(0xFF5555)); 
                } else {
                    // Estilo: 💀 (Rojo oscuro)
                    message = Component.m_237113_("💀").m_130938_(s -> s.m_178520_(0xAA0000));
                }
                player.m_240418_(message, true);
            }

            // --- 2. LÓGICA EXCLUSIVA DE FANTASMAS ---
            if (GhostManager.isGhost(pid)) {
            // Los mobs dejan de perseguir al fantasma
            player.m_284548_()
                    .m_6443_(Mob.class, player.m_20191_().m_82400_(32.0), mob -> mob.m_5448_() == player)
                    .forEach(mob -> mob.m_6710_(null));

            // Wall-clock milliseconds since setGhost recorded the time; isGhost was checked first,
            // and the time is stored and removed together with ghost membership, so the 0 fallback
            // does not apply here.
            long elapsed = System.currentTimeMillis() - GhostManager.getDeathTime(pid);
            long maxDuration = GhostConfig.GHOST_DURATION.get() * 1000L;
            if (elapsed >= maxDuration) {
                revive(player);
            }
        }

            // LOGICA GLOBAL DE REVIVIR (buscar fantasmas cercanos)
            for (ServerPlayer other : player.m_284548_().m_6907_()) {
                if (other.equals(player)) continue;
                if (GhostManager.isGhost(other.m_20148_())) {
                    handleReviveAttempt(player, other);
                }
            }
        }
    }

    /**
     * Adds one tick of progress for the ghost when the reviver meets the crouch setting and the
     * distance from m_20270_ is at most REVIVE_DISTANCE; two revivers that both qualify each add a
     * tick in the same server tick.
     */
    private void handleReviveAttempt(ServerPlayer reviver, ServerPlayer ghost) {
        // 1. ¿Revisar crouch?
        if (GhostConfig.REQUIRE_CROUCH.get() && !reviver.m_6047_()) {
            return;
        }
        
        // 2. ¿Revisar distancia?
        double dist = reviver.m_20270_(ghost);
        if (dist > GhostConfig.REVIVE_DISTANCE.get()) {
            return;
        }

        // Incrementar progreso
        UUID id = ghost.m_20148_();
        int ticks = reviveProgress.getOrDefault(id, 0) + 1;
        reviveProgress.put(id, ticks);

        // Feedback cada segundo
        if (ticks % 20 == 0) {
            int seconds = ticks / 20;
            reviver.m_240418_(Component.m_237113_("Reanimando a " + ghost.m_7755_().getString() + "... (" + seconds + "s)"), true);
        }

        // ¿Completo?
        if (ticks >= GhostConfig.REVIVE_HOLD_TIME.get() * 20) {
            revive(ghost);
            reviveProgress.remove(id);
            reviver.m_284548_().m_5594_(null, reviver.m_20183_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 1f, 1f);
            reviver.m_240418_(Component.m_237113_("Has revivido a " + ghost.m_7755_().getString() + "!"), false);
        }
    }

    /**
     * Reached both from the timeout in onTick and from a completed hold; setGhost(false) clears
     * ghost membership and death time and sets GameType.SURVIVAL, then the saved inventory is
     * written back before the position changes.
     */
    private void revive(ServerPlayer player) {
        GhostManager.setGhost(player, false);
        GhostManager.restoreInventory(player);
        
        // --- LOGICA DE SEGURIDAD: buscar un sitio seguro ---
        BlockPos safePos = findSafeSpawnLocation(player.m_284548_(), player.m_20183_());
        player.m_6021_(safePos.m_123341_() + 0.5, safePos.m_123342_(), safePos.m_123343_() + 0.5);
        
        player.m_21153_(10.0F);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 1));
        player.m_284548_().m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1f, 1f);
        player.m_240418_(Component.m_237113_("Has sido revivido!"), false);
    }

    // Busca hacia arriba (hasta 2 bloques) un hueco de 2 bloques de aire
    private static BlockPos findSafeSpawnLocation(ServerLevel world, BlockPos center) {
        for (int yOffset = 0; yOffset <= 2; yOffset++) {
            BlockPos check = center.m_6630_(yOffset);
            // Comprueba si hay espacio para un jugador (2 bloques de altura)
            if (world.m_8055_(check).m_60795_() && world.m_8055_(check.m_7494_()).m_60795_()) {
                return check;
            }
        }
        // Si no encuentra seguro, spawnea donde murió (riesgoso pero fallback)
        return center;
    }

    @SubscribeEvent
    public void onWakeUp(PlayerWakeUpEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        
        if (event.getEntity() instanceof ServerPlayer player) {
            // resetRevives drops the counter entry, so getRevives falls back to 0 and the next
            // action bar update shows the full MAX_REVIVES again.
            GhostManager.resetRevives(player);
            player.m_240418_(Component.m_237113_("Tu energia espiritual se ha restaurado al descansar."), false);
        }
    }
}
