/*
 * Loads every json under the "turtle_fuel" resource folder into a shared map from class_1792 to
 * MyFuelData, which getFuelData reads. register adds the reload listener, and each reload then
 * runs method_18788 to parse the entries and swap in a new map. Until the first reload finishes,
 * every lookup returns empty.
 */
package com.belbezo.ccfueltweak.data

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.mojang.serialization.JsonOps
import com.belbezo.ccfueltweak.FuelTweaks
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener
import net.fabricmc.fabric.api.resource.ResourceManagerHelper
import net.fabricmc.fabric.api.resource.ResourceReloadListenerKeys
import net.minecraft.class_1792
import net.minecraft.class_2960
import net.minecraft.class_3264
import net.minecraft.class_3300
import net.minecraft.class_3695
import net.minecraft.class_4309
import net.minecraft.class_7225
import net.minecraft.class_7923
import java.util.Optional

class MyFuelDataLoader(val registryLookup: class_7225.class_7874) : class_4309(
	GSON, "turtle_fuel"), IdentifiableResourceReloadListener {
	override fun getFabricId(): class_2960 {
		return IDENTIFIER
	}

	override fun getFabricDependencies(): Collection<class_2960> {
		// Adds the tags key to the default dependencies so that this listener runs after tags are
		// loaded.
		return super<IdentifiableResourceReloadListener>.getFabricDependencies().toMutableSet().also {
			it.add(ResourceReloadListenerKeys.TAGS)
		}
	}

	// Parses every loaded json into fuel data keyed by the item with the same id.
	override fun method_18788(prepared: Map<class_2960, JsonElement>, manager: class_3300, profiler: class_3695) {
		val ops = registryLookup.method_57093(JsonOps.INSTANCE)
		val map = buildMap<class_1792, MyFuelData> {
			for (data in prepared) {
				FuelTweaks.LOGGER.info("'item' identifier ${data.key}")
				// A json that fails to decode throws JsonParseException. That ends the whole build
				// before the assignment below, so the previous cache stays in place.
				val fuelData = MyFuelData.CODEC.parse(ops, data.value).getOrThrow { JsonParseException(it) }
				val item: class_1792 = class_7923.field_41178.method_10223(data.key)
				this[item] = fuelData
			}
		}
		// The map is fully built before it replaces the cache, so a failed parse never leaves a
		// partial map.
		cache = map
		FuelTweaks.LOGGER.info("Built cache: $cache")
	}
	companion object {
		val GSON: Gson = Gson()
		val resourcePath = "turtle_fuel"
		val IDENTIFIER = class_2960.method_60655(FuelTweaks.MODID, resourcePath)
		private var cache: Map<class_1792, MyFuelData> = emptyMap()

		fun getFuelData(item: class_1792): Optional<MyFuelData> {
			return Optional.ofNullable(cache[item])
		}

		fun register() {
			val helperImpl = ResourceManagerHelper.get(class_3264.field_14190)

			// The constructor reference is the factory, so each new loader gets the registry
			// lookup it is handed.
			helperImpl.registerReloadListener(IDENTIFIER, ::MyFuelDataLoader)

		}
	}

}
