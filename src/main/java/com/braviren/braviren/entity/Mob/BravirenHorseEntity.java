/*
 * Defines a rideable horse that rears and throws its rider off on a countdown. A caller starts it
 * by giving a throwing countdown and a thrower. Each tick then counts the rearing and throwing
 * values down to zero. When the throwing count is zero and a thrower is set, that rider is thrown
 * if still mounted. Both counters are synced entity data, so the client sees the same numbers. The
 * thrower reference is kept only on this object.
 */
package com.braviren.braviren.entity.Mob;

import com.braviren.braviren.goal.BravirenHorseRunAroundLikeCrazyGoal;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The mod's horse. An untamed horse that is ridden runs about (BravirenHorseRunAroundLikeCrazyGoal);
 * when the taming roll fails it rears and, throwingTick ticks later, throws its rider off.
 */
public class BravirenHorseEntity extends AbstractHorse {
    // Synced, so that a client's copy plays its rearing and throwing.
    private static final EntityDataAccessor<Integer> THROWING_TICK = SynchedEntityData.m_135353_(BravirenHorseEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Rearing countdown in ticks; isStanding is true while it is above zero.
     */
    private static final EntityDataAccessor<Integer> STAND_TICK = SynchedEntityData.m_135353_(BravirenHorseEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Not synced and not saved, so it lives only in this instance; the tick clears it after the
     * throw check.
     */
    @Nullable private LivingEntity thrower;

    public BravirenHorseEntity(EntityType<? extends BravirenHorseEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Builds on the base mob attribute set and overrides two attributes, with values 30 and
        // 0.225.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 30.0D).m_22268_(Attributes.f_22279_, 0.225D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both counters start at 0, meaning not rearing and no throw pending.
        this.f_19804_.m_135372_(THROWING_TICK, 0);
        this.f_19804_.m_135372_(STAND_TICK, 0);
    }

    @Override
    protected void m_8099_() {
        // Registers the run-around goal at priority 1, with 1.2 as its speed argument; no other
        // goal is added here.
        this.f_21345_.m_25352_(1, new BravirenHorseRunAroundLikeCrazyGoal(this, 1.2D));
    }

    public ItemStack m_30722_() {
        return this.m_6844_(EquipmentSlot.CHEST);
    }

    public int getThrowingTick() {
        return this.f_19804_.m_135370_(THROWING_TICK);
    }

    /**
     * Writes the synced value, so the client's countdown restarts from the same number.
     */
    public void setThrowingTick(int tick) {
        this.f_19804_.m_135381_(THROWING_TICK, tick);
    }

    /**
     * The throw only happens on a tick where getThrowingTick is 0, so set the countdown before or
     * together with the thrower.
     */
    public void setThrower(LivingEntity thrower) {
        this.thrower = thrower;
    }

    public int getStandTick() {
        return this.f_19804_.m_135370_(STAND_TICK);
    }

    public boolean isStanding() {
        return this.getStandTick() > 0;
    }

    // The old makeMad: rear up (20 ticks) and puff smoke (event 6); the rider stays on for now.
    public void makeMadOld() {
        if (!this.isStanding()) {
            // Set only when not already rearing, so repeated calls do not restart the 20-tick
            // count.
            this.f_19804_.m_135381_(STAND_TICK, 20);
            this.m_9236_().m_7605_(this, (byte) 6);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Counts the rearing down by one per tick until it reaches 0.
        if (this.isStanding()) this.f_19804_.m_135381_(STAND_TICK, this.getStandTick() - 1);
        // When the countdown ends, a thrower still on the horse is thrown off backwards.
        if (this.getThrowingTick() > 0) this.setThrowingTick(this.getThrowingTick() - 1);
        // Also true when the countdown was already 0 as the thrower was set, so the throw then
        // happens on the next tick.
        if (this.getThrowingTick() == 0 && this.thrower != null) {
            // Checks that the thrower still rides this horse; one who got off or mounted something
            // else is left alone.
            if (this.thrower.m_20202_() == this) {
                this.thrower.m_20153_();
                // Converts the horse's yaw from degrees to radians.
                float yaw = this.m_146908_() * 0.017453292F;
                // For yaw 0, sin is 0 and -cos is -1, so the rider gets velocity (0, 0.4, -0.5):
                // up and half a block per tick along -z.
                this.thrower.m_20334_(Math.sin(yaw) * 0.5D, 0.4D, -Math.cos(yaw) * 0.5D);
            }
            // Cleared whether or not the rider was thrown, so each setThrower leads to at most one
            // throw.
            this.thrower = null;
        }
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob other) {
        // The offspring is a fresh entity of this horse's own type and ignores the other parent.
        return (AgeableMob) this.m_6095_().m_20615_(level);
    }
}
