/*
 * Builds a targeted spell entity that deals poison damage to a living target and may push it
 * afterwards. The spell-cast constructor stores the cast level in spellLevelDamage, and useMagicTo
 * turns that level into a dice roll. useMagicTo first runs the base behaviour and stops at once
 * when m_9236_().f_46443_ is set, so the damage, the push and the sound only happen past that
 * check. Separately, each m_8119_ call, while getTarget() is a living entity, scatters black,
 * brown and yellow insect particles around that target, with an extra batch sent through
 * ServerLevel when this entity's level is one.
 */
package com.braviren.braviren.entity.Shoot.Magic.Target;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class InfestationEntity extends BaseTargetEntity {


    public InfestationEntity(EntityType<? extends InfestationEntity> entityType, Level world) {
        super(entityType, world);
    }

    /**
     * Scales the given direction to length 0.1 in xPower, yPower and zPower. For example (3, 0, 4)
     * has length 5 and becomes (0.06, 0, 0.08). A zero vector skips the division and leaves the
     * powers at whatever the base constructor set.
     */
    public InfestationEntity(EntityType<? extends InfestationEntity> entity, double x, double y, double z, double vecX, double vecY, double vecZ, Level world) {
        this(entity, world);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d6 = Math.sqrt(vecX * vecX + vecY * vecY + vecZ * vecZ);
        if (d6 != 0) {
            this.xPower = vecX / d6 * 0.1;
            this.yPower = vecY / d6 * 0.1;
            this.zPower = vecZ / d6 * 0.1;
        }
    }

    /**
     * Spell-cast path: tIndex becomes spellLevelDamage, the only input that scales the damage dice
     * in useMagicTo.
     */
    public InfestationEntity(int tIndex, Level world, LivingEntity livingEntity, double targetX, double targetY, double targetZ) {
        super(BravirenEntityType.INFESTATION.get(),livingEntity,targetX,targetY,targetZ, world);
        spellLevelDamage = tIndex;
    }

    public int getUseLife() {
        return 10;
    }

    public int getMaxLife() {
        return 20;
    }

    @Override
    public int roundLightI() {
        return 6769214;
    }

    @Override
    public int roundLightII() {
        return 11505793;
    }

    /**
     * Both inertia values are the same 1.0F, so this spell adds no difference between travel in
     * and out of liquid.
     */
    @Override
    protected float getInertia() {
        return 1.0F;
    }

    @Override
    protected float getLiquidInertia() {
        return 1.0F;
    }


    public void useMagicTo(LivingEntity target) {
        super.useMagicTo(target);
        // super.useMagicTo has already run at this point, so returning here skips only this
        // class's damage, push and sound.
        if(this.m_9236_().f_46443_){
            return;
        }
        final Entity livingentity = m_19749_();
        // Damage needs an owner from m_19749_ and a failed EntityAndItemFind.savingSpellThrow for
        // the target. If either check fails, no damage is dealt, but the sound below still plays.
        if (livingentity != null && !EntityAndItemFind.savingSpellThrow(target)) {
            // Odd levels above 1 add half of a roll of 4 to the roll of 6; every other level uses
            // only the roll of 6. Integer division sets the first rollDice argument: level 3 gives
            // 1 plus half a 4-roll, level 5 gives 2 plus half, and levels 1, 2 and 4 give 1, 1 and
            // 2. Level 0 also gives 1, because (0-1)/2 truncates to 0.
            boolean flag = target.m_6469_(AttackFind.findDamageType(target, BravirenDamageTypes.POISON,this,livingentity),
                    this.spellLevelDamage>1 && this.spellLevelDamage%2==1 ? Main.rollDice(1+(this.spellLevelDamage-2)/2,6,target.m_217043_()) + Main.rollDice(1,4,target.m_217043_())*0.5f:
                            Main.rollDice(1+(this.spellLevelDamage-1)/2,6,target.m_217043_()));
            // The push only follows when m_6469_ returned true, and never for targets whose
            // m_6095_() is flagged by isNoSpecialKnockback.
            if(flag && !EntityAndItemFind.isNoSpecialKnockback(target.m_6095_())) {
                // One float picks one of four pushes of size 0.5 along the first or third axis of
                // m_5997_: above 0.75, above 0.5, above 0.25, or anything else. A value of exactly
                // 0.5 falls into the third band.
                float q = this.f_19796_.m_188501_();
                if (q > 0.75D) {
                    target.m_5997_(0F, 0F, 0.5F);
                } else if (q > 0.5D) {
                    target.m_5997_(0F, 0F, -0.5F);
                } else if (q > 0.25D) {
                    target.m_5997_(0.5F, 0F, 0F);
                } else {
                    target.m_5997_(-0.5F, 0F, 0F);
                }
            }
        }
        // Reached on every path except the early return, including when there is no owner or the
        // save succeeded.
        this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
    }


    /**
     * Falls back to ItemStack.f_41583_ when the stored raw item reports m_41619_.
     */
    @Override
    public ItemStack m_7846_() {
        ItemStack itemraw = this.getItemRaw();
        return itemraw.m_41619_() ? ItemStack.f_41583_ : itemraw;
    }


    /**
     * Runs after super.m_8119_ on every call for as long as getTarget() is a LivingEntity, with no
     * other timer here.
     */
    public void m_8119_() {
        super.m_8119_();
        if (this.getTarget() instanceof LivingEntity living) {
            int length = 4;
            // Each of the four rounds emits one particle of each colour through the target's own
            // level. Positions come from m_20208_(0.5), m_20187_() and m_20262_(0.5), and each
            // velocity axis is a fresh random float minus 0.5, times 0.1.
            for (int i = 0; i < length; i++) {
                living.m_9236_().m_7106_(BravirenParticleTypes.INSECT_BUG_BLACK.get(),
                        living.m_20208_(0.5D), living.m_20187_(),
                        living.m_20262_(0.5D),
                        (f_19796_.m_188501_()-0.5F)*0.1F,
                        (f_19796_.m_188501_()-0.5F)*0.1F,
                        (f_19796_.m_188501_()-0.5F)*0.1F);
                living.m_9236_().m_7106_(BravirenParticleTypes.INSECT_BUG_BROWN.get(),
                        living.m_20208_(0.5D), living.m_20187_(),
                        living.m_20262_(0.5D),
                        (f_19796_.m_188501_()-0.5F)*0.1F,
                        (f_19796_.m_188501_()-0.5F)*0.1F,
                        (f_19796_.m_188501_()-0.5F)*0.1F);
                living.m_9236_().m_7106_(BravirenParticleTypes.INSECT_BUG_YELLOW.get(),
                        living.m_20208_(0.5D), living.m_20187_(),
                        living.m_20262_(0.5D),
                        (f_19796_.m_188501_()-0.5F)*0.1F,
                        (f_19796_.m_188501_()-0.5F)*0.1F,
                        (f_19796_.m_188501_()-0.5F)*0.1F);
            }
            // Only when this entity's level is a ServerLevel: four more rounds go through m_8767_
            // with 0 as its count argument, the random values in the next three slots and 0.2F
            // last. That makes twelve such calls per tick on top of the twelve above.
            if(this.m_9236_() instanceof ServerLevel serverLevel){
                for (int i = 0; i < length; i++) {
                    serverLevel.m_8767_(BravirenParticleTypes.INSECT_BUG_BLACK.get(),
                            living.m_20208_(0.5D), living.m_20187_(),
                            living.m_20262_(0.5D),0,
                            (f_19796_.m_188501_()-0.5F)*0.1F,
                            (f_19796_.m_188501_()-0.5F)*0.1F,
                            (f_19796_.m_188501_()-0.5F)*0.1F,
                            0.2F);
                    serverLevel.m_8767_(BravirenParticleTypes.INSECT_BUG_BROWN.get(),
                            living.m_20208_(0.5D), living.m_20187_(),
                            living.m_20262_(0.5D),0,
                            (f_19796_.m_188501_()-0.5F)*0.1F,
                            (f_19796_.m_188501_()-0.5F)*0.1F,
                            (f_19796_.m_188501_()-0.5F)*0.1F,
                            0.2F);
                    serverLevel.m_8767_(BravirenParticleTypes.INSECT_BUG_YELLOW.get(),
                            living.m_20208_(0.5D), living.m_20187_(),
                            living.m_20262_(0.5D),0,
                            (f_19796_.m_188501_()-0.5F)*0.1F,
                            (f_19796_.m_188501_()-0.5F)*0.1F,
                            (f_19796_.m_188501_()-0.5F)*0.1F,
                            0.2F);
                }
            }

        }
    }

    /**
     * The NULL particle type is returned for the trail, so the moving entity draws no visible
     * trail of its own.
     */
    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.NULL.get();
    }
}
