// Stand-in for NeoForge's config screen, as text, and its factory.
package net.neoforged.neoforge.client.gui

import net.minecraft.client.gui.screens.Screen
import net.neoforged.fml.ModContainer

fun interface IConfigScreenFactory {
    fun createScreen(container: ModContainer, modListScreen: Screen): Screen
}

class ConfigurationScreen(private val mod: ModContainer, parent: Screen) : Screen() {
    /**
     * Gives the entries as text; NeoForge's screen draws editable controls.
     */
    override fun toString() = buildString {
        append("Configuration of ${mod.modId}")
        for ((type, spec) in mod.configs) {
            append("\n[$type]")
            for (value in spec.values) append(value.comment.lines().joinToString("") { "\n  # $it" }, "\n  ${value.key} = ${value.get()}")
        }
    }
}
