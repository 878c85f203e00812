// Sustituto de Forge: un jugador ataca
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class AttackEntityEvent extends Event {
    private final LivingEntity entity;

    public AttackEntityEvent(LivingEntity player, LivingEntity target) { this.entity = player; }

    public LivingEntity getEntity() { return entity; }
}
