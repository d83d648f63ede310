/*
 * Injects at the head of ThrownEnderpearl's onHit, without cancelling, so the original hit
 * handling still runs afterwards. It acts only when the pearl's owner implements
 * BravirenPlayerBaseEntity with hurtByEnderPearlAsPlayer true, is a LivingEntity in the same
 * level, and fails m_5803_. It may spawn an Endermite at the owner's spot, then moves the owner to
 * the pearl's coordinates, calls m_183634_, and deals 5.0 damage from the m_268989_ source.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.BravirenPlayerBaseEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ThrownEnderpearl.class)
public abstract class ThrownEnderPearlMixin extends ThrowableItemProjectile {
    public ThrownEnderPearlMixin(EntityType<? extends ThrowableItemProjectile> p_37442_, Level p_37443_) {
        super(p_37442_, p_37443_);
    }

    @Inject(method = "onHit", at = @At("HEAD"))
    protected void onHit(HitResult p_37545_, CallbackInfo ci) {
        Entity entity = this.m_19749_();

        // Requires f_46443_ false and m_213877_ false on the pearl; otherwise nothing happens
        // here.
        if(!this.m_9236_().f_46443_ && !this.m_213877_()) {
            if (entity instanceof BravirenPlayerBaseEntity mage && mage.hurtByEnderPearlAsPlayer() && entity instanceof LivingEntity entity1) {
                if (entity1.m_9236_() == this.m_9236_() && !entity1.m_5803_()) {
                    // Both the random float must be below 0.05F and game rule f_46134_ must be on
                    // before an Endermite is made.
                    if (this.f_19796_.m_188501_() < 0.05F && this.m_9236_().m_46469_().m_46207_(GameRules.f_46134_)) {
                        Endermite endermite = EntityType.f_20567_.m_20615_(this.m_9236_());
                        if (endermite != null) {
                            // The Endermite takes the owner's position and rotation before the
                            // owner is moved, so it is placed where the owner stood.
                            endermite.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
                            this.m_9236_().m_7967_(endermite);
                        }
                    }
                    // A true m_20159_ uses m_142098_ on the living owner; otherwise m_6021_ is
                    // used.
                    if(entity.m_20159_()){
                        entity1.m_142098_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                    }else{
                        entity.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                    }
                    // This call is unconditional, so the owner receives m_6021_ to the pearl's
                    // coordinates in both branches.
                    entity.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                    entity.m_183634_();
                    // The damage amount is fixed at 5.0F whatever the distance travelled.
                    entity.m_6469_(this.m_269291_().m_268989_(), 5.0F);
                }
            }
        }
    }
}
