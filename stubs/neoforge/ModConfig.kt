// Stand-in for FML's ModConfig.Type.
package net.neoforged.fml.config

class ModConfig {
    enum class Type { SERVER }
}
