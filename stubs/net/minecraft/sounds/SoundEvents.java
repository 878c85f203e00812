// Sustituto de Minecraft
package net.minecraft.sounds;

public enum SoundEvents { f_12404_, f_12513_, f_12275_ }
