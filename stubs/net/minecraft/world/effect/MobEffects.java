// Sustituto de Minecraft
package net.minecraft.world.effect;

public enum MobEffects { f_19597_, f_19606_, f_19609_, f_19610_, f_19611_, f_19613_ }
