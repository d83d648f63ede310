/*
 * Adds a spell level to every SpellcasterIllager, exposed through SpellUseEntity. The level is
 * written to the entity's save tag under "SpellLevel" in m_7380_ and read back in m_7378_.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.SpellUseEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(SpellcasterIllager.class)
public abstract class SpellcasterIllagerMixin extends AbstractIllager implements SpellUseEntity {
    protected SpellcasterIllagerMixin(EntityType<? extends AbstractIllager> p_33570_, Level p_33571_) {
        super(p_33570_, p_33571_);
    }

    /**
     * Starts at 2, and stays 2 for entities loaded from a tag without the key.
     */
    public int spellLevel=2;
    @Override
    public int getSpellLevel() {
        return spellLevel;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // The super call comes first so the vanilla data is still written alongside the new key.
        super.m_7380_(tag);
        tag.m_128405_("SpellLevel",this.spellLevel);
    }
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Only overwrites when the key exists, so tags saved without it keep the default of 2.
        if (tag.m_128441_("SpellLevel")) {
            this.spellLevel = tag.m_128451_("SpellLevel");
        }
    }

}
