// Stand-in for DataFixerUpper's codecs, JSON only; read throws on bad input.
package com.mojang.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Optional

interface DynamicOps<T>

object JsonOps : DynamicOps<JsonElement> {
    val INSTANCE = this
}

class DataResult<R>(private val result: R?, val message: String?) {
    fun getOrThrow(): R = result ?: throw IllegalStateException(message)
}

class Codec<A>(val read: (JsonElement) -> A, val write: (A) -> JsonElement) {
    /**
     * The ops are ignored and the input is cast to JSON, unlike DataFixerUpper, which works
     * through any DynamicOps.
     */
    fun <T> parse(ops: DynamicOps<T>, input: T): DataResult<A> =
        try { DataResult(read(input as JsonElement), null) } catch (e: RuntimeException) { DataResult(null, e.message) }

    fun <T> encodeStart(ops: DynamicOps<T>, value: A): DataResult<T> = DataResult(write(value) as T, null)

    fun fieldOf(name: String) = MapCodec<A>({ read(it[name] ?: error("No key $name")) }, { o, v -> o.add(name, write(v)) })

    fun optionalFieldOf(name: String) =
        MapCodec<Optional<A>>({ Optional.ofNullable(it[name]).map(read) }, { o, v -> v.ifPresent { o.add(name, write(it)) } })
}

class MapCodec<A>(val read: (JsonObject) -> A, val write: (JsonObject, A) -> Unit) {
    fun <O> forGetter(getter: (O) -> A) = com.mojang.serialization.codecs.RecordCodecBuilder(this, getter)
}
