// Stand-in for NeoForge's DataMapType and RegisterDataMapTypesEvent.
package net.neoforged.neoforge.registries.datamaps

import com.mojang.serialization.Codec
import net.minecraft.core.Registry
import net.minecraft.resources.*
import net.neoforged.bus.api.Event

class DataMapType<R, T>(val id: ResourceLocation, registry: ResourceKey<Registry<R>>, val codec: Codec<T>) {
    val file = "data/${id.namespace}/data_maps/${registry.location.path}/${id.path}.json"

    /**
     * Has only build; NeoForge's builder also offers synced, merger and remover.
     */
    class Builder<T, R>(private val type: DataMapType<R, T>) {
        fun build() = type
    }

    companion object {
        fun <T, R> builder(id: ResourceLocation, registry: ResourceKey<Registry<R>>, codec: Codec<T>) = Builder(DataMapType(id, registry, codec))
    }
}

class RegisterDataMapTypesEvent(private val types: MutableList<DataMapType<*, *>>) : Event() {
    fun register(type: DataMapType<*, *>) = types.add(type)
}
