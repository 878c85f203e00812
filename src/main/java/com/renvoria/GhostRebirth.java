/*
 * Mod entry point whose constructor loads the settings, registers them as the common config and
 * puts one listener object on the Forge event bus.
 */
package com.renvoria;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(GhostRebirth.MODID)
public class GhostRebirth {
    public static final String MODID = "ghostrebirth";

    public GhostRebirth() {
        GhostConfig.load();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, GhostConfig.COMMON_CONFIG);
        MinecraftForge.EVENT_BUS.register(new GhostEvents());
    }
}
