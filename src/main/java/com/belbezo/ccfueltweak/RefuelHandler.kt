package com.belbezo.ccfueltweak

import com.belbezo.ccfueltweak.datamap.DataMapTypes
import dan200.computercraft.api.turtle.ITurtleAccess
import dan200.computercraft.shared.turtle.TurtleUtil
import net.minecraft.world.item.ItemStack
import java.util.OptionalInt
import kotlin.math.ceil

object RefuelHandler {
    /**
     * Returns empty when the item has no turtle_fuel data. Otherwise it returns the fuel from the
     * items actually removed.
     */
    fun refuel(turtle: ITurtleAccess, currentStack: ItemStack, slot: Int, limit: Int): OptionalInt {
        // Check the stack is valid and we can consume its fuel.
        val fuelData = currentStack.itemHolder.getData(DataMapTypes.MY_FUEL_DATA)
            ?: return OptionalInt.empty()

        val fuelPerItem = fuelData.fuelCount
        // Fuel space left in the turtle.
        val neededFuel = (turtle.fuelLimit - turtle.fuelLevel).toDouble()
        // Number of items needed to fill the remaining space, rounded up.
        val itemLimit = ceil(neededFuel / fuelPerItem).toInt()

        // Do not consume more items than the limit or the difference between max and current level.
        val actualLimit = if (limit > itemLimit) itemLimit else limit

        // May return fewer than actualLimit. The fuel is counted from stack.count, not from the
        // request.
        val stack = turtle.inventory.removeItem(slot, actualLimit)
        val fuel = fuelPerItem * stack.count

        // Store the remainder item in the turtle, or drop it if there is no room.
        val replacementStack = fuelData.remainderItem
        // Only runs when something was consumed. One remainder stack is stored per call, whatever
        // stack.count is.
        if (
            !stack.isEmpty && !replacementStack.isEmpty && !replacementStack.get().isEmpty
        ) {
            TurtleUtil.storeItemOrDrop(turtle, replacementStack.get().copy())
        }

        turtle.inventory.setChanged()
        return OptionalInt.of(fuel)
    }
}
