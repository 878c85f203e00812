// Sustituto de Minecraft: efecto con duración (ticks) y nivel
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffects effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
    public MobEffectInstance(MobEffects effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }
}
