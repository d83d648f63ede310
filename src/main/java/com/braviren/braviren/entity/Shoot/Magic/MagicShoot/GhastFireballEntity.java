/*
 * Builds an exploding fireball that keeps a damage level, a fire time, an explosion power and a
 * subcategory from its second constructor. Hitting a living entity deals 6 * spellLevelDamage
 * through m_6469_, and on success applies the fire time and calls m_19970_ when the owner is
 * living; a Ghast target first takes a separate twentyfold hit. Each hit then calls m_255391_ with
 * arguments set by spellSubcategory and Forge's mob-griefing check, and lastBreak makes the same
 * call. Damage from a source with an entity resets motion and xPower, yPower and zPower from that
 * entity's m_20154_ vector.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicShoot;

import com.braviren.braviren.entity.Shoot.Magic.MagicAboutEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.util.AttackFind;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class GhastFireballEntity extends MagicAboutEntity {

    public GhastFireballEntity(EntityType<? extends GhastFireballEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * strike lands in spellSubcategory, and only the value 1 changes the explosion arguments.
     */
    public GhastFireballEntity(int damage, int time, float power, int strike, Level level, LivingEntity livingEntity,
                               double d, double d2, double d3) {
        super(BravirenEntityType.GHAST_FIREBALL.get(), livingEntity, d, d2, d3, level);
        this.spellLevelDamage = damage;
        this.spellLevelFireTime = time;
        this.spellLevelExplode = power;
        this.spellSubcategory = strike;
    }

    /**
     * Called when this fireball hits an entity.
     */
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity entity = entityHitResult.m_82443_();
        if (entity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) entity;
            DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.FIRE_MAGIC, this, this.m_19749_());
            // A Ghast gets two damage calls: this one with BYPASSES_COOLDOWN_MAGIC at twenty times
            // the base, 240 at level 2, then the common call below, which reuses this replaced
            // source.
            if (livingEntity instanceof Ghast) {
                damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_MAGIC, this, this.m_19749_());
                boolean flag = entity.m_6469_(damageSource, (6 + 6 * (this.spellLevelDamage - 1)) * 20);
                if (flag) {
                    entity.m_20254_(this.spellLevelFireTime);
                    if (this.m_19749_() instanceof LivingEntity) {
                        this.m_19970_((LivingEntity) this.m_19749_(), entity);
                    }
                }
            }
            // 6 + 6 * (L - 1) equals 6 * L, so level 3 deals 18 and level 0 deals 0; fire and
            // m_19970_ follow only when m_6469_ returns true.
            boolean flag1 = entity.m_6469_(damageSource, 6 + 6 * (this.spellLevelDamage - 1));
            if (flag1) {
                entity.m_20254_(this.spellLevelFireTime);
                if (this.m_19749_() instanceof LivingEntity) {
                    this.m_19970_((LivingEntity) this.m_19749_(), entity);
                }
            }
        }

    }

    /**
     * Called when this EntityFireball hits a block or entity.
     */
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // flag is true when Forge's mob-griefing event allows it or the owner is a Player, and it
        // matters only for spellSubcategory 1.
        boolean flag = ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this.m_19749_()) || this.m_19749_() instanceof Player;
        if (!this.m_9236_().f_46443_) {
            // Strike 1 with a Player owner passes true and ExplosionInteraction.NONE; any other
            // strike passes false and MOB. m_146870_ runs only where the explosion does.
            this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.spellLevelExplode, this.spellSubcategory == 1 && flag, spellSubcategory == 1 ? Level.ExplosionInteraction.NONE : Level.ExplosionInteraction.MOB);
            this.m_146870_();
        }

    }

    @Override
    public void lastBreak() {
        boolean flag = ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this.m_19749_()) || this.m_19749_() instanceof Player;
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.spellLevelExplode, this.spellSubcategory == 1 && flag, spellSubcategory == 1 ? Level.ExplosionInteraction.NONE : Level.ExplosionInteraction.MOB);
        }
    }

    public int getMaxLife() {
        // A fixed life, unlike the bolts' config-scaled value.
        return 240;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123762_;
    }
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // Falls back to a new Items.f_42613_ stack, not f_41583_ as the bolts do.
        return itemstack.m_41619_() ? new ItemStack(Items.f_42613_) : itemstack;
    }

    public void setItem(ItemStack itemStack) {
        // A stack matching Items.f_42613_ is written only when m_41782_ is true; otherwise the
        // entity data keeps its current stack.
        if (!itemStack.m_150930_(Items.f_42613_) || itemStack.m_41782_()) {
            this.m_20088_().m_135381_(DATA_ITEM_STACK, itemStack.m_255036_(1));
        }

    }

    /**
     * Returns the item stack stored in the synced entity data.
     */
    protected ItemStack getItemRaw() {
        return this.m_20088_().m_135370_(DATA_ITEM_STACK);
    }
    @Override
    protected boolean shouldBurn() {
        return true;
    }

    @Override
    protected float getInertia() {
        // Below the bolts' factor of 1, and lower again for liquid.
        return 0.95f;
    }

    @Override
    protected float getLiquidInertia() {
        return 0.8F;
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    public float m_6143_() {
        return 1.0F;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // A source for which m_6673_ is true returns false before m_5834_ runs.
        if (this.m_6673_(damageSource)) {
            return false;
        } else {
            this.m_5834_();
            Entity entity = damageSource.m_7639_();
            // Without an m_7639_ entity the method returns false; with one it returns true even
            // where f_46443_ skips the update.
            if (entity != null) {
                if (!this.m_9236_().f_46443_) {
                    Vec3 vec3d = entity.m_20154_();
                    this.m_20256_(vec3d);
                    // Each power is a tenth of the m_20154_ vector while the motion gets the full
                    // vector: (0, 0, 1) gives zPower 0.1.
                    this.xPower = vec3d.f_82479_ * 0.1D;
                    this.yPower = vec3d.f_82480_ * 0.1D;
                    this.zPower = vec3d.f_82481_ * 0.1D;
                    this.m_5602_(entity);
                }

                return true;
            } else {
                return false;
            }
        }
    }

}
