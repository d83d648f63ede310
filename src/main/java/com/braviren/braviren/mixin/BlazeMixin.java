/*
 * Attaches a spellLevel, default 1, that round-trips through the entity tag under "SpellLevel",
 * and implements the contract hooks: isCanContract gates on the exact entity type, both level
 * methods report 5, and contractUse swaps the Blaze for a tamed BravirenBlazeEntity.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.ContractableEntity;
import com.braviren.braviren.entity.Interface.SpellUseEntity;
import com.braviren.braviren.entity.MagicSummoned.Blaze.BravirenBlazeEntity;
import com.braviren.braviren.init.BravirenEntityType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Gives every Blaze a stored spell level and lets it be contracted into a BravirenBlazeEntity.
 */
@Mixin(Blaze.class)
public abstract class BlazeMixin extends Monster implements ContractableEntity, SpellUseEntity {

    protected BlazeMixin(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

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
        // Tags without the key leave spellLevel at its default of 1 rather than overwriting it.
        if (pCompound.m_128441_("SpellLevel")) {
            this.spellLevel = pCompound.m_128451_("SpellLevel");
        }
    }

    @Override
    public boolean isCanContract() {
        // Only an exact match on EntityType.f_20551_ passes; a subclass of Blaze registered under
        // another type is refused even though it carries this mixin.
        return this.m_6095_() == EntityType.f_20551_;
    }

    @Override
    public int contractShouldLevel() {
        return contractShouldBaseLevel();
    }

    @Override
    public int contractShouldBaseLevel() {
        return 5;
    }

    @Override
    public boolean contractUse(LivingEntity player) {
        // m_21406_ may return null, which the check below handles; the Forge convert event is
        // fired with whatever it returned.
        BravirenBlazeEntity bravirenBlazeEntity = this.m_21406_(BravirenEntityType.BRAVIREN_BLAZE.get(), true);
        ForgeEventFactory.onLivingConvert(this, bravirenBlazeEntity);
        if (bravirenBlazeEntity != null) {
            bravirenBlazeEntity.tame(player);
            bravirenBlazeEntity.setNotPersistent(false);
            bravirenBlazeEntity.setLifeTick(0);
        }
        // Reports success even when the conversion returned null.
        return true;
    }
}
