/*
 * Runs once when Forge constructs the mod instance: it takes the mod event bus, hands it each init
 * class's REGISTRY, and adds listeners for entity attributes and capabilities. Packet handling is
 * set up by a direct call rather than through a bus event.
 */
package com.braviren.braviren;

import com.braviren.braviren.init.BravirenBlocks;
import com.braviren.braviren.init.BravirenEnchantments;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.init.BravirenMenus;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.network.PacketHandler;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point: registers every registry of the mod on the mod bus.
 */
@Mod(BravirenWarehouse.MODID)
public class BravirenWarehouse {
    /**
     * The same id is also written out literally in ClientSetup's subscriber annotation and in the
     * model layer locations, so changing it here alone would split the namespace.
     */
    public static final String MODID = "braviren";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public BravirenWarehouse() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        BravirenBlocks.REGISTRY.register(modBus);
        BravirenMobEffects.REGISTRY.register(modBus);
        BravirenEnchantments.REGISTRY.register(modBus);
        BravirenParticleTypes.REGISTRY.register(modBus);
        BravirenEntityType.REGISTRY.register(modBus);
        BravirenItems.REGISTRY.register(modBus);
        BravirenMenus.REGISTRY.register(modBus);
        modBus.addListener(BravirenEntityType::registerAttributes);
        // Called directly rather than from a bus listener, so packet setup happens during
        // construction itself.
        PacketHandler.register();
        modBus.addListener(BravirenPlayerData::registerCapabilities);
    }
}
