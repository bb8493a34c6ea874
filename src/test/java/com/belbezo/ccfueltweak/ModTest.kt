package com.belbezo.ccfueltweak

import com.belbezo.ccfueltweak.datamap.*
import com.google.gson.JsonParser
import com.mojang.serialization.JsonOps
import net.minecraft.world.item.Items
import net.neoforged.api.distmarker.Dist
import net.neoforged.fml.config.ModConfig
import net.neoforged.fml.loading.*
import net.neoforged.neoforge.client.gui.ConfigurationScreen
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import java.util.OptionalInt
import kotlin.io.path.*

class ModTest {
    // JUnit gives each test its own empty folder, so every world starts with no config and no data
    // packs.
    @TempDir
    lateinit var world: Path

    private fun server() = Server(Host(Dist.DEDICATED_SERVER), world)

    @Test
    fun `start registers the server config and data map`() {
        val host = Host(Dist.DEDICATED_SERVER)
        assertSame(Config.SPEC, host.mods[LogisticsMod.MODID]!!.configs[ModConfig.Type.SERVER])
        assertEquals(listOf(DataMapTypes.MY_FUEL_DATA), host.dataMapTypes)
    }

    @Test
    fun `coal is not combustible until the config is reloaded false`() {
        val server = server()
        assertEquals("Items not combustible; fuel 0 of 20000; holds [2 minecraft:coal]", server.command("minecraft:coal 2 64"))
        // The Server wrote this file with its default values when it was built.
        val file = world.resolve("serverconfig/ccfueltweak-server.toml")
        file.writeText(file.readText().replace("disableFurnaceFuels = true", "disableFurnaceFuels = false"))
        server.command("reload")
        // Coal burns for 1600 ticks, so it gives 1600 × 5 / 100 = 80 fuel each and 160 for two.
        // The new stack goes into slot 1, because the two unburnt coal still fill slot 0.
        assertEquals(OptionalInt.of(160), server.refuel(Items.COAL, 2, 64))
    }

    @Test
    fun `a data pack overrides the shipped value`() {
        world.resolve("datapacks/a/" + DataMapTypes.MY_FUEL_DATA.file).createParentDirectories()
            .writeText("""{"values": {"minecraft:amethyst_shard": {"fuelCount": 50}}}""")
        assertEquals(OptionalInt.of(50), server().refuel(Items.AMETHYST_SHARD, 1, 64))
    }

    @Test
    fun `mapped items refuel to the limit and the space left, leaving the bucket`() {
        val server = server()
        // The emptied bucket is removed each time, which leaves no items and 2000 fuel, as the
        // next check's 2300 − 300 shows.
        repeat(2) { server.command("minecraft:lava_bucket 1 64"); server.turtle.inventory.removeItem(0, 1) }
        // A limit of 3 takes three shards at 100 each, and two stay in the slot.
        assertEquals("+300 fuel; fuel 2300 of 20000; holds [2 minecraft:amethyst_shard]", server.command("minecraft:amethyst_shard 5 3"))
        server.turtle.fuelLevel = 19950
        // With 50 of space left, one shard worth 100 is still taken.
        assertEquals(OptionalInt.of(100), server.refuel(Items.AMETHYST_SHARD, 5, 64))
        // A limit of 0 takes nothing and gives 0 rather than an empty result.
        assertEquals(OptionalInt.of(0), server.refuel(Items.AMETHYST_SHARD, 5, 0))
        assertEquals(listOf(2, 4, 5), server.turtle.inventory.items.filterNotNull().map { it.count })
    }

    @Test
    fun `the config button gives the config screen`() {
        assertTrue(configScreen(Host(Dist.CLIENT).mods[LogisticsMod.MODID]!!) is ConfigurationScreen)
    }

    @Test
    fun `data generation writes the shipped file`() {
        // single() fails unless runData writes exactly one file.
        assertEquals(Path("src/generated/resources", DataMapTypes.MY_FUEL_DATA.file).readText(), runData(world).single().readText())
    }

    @Test
    fun `codec refuses fuelCount 0, remainder is optional`() {
        fun parse(json: String) = MyFuelData.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json))
        assertEquals("Value must be positive: 0", parse("""{"fuelCount": 0}""").message)
        assertEquals(MyFuelData(7), parse("""{"fuelCount": 7}""").getOrThrow())
    }
}
