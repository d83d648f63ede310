/*
 * Registers two brewing recipes with Forge's registry once common setup runs.
 */
package com.braviren.braviren.recipe.brewing;

import com.braviren.braviren.BravirenWarehouse;

import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

// Adds the mod's brewing recipes at common setup.
@Mod.EventBusSubscriber(modid = BravirenWarehouse.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class BravirenBrewingRecipes {
    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // Setup events can run in parallel across mods, so adding to the shared registry is queued
        // onto the main thread.
        event.enqueueWork(() -> {
            BrewingRecipeRegistry.addRecipe(new BravirenCanBrewChangeSplashRecipe());
            BrewingRecipeRegistry.addRecipe(new BravirenCanBrewChangeLingeringRecipe());
        });
    }
}
