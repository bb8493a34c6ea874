// Stand-in for FML's ModContainer.
package net.neoforged.fml

import net.neoforged.fml.config.ModConfig
import net.neoforged.neoforge.common.ModConfigSpec

/**
 * A plain class here; FML's ModContainer is abstract.
 */
class ModContainer(val modId: String) {
    val configs = LinkedHashMap<ModConfig.Type, ModConfigSpec>()
    val extensions = HashMap<Class<*>, Any>()

    fun registerConfig(type: ModConfig.Type, spec: ModConfigSpec) = configs.put(type, spec)

    fun <T : Any> registerExtensionPoint(type: Class<T>, extension: T) = extensions.put(type, extension)
}
