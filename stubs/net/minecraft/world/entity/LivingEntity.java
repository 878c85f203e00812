// Sustituto de Minecraft: entidad viva
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class LivingEntity {
    private final UUID uuid = UUID.randomUUID();
    private final ServerLevel level;
    private final String name;
    private double x, y, z;
    public int f_19797_;
    public boolean crouching;
    public float health = 20;
    public final Map<MobEffects, MobEffectInstance> effects = new HashMap<>();

    /**
     * Joins the level's entity list on construction; Minecraft entities join a level only when
     * added to it.
     */
    public LivingEntity(ServerLevel level, String name) {
        this.level = level;
        this.name = name;
        level.entities.add(this);
    }

    public UUID m_20148_() { return uuid; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public Box m_20191_() { return new Box(x, y, z, 0); }
    public float m_20270_(LivingEntity other) { return (float) Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z); }
    public boolean m_6047_() { return crouching; }
    public Component m_7755_() { return Component.m_237113_(name); }
    public void m_6021_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public ServerLevel m_9236_() { return level; }
    public void m_21153_(float health) { this.health = health; }
    public void m_7292_(MobEffectInstance effect) { effects.put(effect.effect(), effect); }

    // Caja de r bloques alrededor de un punto
    public record Box(double x, double y, double z, double r) {
        public Box m_82400_(double d) { return new Box(x, y, z, r + d); }
        public boolean contains(LivingEntity e) { return Math.abs(e.x - x) <= r && Math.abs(e.y - y) <= r && Math.abs(e.z - z) <= r; }
    }
}
