/*
 * Defines a server config with one boolean flag and copies its value into a plain field whenever
 * the config loads or reloads. Kotlin initializes the object's properties top to bottom, so the
 * flag is defined on the builder before SPEC is built from it.
 */
package com.belbezo.ccfueltweak

import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.fml.event.config.ModConfigEvent
import net.neoforged.neoforge.common.ModConfigSpec

@EventBusSubscriber(modid = LogisticsMod.MODID, bus = EventBusSubscriber.Bus.MOD)
object Config {
    private val BUILDER: ModConfigSpec.Builder = ModConfigSpec.Builder()

    private val DISABLE_FURNACE_FUELS: ModConfigSpec.BooleanValue = BUILDER
        .comment("Whether to turn off the default turtle fuel handler")
        .comment("(On = disable default fuel handler, Off = default fuel handler stays on)")
        .define("disableFurnaceFuels", true)

    val SPEC: ModConfigSpec = BUILDER.build()

    /**
     * Stays true, the spec default, until the first load event arrives.
     */
    var disableFurnaceFuels: Boolean = true

    @SubscribeEvent
    fun onLoad(event: ModConfigEvent.Loading) {
        this.disableFurnaceFuels = DISABLE_FURNACE_FUELS.get()
    }

    @SubscribeEvent
    fun onReload(event: ModConfigEvent.Reloading) {
        this.disableFurnaceFuels = DISABLE_FURNACE_FUELS.get()
    }
}
