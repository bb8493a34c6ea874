// Stand-in for the host: NeoForge's loader, a server with one turtle, the client's mods list, runData.
@file:JvmName("Launcher")

package net.neoforged.fml.loading

import com.google.gson.JsonParser
import com.mojang.serialization.JsonOps
import dan200.computercraft.api.turtle.ITurtleAccess
import dan200.computercraft.shared.turtle.FurnaceRefuelHandler
import net.minecraft.client.gui.screens.Screen
import net.minecraft.core.HolderLookup
import net.minecraft.data.*
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.*
import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.*
import net.neoforged.fml.ModContainer
import net.neoforged.fml.common.*
import net.neoforged.fml.event.config.ModConfigEvent
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent
import net.neoforged.neoforge.client.gui.IConfigScreenFactory
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.data.event.GatherDataEvent
import net.neoforged.neoforge.event.server.ServerStartingEvent
import net.neoforged.neoforge.registries.datamaps.*
import org.objectweb.asm.ClassReader
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable
import java.lang.reflect.Method
import java.nio.file.*
import java.util.OptionalInt
import java.util.concurrent.CompletableFuture

/** Loads the mods on the class path on the side [dist]. */
class Host(dist: Dist) {
    val modBus = BusBuilder.builder().build()
    val mods = LinkedHashMap<String, ModContainer>()
    val dataMapTypes = ArrayList<DataMapType<*, *>>()

    /** The mixins' @Inject methods (at HEAD), each with an instance to run on. */
    val injectors = ArrayList<Pair<Any, Method>>()

    init {
        val loader = javaClass.classLoader
        for (url in loader.getResources("META-INF/neoforge.mods.toml")) {
            val root = Path.of(url.toURI()).parent.parent
            for (file in Files.walk(root).filter { it.toString().endsWith(".class") }) {
                val c = Class.forName(root.relativize(file).toString().removeSuffix(".class").replace('/', '.'), false, loader)
                c.getAnnotation(Mod::class.java)?.takeIf { dist in it.dist }?.let {
                    // Only a constructor taking (IEventBus, ModContainer) is looked up; FML also
                    // accepts other parameter lists, such as one that includes Dist.
                    c.getConstructor(IEventBus::class.java, ModContainer::class.java).newInstance(modBus, mods.getOrPut(it.value) { ModContainer(it.value) })
                }
                c.getAnnotation(EventBusSubscriber::class.java)?.let {
                    (if (it.bus == EventBusSubscriber.Bus.MOD) modBus else NeoForge.EVENT_BUS).register(c.getField("INSTANCE").get(null))
                }
                if (c.declaredMethods.none { it.isAnnotationPresent(Inject::class.java) }) continue
                // A mixin: cleared of ACC_ABSTRACT, so that it can be instantiated on its own.
                val bytes = Files.readAllBytes(file)
                val flags = ClassReader(bytes).header
                bytes[flags] = (bytes[flags].toInt() and 0x04.inv()).toByte()
                val mixin = object : ClassLoader(loader) { val mixin = defineClass(c.name, bytes, 0, bytes.size) }.mixin
                val instance = mixin.getDeclaredConstructor().newInstance()
                mixin.methods.filter { it.isAnnotationPresent(Inject::class.java) }.forEach { injectors += instance to it }
            }
        }
        modBus.post(RegisterDataMapTypesEvent(dataMapTypes))
        modBus.post(FMLCommonSetupEvent())
    }
}

class Server(private val host: Host, private val world: Path) {
    val turtle = ITurtleAccess()

    init {
        loadConfigs()
        host.modBus.post(ModConfigEvent.Loading())
        host.dataMapTypes.forEach(::loadDataMap)
        NeoForge.EVENT_BUS.post(ServerStartingEvent())
    }

    private fun loadConfigs() = host.mods.values.forEach { mod ->
        mod.configs.forEach { (type, spec) -> spec.load(world.resolve("serverconfig/${mod.modId}-${type.name.lowercase()}.toml")) }
    }

    /** From the mods' resources, then the data packs by name. */
    private fun loadDataMap(type: DataMapType<*, *>) {
        val packs = world.resolve("datapacks").toFile().listFiles().orEmpty().sorted().map { it.resolve(type.file) }.filter { it.exists() }
        val values = HashMap<Item, Any?>()
        for (file in javaClass.classLoader.getResources(type.file).toList() + packs.map { it.toURI().toURL() }) try {
            val json = JsonParser.parseString(file.readText()).asJsonObject
            val decoded = json["values"].asJsonObject.entrySet().associate { (id, value) ->
                (Items.BY_ID[ResourceLocation.parse(id)] ?: error("Unknown item: $id")) to type.codec.parse(JsonOps.INSTANCE, value).getOrThrow()
            }
            if (json["replace"]?.asBoolean == true) values.clear()
            values += decoded
        } catch (e: RuntimeException) {
            println("Skipped $file: ${e.message}")
        }
        Items.BY_ID.values.forEach { it.builtInRegistryHolder().data[type as DataMapType<Item, *>] = values[it] }
    }

    /** [count] of [item] into the first empty slot, then turtle.refuel([limit]). */
    fun refuel(item: Item, count: Int, limit: Int): OptionalInt {
        val slot = turtle.inventory.items.indexOf(null)
        val stack = ItemStack(item, count).also { turtle.inventory.items[slot] = it }
        turtle.selectedSlot = slot
        val callback = CallbackInfoReturnable<OptionalInt>("refuel", true)
        // Runs the refuel injectors in list order and stops after one cancels; the Mixin library
        // instead weaves them into the target method itself.
        for ((mixin, method) in host.injectors) {
            if ("refuel" in method.getAnnotation(Inject::class.java).method && !callback.isCancelled) method.invoke(mixin, turtle, stack, slot, limit, callback)
        }
        val fuel = if (callback.isCancelled) callback.returnValue else FurnaceRefuelHandler().refuel(turtle, stack, slot, limit)
        fuel.ifPresent { turtle.fuelLevel += it }
        return fuel
    }

    fun command(line: String): String {
        val words = line.trim().split(Regex("\\s+"))
        if (words == listOf("reload")) {
            loadConfigs()
            host.modBus.post(ModConfigEvent.Reloading())
            return "Config reloaded"
        }
        val item = Items.BY_ID[ResourceLocation.parse(words[0])]
        val numbers = words.drop(1).mapNotNull { it.toIntOrNull() }
        if (item == null || words.size != 3 || numbers.size != 2 || numbers[0] < 1 || numbers[1] < 0) return "Usage: ITEM COUNT LIMIT, or reload"
        if (null !in turtle.inventory.items) return "The turtle is full"
        val fuel = refuel(item, numbers[0], numbers[1])
        return (if (fuel.isPresent) "+${fuel.asInt} fuel" else "Items not combustible") +
            "; fuel ${turtle.fuelLevel} of ${turtle.fuelLimit}; holds ${turtle.inventory.items.filterNotNull()}"
    }
}

/** What the mods list's Config button does. */
fun configScreen(mod: ModContainer) = (mod.extensions[IConfigScreenFactory::class.java] as IConfigScreenFactory?)?.createScreen(mod, Screen())

/** runData into [out]: returns the files written. */
fun runData(out: Path): List<Path> {
    val generator = DataGenerator(PackOutput(out))
    Host(Dist.CLIENT).modBus.post(GatherDataEvent(generator, CompletableFuture.completedFuture(object : HolderLookup.Provider {}), true))
    return generator.providers.flatMap { it.run() }
}

fun main(args: Array<String>) {
    when (args.firstOrNull()) {
        "server" -> Server(Host(Dist.DEDICATED_SERVER), Path.of(args[1])).let { server -> generateSequence(::readLine).forEach { println(server.command(it)) } }
        "client" -> Host(Dist.CLIENT).mods.values.forEach { println(configScreen(it)) }
        "data" -> runData(Path.of(args[1])).forEach(::println)
        else -> println("Usage: server WORLD | client | data OUT")
    }
}
