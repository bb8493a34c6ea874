/*
 * Client-only mod entry point that adds a config button to the mod list.
 */
package com.belbezo.ccfueltweak

import net.minecraft.client.gui.screens.Screen
import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.IEventBus
import net.neoforged.fml.ModContainer
import net.neoforged.fml.common.Mod
import net.neoforged.neoforge.client.gui.ConfigurationScreen
import net.neoforged.neoforge.client.gui.IConfigScreenFactory

/**
 * The dist setting limits this class to the client, so the screen classes are not constructed on a
 * dedicated server.
 */
@Mod(value = LogisticsMod.MODID, dist = [Dist.CLIENT])
class LogisticsModClient(modEventBus: IEventBus, modContainer: ModContainer) {
    /**
     * The factory builds NeoForge's generated ConfigurationScreen for this mod, with parent as the
     * screen it was opened from.
     */
    init {
        // Register the configuration screen in the mod list GUI
        modContainer.registerExtensionPoint(IConfigScreenFactory::class.java, IConfigScreenFactory { mod: ModContainer, parent: Screen ->
            ConfigurationScreen(
                mod,
                parent
            )
        })
    }
}
