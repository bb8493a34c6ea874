// Stand-in for Minecraft's Container; an empty slot is null.
package net.minecraft.world

import net.minecraft.world.item.ItemStack

class Container(size: Int) {
    val items = arrayOfNulls<ItemStack>(size)

    fun removeItem(slot: Int, count: Int): ItemStack {
        // Throws on an empty slot; Minecraft's removeItem returns an empty stack there.
        val stack = items[slot]!!
        val removed = ItemStack(stack.item, minOf(count, stack.count))
        stack.count -= removed.count
        if (stack.isEmpty) items[slot] = null
        return removed
    }

    fun setChanged() {}
}
