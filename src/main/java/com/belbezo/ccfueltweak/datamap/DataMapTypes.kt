/*
 * Declares the item data map that stores turtle fuel values and registers it on the mod bus.
 */
package com.belbezo.ccfueltweak.datamap

import com.belbezo.ccfueltweak.LogisticsMod
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.registries.datamaps.DataMapType
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent

@EventBusSubscriber(modid = LogisticsMod.MODID, bus = EventBusSubscriber.Bus.MOD)
object DataMapTypes {
    /**
     * Entries are read from data packs under the turtle_fuel id and decoded with MyFuelData.CODEC.
     * Items with no entry give null from getData.
     */
    val MY_FUEL_DATA: DataMapType<Item, MyFuelData> = DataMapType
        .builder(ResourceLocation.fromNamespaceAndPath(LogisticsMod.MODID, "turtle_fuel"), Registries.ITEM, MyFuelData.CODEC)
        .build()

    @SubscribeEvent
    fun registerDataMapTypes(event: RegisterDataMapTypesEvent) {
        // The type must be registered here, or data pack entries for it are not loaded.
        event.register(MY_FUEL_DATA)
    }
}
