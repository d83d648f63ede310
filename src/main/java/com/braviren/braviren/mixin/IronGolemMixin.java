/*
 * Gives Iron Golems a single faction name and a contract flow: isCanContract gates on the exact
 * type, both level methods report 5, and contractUse converts the golem into a tamed
 * BravirenIronGoelmEntity.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.ContractableEntity;
import com.braviren.braviren.entity.Interface.FactionEntity;
import com.braviren.braviren.entity.MagicSummoned.IronGolem.BravirenIronGoelmEntity;
import com.braviren.braviren.init.BravirenEntityType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Puts Iron Golems in the "villager" faction and lets them be contracted into a
 * BravirenIronGoelmEntity.
 */
@Mixin(IronGolem.class)
public abstract class IronGolemMixin extends AbstractGolem implements FactionEntity, ContractableEntity {

    protected IronGolemMixin(EntityType<? extends AbstractGolem> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public String getFirstFactionTypeName() {
        return "villager";
    }

    @Override
    public List<String> getFactionTypeUntilTame() {
        // A new list is built on each call, so a caller that adds to it changes neither later
        // results nor other callers.
        List<String> untilTame = new ArrayList<>();
        untilTame.add(getFirstFactionTypeName());
        return untilTame;
    }

    @Override
    public boolean isCanContract() {
        // Only the exact type EntityType.f_20460_ qualifies, excluding subclasses registered under
        // other types.
        return this.m_6095_() == EntityType.f_20460_;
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
        // m_21406_ may return null; the convert event still fires with that result, and the setup
        // below only runs on a non-null entity.
        BravirenIronGoelmEntity bravirenIronGoelmEntity = this.m_21406_(BravirenEntityType.BRAVIREN_IRON_GOLEM.get(), true);
        ForgeEventFactory.onLivingConvert(this, bravirenIronGoelmEntity);
        if (bravirenIronGoelmEntity != null) {
            bravirenIronGoelmEntity.tame(player);
            bravirenIronGoelmEntity.setNotPersistent(false);
            bravirenIronGoelmEntity.setLifeTick(0);
        }
        // Returns true whether or not the conversion produced an entity.
        return true;
    }
}
