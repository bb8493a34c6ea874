package com.belbezo.ccfueltweak

import com.belbezo.ccfueltweak.data.MyFuelDataLoader
import eu.midnightdust.lib.config.MidnightConfig
import net.fabricmc.api.ModInitializer
import org.slf4j.LoggerFactory

object FuelTweaks : ModInitializer {
    val MODID = "ccfueltweak"
    // This logger is used to write text to the console and the log file.
    // It uses the mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    val LOGGER = LoggerFactory.getLogger(MODID)

    override fun onInitialize() {
        // Config is initialised before the reload listener is registered, and the fuel cache stays
        // empty until the first reload finishes.
        MidnightConfig.init(MODID, Config::class.java)

        MyFuelDataLoader.register()
        LOGGER.info("Hello Fabric world!")
    }
}
