/*
 * Holds a fuel count and an optional remainder class_1799, with a codec that maps them to a
 * "fuelCount" field and an optional "remainderItem" field.
 */
package com.belbezo.ccfueltweak.data

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.minecraft.class_1799
import net.minecraft.class_5699
import java.util.Optional

data class MyFuelData(val fuelCount: Int, val remainderItem: Optional<class_1799>) {
	constructor(fuelCount: Int) : this(fuelCount, Optional.empty())
	constructor(fuelCount: Int, remainderItem: class_1799) : this(fuelCount, Optional.of(remainderItem))

	companion object {
		// If "remainderItem" is absent, the codec yields Optional.empty(), the same result as the
		// one-argument constructor.
		val CODEC: Codec<MyFuelData> = RecordCodecBuilder.create { builder: RecordCodecBuilder.Instance<MyFuelData> ->
			builder.group(
				class_5699.field_33442.fieldOf("fuelCount").forGetter(MyFuelData::fuelCount),
				class_1799.field_24671.optionalFieldOf("remainderItem").forGetter(MyFuelData::remainderItem)
			).apply(builder, ::MyFuelData)
		}
	}
}
