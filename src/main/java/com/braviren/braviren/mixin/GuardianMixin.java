/*
 * Adds a spellLevel, default 1, to Guardian and every subclass, written to and read from the
 * entity tag under "SpellLevel".
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.SpellUseEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Guardian.class)
public abstract class GuardianMixin extends Monster implements SpellUseEntity {

    protected GuardianMixin(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * ElderGuardianMixin declares its own field of this name, so for elder guardians this one
     * stays at 1 while their getSpellLevel reads the subclass field.
     */
    public int spellLevel = 1;

    @Override
    public int getSpellLevel() {
        return spellLevel;
    }

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("SpellLevel", this.spellLevel);
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Without the key the value stays at its default.
        if (pCompound.m_128441_("SpellLevel")) {
            this.spellLevel = pCompound.m_128451_("SpellLevel");
        }
    }
}
