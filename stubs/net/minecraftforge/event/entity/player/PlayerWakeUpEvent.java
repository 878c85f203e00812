// Sustituto de Forge
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class PlayerWakeUpEvent extends Event {
    private final LivingEntity entity;

    public PlayerWakeUpEvent(LivingEntity player) { this.entity = player; }

    public LivingEntity getEntity() { return entity; }
}
