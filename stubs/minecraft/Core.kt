// Stand-in for Minecraft's Registry, HolderLookup and Holder (with NeoForge's data maps).
package net.minecraft.core

import net.minecraft.resources.ResourceLocation
import net.neoforged.neoforge.registries.datamaps.DataMapType

interface Registry<T>

interface HolderLookup {
    interface Provider
}

class Holder<T>(val key: ResourceLocation) {
    val data = HashMap<DataMapType<T, *>, Any?>()

    fun <A> getData(type: DataMapType<T, A>) = data[type] as A?
}
