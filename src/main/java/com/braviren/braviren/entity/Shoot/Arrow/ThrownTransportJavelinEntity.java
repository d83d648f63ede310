/*
 * Provides a javelin dealing 3 base damage that teleports its living owner to where it first hits
 * a block or an entity. The teleport is done on the server only, after the base hit handling.
 */
package com.braviren.braviren.entity.Shoot.Arrow;

import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * Projectile of TransportJavelin: 3 damage, and where it first lands the thrower is carried to.
 */
public class ThrownTransportJavelinEntity extends BaseJavelinEntity {
    /**
     * Guards against a second teleport; it is not saved, so a loaded javelin starts with it false.
     */
    private boolean transported;

    public ThrownTransportJavelinEntity(EntityType<? extends ThrownTransportJavelinEntity> entityType, Level level) {
        super(entityType, level, new ItemStack(BravirenItems.TRANSPORT_JAVELIN.get()), 3.0F);
    }

    public ThrownTransportJavelinEntity(Level level, LivingEntity owner, ItemStack itemStack) {
        super(level, owner, itemStack, BravirenEntityType.THROWN_TRANSPORT_JAVELIN.get(), 3.0F);
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        Entity owner = this.m_19749_();
        if (!this.transported && !this.m_9236_().f_46443_ && owner != null && owner.m_6084_()) {
            owner.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            // Resets fall distance so the arrival does not count as the end of a fall.
            owner.f_19789_ = 0.0F;
            this.transported = true;
        }
    }
}
