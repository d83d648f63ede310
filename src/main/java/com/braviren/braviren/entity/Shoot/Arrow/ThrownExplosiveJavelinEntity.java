/*
 * Defines a thrown javelin that explodes twice where it hits and opts out of canLoyalty. The
 * isExploded flag makes the blast happen at most once per javelin, and it is saved to and loaded
 * from the tag, so a reloaded javelin that already went off stays spent.
 */
package com.braviren.braviren.entity.Shoot.Arrow;

import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ThrownExplosiveJavelinEntity extends BaseJavelinEntity {

    private static final ItemStack item = new ItemStack(BravirenItems.EXPLOSIVE_JAVELIN.get());
    public boolean isExploded;
    private static final EntityType<ThrownExplosiveJavelinEntity> type = BravirenEntityType.THROWN_EXPLOSIVE_JAVELIN.get();

    public ThrownExplosiveJavelinEntity(EntityType<? extends ThrownExplosiveJavelinEntity> entityType, Level level) {
        super(entityType, level, item, 3.0F);
    }

    public ThrownExplosiveJavelinEntity(Level level, LivingEntity owner, ItemStack itemStack) {
        super(level, owner, itemStack, type, 3.0F);
    }

    /**
     * Unconditionally false for this javelin.
     */
    public boolean canLoyalty() {
        return false;
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsExploded", isExploded);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.isExploded = compoundTag.m_128471_("IsExploded");
    }

    protected void m_6532_(HitResult hitResult) {
        // The base hit handling runs first; the explosions follow it on the same hit.
        super.m_6532_(hitResult);
        if (!this.isExploded && !this.m_213877_()) {
            if (!this.m_9236_().f_46443_) {
                // The owner, or the javelin itself when it has none, is passed as the explosion
                // source; the first blast has power 1.0F with MOB block interaction.
                this.m_9236_().m_254849_(this.m_19749_() != null ? this.m_19749_() : this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1.0F, Level.ExplosionInteraction.MOB);
                // A second, larger 2.0F blast uses NONE, so it leaves blocks intact while reaching
                // further.
                this.m_9236_().m_254849_(this.m_19749_() != null ? this.m_19749_() : this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0F, Level.ExplosionInteraction.NONE);
                // Set only on the branch that exploded, so any later hit skips both blasts.
                this.isExploded = true;
            }
        }
    }
}
