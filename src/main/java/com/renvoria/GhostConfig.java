/*
 * Declares the mod's common settings as a Forge config spec, built once in a static initializer as
 * one general section of five values, each with a default and an allowed range. The public static
 * fields are read through get() by the ghost event and manager code. load() exists only so a
 * caller can force the initializer to run.
 */
package com.renvoria;

import net.minecraftforge.common.ForgeConfigSpec;

public class GhostConfig {
    public static ForgeConfigSpec COMMON_CONFIG;
    
    public static ForgeConfigSpec.IntValue MAX_REVIVES;
    public static ForgeConfigSpec.IntValue GHOST_DURATION; // segundos
    public static ForgeConfigSpec.DoubleValue REVIVE_DISTANCE;
    public static ForgeConfigSpec.IntValue REVIVE_HOLD_TIME; // segundos
    public static ForgeConfigSpec.BooleanValue REQUIRE_CROUCH;
    
    static {
        // Every define call sits between push and pop, so all five keys land under the general
        // section before build() turns the builder into COMMON_CONFIG.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        
        builder.comment("Configuraci\ufffdn general de Ghost Rebirth").push("general");
        
        MAX_REVIVES = builder
            .comment("N\ufffdmero m\ufffdximo de revividas por jugador")
            .defineInRange("maxRevives", 3, 1, 10);
            
        GHOST_DURATION = builder
            .comment("Duraci\ufffdn del estado fantasma (segundos)")
            .defineInRange("ghostDuration", 10, 5, 60);
            
        REVIVE_DISTANCE = builder
            .comment("Distancia m\ufffdxima para revivir (bloques)")
            .defineInRange("reviveDistance", 3.0D, 1.0D, 10.0D);
            
        REVIVE_HOLD_TIME = builder
            .comment("Tiempo necesario mirando al fantasma para revivir (segundos)")
            .defineInRange("reviveHoldTime", 5, 1, 10);
            
        REQUIRE_CROUCH = builder
            .comment("\ufffdRequiere estar agachado para revivir?")
            .define("requireCrouch", true);
            
        builder.pop();
        
        COMMON_CONFIG = builder.build();
    }

    // Método vacío; llamarlo fuerza la inicialización estática de la clase
    public static void load() {
    }
}
