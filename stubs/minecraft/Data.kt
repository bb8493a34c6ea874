// Stand-in for Minecraft's data generator and its output folder.
package net.minecraft.data

import java.nio.file.Path

class PackOutput(val outputFolder: Path)

interface DataProvider {
    fun run(): List<Path>
}

class DataGenerator(val packOutput: PackOutput) {
    val providers = ArrayList<DataProvider>()

    fun addProvider(run: Boolean, provider: DataProvider) = run && providers.add(provider)
}
