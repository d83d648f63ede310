/*
 * Makes vanilla vexes contractable. Only an entity whose type is exactly f_20491_ qualifies, and
 * it needs level 5. Using the contract converts the vex into a BravirenVexEntity through m_21406_,
 * fires the Forge conversion event, and tames the result to the contracting entity with a life
 * tick of 0.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.ContractableEntity;
import com.braviren.braviren.entity.MagicSummoned.Vex.BravirenVexEntity;
import com.braviren.braviren.init.BravirenEntityType;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Vex.class)
public abstract class VexMixin extends Monster implements ContractableEntity {
    protected VexMixin(EntityType<? extends Monster> p_33002_, Level p_33003_) {
        super(p_33002_, p_33003_);
    }


    @Override
    public boolean isCanContract() {
        // Compares against one exact type, so subclasses registered under another EntityType
        // return false.
        return this.m_6095_() == EntityType.f_20491_;
    }

    @Override
    public int contractShouldLevel() {
        // Delegates to the base level, so both values change together.
        return contractShouldBaseLevel();
    }

    @Override
    public int contractShouldBaseLevel() {
        return 5;
    }

    @Override
    public boolean contractUse(LivingEntity entity) {
        // m_21406_ can return null, so taming and setup are guarded below; the event call comes
        // before the guard and receives the result as it is.
        BravirenVexEntity summonedVexEntity = this.m_21406_(BravirenEntityType.BRAVIREN_VEX.get(),true);
        ForgeEventFactory.onLivingConvert(this, summonedVexEntity);
        if (summonedVexEntity != null) {
            summonedVexEntity.tame(entity);
            summonedVexEntity.setNotPersistent(false);
            summonedVexEntity.setLifeTick(0);
        }
        // Returns true even when no BravirenVexEntity was produced.
        return true;
    }
}
