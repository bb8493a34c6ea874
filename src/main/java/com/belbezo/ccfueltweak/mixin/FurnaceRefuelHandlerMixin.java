/*
 * Intercepts ComputerCraft's furnace-based turtle refuelling at its start, asking RefuelHandler
 * for an override result and returning it in place of the furnace logic.
 */
package com.belbezo.ccfueltweak.mixin;

import com.belbezo.ccfueltweak.Config;
import com.belbezo.ccfueltweak.RefuelHandler;

import dan200.computercraft.api.turtle.ITurtleAccess;
import dan200.computercraft.shared.turtle.FurnaceRefuelHandler;

import java.util.OptionalInt;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FurnaceRefuelHandler.class)
public abstract class FurnaceRefuelHandlerMixin {
    @Inject(method = "refuel", at = @At("HEAD"), cancellable = true)
    public void refuel(ITurtleAccess turtle, ItemStack currentStack, int slot, int limit, CallbackInfoReturnable<OptionalInt> cir) {
        var overrideFuelValue = RefuelHandler.INSTANCE.refuel(turtle, currentStack, slot, limit);
        // An override takes priority. When furnace fuels are disabled, the empty result is also
        // returned, so furnace burn values never apply. Otherwise the original method runs
        // unchanged.
        if (overrideFuelValue.isPresent() || Config.INSTANCE.getDisableFurnaceFuels()) {
            cir.setReturnValue(overrideFuelValue);
        }
    }
}
