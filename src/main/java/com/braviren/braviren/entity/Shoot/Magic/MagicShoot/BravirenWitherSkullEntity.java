/*
 * Spell projectile whose power comes from spell-level values passed in by the caller. An entity
 * hit deals 8 + 4 × (spellLevelDamage − benchmark) damage, then either calls m_19970_ with the
 * owner or gives the owner m_5634_(5.0F), and adds a MobEffectInstance sized by the time and level
 * fields. Any hit ends in an explosion of strength spellLevelExplode followed by m_146870_. The
 * synced DATA_DANGEROUS flag, saved under "IsDangerous", changes the damage benchmark, the inertia
 * and the value m_7077_ returns.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicShoot;

import com.braviren.braviren.entity.Shoot.Magic.MagicAboutEntity;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.util.AttackFind;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class BravirenWitherSkullEntity extends MagicAboutEntity {
    /**
     * Synced boolean on f_19804_: m_8097_ seeds it false, setDangerous is the only writer in this
     * class (m_7378_ goes through it), and m_7077_, m_7380_, m_5790_ and getInertia read it.
     */
    private static final EntityDataAccessor<Boolean> DATA_DANGEROUS = SynchedEntityData.m_135353_(BravirenWitherSkullEntity.class, EntityDataSerializers.f_135035_);

    public BravirenWitherSkullEntity(EntityType<? extends BravirenWitherSkullEntity> entityTEntityType, Level level) {
        super(entityTEntityType, level);
    }

    /**
     * The two-argument constructor sets none of these spell fields, so only skulls built here
     * carry caller-chosen levels.
     */
    public BravirenWitherSkullEntity(int spellLevelDamage, int spellLevelMainEffectTime, int spellLevelMainEffectLevel, float spellLevelExplode, int spellSubcategory, Level pLevel, LivingEntity owner, double x, double y, double z) {
        super(BravirenEntityType.BRAVIREN_WITHER_SKULL.get(), owner, x, y, z, pLevel);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelMainEffectTime = spellLevelMainEffectTime;
        this.spellLevelMainEffectLevel = spellLevelMainEffectLevel;
        this.spellLevelExplode = spellLevelExplode;
        this.spellSubcategory = spellSubcategory;
    }

    public float m_7077_(Explosion pExplosion, BlockGetter pReader, BlockPos pPos, BlockState pBlockState, FluidState pFluid, float pExplosionPower) {
        // A block that is neither m_60795_ nor accepted by WitherBoss.m_31491_ gets
        // pExplosionPower unchanged; otherwise a dangerous skull whose block passes
        // canEntityDestroy caps it, e.g. 1.2 becomes 0.8 while 0.5 stays 0.5.
        return !pBlockState.m_60795_() && !WitherBoss.m_31491_(pBlockState) ? pExplosionPower : (this.isDangerous() && pBlockState.canEntityDestroy(pReader, pPos, this) ? Math.min(0.8F, pExplosionPower) : pExplosionPower);
    }

    public boolean isDangerous() {
        return this.f_19804_.m_135370_(DATA_DANGEROUS);
    }

    public void setDangerous(boolean pDangerous) {
        this.f_19804_.m_135381_(DATA_DANGEROUS, pDangerous);
    }

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Written under the key "IsDangerous" that m_7378_ reads back, so both sides must use the
        // same key or the flag is lost on reload.
        pCompound.m_128379_("IsDangerous", this.isDangerous());
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.setDangerous(pCompound.m_128471_("IsDangerous"));
    }

    protected void m_8097_() {
        super.m_8097_();
        // Gives DATA_DANGEROUS its starting value of false, so isDangerous reads false until
        // setDangerous changes it.
        this.f_19804_.m_135372_(DATA_DANGEROUS, false);
    }

    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Everything below runs only when m_9236_().f_46443_ is false.
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity entity = result.m_82443_();
        Entity Owner = this.m_19749_();
        boolean trulyHurt;
        DamageSource damageSource = AttackFind.findDamageType(this, DamageTypes.f_268641_, this, this.m_19749_());
        if (Owner instanceof LivingEntity livingentity) {
            // Dangerous skulls subtract a larger benchmark: at spellLevelDamage 3 a normal skull
            // deals 8 + 4 × 2 = 16 and a dangerous one 8 + 4 × 0 = 8; a dangerous level-1 skull
            // gives 8 + 4 × (−2) = 0.
            int benchmark = this.isDangerous() ? 3 : 1;
            trulyHurt = entity.m_6469_(damageSource, (8.0F + 4 * (spellLevelDamage - benchmark)));
            if (trulyHurt) {
                // If the target still passes m_6084_ after the hit, m_19970_ links owner and
                // target; if not, the owner gets m_5634_(5.0F) instead.
                if (entity.m_6084_()) {
                    this.m_19970_(livingentity, entity);
                } else {
                    livingentity.m_5634_(5.0F);
                }
            }
        } else {
            // Without a living owner the damage is a fixed 5 from m_269291_().m_269425_(),
            // ignoring spellLevelDamage and the dangerous flag.
            trulyHurt = entity.m_6469_(this.m_269291_().m_269425_(), 5.0F);
        }
        // The effect lasts 20 × spellLevelMainEffectTime ticks with amplifier
        // spellLevelMainEffectLevel − 1, so time 5 and level 2 give 100 ticks at amplifier 1; it
        // is added only when the hurt call returned true.
        if (trulyHurt && entity instanceof LivingEntity) {
            ((LivingEntity)entity).m_147207_(new MobEffectInstance(MobEffects.f_19615_, 20 * spellLevelMainEffectTime, spellLevelMainEffectLevel - 1), this.m_150173_());
        }
    }

    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            // Subcategory 1 uses ExplosionInteraction.NONE and every other value MOB; the false
            // argument keeps the blast from starting fire.
            this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), spellLevelExplode, false, spellSubcategory == 1 ? Level.ExplosionInteraction.NONE : Level.ExplosionInteraction.MOB);
            this.m_146870_();
        }
    }

    /**
     * Same blast as m_6532_, but without the parent call or m_146870_, so removal is left to the
     * caller.
     */
    public void lastBreak() {
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.spellLevelExplode, false, this.spellSubcategory == 1 ? Level.ExplosionInteraction.NONE : Level.ExplosionInteraction.MOB);
        }
    }

    public int getMaxLife() {
        return 120;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123762_;
    }

    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // An empty raw stack falls back to a new Items.f_42613_ stack.
        return itemstack.m_41619_() ? new ItemStack(Items.f_42613_) : itemstack;
    }

    public boolean m_6060_() {
        return false;
    }

    protected float getInertia() {
        // Dangerous skulls use 0.73 instead of 0.95.
        return this.isDangerous() ? 0.73F : 0.95F;
    }

    protected float getLiquidInertia() {
        return 0.8F;
    }
}
