// Stand-in for NeoForge's GatherDataEvent.
package net.neoforged.neoforge.data.event

import net.minecraft.core.HolderLookup
import net.minecraft.data.DataGenerator
import net.neoforged.bus.api.Event
import java.util.concurrent.CompletableFuture

class GatherDataEvent(val generator: DataGenerator, val lookupProvider: CompletableFuture<HolderLookup.Provider>, private val server: Boolean) : Event() {
    /**
     * Returns the flag it was given; NeoForge's event reads it from the data run's options.
     */
    fun includeServer() = server
}
