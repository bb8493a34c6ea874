package com.belbezo.ccfueltweak

import com.mojang.logging.LogUtils
import net.neoforged.bus.api.IEventBus
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.ModContainer
import net.neoforged.fml.common.Mod
import net.neoforged.fml.config.ModConfig
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.server.ServerStartingEvent
import org.slf4j.Logger

@Mod(LogisticsMod.MODID)
class LogisticsMod(modEventBus: IEventBus, modContainer: ModContainer) {
    /**
     * Config is registered as a SERVER config, so its values come from the world's server config.
     * Config keeps its defaults until that loads.
     */
    init {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup)
        // Register ourselves for server and other game events, so the @SubscribeEvent functions in this class are called.
        NeoForge.EVENT_BUS.register(this)

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.SPEC)
    }

    private fun commonSetup(event: FMLCommonSetupEvent) {
    }

    @SubscribeEvent
    fun onServerStarting(event: ServerStartingEvent) {
    }

    companion object {
        const val MODID: String = "ccfueltweak"
        val LOGGER: Logger = LogUtils.getLogger()
    }
}
