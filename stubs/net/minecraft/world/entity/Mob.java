// Sustituto de Minecraft
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;

public class Mob extends LivingEntity {
    private LivingEntity target;

    public Mob(ServerLevel level, String name) { super(level, name); }

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
}
