/*
 * Hooks data generation so that the turtle fuel data map gets written.
 */
package com.belbezo.ccfueltweak.datagen

import com.belbezo.ccfueltweak.LogisticsMod
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.data.event.GatherDataEvent

@EventBusSubscriber(modid = LogisticsMod.MODID, bus = EventBusSubscriber.Bus.MOD)
object ModDataGenerator {
    // Register datagen providers here.
    @SubscribeEvent
    fun gatherData(event: GatherDataEvent) {
        // includeServer() gates the provider, so the data map file is produced only when server
        // data is requested, which is where data maps belong.
        event.generator.addProvider(
            event.includeServer(),
            MyDataMapProvider(event.generator.packOutput, event.lookupProvider)
        )
    }
}
