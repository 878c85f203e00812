// Sustituto de Minecraft
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }
