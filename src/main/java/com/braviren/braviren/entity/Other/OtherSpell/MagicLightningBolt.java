/*
 * A base for lightning bolts that carry a spell level, which getSpellLevel returns and which is
 * kept across saves under the SpellLevelDamage key.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;

public abstract class MagicLightningBolt extends LightningBolt implements MagicAbout {

    public MagicLightningBolt(EntityType<? extends MagicLightningBolt> type, Level level) {
        super(type, level);
    }

    /**
     * Defaults to 1, but a save tag without the key loads it as 0, because a missing integer reads
     * as zero.
     */
    public int spellLevelDamage = 1;
    @Override
    public int getSpellLevel()
    {
        return this.spellLevelDamage;
    }

    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
    }

    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.spellLevelDamage = tag.m_128451_("SpellLevelDamage");
    }
}
