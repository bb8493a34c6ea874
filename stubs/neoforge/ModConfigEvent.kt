// Stand-in for FML's ModConfigEvent.
package net.neoforged.fml.event.config

import net.neoforged.bus.api.Event

/**
 * Carries no config, unlike FML's events, which give it through getConfig.
 */
abstract class ModConfigEvent : Event() {
    class Loading : ModConfigEvent()
    class Reloading : ModConfigEvent()
}
