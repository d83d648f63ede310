/*
 * Makes vanilla snow golems contractable. Only an entity whose type is exactly f_20528_ qualifies,
 * and it needs level 5. Using the contract converts the golem into a BravirenSnowGoelmEntity
 * through m_21406_, fires the Forge conversion event, and tames the result to the contracting
 * entity.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.ContractableEntity;
import com.braviren.braviren.entity.MagicSummoned.SnowGolem.BravirenSnowGoelmEntity;
import com.braviren.braviren.init.BravirenEntityType;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(SnowGolem.class)
public abstract class SnowGolemMixin extends AbstractGolem implements ContractableEntity {
    protected SnowGolemMixin(EntityType<? extends AbstractGolem> p_20966_, Level p_20967_) {
        super(p_20966_, p_20967_);
    }


    @Override
    public boolean isCanContract() {
        // Compares against one exact type, so any subclass registered under a different EntityType
        // returns false.
        return this.m_6095_() == EntityType.f_20528_;
    }

    @Override
    public int contractShouldLevel() {
        // Delegates to the base level, so overriding contractShouldBaseLevel also changes this
        // value.
        return contractShouldBaseLevel();
    }

    @Override
    public int contractShouldBaseLevel() {
        return 5;
    }

    @Override
    public boolean contractUse(LivingEntity entity) {
        // m_21406_ can return null, which is why the setup below is guarded; the event call before
        // the guard receives the result as it is.
        BravirenSnowGoelmEntity familiarEntity = this.m_21406_(BravirenEntityType.BRAVIREN_SNOW_GOLEM.get(),true);
        ForgeEventFactory.onLivingConvert(this, familiarEntity);
        if (familiarEntity != null) {
            // The tamed result gets a life tick of 0 and setNotPersistent(false) right after
            // taming.
            familiarEntity.tame(entity);
            familiarEntity.setNotPersistent(false);
            familiarEntity.setLifeTick(0);
        }
        // Returns true even when the conversion produced null and nothing was tamed.
        return true;
    }
}
