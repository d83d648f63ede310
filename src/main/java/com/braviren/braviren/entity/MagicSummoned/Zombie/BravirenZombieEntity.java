/*
 * Gives the summoned zombie its stats, a melee goal and two ticked behaviours: burning when
 * exposed and timing its stay in water. The server counts ticks in water and publishes only
 * whether the count has reached 600 through synched data. The count itself is saved to NBT.
 */
package com.braviren.braviren.entity.MagicSummoned.Zombie;

import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * The summoned zombie (BRAVIREN_ZOMBIE): an undead melee fighter for its owner, raised by Finger of
 * Death and base of the Finger-of-Death zombie. It burns in daylight while sun-sensitive, and counts
 * as converting after 600 ticks under water (the renderer shakes it).
 */
public class BravirenZombieEntity extends MagicSummonedEntity {
    /**
     * Synched flag that clients read through isUnderWaterConverting. Only the server-side tick
     * writes it.
     */
    private static final EntityDataAccessor<Boolean> DATA_DROWNED_CONVERSION_ID = SynchedEntityData.m_135353_(BravirenZombieEntity.class, EntityDataSerializers.f_135035_);
    private int inWaterTime;

    public BravirenZombieEntity(EntityType<? extends BravirenZombieEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22284_, 2.0D).m_22268_(Attributes.f_22277_, 35.0D);
    }

    @Override
    protected void addGoals() {
        super.addGoals();
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.0D, false));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    protected boolean isSunSensitive() {
        return true;
    }

    public boolean isUnderWaterConverting() {
        return this.m_20088_().m_135370_(DATA_DROWNED_CONVERSION_ID);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(DATA_DROWNED_CONVERSION_ID, false);
    }

    @Override
    public void m_8107_() {
        // Sets the zombie alight for 8 seconds while it is alive and sun-sensitive, the m_21527_
        // check passes and its head slot is empty. Any helmet prevents the burning.
        if (this.m_6084_() && this.isSunSensitive() && this.m_21527_() && this.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
            this.m_20254_(8);
        }
        super.m_8107_();
        this.updateNoActionTime();
    }

    @Override
    public void m_8119_() {
        // Only the server counts. Clients see only the synched result.
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            // Any tick out of water resets the count, so 600 means consecutive ticks in water,
            // which is 30 seconds at 20 ticks per second.
            this.inWaterTime = this.m_20069_() ? this.inWaterTime + 1 : 0;
            // Written every server tick, so the flag also turns false on the first tick after the
            // zombie leaves water.
            this.m_20088_().m_135381_(DATA_DROWNED_CONVERSION_ID, this.inWaterTime >= 600);
        }
        super.m_8119_();
    }

    protected void updateNoActionTime() {
        // Above 0.5 the no-action counter f_20891_ gains one extra step per aiStep.
        if (this.m_213856_() > 0.5F) {
            this.f_20891_ += 1;
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("InWaterTime", this.inWaterTime);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without this key yields 0, so the count starts from scratch.
        this.inWaterTime = tag.m_128451_("InWaterTime");
    }
}
