// Stand-in for FML's @Mod and @EventBusSubscriber.
package net.neoforged.fml.common

import net.neoforged.api.distmarker.Dist

annotation class Mod(val value: String, val dist: Array<Dist> = [Dist.CLIENT, Dist.DEDICATED_SERVER])

/**
 * Lacks FML's list of sides, so the launcher registers every subscriber on either side.
 */
annotation class EventBusSubscriber(val modid: String, val bus: Bus = Bus.GAME) {
    enum class Bus { GAME, MOD }
}
