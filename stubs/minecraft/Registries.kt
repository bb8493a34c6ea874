// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item

object Registries {
    val ITEM = ResourceKey<Registry<Item>>(ResourceLocation.parse("item"))
}
