// Stand-in for NeoForge's DataMapProvider.
package net.neoforged.neoforge.common.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mojang.serialization.JsonOps
import net.minecraft.core.*
import net.minecraft.data.*
import net.neoforged.neoforge.registries.datamaps.DataMapType
import java.nio.file.*
import java.util.concurrent.CompletableFuture

abstract class DataMapProvider(private val packOutput: PackOutput, private val lookupProvider: CompletableFuture<HolderLookup.Provider>) : DataProvider {
    private val builders = LinkedHashMap<DataMapType<*, *>, JsonObject>()

    protected abstract fun gather()

    protected fun <T, R> builder(type: DataMapType<R, T>) = Builder(type, builders.getOrPut(type) { JsonObject() })

    override fun run(): List<Path> {
        lookupProvider.join()
        gather()
        return builders.map { (type, values) ->
            val file = Files.createDirectories(packOutput.outputFolder.resolve(type.file).parent).resolve(type.id.path + ".json")
            Files.writeString(file, Gson().toJson(JsonObject().apply { add("values", values) }))
        }
    }

    class Builder<T, R>(private val type: DataMapType<R, T>, private val values: JsonObject) {
        /**
         * Ignores replace; NeoForge's builder writes it into that entry.
         */
        fun add(holder: Holder<R>, value: T, replace: Boolean) =
            apply { values.add(holder.key.toString(), type.codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow()) }
    }
}
