/*
 * An area spell centred on its own position. After WARNING_TICK (20 life ticks) it damages living
 * entities within RADIUS, freezes and extinguishes a block region once, and plays two sounds for
 * ten ticks. Server-side particles run on every call, with a widening ring of block particles
 * after the warning. From tick 31, shouldPush() is true and doPush acts on entities within RADIUS
 * that pass m_20096_. dealDamageTo applies two rolled damage sources, disables shields and sets a
 * freeze value.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Interface.BreakShieldEntity;
import com.braviren.braviren.entity.Interface.UseShieldEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class IceStormEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout, BreakShieldEntity {

    public static final int RADIUS = 6;
    public static final int HEIGHT_UP = 13;
    public static final int WARNING_TICK = 20;
    /**
     * 20 warning ticks plus 100 more; this is also the value getMaxLife() returns.
     */
    private static final int LINGER_TICK = 20 + 100;

    public IceStormEntity(EntityType<? extends IceStormEntity> entityTypeIn, Level worldIn) {
        super(entityTypeIn, worldIn);
        m_252801_();
    }
    @Override
    public int getBaseSpellLevelDamage() {
        return 4;
    }
    @Override
    public int getMaxStart() {
        return 40;
    }

    @Override
    public int getMaxLife() {
        return LINGER_TICK;
    }

    @Override
    public boolean shouldPush() {
        // True from tick 31, ten ticks after the strike.
        return this.getLifeTick() > WARNING_TICK + 10;
    }
    @Override
    protected void doPush(Entity entity) {
        double radius = RADIUS;
        double dis = radius * radius;
        // The distance is compared squared, so RADIUS 6 gives 36.
        if (shouldPush() && entity.m_20280_(this) <= dis && entity.m_20096_()) {
            entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.5, 1, 0.5));
        }
    }

    public IceStormEntity(Level world, LivingEntity entity) {
        this(BravirenEntityType.ICE_STORM.get(), world);
        this.setOwnerUUID(entity.m_20148_());
        this.m_252801_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (m_9236_() instanceof ServerLevel level) {
            for (int index1 = 0; index1 < 12; index1++) {
                level.m_8767_(ParticleTypes.f_175821_,
                        m_20208_(0.5),
                        m_20187_(),
                        m_20262_(0.5),
                        0, 0, 0, 0, 0);
            }
            if (getLifeTick() > WARNING_TICK) {
                // The ring spread grows with age and caps at 0.5. Tick 26 gives 6/30 = 0.2, and
                // from tick 35 on it stays 0.5.
                float progress = Math.min(0.5f, (getLifeTick() - WARNING_TICK) / 30f);
                for (int index1 = 0; index1 < 36; index1++) {
                    double x = m_20208_(progress);
                    double y = m_20186_() + 0.2;
                    double z = m_20262_(progress);
                    double distX = x - m_20185_();
                    double distZ = z - m_20189_();
                    // Only points within 5 blocks horizontally of the centre (25 when squared)
                    // emit, so some of the 36 tries draw nothing.
                    if (distX * distX + distZ * distZ <= 25.0) {
                        level.m_8767_(ParticleTypes.f_175821_,
                                x,
                                y,
                                z,
                                0, 0, 0, 0, 0);
                        level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50449_.m_49966_()),
                                x,
                                y,
                                z,
                                0, 0, 0, 0, 0);
                    }
                }
            }
        }

        if (getLifeTick() == WARNING_TICK) {
            // Candidates come only from the entity's bounding box widened by 1 on x and z. The
            // squared-distance test then keeps those within RADIUS.
            List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(1, 0, 1));
            double radius = RADIUS;
            double dis = radius * radius;

            for (LivingEntity living : list) {
                if (living.m_20280_(this) <= dis) {
                    dealDamageTo(living);
                }
            }
        }
        if (getLifeTick() >= WARNING_TICK && getLifeTick() < WARNING_TICK + 10) {
            m_5496_(SoundEvents.f_11983_, 3.0F, 1.0F);
            m_5496_(SoundEvents.f_11985_, 3.0F, 1.0F);
        }

        // A one-time block pass at tick 20. The cube with dx, dy and dz each from -6 to 6 covers
        // 13 × 13 × 13 = 2197 positions.
        if (m_9236_() instanceof ServerLevel serverLevel && getLifeTick() == WARNING_TICK) {
            BlockPos center = m_20183_();
            int r = RADIUS;

            for (int dx = -r; dx <= r; dx++) {
                for (int dy = -r; dy <= r; dy++) {
                    for (int dz = -r; dz <= r; dz++) {
                        BlockPos pos = center.m_7918_(dx, dy, dz);
                        Main.freezeBlock(serverLevel, pos, this.m_269323_());
                        Main.extinguishFire(serverLevel, pos, this.m_269323_());
                    }
                }
            }

            // A 13 × 13 footprint from 12 to 1 blocks below the centre adds 2028 positions. Rows
            // dy -6 to -1 overlap the cube, so those blocks are processed twice.
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    for (int dy = -12; dy < 0; dy++) {
                        BlockPos pos = center.m_7918_(dx, dy, dz);
                        Main.freezeBlock(serverLevel, pos, this.m_269323_());
                        Main.extinguishFire(serverLevel, pos, this.m_269323_());
                    }
                }
            }
        }

    }

    /**
     * Returns false for entities that fail the m_6084_, m_20147_, owner or FindCanNotAttack
     * checks. It returns true for every entity that reaches the damage step, whether or not either
     * hit lands.
     */
    public boolean dealDamageTo(LivingEntity entity) {
        final LivingEntity live = this.m_269323_();
        if (entity.m_6084_() && !entity.m_20147_() && entity != live) {
            if (AttackFind.FindCanNotAttack(this.m_269323_(), entity)) {
                return false;
            }

            // The shield step applies when the item from m_21211_ is a ShieldItem: players get
            // m_36384_(true), and UseShieldEntity implementations get disableShield().
            if (entity.m_21211_().m_41720_() instanceof ShieldItem) {
                if (entity instanceof Player player) {
                    player.m_36384_(true);
                } else if (entity instanceof UseShieldEntity shieldEntity) {
                    shieldEntity.disableShield();
                }
            }

            DamageSource src1 = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_FREEZE, this);
            DamageSource src2 = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_SHOOT, this);
            // With an owner, both the freeze and the shoot sources are rebuilt to include the
            // owner.
            if (live != null) {
                src1 = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_FREEZE, this, live);
                src2 = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_SHOOT, this, live);
            }

            // One saving throw halves both rolls; for example, a freeze roll of 14 becomes 7.
            boolean saving = EntityAndItemFind.savingSpellThrow(entity);
            boolean hit1 = entity.m_6469_(src1, Main.rollDice(4, 6, this.getRandom()) * (saving ? 0.5f : 1));
            // rollDice gets spell level minus 2 and 10, so the count is 2 at level 4 and 4 at
            // level 6.
            boolean hit2 = entity.m_6469_(src2, Main.rollDice(2 + (this.getSpellLevel() - 4), 10, this.getRandom()) * (saving ? 0.5f : 1));

            if (hit1 || hit2) {
                // The freeze value never drops. At spell level 4 the floor is 140 + 20 × 18 = 500,
                // and a higher m_146888_() value is kept.
                entity.m_146917_(Math.max(entity.m_146888_(),  20 * 7 + 20 * (6 + this.getSpellLevel() * 3)));
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 24; i++) {
                        serverLevel.m_8767_(ParticleTypes.f_175821_,
                                entity.m_20208_(0.5),
                                entity.m_20187_(),
                                entity.m_20262_(0.5),
                                0, 0, 0, 0, 0);
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int getShieldBreakStrength() {
        return 100;
    }
}
