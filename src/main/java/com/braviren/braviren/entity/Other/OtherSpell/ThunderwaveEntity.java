/*
 * Produces a one-shot thunder blast over a box in front of the caster. Every tick the entity
 * follows its target through moveToTargetTick. On the server it plays two sounds at life tick 1,
 * and at tick 10 it launches blocks and hits entities inside a box 4.5 long, 4.5 wide and 4.5 tall
 * ahead of the owner, or ahead of itself when there is no owner. On the client it draws a
 * gathering swirl for ticks 1-9 and a forward burst for ticks 10-16. dealDamageTo resolves each
 * living hit with a saving throw: a failed save means full dice damage plus a push along the
 * caster's look, and a successful one means half damage.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Other.FallingBlock.BravirenFallingBlock;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

public class ThunderwaveEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout {
    public ThunderwaveEntity(EntityType<? extends ThunderwaveEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Records the caster's m_20148_ value as the owner UUID. m_269323_ then supplies the origin,
     * the look direction and the damage attribution.
     */
    public ThunderwaveEntity(Level levelAccessor, LivingEntity livingEntity) {
        this(BravirenEntityType.THUNDERWAVE.get(), levelAccessor);

        this.setOwnerUUID(livingEntity.m_20148_());
    }


    /**
     * Level 1 base: the first rollDice argument is 2 + (level - 1), so level 1 gives 2 and level 3
     * gives 4, each with 6 as the second argument.
     */
    @Override
    public int getBaseSpellLevelDamage() {
        return 1;
    }

    @Override
    public int getMaxLife() {
        return 60;
    }

    @Override
    public boolean moveToTarget() {
        return true;
    }

    /**
     * The aim point is the target's position raised by its full height when m_20096_ is true and
     * by half otherwise, lowered by half this entity's height, then pushed out along the target's
     * look by half this entity's width. Each call passes that point and 0.5 to m_165921_ and
     * places the entity at the result. Without a target nothing moves.
     */
    @Override
    public void moveToTargetTick() {
        Entity targetEntity = getTarget();
        if (targetEntity != null) {

            // 1. 计算目标前方半个身位的位置
            // 获取目标朝向（单位向量）
            Vec3 lookVec = getLookAngle(targetEntity).m_82541_();

            // 目标位置（考虑身高）
            Vec3 targetPos = targetEntity.m_20182_()
                    .m_82520_(0, targetEntity.m_20096_() ? Main.mobHeight(targetEntity) : Main.mobHeight(targetEntity) / 2.0F, 0)
                    .m_82520_(0, -Main.mobHeight(this) / 2.0F, 0)
                    .m_82549_(lookVec.m_82490_(Main.mobWidth(this) / 2.0F));

            // 2. 获取当前位置
            Vec3 currentPos = this.m_20182_();

            // 3. 设置移动速度
            double speed = 0.5;

            // 4. 平滑移动到目标位置
            Vec3 newPos = currentPos.m_165921_(targetPos, speed);
            this.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if(this.m_9236_() instanceof ServerLevel serverLevel) {

            // Runs only on life tick 1, so each cast plays its two sounds once.
            if (getLifeTick() == 1) {
                this.m_5496_(BravirenSoundEvents.WIND_SHORT, 5.625f, 1);
                this.m_5496_(SoundEvents.f_12090_, 5.625f, 1);
            }

            // The whole server-side effect resolves once, on life tick 10. The client burst below
            // starts on that same tick.
            if (getLifeTick() == 10) {

                Entity caster = this.m_269323_() != null ? this.m_269323_() : this;
                if (caster == null) return;

                Vec3 origin = caster.m_20182_();
                Vec3 lookVec = getLookAngle(caster); // 获取朝向（单位向量）

                // 计算前方、右方向量
                Vec3 forward = new Vec3(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_).m_82541_(); // 前方
                // right is the cross product of forward and world up, so it is horizontal. Height
                // is measured in raw world y, not along a tilted up axis, so pitch tilts the
                // length test but not the vertical band.
                Vec3 right = forward.m_82537_(new Vec3(0, 1, 0)).m_82541_(); // 右方（水平）

                double halfLength = 4.5; // 长度的一半
                double halfWidth = 2.25;  // 宽度的一半
                double halfHeight = 2.25; // 高度的一半

                // 遍历粗略包围盒内的方块
                double roughReach = Math.sqrt(halfLength * halfLength + halfWidth * halfWidth);
                AABB roughBox = AABB.m_165882_(origin, roughReach * 2, 9, roughReach * 2);
                // 在服务端执行方块修改
                BlockPos.m_121921_(roughBox).forEach(blockPos -> {
                    // 计算方块相对于中心位置的向量
                    Vec3 posVec = Vec3.m_82512_(blockPos);  // 方块中心
                    // Dot products of this offset with forward and right give the block's
                    // distances in the region's own axes.
                    Vec3 toPos = posVec.m_82546_(origin);   // 从中心到方块的向量

                    // 计算方块在区域局部坐标系中的位置：前方、右方、上方
                    double forwardDist = toPos.m_82526_(forward);
                    double rightDist = toPos.m_82526_(right);
                    double verticalDist = toPos.f_82480_;

                    // 判断方块是否在区域内
                    if (forwardDist >= 0 && forwardDist <= halfLength &&
                            Math.abs(rightDist) <= halfWidth &&
                            Math.abs(verticalDist) <= halfHeight) {
                        // 在范围内，生成掉落方块
                        spawnFallingBlockByPos(serverLevel, blockPos, 0.2f);
                    }
                });

                // 遍历粗略包围盒内的实体
                List<Entity> list = this.m_9236_().m_6443_(Entity.class, roughBox, e -> e != this && e != caster);
                for (Entity entity : list) {
                    Vec3 toTarget = entity.m_20182_().m_82546_(origin);
                    double forwardDist = toTarget.m_82526_(forward);
                    double rightDist = toTarget.m_82526_(right);
                    double verticalDist = toTarget.f_82480_;

                    // 判断实体是否在区域内
                    if (forwardDist >= 0 && forwardDist <= halfLength &&
                            Math.abs(rightDist) <= halfWidth &&
                            Math.abs(verticalDist) <= halfHeight) {

                        // 对实体应用效果
                            if (entity instanceof LivingEntity livingEntity) {
                                this.dealDamageTo(livingEntity);
                            } else if (entity instanceof PartEntity<?> partEntity && partEntity.getParent() instanceof LivingEntity livingEntity) {
                                // Multipart pieces route damage to their living parent. A parent
                                // with several parts in range passes through dealDamageTo once per
                                // part.
                                this.dealDamageTo(livingEntity);
                        }
                        else if (entity instanceof ItemEntity itemEntity) {
                            // Items take no damage, only motion of 0.75 times forward. When
                            // forward is level its y is 0, so they slide without lift.
                            Vec3 horizontalDir = forward;
                            double speed = 0.75; // 速度
                            double verticalSpeed = 0.2; // 向上速度（与 setDeltaMovement 的 y 不同）
                            itemEntity.m_20334_(horizontalDir.f_82479_ * speed, horizontalDir.f_82480_ * speed, horizontalDir.f_82481_ * speed);
                            itemEntity.f_19864_ = true; // 标记实体需要同步运动
                        }
                    }
                }
            }

        }

        // The visuals run independently of the server branch. origin is the owner's m_20182_
        // lifted by 2, or this entity's own position when there is no owner.
        if (this.m_9236_().m_5776_()) {
            int life = getLifeTick();
            Entity caster = this.m_269323_() != null ? this.m_269323_() : this;
            Vec3 look = caster.m_20252_(1.0F);
            // A look vector with squared length under 0.001 gives no usable axes, so nothing is
            // drawn that tick.
            if (look.m_82556_() < 1.0E-3) return;
            look = look.m_82541_();

            RandomSource random = this.getRandom();

            Vec3 worldUp = new Vec3(0, 1, 0);
            Vec3 right = look.m_82537_(worldUp);
            // When look is almost vertical its cross product with world up vanishes, so the x axis
            // is used instead. up is then rebuilt from right and look so the three axes stay
            // perpendicular.
            if (right.m_82556_() < 1.0E-3) right = look.m_82537_(new Vec3(1, 0, 0));
            right = right.m_82541_();
            Vec3 up = right.m_82537_(look).m_82541_();

            Vec3 origin = this.m_269323_() != null ? this.m_269323_().m_20182_().m_82520_(0.0, 2.0, 0.0) : this.m_20182_();

            double halfWidth = 2.25;
            double halfHeight = 2.25;
            double halfLength = 4.5;

            int impactTick = 10;

            if (life >= 1 && life < impactTick) {
                // Windup: swirling ring in front of the caster
                float windupT = Mth.m_14036_(life / (float) impactTick, 0f, 1f);
                // The particle count rises with windup: life 5 gives windupT 0.5 and 3+1=4
                // particles, and life 9 gives 5.
                int count = 3 + (int) (windupT * 3);

                for (int i = 0; i < count; i++) {
                    float baseAngle = (float) (2 * Math.PI * random.m_188500_());
                    // The base radius comes from Mth.m_14139_ on 1 - windupT, between 1.1 and 0.25
                    // times halfWidth, and is then scaled by a random factor of 0.6-1.0.
                    double radius = Mth.m_14139_(1f - windupT, halfWidth * 1.1, halfWidth * 0.25);
                    radius *= 0.6 + random.m_188500_() * 0.4;
                    double forwardOff = 0.3 + random.m_188500_() * 1.2;

                    Vec3 ringCenter = origin.m_82549_(look.m_82490_(forwardOff));
                    Vec3 ringPos = ringCenter
                            .m_82549_(right.m_82490_(Math.cos(baseAngle) * radius))
                            .m_82549_(up.m_82490_(Math.sin(baseAngle) * radius));

                    // tangential swirl + slight inward pull
                    Vec3 tangent = right.m_82490_(-Math.sin(baseAngle)).m_82549_(up.m_82490_(Math.cos(baseAngle)));
                    // tangent is perpendicular to the radial offset in the right/up plane, so a
                    // spinSpeed of 0.12-0.18 carries the particle around the ring. inward, rising
                    // from 0.03 to 0.08 as windupT reaches 1, pulls it toward ringCenter.
                    double spinSpeed = 0.12 + random.m_188500_() * 0.06;
                    double inwardSpeed = 0.03 + windupT * 0.05;
                    Vec3 inward = ringPos.m_82546_(ringCenter).m_82541_().m_82490_(-inwardSpeed);
                    Vec3 vel = tangent.m_82490_(spinSpeed).m_82549_(inward);

                    this.m_9236_().m_7106_(
                            BravirenParticleTypes.THUNDERWAVE.get(),
                            ringPos.f_82479_, ringPos.f_82480_, ringPos.f_82481_,
                            vel.f_82479_, vel.f_82480_, vel.f_82481_
                    );
                }
            } else if (life >= impactTick && life <= impactTick + 6) {
                // Fun wavy diffusion: move forward in random waves, still swirling
                float burstT = Mth.m_14036_((life - impactTick) / 6.0f, 0f, 1f);
                // Eight particles per tick over the seven burst ticks, 10 through 16.
                int count = 8;

                for (int i = 0; i < count; i++) {
                    double distAlong = random.m_188500_() * halfLength;
                    // Spread grows from 30% of the half-size at the origin to 100% at 4.5 ahead.
                    // At 2.25 ahead the factor is 0.65, giving a half-width of about 1.46.
                    double widthAtDist = halfWidth * (0.3 + 0.7 * (distAlong / halfLength));
                    double heightAtDist = halfHeight * (0.3 + 0.7 * (distAlong / halfLength));

                    float spinAngle = (float) (2 * Math.PI * random.m_188500_());
                    double rightOff = Math.cos(spinAngle) * widthAtDist * (0.3 + random.m_188500_() * 0.7);
                    double upOff = Math.sin(spinAngle) * heightAtDist * (0.3 + random.m_188500_() * 0.7);

                    Vec3 pos = origin.m_82549_(look.m_82490_(distAlong)).m_82549_(right.m_82490_(rightOff)).m_82549_(up.m_82490_(upOff));

                    // base forward motion plus swirl
                    Vec3 tangent = right.m_82490_(-Math.sin(spinAngle)).m_82549_(up.m_82490_(Math.cos(spinAngle)));
                    // Forward speed is 0.32 plus up to 0.15 at random, and the random part shrinks
                    // by up to 30% as burstT reaches 1.
                    double forwardSpeed = 0.32 + random.m_188500_() * 0.15 * (1f - burstT * 0.3f);
                    double spinSpeed = 0.08 + random.m_188500_() * 0.05;
                    Vec3 vel = look.m_82490_(forwardSpeed).m_82549_(tangent.m_82490_(spinSpeed));

                    this.m_9236_().m_7106_(
                            BravirenParticleTypes.THUNDERWAVE.get(),
                            pos.f_82479_, pos.f_82480_, pos.f_82481_,
                            vel.f_82479_, vel.f_82480_, vel.f_82481_
                    );
                }
            }
        }

    }


    /**
     * Places a BravirenFallingBlock carrying the block's state at the centre of the space above
     * pos, but only when all four checks on the block and the one above pass. fallingFactor is
     * scaled by 1 plus up to a third from getRandom(), so 0.2 becomes 0.2-0.267.
     */
    public void spawnFallingBlockByPos(ServerLevel level, BlockPos pos, float fallingFactor) {
        Random random = new Random();
        BlockPos abovePos = new BlockPos(pos).m_7494_();
        BlockState block = level.m_8055_(pos);
        BlockState blockAbove = level.m_8055_(abovePos);

        if (!block.m_60795_()
                && block.m_60796_(level, pos)
                && !block.m_155947_()
                && !blockAbove.m_280555_()) {
            BravirenFallingBlock fallingBlock = new BravirenFallingBlock(level, block, fallingFactor * (1 + this.getRandom().m_188501_() / 3));
            fallingBlock.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
            level.m_7967_(fallingBlock);
        }
    }

    /**
     * Returns true whenever damage is applied. It returns false when m_6084_ is false, m_20147_ is
     * true, the target is the owner, or AttackFind.FindCanNotAttack rejects it. With an owner, the
     * check repeats for the owner and the damage source is rebuilt to carry the owner.
     */
    public boolean dealDamageTo(LivingEntity livingEntity) {
        LivingEntity livingEntity2 = this.m_269323_();
        if (livingEntity.m_6084_() && !livingEntity.m_20147_() && livingEntity != livingEntity2) {
            if (AttackFind.FindCanNotAttack(m_269323_(), livingEntity))
                return false;
            DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.THUNDER, this);
            if (livingEntity2 != null) {
                if (AttackFind.FindCanNotAttack(livingEntity2, livingEntity))
                    return false;
                damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.THUNDER, this, livingEntity2);
            }

            // The same dice formula serves both outcomes: a failed save takes the full roll and
            // may be knocked back, while a successful save takes half and is never knocked back.
            if (!EntityAndItemFind.savingSpellThrow(livingEntity)) {
                livingEntity.m_6469_(damageSource, Main.rollDice(2 + (this.getSpellLevel() - 1), 6, livingEntity.m_217043_()));
                // Entity types flagged by isNoSpecialKnockback keep their own motion. Others get
                // 1.5 times the caster's normalized look, including its vertical part, so looking
                // upward launches the target upward.
                if (!EntityAndItemFind.isNoSpecialKnockback(livingEntity.m_6095_())) {
                    // 计算击退方向（使用实体视线方向）
                    Entity caster = this.m_269323_() != null ? this.m_269323_() : this;
                    if (caster != null) {
                        // 获取视线方向的单位向量
                        Vec3 lookVec = getLookAngle(caster);
                        Vec3 horizontalDir = new Vec3(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_).m_82541_();
                        // A zero look vector is skipped, so no motion is written from it.
                        if (!horizontalDir.equals(Vec3.f_82478_)) {
                            // 设置击退速度
                            double speed = 1.5; // 初速度
                            double verticalSpeed = 0.2;

                            livingEntity.m_20334_(horizontalDir.f_82479_ * speed, horizontalDir.f_82480_ * speed, horizontalDir.f_82481_ * speed);
                            livingEntity.f_19864_ = true; // 标记实体需要同步运动
                        }
                    }
                }
            }
            else
                livingEntity.m_6469_(damageSource, Main.rollDice(2 + (this.getSpellLevel() - 1), 6, livingEntity.m_217043_()) / 2.0F);

            return true;
        } else {
            return false;
        }
    }

    @Override
    public ResourceLocation getTextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/beam/ray.png");
    }

    /**
     * Calls m_20252_ with 1.0f. moveToTargetTick, the tick-10 blast and the knockback all take
     * their direction through here, while the client visuals call m_20252_ directly.
     */
    protected static Vec3 getLookAngle(Entity entity) {
        return entity.m_20252_(1.0f);
    }
}
