// Sustituto de Forge
package net.minecraftforge.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
    /**
     * No phase field, unlike Forge's tick events.
     */
    public static class PlayerTickEvent extends TickEvent {
        public final LogicalSide side;
        public final LivingEntity player;

        public PlayerTickEvent(LogicalSide side, LivingEntity player) {
            this.side = side;
            this.player = player;
        }
    }
}
