/*
 * Harm spell: a target entity that, at life 10 of 20, deals NECROTIC damage rolled from the spell
 * level, halved when the saving throw flag is true. When the flag is false, the health actually
 * lost becomes a max-health reduction through AttackFind.MaxHealthReduceAdd. Targeting, movement
 * and the trigger tick come from BaseTargetEntity.
 */
package com.braviren.braviren.entity.Shoot.Magic.Target;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HarmEntity extends BaseTargetEntity {
    public HarmEntity(EntityType<? extends HarmEntity> entityType, Level level) {
        super(entityType, level);
    }
    public HarmEntity(EntityType<? extends HarmEntity> entityType, double x, double y, double z, double xDir, double yDir, double zDir, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(xDir * xDir + yDir * yDir + zDir * zDir);
        if (d0 != 0.0D) {
            this.xPower = xDir / d0 * 0.1D;
            this.yPower = yDir / d0 * 0.1D;
            this.zPower = zDir / d0 * 0.1D;
        }
    }
    /**
     * Stores spellLevelDamage, which sets the size of the damage roll in useMagicTo.
     */
    public HarmEntity(int spellLevelDamage,Level world,LivingEntity living, double pX, double pY, double pZ) {
        super(BravirenEntityType.HARM.get(), living, pX, pY, pZ, world);
        this.spellLevelDamage = spellLevelDamage;
    }
    @Override
    public void useMagicTo(LivingEntity living) {
        super.useMagicTo(living);
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Health is read before the hit so that the amount actually lost, not the rolled amount,
        // is measured.
        float baseHealth = living.m_21223_();
        DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenDamageTypes.NECROTIC), this, this.m_19749_());
        // A true flag halves the roll and skips the max-health reduction.
        final boolean flag = EntityAndItemFind.savingSpellThrow(living);
        // The first rollDice argument is 14 at spell level 6 and grows by 2 per level, so level 8
        // gives 18; the target's own random source is used.
        living.m_6469_(damageSource, Main.rollDice(14+(spellLevelDamage-6)*2, 6, living.m_217043_()) * (flag ? 0.5F : 1.0F));
        // On a failed save the damage dealt also lowers max health, never below 1
        if (!flag) {
            // Skipped when max health is already 1 or less.
            if (living.m_21233_() > 1) {
                float resultingHealth = (baseHealth - living.m_21223_());
                // Caps the reduction: with max 20 and 19.5 lost, 20 − 19.5 = 0.5 is below 1, so
                // the reduction becomes 19.
                if (living.m_21233_() - resultingHealth < 1.0F) {
                    resultingHealth = living.m_21233_() - 1.0F;
                }
                AttackFind.MaxHealthReduceAdd(living, resultingHealth);
            }
        }
        this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
    }
    @Override
    public int getUseLife() {
        // Triggers at life 10 of the 20-tick span.
        return 10;
    }
    @Override
    public int getMaxLife() {
        return 20;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.HARM.get();
    }
    @Override
    public ItemStack m_7846_() {
        ItemStack i = this.getItemRaw();
        return i.m_41619_() ? new ItemStack(BravirenItems.HARM.get()) : i;
    }

    @Override
    protected float getInertia() {
        return 1.0F;
    }
    @Override
    protected float getLiquidInertia() {
        return 1.0F;
    }

    @Override
    public int roundLightI() {
        return 0x316A37;
    }
    @Override
    public int roundLightII() {
        return 0x65C769;
    }
}
