/*
 * Registers the mod's two blocks, the light block and the redstone laser, in a Forge deferred
 * block register keyed by the mod id.
 */
package com.braviren.braviren.init;

import com.braviren.braviren.BravirenWarehouse;
import com.braviren.braviren.block.BravirenLightBlock;
import com.braviren.braviren.block.RedstoneLaserBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class BravirenBlocks {
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, BravirenWarehouse.MODID);

    /**
     * Each constructor reference runs only when Forge fires the block registry event, so these
     * RegistryObjects hold no block before then.
     */
    public static final RegistryObject<Block> BRAVIREN_LIGHT = REGISTRY.register("braviren_light", BravirenLightBlock::new);
    public static final RegistryObject<Block> REDSTONE_LASER = REGISTRY.register("redstone_laser", RedstoneLaserBlock::new);
}
