// Stand-in for ComputerCraft's FurnaceRefuelHandler and TurtleUtil.
package dan200.computercraft.shared.turtle

import dan200.computercraft.api.turtle.ITurtleAccess
import net.minecraft.world.item.ItemStack
import java.util.OptionalInt

object TurtleUtil {
    /** From the selected slot on: onto same items, then into empty slots; the rest is dropped. */
    fun storeItemOrDrop(turtle: ITurtleAccess, stack: ItemStack) {
        val items = turtle.inventory.items
        val slots = items.indices.map { (turtle.selectedSlot + it) % items.size }
        var left = stack.count
        for (slot in slots) items[slot]?.takeIf { it.item == stack.item }?.let {
            val moved = minOf(left, maxOf(0, it.item.maxStackSize - it.count))
            it.count += moved
            left -= moved
        }
        for (slot in slots) if (left > 0 && items[slot] == null) {
            items[slot] = stack.apply { count = left }
            left = 0
        }
        // Only prints the leftover; ComputerCraft's storeItemOrDrop drops it into the world.
        if (left > 0) println("The turtle dropped $left ${stack.item.id}")
    }
}

/** 5 fuel per 100 ticks of furnace burn time. */
class FurnaceRefuelHandler {
    fun refuel(turtle: ITurtleAccess, currentStack: ItemStack, slot: Int, limit: Int): OptionalInt {
        val fuelPerItem = currentStack.item.burnTime * 5 / 100
        if (fuelPerItem <= 0) return OptionalInt.empty()
        val stack = turtle.inventory.removeItem(slot, minOf(limit, (turtle.fuelLimit - turtle.fuelLevel + fuelPerItem - 1) / fuelPerItem))
        val remainder = stack.item.craftingRemainder
        if (!stack.isEmpty && remainder != null) TurtleUtil.storeItemOrDrop(turtle, ItemStack(remainder, stack.count))
        turtle.inventory.setChanged()
        return OptionalInt.of(fuelPerItem * stack.count)
    }
}
