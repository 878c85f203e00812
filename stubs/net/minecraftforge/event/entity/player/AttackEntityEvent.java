// Sustituto de Forge: un jugador ataca
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

public class AttackEntityEvent extends LivingEvent {
    /**
     * The target is dropped; Forge's event keeps it.
     */
    public AttackEntityEvent(LivingEntity player, LivingEntity target) { super(player); }
}
