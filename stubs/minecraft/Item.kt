// Stand-in for Minecraft's Item, Items and ItemStack.
package net.minecraft.world.item

import com.google.gson.JsonObject
import com.mojang.serialization.Codec
import net.minecraft.core.Holder
import net.minecraft.resources.ResourceLocation

class Item(id: String, val maxStackSize: Int = 64, val burnTime: Int = 0, val craftingRemainder: Item? = null) {
    val id = ResourceLocation.parse(id)
    private val holder = Holder<Item>(this.id)
    val defaultInstance get() = ItemStack(this)

    fun builtInRegistryHolder() = holder
}

object Items {
    val BUCKET = Item("bucket", 1)
    val LAVA_BUCKET = Item("lava_bucket", 1, 20000, BUCKET)
    val AMETHYST_SHARD = Item("amethyst_shard")
    val COAL = Item("coal", burnTime = 1600)
    /**
     * Only these four ids resolve; the game's item registry holds every item.
     */
    val BY_ID = listOf(BUCKET, LAVA_BUCKET, AMETHYST_SHARD, COAL).associateBy { it.id }
}

data class ItemStack(val item: Item, var count: Int = 1) {
    val isEmpty get() = count <= 0
    val itemHolder get() = item.builtInRegistryHolder()

    override fun toString() = "$count ${item.id}"

    companion object {
        val CODEC = Codec<ItemStack>({ json ->
            val id = json.asJsonObject["id"].asString
            ItemStack(Items.BY_ID[ResourceLocation.parse(id)] ?: error("Unknown item: $id"), json.asJsonObject["count"]?.asInt ?: 1)
        }, { JsonObject().apply { addProperty("id", "${it.item.id}"); addProperty("count", it.count) } })
    }
}
