/*
 * Runs an eldritch blast force ray that strikes one living entity once for rollDice(1, 10) plus
 * spellLevelDamage - 1. Any hit, or afterHasLineOfSight, spends the ray. Its reach is 36, and it
 * reports itself as a force blast with its own shadow colour.
 */
package com.braviren.braviren.entity.Shoot.Magic.Ray;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class EldritchBlastEntity extends BaseRayEntity{

    public EldritchBlastEntity(EntityType<? extends EldritchBlastEntity> entityType, Level level) {
        super(entityType, level);
    }

    public EldritchBlastEntity(EntityType<? extends EldritchBlastEntity> entityType, double x, double y, double z, double dirX, double dirY, double dirZ, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d3 = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (d3 != 0.0D) {
            this.xPower = dirX / d3 * 0.1;
            this.yPower = dirY / d3 * 0.1;
            this.zPower = dirZ / d3 * 0.1;
        }

    }

    /**
     * Stores the level and keeps the raw direction for getRay.
     */
    public EldritchBlastEntity(int spellLevelDamage, Level level, LivingEntity owner, double dirX, double dirY, double dirZ) {
        super(BravirenEntityType.ELDRITCH_BLAST.get(), owner, dirX, dirY, dirZ, level);

        this.spellLevelDamage = spellLevelDamage;

        this.summonTod = dirX;
        this.summonTod2 = dirY;
        this.summonTod3 = dirZ;

    }

    protected void hitEntity(Entity entity) {

        super.hitEntity(entity);

        if (!isUseful()) {
            return;
        }

        // The ray is spent before the side check, so it counts once even on the client.
        setUseful(false);

        if (this.m_9236_().f_46443_) {

        } else {

            if (entity instanceof LivingEntity) {

                Entity owner = this.m_19749_();

                ((LivingEntity)entity).f_19802_ = 0;

                // The victim is the first argument here, where the other rays pass the ray itself.
                DamageSource damageSource = AttackFind.findDamageType((LivingEntity)entity, BravirenDamageTypes.FORCE, this, owner);


                ((LivingEntity)entity).m_6469_(damageSource, Main.rollDice(1, 10, ((LivingEntity)entity).m_217043_()) + spellLevelDamage - 1);

                // The sound plays only when a living entity is damaged.
                this.m_5496_(BravirenSoundEvents.SPELL, 1.0f, 1.0f);

            }

        }

    }
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);



        if (!isUseful()) {
            return;
        }

            setUseful(false);

    }

    protected void afterHasLineOfSight() {

        super.afterHasLineOfSight();


        if (!isUseful()) {
            return;
        }

        setUseful(false);

    }

    /**
     * Rebuilds a blast with the same level, owner and stored direction.
     */
    public BaseRayEntity getRay() {
        return new EldritchBlastEntity(this.spellLevelDamage, this.m_9236_(), (LivingEntity) this.m_19749_(), summonTod, summonTod2, summonTod3);
    }

    public int getMaxLife() {
        return 40;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.ELDRITCH_BLAST.get();
    }

    /**
     * Fixed reach of 36, shorter than a first chain lightning ray's 45.
     */
    public int getMaxReach() {
        return 36;
    }

    public ItemStack m_7846_() {
        ItemStack itemStack = getItemRaw();
        return itemStack.m_41619_() ? new ItemStack(Items.f_41852_) : itemStack;
    }

    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }

    public int beamLightI() {
        return 12730042;
    }
    public int beamLightII() {
        return 14841087;
    }

    /**
     * Extra colour and flag that are read only by code that treats this ray as a force blast.
     */
    public int forceShadowColor() {
        return 0x4D1558;
    }

    public boolean isForceBlast() {
        return true;
    }
}
