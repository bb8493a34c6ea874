package com.belbezo.ccfueltweak.datamap

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.item.ItemStack
import java.util.Optional

/**
 * Turtle fuel data for an item.
 *
 * @param fuelCount How much fuel one item provides.
 * @param remainderItem Item to give back after using this fuel, if any.
 */
data class MyFuelData(val fuelCount: Int, val remainderItem: Optional<ItemStack>) {
    // Constructor without a remainder item...
    constructor(fuelCount: Int) : this(fuelCount, Optional.empty<ItemStack>())

    // ...or with a remainder item
    constructor(fuelCount: Int, remainderItem: ItemStack) : this(fuelCount, Optional.of(remainderItem))

    /**
     * POSITIVE_INT rejects zero or negative fuelCount when decoding, so decoded entries never make
     * RefuelHandler divide by zero. A missing remainderItem decodes to Optional.empty.
     */
    companion object {
        // remainderItem is an optional field in the codec.
        val CODEC: Codec<MyFuelData> = RecordCodecBuilder.create<MyFuelData> { instance ->
            instance.group(
                ExtraCodecs.POSITIVE_INT.fieldOf("fuelCount")
                    .forGetter(MyFuelData::fuelCount),
                ItemStack.CODEC.optionalFieldOf("remainderItem")
                    .forGetter(MyFuelData::remainderItem)
            ).apply(instance, ::MyFuelData)
        }
    }
}
