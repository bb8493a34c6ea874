// Stand-in for NeoForge's ModConfigSpec: boolean entries in a TOML file.
package net.neoforged.neoforge.common

import com.electronwill.nightconfig.core.file.CommentedFileConfig
import com.electronwill.nightconfig.toml.TomlFormat
import java.nio.file.Files
import java.nio.file.Path

/**
 * Holds only boolean entries; NeoForge's spec also has ints, strings, lists and ranges.
 */
class ModConfigSpec(val values: List<BooleanValue>) {
    /** Reads the file; a missing or wrong value is reset to its default and saved. */
    fun load(file: Path) {
        Files.createDirectories(file.parent)
        val config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()
        config.load()
        val corrected = values.filter { config.get<Any>(it.key) !is Boolean }
        corrected.forEach { config.set<Any>(it.key, it.default) }
        values.forEach { config.setComment(it.key, it.comment); it.config = config }
        if (corrected.isNotEmpty()) config.save()
    }

    class Builder {
        private val comments = ArrayList<String>()
        private val values = ArrayList<BooleanValue>()

        fun comment(line: String) = apply { comments += line }

        fun define(key: String, default: Boolean) =
            BooleanValue(key, default, comments.joinToString("\n")).also { values += it; comments.clear() }

        fun build() = ModConfigSpec(values)
    }

    class BooleanValue(val key: String, val default: Boolean, val comment: String) {
        internal var config: CommentedFileConfig? = null

        /**
         * Gives the default before any load, whereas NeoForge's get throws.
         */
        fun get(): Boolean = config?.get<Boolean>(key) ?: default
    }
}
