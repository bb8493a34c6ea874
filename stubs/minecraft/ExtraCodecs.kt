// Stand-in for Minecraft's ExtraCodecs.
package net.minecraft.util

import com.google.gson.JsonPrimitive
import com.mojang.serialization.Codec

object ExtraCodecs {
    /**
     * Throws on values below one, unlike Minecraft's codec, which returns an error result instead.
     */
    val POSITIVE_INT = Codec<Int>({ n -> n.asInt.also { if (it <= 0) error("Value must be positive: $it") } }, ::JsonPrimitive)
}
