// Stand-in for NeoForge's game event bus.
package net.neoforged.neoforge.common

import net.neoforged.bus.api.BusBuilder

object NeoForge {
    val EVENT_BUS = BusBuilder.builder().build()
}
