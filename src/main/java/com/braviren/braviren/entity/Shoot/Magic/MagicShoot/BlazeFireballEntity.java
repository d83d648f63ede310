/*
 * Defines a fireball projectile built on MagicAboutEntity. It is created with a spell damage level
 * and a fire duration level. On the server, hitting a living entity deals fire-magic damage that
 * grows with the damage level. If that damage lands, the target is set burning and m_19970_ is
 * called with the owner and the target. Hitting a block places fire in front of the struck face,
 * with mob-fired fireballs held back by the mob griefing rule, and every hit of any kind ends with
 * the fireball removed.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicShoot;

import com.braviren.braviren.entity.Shoot.Magic.MagicAboutEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.util.AttackFind;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class BlazeFireballEntity extends MagicAboutEntity {

    public BlazeFireballEntity(EntityType<? extends BlazeFireballEntity> entityType, Level level) {
        super(entityType, level);
    }

    public BlazeFireballEntity(int spellLevelDamage, int spellLevelFireTime, Level level, LivingEntity shooter, double xDirection, double yDirection, double zDirection) {
        super(BravirenEntityType.BLAZE_FIREBALL.get(), shooter, xDirection, yDirection, zDirection, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFireTime = spellLevelFireTime;
    }

    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_) {
            Entity entity = result.m_82443_();
            if (entity instanceof LivingEntity) {
                DamageSource damagesource = AttackFind.findDamageType(this, BravirenDamageTypes.FIRE_MAGIC, this, this.m_19749_());
                // Damage is 5 + 2.5 × (level − 1): level 1 deals 5 and level 3 deals 10. Fire and
                // the owner hook run only if m_6469_ returns true.
                if (entity.m_6469_(damagesource, 5.0F + 2.5F * (spellLevelDamage - 1) )) {
                    entity.m_20254_(spellLevelFireTime);
                    if (this.m_19749_() instanceof LivingEntity livingentity1) {
                        this.m_19970_(livingentity1, entity);
                    }
                }
            }
        }
    }

    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (!this.m_9236_().f_46443_) {
            Entity entity = this.m_19749_();
            // Mob-fired fireballs only ignite blocks when mob griefing is enabled
            if (!(entity instanceof Mob) || this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                // This is the position next to the hit block, on the side of the face that was
                // struck.
                BlockPos blockpos = result.m_82425_().m_121945_(result.m_82434_());
                // Fire is placed only when that position is empty, so existing blocks are never
                // replaced.
                if (this.m_9236_().m_46859_(blockpos)) {
                    this.m_9236_().m_46597_(blockpos, BaseFireBlock.m_49245_(this.m_9236_(), blockpos));
                }
                this.m_146870_();
            }
        }
    }

    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Removal here covers every hit result, including a mob-fired block hit that skipped the
        // griefing branch.
        this.m_146870_();
    }

    @Override
    public int getMaxLife() {
        return 240;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123762_;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(Items.f_42613_) : itemstack;
    }

    @Override
    public void setItem(ItemStack stack)
    {
        // A stack is stored only if it is a different item or carries tag data, and it is stored
        // as a count-one copy. A plain default stack is not written, so m_7846_ falls back to the
        // default item.
        if (!stack.m_150930_(Items.f_42613_) || stack.m_41782_())
        {
            this.m_20088_().m_135381_(DATA_ITEM_STACK, stack.m_255036_(1));
        }
    }

    @Override
    protected ItemStack getItemRaw() {
        return this.m_20088_().m_135370_(DATA_ITEM_STACK);
    }

    protected boolean shouldBurn() {
        return true;
    }

    /**
     * Inertia in air is 0.95, higher than the 0.8 returned for liquid.
     */
    protected float getInertia() {
        return 0.95F;
    }

    protected float getLiquidInertia() {
        return 0.8F;
    }
}
