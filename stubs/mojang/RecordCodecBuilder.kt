// Stand-in for DataFixerUpper's RecordCodecBuilder (two fields).
package com.mojang.serialization.codecs

import com.google.gson.JsonObject
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

/**
 * Groups only two fields; DataFixerUpper's builder goes up to sixteen.
 */
class RecordCodecBuilder<O, A>(val codec: MapCodec<A>, val getter: (O) -> A) {
    class Instance<O> {
        fun <A, B> group(a: RecordCodecBuilder<O, A>, b: RecordCodecBuilder<O, B>) = P2(a, b)
    }

    class P2<O, A, B>(val a: RecordCodecBuilder<O, A>, val b: RecordCodecBuilder<O, B>) {
        fun apply(instance: Instance<O>, constructor: (A, B) -> O) = Codec<O>(
            { val o = it.asJsonObject; constructor(a.codec.read(o), b.codec.read(o)) },
            { JsonObject().apply { a.codec.write(this, a.getter(it)); b.codec.write(this, b.getter(it)) } })
    }

    companion object {
        fun <O> create(builder: (Instance<O>) -> Codec<O>) = builder(Instance())
    }
}
