// Sustituto de Forge
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerWakeUpEvent extends LivingEvent {
    /**
     * Takes no wake flags, unlike Forge's event.
     */
    public PlayerWakeUpEvent(LivingEntity player) { super(player); }
}
