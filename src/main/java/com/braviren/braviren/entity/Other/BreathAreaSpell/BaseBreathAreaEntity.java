/*
 * Runs a cone-shaped breath spell entity. On the server, at life tick 10, it tries to damage each
 * living target within getMaxReach() of the caster that is inside the caster's getSpellAngle()
 * cone and in the caster's line of sight; a part entity's living parent is hit in place of the
 * part. On the client it draws the cone as scattered particles from tick getBallStopStripeStart()
 * until getStripeStop(), and fires bolt particles on four ticks starting at
 * getBallStopStripeStart(). Both particle passes build the same basis from the caster's look
 * vector and world up. They share the level-based getters that subclasses override to change
 * reach, count, particle and colours.
 */
package com.braviren.braviren.entity.Other.BreathAreaSpell;

import com.braviren.braviren.client.particle.ElementBoltParticle;
import com.braviren.braviren.entity.Other.OtherSpell.OtherSpellBaseEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

public class BaseBreathAreaEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout {

    public BaseBreathAreaEntity(EntityType<? extends BaseBreathAreaEntity> entityType, Level world) {
        super(entityType, world);
        this.m_252801_();
    }

    public int getBaseSpellLevelDamage() {
        return 1;
    }

    public int getMaxLife() {
        return 40;
    }

    public int getCircleStart() {
        return 5;
    }

    public int getCircleStop() {
        return getHurtTime();
    }

    public int getHurtTime() {
        return 10;
    }

    public int getBallStopStripeStart() {
        return 8;
    }

    /**
     * Last cone-particle tick, exclusive, stepped by spell level. At level 5 it returns 17, so
     * cone particles run on ticks 8 through 16.
     */
    public int getStripeStop() {
        int level = getSpellLevel();
        if (level <= 3) {
            return 14;
        } else if (level <= 6) {
            return 17;
        } else if (level <= 8) {
            return 20;
        } else {
            return 24;
        }
    }

    //空的内圈半径倍率
    public float getInnerCircleRadius() {
        return 1.0F;
    }

    //空的外圈半径倍率
    public float getOuterCircleRadius() {
        return 0.75F;
    }

    //最初生成时两环的间距倍率（越大两环散得越开）
    public float getRingSpawnRadiusMult() {
        return 1.6F;
    }

    //满了之后的内外圈半径倍率（两者重合形成一个点）
    public float getPointRadiusMul() {
        return 0.08F;
    }

    //特效粒子
    public ParticleOptions getParticle() {
        return BravirenParticleTypes.POISON_BREATH.get();
    }

    //颜色，格式：0xRRGGBB
    public int beamLightI() {
        return 0x0B440E;
    }

    //颜色，格式：0xRRGGBB
    public int beamLightII() {
        return 0x1A751F;
    }

    //颜色，格式：0xRRGGBB
    public int beamLightIII() {
        return 0x063009;
    }

    //最大距离
    public float getMaxReach() {
        // The reach sizes three things: the damage search box, the distance test from the caster,
        // and the length of both particle cones.
        int level = getSpellLevel();
        if (level <= 3) {
            return 4.5F;
        } else if (level <= 6) {
            return 9.0F;
        } else if (level <= 8) {
            return 18.0F;
        } else {
            return 27.0F;
        }
    }

    //粒子数量
    public int getParticleCount() {
        // This is the number of cone particles spawned per tick. The bolt pass uses a quarter of
        // it.
        int level = getSpellLevel();
        if (level <= 3) {
            return 40;
        } else if (level <= 6) {
            return 80;
        } else if (level <= 8) {
            return 160;
        } else {
            return 240;
        }
    }

    //角度（双侧）
    public float getSpellAngle() {
        // The whole angle goes to Main.isIn3DCone, while both particle passes halve it to get the
        // cone's half angle.
        return 55.0F;
    }

    //条纹数量
    public int getStripCount() {
        return 40;
    }

    public boolean moveToTarget() {
        return true;
    }

    /**
     * Picks one of three phases by life. Up to getCircleStart() (5), an ease-out t is passed with
     * getRingSpawnRadiusMult() and 1.0 to Mth.m_14179_. From 5 to getCircleStop() (10), an ease-in
     * t is passed with 1.0 and getPointRadiusMul(). Past 10 it returns the point multiplier
     * unchanged. Example: life 7.5 gives t = 2.5 / 5 = 0.5, eased to 0.25.
     */
    public float computeRingRadiusMul(float life) {
        int circleStart = getCircleStart();
        int circleStop  = getCircleStop();

        if (life <= circleStart) {
            // 出生动画段：从 start 倍率快速展开到 inner
            float t = life / Math.max(1, circleStart);
            t = Mth.m_14036_(t, 0.0F, 1.0F);
            // 速度更快：可以用 easeOutQuad（越到后面越慢，但初期快）
            float eased = easeOutQuad(t);
            return Mth.m_14179_(eased, getRingSpawnRadiusMult(), 1.0F);
        } else if (life <= circleStop) {
            // 收缩动画段：从 inner 收缩到 point
            float t = (life - circleStart) / Math.max(1, (circleStop - circleStart));
            t = Mth.m_14036_(t, 0.0F, 1.0F);
            //可以用 easeInQuad（越到后面越快，但速度过快）
            float eased = easeInQuad(t);
            return Mth.m_14179_(eased, 1.0F, getPointRadiusMul());
        } else {
            // 直接保持为point状态粒子，不再动
            return getPointRadiusMul();
        }
    }

    /**
     * Tip: 插值方式（更快，初期扩散很快）
     */
    private static float easeOutQuad(float t) {
        // At t = 0.5 this gives 0.75, so most of the change happens early.
        return 1.0F - (1.0F - t) * (1.0F - t);
    }

    /**
     * Tip: 插值方式（更慢，结尾很快）
     */
    private static float easeInQuad(float t) {
        // At t = 0.5 this gives 0.25, so most of the change happens late.
        return t * t;
    }

    public void m_8119_() {
        super.m_8119_();
        if(this.m_9236_() instanceof ServerLevel serverLevel) {
            // Damage is a single pulse on life tick 10. That matches getHurtTime(), but the method
            // itself is not consulted here.
            if (this.getLifeTick() == 10) {
                LivingEntity caster = this.m_269323_();
                // Without an owner, no one is damaged on this tick.
                if(caster == null) {
                    return;
                }
                // The box query is only a coarse pre-filter. The distance, cone and sight tests
                // below decide who is hit.
                List<Entity> list = this.m_9236_().m_45976_(Entity.class,
                        this.m_20191_().m_165897_(Main. mobWidth(this)/2.0F, Main. mobHeight(this)/2.0F, Main. mobWidth(this)/2.0F).m_82377_(getMaxReach(),getMaxReach(),getMaxReach()));
                for (Entity entity : list) {
                    if(entity == caster){
                        continue;
                    }
                    // Distance is measured from the caster, not from this entity, so the cone is
                    // anchored on whoever cast it.
                    if(entity.m_20270_(caster) <= getMaxReach()){
                        if(Main.isIn3DCone(caster, entity.m_20182_(), getSpellAngle()) && Main.hasLineOfSightEntity(entity, caster)) {
                            if (entity instanceof LivingEntity enemy){
                                dealDamageTo(enemy);
                            }else if(entity instanceof PartEntity<?> part && part.getParent() instanceof LivingEntity realEnemy){
                                dealDamageTo(realEnemy);
                            }
                        }
                    }
                }
            }
        }

        if(this.m_9236_().m_5776_()) {
            int i = this.getLifeTick();
            // Cone particles are spawned on every client tick inside the stripe window.
            if (i >= getBallStopStripeStart() && i < getStripeStop()) {
                spawnConeParticles(i);
            }

            // Bolts fire on four consecutive ticks, 8 to 11 with the base values.
            if (i == getBallStopStripeStart() ||
                    i == getBallStopStripeStart() + 1 ||
                    i == getBallStopStripeStart() + 2 ||
                    i == getBallStopStripeStart() + 3) {
                spawnBoltParticles();
            }
        }
    }

    /**
     * Returns true once the target passes the eligibility checks, even if the hurt call then
     * fails. It returns false for ineligible or protected targets.
     */
    public boolean dealDamageTo(LivingEntity livingEntity) {
        LivingEntity livingEntity2 = this.m_269323_();
        if (livingEntity.m_6084_() && !livingEntity.m_20147_() && livingEntity != livingEntity2) {
            // The owner-aware damage source replaces this default whenever an owner exists.
            DamageSource damagesource = AttackFind.findDamageType(this,BravirenDamageTypes.POISON, this);
            if(livingEntity2 != null) {
                damagesource = AttackFind.findDamageType(this,BravirenDamageTypes.POISON, this, livingEntity2);
            }

            if(livingEntity2 != null && AttackFind.FindCanNotAttack(livingEntity2,livingEntity)){
                return false;
            }

            // A target that makes its saving throw takes half of the rollDice result. The sound
            // plays only when the hurt call reports success.
            if(!EntityAndItemFind.savingSpellThrow(livingEntity)) {
                boolean dealDamage = livingEntity.m_6469_(damagesource, Main.rollDice(this.getSpellLevel() * 2, 6, this.getRandom()));
                if (dealDamage) {
                    this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
                }
            } else {
                boolean dealDamage = livingEntity.m_6469_(damagesource, Main.rollDice(this.getSpellLevel() * 2, 6, this.getRandom()) / 2.0F);
                if (dealDamage) {
                    this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
                }
            }
            return true;
        }
        return false;
    }

    private void spawnConeParticles(int life) {
        LivingEntity caster = this.m_269323_();
        if (caster == null) return;

        Vec3 casterPos = caster.m_20182_();

        // 先拿 forward，做健壮化
        Vec3 forward = caster.m_20252_(1.0F);
        // A near-zero look vector would normalise to garbage, so +Z is used instead.
        if (forward.m_82556_() < 1.0e-6) {
            forward = new Vec3(0.0, 0.0, 1.0);
        }
        forward = forward.m_82541_();

        // 用世界Up来构造 right/up，避免依赖玩家roll
        Vec3 worldUp = new Vec3(0.0, 1.0, 0.0);
        // Looking straight up or down makes the cross product with world up vanish, so +X serves
        // as right.
        Vec3 right = forward.m_82537_(worldUp).m_82541_();
        if (right.m_82556_() < 1.0e-6) {
            right = new Vec3(1.0, 0.0, 0.0);
        }
        Vec3 up = right.m_82537_(forward).m_82541_();

        // The cone starts 0.7 of the caster's m_20206_() above its position and 0.4 ahead along
        // the look vector.
        Vec3 origin = casterPos
                .m_82520_(0.0, caster.m_20206_() * 0.7, 0.0)
                .m_82549_(forward.m_82490_(0.4));

        float range = getMaxReach();
        float halfAngleRad = (float) Math.toRadians(getSpellAngle() * 0.5f);
        // This is the cone's radius at full range. Example: reach 4.5 and a half angle of 27.5°
        // give 4.5 × tan(27.5°) ≈ 2.34.
        float baseRadius = range * (float) Math.tan(halfAngleRad);

        int start = getBallStopStripeStart();
        int stop  = getStripeStop();

        // Progress runs from 0 at the start tick upward. With stop 17, tick 8 gives 0 and tick 16
        // gives 8/9 ≈ 0.89, so the particle front sweeps outward over time.
        float progress = (float) (life - start) / (float) (stop - start);

        int count = getParticleCount();
        RandomSource random = this.getRandom();

        // At level 4 this is 0.02 + 0.02 = 0.04, giving faster drift at higher levels.
        float speedScale = 0.02f + (this.getSpellLevel() * 0.005f);

        // Halves the random vertical drift relative to the horizontal drift.
        float crossScale = 0.5f;

        for (int i = 0; i < count; i++) {

            // A jitter of ±0.15 around the front, clamped to [0, 1], smears each tick's shell
            // along the cone's depth.
            float jitter = (random.m_188501_() - 0.5f) * 0.3f;
            float u = Mth.m_14036_(progress + jitter, 0.0f, 1.0f);

            float dist = u * range;
            float maxRadius = baseRadius * u;

            float angle = random.m_188501_() * 2.0F * 3.1415927F;
            // The square root of a uniform random spreads points evenly over the disc's area
            // instead of bunching them at the centre.
            float radius = maxRadius * (float) Math.sqrt(random.m_188501_());

            Vec3 radialDir = right.m_82490_(Mth.m_14089_(angle)).m_82549_(up.m_82490_(Mth.m_14031_(angle)));
            Vec3 pos = origin
                    .m_82549_(forward.m_82490_(dist))
                    .m_82549_(radialDir.m_82490_(radius));

            Vec3 vel = new Vec3(
                    (random.m_188501_() - 0.5f) * speedScale,
                    (random.m_188501_() - 0.5f) * speedScale * crossScale,
                    (random.m_188501_() - 0.5f) * speedScale
            );

            // Particles spawn only where the caster has line of sight, so walls clip the cone.
            if (Main.hasLineOfSightPos(new Vec3(pos.f_82479_, pos.f_82480_, pos.f_82481_), caster)) {
                this.m_9236_().m_7106_(
                        this.getParticle(),
                        pos.f_82479_, pos.f_82480_, pos.f_82481_,
                        vel.f_82479_, vel.f_82480_, vel.f_82481_
                );
            }
        }
    }

    private void spawnBoltParticles() {

        LivingEntity caster = this.m_269323_();
        if (caster == null) return;

        Vec3 casterPos = caster.m_20182_();

        // forward 兜底
        Vec3 forward = caster.m_20252_(1.0F);
        if (forward.m_82556_() < 1.0e-6) forward = new Vec3(0, 0, 1);
        forward = forward.m_82541_();

        // 用世界Up构造正交基，避免依赖玩家roll
        Vec3 worldUp = new Vec3(0, 1, 0);
        Vec3 right = forward.m_82537_(worldUp);
        if (right.m_82556_() < 1.0e-6) right = new Vec3(1, 0, 0);
        right = right.m_82541_();
        Vec3 up = right.m_82537_(forward).m_82541_();

        // “中心枪”从实体内部胸口位置发出
        Vec3 origin = casterPos
                .m_82520_(0.0, caster.m_20206_() * 0.7, 0.0)
                .m_82549_(forward.m_82490_(0.4));

        float range = getMaxReach();
        float halfAngleRad = (float) Math.toRadians(getSpellAngle() * 0.5f);
        float baseRadius = range * (float) Math.tan(halfAngleRad);

        // 发射粒子数量（锥体粒子的四分之一）
        int total = getParticleCount() / 4;
        RandomSource random = this.getRandom();

        for (int i = 0; i < total; i++) {

            // 1) 远端为主：u∈[0.25,1.0]
            float u = 0.25f + random.m_188501_() * 0.75f;

            float dist = u * range;          // 沿轴距离
            float maxRadius = baseRadius * u;    // 锥体在该距离处的半径

            // 2) 圆盘均匀分布（解决边缘空）
            float angle = random.m_188501_() * 6.2831855F;
            float radial = maxRadius * (float) Math.sqrt(random.m_188501_());

            // 3) 越远越粗
            float scale = 0.85f + u * 0.35f;

            Vec3 radialDir = right.m_82490_(Mth.m_14089_(angle)).m_82549_(up.m_82490_(Mth.m_14031_(angle)));
            Vec3 cross = radialDir.m_82490_(radial);

            // 命中点（从枪口origin到锁定点）
            Vec3 end = origin.m_82549_(forward.m_82490_(dist)).m_82549_(cross);

            // 施法者视线判定
            if (!Main.hasLineOfSightPos(end, caster)) continue;

            // forward 由 “枪口 -> 命中点” 给出
            Vec3 forwardFromNozzle = end.m_82546_(origin);

            // 按距离渐变色
            float[] rgb = gradientColor(beamLightI(), beamLightII(), beamLightIII(), u);

            // 生成闪电粒子参数
            ElementBoltParticle.BoltParticleOptions options =
                    new ElementBoltParticle.BoltParticleOptions(
                            rgb[0], rgb[1], rgb[2],
                            scale,
                            (float) forwardFromNozzle.f_82479_,
                            (float) forwardFromNozzle.f_82480_,
                            (float) forwardFromNozzle.f_82481_
                    );

            // 发射粒子：
            this.m_9236_().m_7106_(
                    options,
                    origin.f_82479_, origin.f_82480_, origin.f_82481_,
                    0.0, 0.0, 0.0
            );
        }
    }

    /**
     * Blends c1 into c2 over u in [0, 0.5), then c2 into c3 over [0.5, 1]. Example: u = 0.25 gives
     * t = 0.5 between c1 and c2, and u = 0.75 gives t = 0.5 between c2 and c3. Channels are pulled
     * out by shifts, and the result holds floats from 0 to 1.
     */
    private static float[] gradientColor(int c1, int c2, int c3, float u) {
        int r, g, b;
        if (u < 0.5f) {
            float t = u / 0.5f;
            r = (int) Mth.m_14179_(t, (c1 >> 16) & 0xFF, (c2 >> 16) & 0xFF);
            g = (int) Mth.m_14179_(t, (c1 >> 8) & 0xFF, (c2 >> 8) & 0xFF);
            b = (int) Mth.m_14179_(t, c1 & 0xFF, c2 & 0xFF);
        } else {
            float t = (u - 0.5f) / 0.5f;
            r = (int) Mth.m_14179_(t, (c2 >> 16) & 0xFF, (c3 >> 16) & 0xFF);
            g = (int) Mth.m_14179_(t, (c2 >> 8) & 0xFF, (c3 >> 8) & 0xFF);
            b = (int) Mth.m_14179_(t, c2 & 0xFF, c3 & 0xFF);
        }
        return new float[]{r / 255.0f, g / 255.0f, b / 255.0f};
    }

    protected static Vec3 getLookAngle(Entity pEntity) {
        return pEntity.m_20252_(1);
    }

    public ResourceLocation getTextureLocation() {
        return new ResourceLocation("braviren","textures/entity/beam/ray.png");
    }
}
