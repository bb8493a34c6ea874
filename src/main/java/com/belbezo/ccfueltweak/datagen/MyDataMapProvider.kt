/*
 * Generates the turtle fuel data map entries for two vanilla items.
 */
package com.belbezo.ccfueltweak.datagen

import com.belbezo.ccfueltweak.datamap.DataMapTypes
import com.belbezo.ccfueltweak.datamap.MyFuelData
import net.minecraft.core.HolderLookup
import net.minecraft.data.PackOutput
import net.minecraft.world.item.Items
import net.neoforged.neoforge.common.data.DataMapProvider
import java.util.concurrent.CompletableFuture

class MyDataMapProvider(packOutput: PackOutput, lookupProvider: CompletableFuture<HolderLookup.Provider>) :
    DataMapProvider(packOutput, lookupProvider) {
    /**
     * An amethyst shard gives 100 fuel, and a lava bucket gives 1000 and hands back an empty
     * bucket as its remainder. The false argument means each entry does not replace values from
     * other packs.
     */
    protected override fun gather() {
        // Turtle fuel values for vanilla items.
        builder(DataMapTypes.MY_FUEL_DATA)
            .add(Items.AMETHYST_SHARD.builtInRegistryHolder(), MyFuelData(100), false)
            .add(Items.LAVA_BUCKET.builtInRegistryHolder(), MyFuelData(1000, Items.BUCKET.defaultInstance), false)
    }
}
