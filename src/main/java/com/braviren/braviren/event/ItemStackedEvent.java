/*
 * Intercepts placing a carried AASpellJavelin onto a stack whose item is a MagicItem. When the
 * player's m_9236_().m_5776_() is true, it stores the slot's stack on the javelin through
 * setSpellJavelin and sends a SpellJavelinPacket through PacketHandler.sendToServer. On either
 * side it then cancels the event, so the ordinary stacking does not run.
 */
package com.braviren.braviren.event;

import com.braviren.braviren.item.AASpellJavelin;
import com.braviren.braviren.item.Interface.MagicItem;
import com.braviren.braviren.network.PacketHandler;
import com.braviren.braviren.network.SpellJavelinPacket;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemStackedOnOtherEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "braviren")
public class ItemStackedEvent
{
    @SubscribeEvent
    public static void onItemStacked(ItemStackedOnOtherEvent event)
    {
        ItemStack carriedStack = event.getCarriedItem();
        ItemStack slotStack = event.getStackedOnItem();

        // Both item checks must pass; any other pairing leaves the event untouched.
        if (carriedStack.m_41720_() instanceof AASpellJavelin) {
            if (slotStack.m_41720_() instanceof MagicItem) {
                // Only this branch changes the javelin and sends the packet, but the cancel below
                // runs for the matching pair whatever this test returns.
                if (event.getPlayer().m_9236_().m_5776_()) {
                    ((AASpellJavelin) carriedStack.m_41720_()).setSpellJavelin(carriedStack, slotStack);


                    // 发送到服务端
                    event.getSlot().m_6654_();

                    // The packet carries the slot's f_40219_ value and the stack lying in that
                    // slot.
                    PacketHandler.sendToServer(new SpellJavelinPacket(event.getSlot().f_40219_, slotStack));
                }

                // 取消原版的堆叠逻辑
                event.setCanceled(true);
            }
        }
    }
}
