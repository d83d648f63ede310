/*
 * Gives ElderGuardian its own spellLevel, default 2, saved and loaded under the "SpellLevel" key.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.SpellUseEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ElderGuardian.class)
public abstract class ElderGuardianMixin extends Guardian implements SpellUseEntity {
    protected ElderGuardianMixin(EntityType<? extends Guardian> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Declared again here, this field hides the one GuardianMixin adds to the Guardian superclass,
     * so getSpellLevel on an ElderGuardian returns 2 by default rather than 1.
     */
    public int spellLevel = 2;

    @Override
    public int getSpellLevel() {
        return spellLevel;
    }

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Runs after super.m_7380_, so this value is the one left under the shared key.
        pCompound.m_128405_("SpellLevel", this.spellLevel);
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        if (pCompound.m_128441_("SpellLevel")) {
            this.spellLevel = pCompound.m_128451_("SpellLevel");
        }
    }
}
