// Sustituto de Minecraft
package net.minecraft.world.level;

public enum GameType { SURVIVAL, ADVENTURE }
