/*
 * Registers, on the client-only mod event bus, a factory that turns each SpellTooltipComponent
 * into a SpellClientTooltipComponent. The element added by the gather handler in SpellTooltipEvent
 * depends on this mapping to be drawn.
 */
package com.braviren.braviren.client.tooltip;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "braviren", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEvent {

    @SubscribeEvent
    public static void register(RegisterClientTooltipComponentFactoriesEvent event) {
        //这一步决定了TooltipComponent将会被构造成何种ClientTooltipComponent
        event.register(SpellTooltipComponent.class, SpellClientTooltipComponent::new);
    }
}
