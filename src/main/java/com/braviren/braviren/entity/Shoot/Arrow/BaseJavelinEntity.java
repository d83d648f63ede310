/*
 * Implements a thrown javelin projectile that carries a copy of its item. It hits at most one
 * entity, adding the item's enchantment bonus against that mob. With loyalty it steers back to a
 * living owner once it has hit or after more than 4 ticks in the ground. With a dead owner it
 * drops as an item if pickup is allowed. The item and the hit flag survive save and load.
 */
package com.braviren.braviren.entity.Shoot.Arrow;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Trident-like thrown javelin: keeps a copy of its stack, deals its throwing damage once, and with
 * Loyalty (when canLoyalty) flies back to its owner.
 */
public abstract class BaseJavelinEntity extends AbstractArrow {
    /**
     * A private copy of the thrown stack, so later changes to the thrower's stack do not reach the
     * projectile.
     */
    private ItemStack javelinItem;
    private final float throwingDamage;
    /**
     * Set on the first entity hit, or after more than 4 ticks in the ground; once set, no entity
     * is hit again and loyalty return may begin.
     */
    private boolean dealtDamage;

    public BaseJavelinEntity(EntityType<? extends BaseJavelinEntity> entityType, Level level, ItemStack itemStack, float throwingDamage) {
        super(entityType, level);
        this.javelinItem = itemStack.m_41777_();
        this.throwingDamage = throwingDamage;
    }

    public BaseJavelinEntity(Level level, LivingEntity owner, ItemStack itemStack, EntityType<? extends BaseJavelinEntity> entityType, float throwingDamage) {
        super(entityType, owner, level);
        this.javelinItem = itemStack.m_41777_();
        this.throwingDamage = throwingDamage;
    }

    public boolean canLoyalty() {
        return true;
    }

    public float getThrowingDamage() {
        return throwingDamage;
    }

    @Override
    protected ItemStack m_7941_() {
        // Hands out a fresh copy each time, so pickup or drop code cannot change the stored stack.
        return this.javelinItem.m_41777_();
    }

    @Override
    public void m_8119_() {
        if (this.f_36704_ > 4) {
            this.dealtDamage = true;
        }
        Entity owner = this.m_19749_();
        // The loyalty level is read from the stored stack and treated as 0 when canLoyalty is
        // false.
        int loyalty = canLoyalty() ? EnchantmentHelper.m_44928_(this.javelinItem) : 0;
        if (loyalty > 0 && (this.dealtDamage || this.m_36797_()) && owner != null) {
            if (!owner.m_6084_()) {
                // With no one to return to, a javelin that may be picked up drops as its item.
                if (!this.m_9236_().f_46443_ && this.f_36705_ == AbstractArrow.Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }
                // Removed after the optional drop, so the javelin never stays in the world without
                // an owner.
                this.m_146870_();
            } else {
                // Fly back towards the owner's eyes.
                this.m_36790_(true);
                Vec3 back = owner.m_146892_().m_82546_(this.m_20182_());
                // Lifts it by 1.5% of the height gap per loyalty level each tick, before the
                // normal projectile tick moves it.
                this.m_20343_(this.m_20185_(), this.m_20186_() + back.f_82480_ * 0.015D * loyalty, this.m_20189_());
                // Keeps 95% of the old velocity and adds 0.05 per loyalty level toward the owner,
                // for example 0.15 blocks per tick at loyalty 3.
                this.m_20256_(this.m_20184_().m_82490_(0.95D).m_82549_(back.m_82541_().m_82490_(0.05D * loyalty)));
            }
        }
        super.m_8119_();
    }

    @Override
    protected EntityHitResult m_6351_(Vec3 from, Vec3 to) {
        // Once it has dealt its damage it hits no one else.
        return this.dealtDamage ? null : super.m_6351_(from, to);
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        Entity entity = entityHitResult.m_82443_();
        // The base throwing damage plus the stack's enchantment bonus against the living target's
        // mob type; non-living targets get only the base.
        float damage = this.throwingDamage;
        if (entity instanceof LivingEntity living) {
            damage += EnchantmentHelper.m_44833_(this.javelinItem, living.m_6336_());
        }
        Entity owner = this.m_19749_();
        // Damage is credited to the owner, or to the javelin itself when there is no owner.
        DamageSource source = this.m_269291_().m_269525_(this, owner == null ? this : owner);
        // Set before the damage is applied, so the flag holds even when the hit is refused.
        this.dealtDamage = true;
        SoundEvent sound = SoundEvents.f_12514_;
        // Post-hit enchantment effects run only when the damage was accepted and the target is
        // alive.
        if (entity.m_6469_(source, damage) && entity instanceof LivingEntity living) {
            this.m_7761_(living);
        }
        // Multiplies velocity by (-0.01, -0.1, -0.01), which almost stops it and reverses its
        // direction so it drops away from the target.
        this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));
        this.m_5496_(sound, 1.0F, 1.0F);
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_12515_;
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Replaces the constructor's default stack only when a compound under Javelin is present.
        if (compoundTag.m_128425_("Javelin", 10)) {
            this.javelinItem = ItemStack.m_41712_(compoundTag.m_128469_("Javelin"));
        }
        this.dealtDamage = compoundTag.m_128471_("DealtDamage");
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128365_("Javelin", this.javelinItem.m_41739_(new CompoundTag()));
        compoundTag.m_128379_("DealtDamage", this.dealtDamage);
    }
}
