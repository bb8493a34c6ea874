// Stand-in for ComputerCraft's ITurtleAccess.
package dan200.computercraft.api.turtle

import net.minecraft.world.Container

class ITurtleAccess {
    var fuelLevel = 0
    /**
     * Fixed here; ComputerCraft reads the fuel limit from its config.
     */
    val fuelLimit = 20000
    val inventory = Container(16)
    var selectedSlot = 0
}
