// Stand-in for Minecraft's ResourceLocation and ResourceKey.
package net.minecraft.resources

data class ResourceLocation(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"

    companion object {
        fun fromNamespaceAndPath(namespace: String, path: String) = ResourceLocation(namespace, path)
        /**
         * No character check here; Minecraft's parse throws on an invalid id.
         */
        fun parse(id: String) = ResourceLocation(id.substringBefore(':', "minecraft"), id.substringAfter(':'))
    }
}

class ResourceKey<T>(val location: ResourceLocation)
