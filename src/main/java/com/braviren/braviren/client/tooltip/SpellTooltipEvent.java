/*
 * Adds a spell icon ahead of every other element in magic item tooltips on the client. Each check
 * returns early and leaves the tooltip unchanged. To pass, the item must be a MagicItem that opts
 * into the icon and holds a non-empty, registered spell id. That id must also resolve to a spell
 * with a display texture.
 */
package com.braviren.braviren.client.tooltip;

import com.braviren.braviren.item.Interface.MagicItem;
import com.braviren.braviren.spell.MagicSpell;
import com.braviren.braviren.spell.SpellListByString;
import com.braviren.braviren.spell.SpellRegistry;
import com.mojang.datafixers.util.Either;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "braviren")
public class SpellTooltipEvent {

    @SubscribeEvent
    public static void gather(RenderTooltipEvent.GatherComponents event) {
        if (!(event.getItemStack().m_41720_() instanceof MagicItem scroll)) {
            return;
        }
        if (!scroll.showTooltipIcon()) {
            return;
        }
        // An empty id means the stack holds no spell, so nothing is added.
        String spellId = scroll.getSpellIdMagicItem(event.getItemStack());
        if(spellId.isEmpty()){
            return;
        }
        if(!SpellRegistry.spellExists(spellId)){
            return;
        }
        // A spell instance is built here only to read its display texture; the 1 and the two nulls
        // are fixed arguments.
        MagicSpell spell = SpellListByString.getSpell(1, null, null,
                SpellRegistry.getSpellTypeById(spellId));
        if(spell == null){
            return;
        }
        // Index 0 puts the icon before all existing elements, and Either.right marks it as a
        // component, which ClientEvent's registration renders as SpellClientTooltipComponent.
        if(spell.getDisplayResourceLocation() == null){
            return;
        }
        //第四步，让原本的TooltipComponent列表添加一个强行打包的SpellTooltipComponent，程序这个时候观察到内容有这个，就会自动添加根据其构造的ClientTooltipComponent
        event.getTooltipElements().add(0, Either.right(new SpellTooltipComponent(spell.getDisplayResourceLocation())));
    }
}
