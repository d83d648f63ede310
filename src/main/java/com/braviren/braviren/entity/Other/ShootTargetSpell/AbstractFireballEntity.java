/*
 * Drives a spell projectile whose visible point travels from a stored start position toward the
 * entity's own position, then counts up a synced timer that fires an explosion hook, then a
 * repeated effect hook, and finally calls m_146870_. Each call the server computes the travelling
 * point and writes it, along with the previous one, into synced float accessors. The client reads
 * those points to build a short trail of TrailPoint segments for rendering. Subclasses plug in
 * behaviour through performExplosion, onLifeBomb and the overridable timing and trail limits.
 * Until setStartPos is called the start is the origin, so callers set it before the first tick.
 */
package com.braviren.braviren.entity.Other.ShootTargetSpell;

import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

public abstract class AbstractFireballEntity extends Entity implements TraceableEntity, OwnableEntity, MagicAbout {

    /**
     * Start, current and previous travel points are synced as one float per axis, so positions
     * lose double precision in sync and in saves. Each accessor must be registered in m_8097_
     * before it is read or written.
     */
    private static final EntityDataAccessor<Float> START_X = SynchedEntityData.m_135353_(AbstractFireballEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> START_Y = SynchedEntityData.m_135353_(AbstractFireballEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> START_Z = SynchedEntityData.m_135353_(AbstractFireballEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> NOW_X = SynchedEntityData.m_135353_(AbstractFireballEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> NOW_Y = SynchedEntityData.m_135353_(AbstractFireballEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> NOW_Z = SynchedEntityData.m_135353_(AbstractFireballEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> LAST_X = SynchedEntityData.m_135353_(AbstractFireballEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> LAST_Y = SynchedEntityData.m_135353_(AbstractFireballEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> LAST_Z = SynchedEntityData.m_135353_(AbstractFireballEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Counts ticks since the travelling point arrived. Zero means still travelling, and the tick
     * method keys the explosion, the effect hook and the end on its value.
     */
    private static final EntityDataAccessor<Integer> LIFE_BOMB = SynchedEntityData.m_135353_(AbstractFireballEntity.class, EntityDataSerializers.f_135028_);

    /* ===================== 基础字段 ===================== */
    public int spellLevelDamage;
    /**
     * Raised at the start of every tick call. Travel begins once it passes 5, and TrailPoint ages
     * are measured against it.
     */
    public int life = 0;
    public int start = 0;

    /**
     * Reset to 0 by the base constructor and persisted as Subcategory, so a variant chosen by a
     * caller survives a reload.
     */
    protected int subcategory;

    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    /** 尾迹存储 */
    protected final List<TrailPoint> trailPoints = new ArrayList<>();

    /* ===================== 构造函数 ===================== */

    public AbstractFireballEntity(EntityType<? extends AbstractFireballEntity> entityType, Level level) {
        super(entityType, level);
        this.f_19811_ = true;
        this.subcategory = 0;
    }

    protected AbstractFireballEntity(EntityType<? extends AbstractFireballEntity> entityType,
                                     Level level, LivingEntity owner) {
        // Chains to the main constructor first, so subcategory is reset before the owner reference
        // and UUID are stored.
        this(entityType, level);
        this.setOwner(owner);
    }

    /* ===================== 基础方法 ===================== */

    public void setSpellLevelDamage(int spellLevelDamage) {
        this.spellLevelDamage = spellLevelDamage;
    }

    public void setSubcategory(int subcategory) {
        this.subcategory = subcategory;
    }

    public int getSubcategory() {
        return subcategory;
    }

    @Nullable
    @Override
    public UUID m_21805_() {
        return ownerUUID;
    }

    /**
     * Keeps the reference and its UUID in step. Passing null clears both, which also stops an
     * Owner key being written by m_7380_.
     */
    public void setOwner(@Nullable LivingEntity owner) {
        this.owner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    @Nullable
    @Override
    public LivingEntity m_269323_() {
        // Only a server level can look an entity up by UUID, so on the client this returns null
        // unless a reference was set directly. A found entity that is not a LivingEntity leaves
        // owner null, and the lookup is retried on the next call.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel) this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity) entity;
            }
        }
        return this.owner;
    }

    /* ===================== LifeBomb ===================== */

    public int getLifeBomb() {
        return this.f_19804_.m_135370_(LIFE_BOMB);
    }

    public void setLifeBomb(int value) {
        this.f_19804_.m_135381_(LIFE_BOMB, value);
    }

    /* ===================== Start Position ===================== */

    public void setStartPos(Vec3 pos) {
        this.f_19804_.m_135381_(START_X, (float) pos.f_82479_);
        this.f_19804_.m_135381_(START_Y, (float) pos.f_82480_);
        this.f_19804_.m_135381_(START_Z, (float) pos.f_82481_);
    }

    public float getStartX() {
        return this.f_19804_.m_135370_(START_X);
    }

    public float getStartY() {
        return this.f_19804_.m_135370_(START_Y);
    }

    public float getStartZ() {
        return this.f_19804_.m_135370_(START_Z);
    }

    /* ===================== Now Position ===================== */

    public void setNowPos(Vec3 pos) {
        this.f_19804_.m_135381_(NOW_X, (float) pos.f_82479_);
        this.f_19804_.m_135381_(NOW_Y, (float) pos.f_82480_);
        this.f_19804_.m_135381_(NOW_Z, (float) pos.f_82481_);
    }

    public float getNowX() {
        return this.f_19804_.m_135370_(NOW_X);
    }

    public float getNowY() {
        return this.f_19804_.m_135370_(NOW_Y);
    }

    public float getNowZ() {
        return this.f_19804_.m_135370_(NOW_Z);
    }

    /* ===================== Last Position ===================== */

    public void setLastPos(Vec3 pos) {
        this.f_19804_.m_135381_(LAST_X, (float) pos.f_82479_);
        this.f_19804_.m_135381_(LAST_Y, (float) pos.f_82480_);
        this.f_19804_.m_135381_(LAST_Z, (float) pos.f_82481_);
    }

    public float getLastX() {
        return this.f_19804_.m_135370_(LAST_X);
    }

    public float getLastY() {
        return this.f_19804_.m_135370_(LAST_Y);
    }

    public float getLastZ() {
        return this.f_19804_.m_135370_(LAST_Z);
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // An owner counts as allied to itself, and any other entity is judged by the owner's own
        // m_7307_. Without a resolvable owner the default check applies.
        if (this.m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (entity == livingentity) {
                return true;
            } else if (livingentity != null) {
                return livingentity.m_7307_(entity);
            }
        }
        return super.m_7307_(entity);
    }

    @Override
    public Team m_5647_() {
        // Reports the owner's team when one can be resolved, otherwise the entity's own.
        if (this.m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }
        return super.m_5647_();
    }

    /* ===================== NBT ===================== */

    @Override
    protected void m_7380_(CompoundTag tag) {

        tag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        tag.m_128405_("Life", this.life);
        tag.m_128405_("LifeBomb", getLifeBomb());
        tag.m_128405_("Start", this.start);
        tag.m_128405_("Subcategory", this.subcategory);

        // 保存 owner UUID
        if (this.ownerUUID != null) {
            // Only the UUID is saved; the reference is rebuilt from it later by m_269323_.
            tag.m_128362_("Owner", this.ownerUUID);
        }

        // Float components are widened to doubles here and narrowed back to float by the setters
        // on load.
        tag.m_128347_("XStart", this.getStartX());
        tag.m_128347_("YStart", this.getStartY());
        tag.m_128347_("ZStart", this.getStartZ());

        tag.m_128347_("XNow", this.getNowX());
        tag.m_128347_("YNow", this.getNowY());
        tag.m_128347_("ZNow", this.getNowZ());

        tag.m_128347_("XLast", this.getLastX());
        tag.m_128347_("YLast", this.getLastY());
        tag.m_128347_("ZLast", this.getLastZ());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {

        // Missing keys read as 0, so a tag without these values restarts the counters and leaves
        // the positions at the origin.
        this.spellLevelDamage = tag.m_128451_("SpellLevelDamage");
        this.life = tag.m_128451_("Life");
        // Going through setLifeBomb and the position setters below pushes restored values into the
        // synced data rather than only local fields.
        setLifeBomb(tag.m_128451_("LifeBomb"));
        this.start = tag.m_128451_("Start");
        this.subcategory = tag.m_128451_("Subcategory");

        // 读取 owner UUID
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }

        setStartPos(new Vec3(
                tag.m_128459_("XStart"),
                tag.m_128459_("YStart"),
                tag.m_128459_("ZStart")
        ));

        setNowPos(new Vec3(
                tag.m_128459_("XNow"),
                tag.m_128459_("YNow"),
                tag.m_128459_("ZNow")
        ));

        setLastPos(new Vec3(
                tag.m_128459_("XLast"),
                tag.m_128459_("YLast"),
                tag.m_128459_("ZLast")
        ));
    }

    @Override
    protected void m_8097_() {

        this.m_20088_().m_135372_(START_X, 0F);
        this.m_20088_().m_135372_(START_Y, 0F);
        this.m_20088_().m_135372_(START_Z, 0F);

        this.m_20088_().m_135372_(NOW_X, 0F);
        this.m_20088_().m_135372_(NOW_Y, 0F);
        this.m_20088_().m_135372_(NOW_Z, 0F);

        this.m_20088_().m_135372_(LAST_X, 0F);
        this.m_20088_().m_135372_(LAST_Y, 0F);
        this.m_20088_().m_135372_(LAST_Z, 0F);

        this.m_20088_().m_135372_(LIFE_BOMB, 0);
    }

    /* ===================== Tick逻辑 ===================== */

    @Override
    public void m_8119_() {
        super.m_8119_();

        life++;

        // Scaled progress of 10 units per tick after a 5-tick delay, so it is negative for life 1
        // to 4 and 0 at life 5.
        float lifeTick = (life - 5) * 10F;

        Vec3 self = m_20318_(0F);
        Vec3 start = new Vec3(this.getStartX(), this.getStartY(), this.getStartZ());
        // Start-to-entity distance scaled by the same factor of 10, so lifeTick reaching nowTick
        // means the point has covered the gap at one block per tick. For a 20-block gap that
        // happens at life 25.
        double now = self.m_82554_(start);
        float nowTick = (float) (now * 10F);

        // Only the server advances the point. The old current point is copied into last before the
        // new one is written, so last and now form the segment the client draws as one trail
        // piece. The base computeNowPosition derives its own fraction from life and distance
        // instead of using t.
        if (!m_9236_().f_46443_) {

            // === 记录上一帧位置 ===
            this.setLastPos(new Vec3(this.getNowX(), this.getNowY(), this.getNowZ()));

            // === 真实飞行进度 ===
            float totalTicks = (float) Math.max(1, now);

            // 飞行进度 t（0 → 1）
            float t = Mth.m_14036_((life - 5) / totalTicks, 0F, 1F);

            // 插值位置
            Vec3 interpolated = computeNowPosition(start, self, t);

            // 记录位置
            this.setNowPos(interpolated);
        }

        // Until life reaches 5 nothing below runs, so the trail, arrival counter, sound and hooks
        // all start from the same tick.
        if (lifeTick < 0) return;

        Vec3 nowPos = new Vec3(this.getNowX(), this.getNowY(), this.getNowZ());
        Vec3 lastPos = new Vec3(this.getLastX(), this.getLastY(), this.getLastZ());

        /* ---------- 飞行渲染--------- */

        if (getLifeBomb() <= 0) {
            // While still travelling, each client tick appends the last-to-now segment, raised by
            // 0.1875 and stamped with the current life, then prunes by age and by count.
            if (m_9236_().f_46443_) {

                // 当前渲染点（稍微抬高）
                Vec3 renderNow = nowPos.m_82520_(0D, 0.1875D, 0D);
                Vec3 renderLast = lastPos.m_82520_(0D, 0.1875D, 0D);

                // 新增一个尾迹点（renderLast → renderNow）
                TrailPoint newPoint = new TrailPoint(renderLast, renderNow, life);
                trailPoints.add(newPoint);

                // 移除过期点
                trailPoints.removeIf(p -> (life - p.createdAt) > trailMaxLife());

                // 限制长度
                while (trailPoints.size() > trailMaxPoints()) {
                    // Removes from the front, where the oldest points sit since new ones are
                    // appended. At one point per tick the default age limit keeps 13 points (ages
                    // 0 to 12), so this cap trims the list to 12.
                    trailPoints.remove(0);
                }
            }
        }else if(m_9236_().f_46443_){
            // 爆炸时清空尾迹
            trailPoints.clear();
        }

        /* ---- 到达后累计爆炸计时 ---- */
        if (lifeTick >= nowTick && !m_9236_().f_46443_) {
            // Runs on every server tick from arrival on, so lifeBomb reads 1 on the arrival tick
            // itself. With zero distance nowTick is 0 and counting starts at life 5.
            this.setLifeBomb(this.getLifeBomb() + 1);
        }

        /* ---- 音效 ---- */
        if (life == 5 && !m_20067_()) {
            // Plays the same sound at the entity and at the start point on the tick travel begins,
            // skipped when m_20067_ returns true.
            m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11932_, SoundSource.NEUTRAL, 1F, 2F);
            m_9236_().m_6263_(null, this.getStartX(), this.getStartY(), this.getStartZ(),
                    SoundEvents.f_11932_, SoundSource.NEUTRAL, 1F, 2F);
        }

        // On the server the counter is raised before this check, so performExplosion runs on the
        // tick lifeBomb first becomes 1. The client runs it whenever its synced copy reads 1.
        if (getLifeBomb() == 1) {
            performExplosion();
        }

        // With the defaults onLifeBomb receives 8 through 59, 52 calls in all. m_146870_ follows
        // at 60, so the effect hook never sees the final value.
        if (getLifeBomb() >= lifeBombOnsetTick()
                && getLifeBomb() < lifeBombDuration()) {
            this.onLifeBomb(this.getLifeBomb());
        }

        if (getLifeBomb() == lifeBombDuration()) {
            this.m_146870_();
        }
    }

    /**
     * Overridable delay, in lifeBomb counts, before onLifeBomb starts.
     */
    protected int lifeBombOnsetTick(){
        return 8;
    }

    /**
     * Overridable count at which the sequence ends; it must stay above lifeBombOnsetTick for
     * onLifeBomb to run at all.
     */
    protected int lifeBombDuration() {
        return 60;
    }

    /**
     * Linear blend from start to target by t2 = clamp(lifeTick / nowTick). Example: distance 20
     * and life 15 give 100 / 200 = 0.5, the midpoint. A zero distance gives t2 of 1, the target
     * itself, avoiding a division by zero.
     */
    protected Vec3 computeNowPosition(Vec3 start, Vec3 target,
                                      float t) {
        // t: 0 → 1

        double distance = start.m_82554_(target);

        float lifeTick = (life - 5) * 10F;

        float nowTick = (float) (distance * 10F);

        float t2 = nowTick > 0F ? Mth.m_14036_(lifeTick / nowTick, 0F, 1F) : 1F;

        return target.m_82542_(t2, t2, t2)
                .m_82549_(start.m_82542_(1F - t2, 1F - t2, 1F - t2));
    }

    /**
     * Empty hook for subclasses, called from the tick while lifeBomb equals 1.
     */
    protected void performExplosion() {

    }

    /**
     * Empty hook receiving the current lifeBomb count while it lies in the onset-to-duration
     * window.
     */
    protected void onLifeBomb(int tick) {

    }

    /**
     * Maximum age, in life ticks, a trail point survives on the client.
     */
    protected int trailMaxLife() {
        return 12;
    }

    protected int trailMaxPoints() {
        return 12;
    }

    /**
     * Estimates how exposed target is to source by casting five rays from the target's eye to
     * points randomly offset around the source position, each axis offset scaled by 0.5. A ray
     * counts when it hits no block collider, with fluids ignored. The result is hits over 5, so
     * one of 0, 0.2, 0.4, 0.6, 0.8 or 1.
     */
    protected float getSeenPercent(Entity target, Entity source) {
        Vec3 eyePos = target.m_20299_(1.0F);
        Vec3 sourcePos = source.m_20182_();

        int hits = 0;

        int samples = 5;
        for (int j = 0; j < samples; ++j) {
            Vec3 randomEnd = sourcePos.m_82520_((this.f_19796_.m_188500_() - 0.5D) * 0.5D, (this.f_19796_.m_188500_() - 0.5D) * 0.5D, (this.f_19796_.m_188500_() - 0.5D) * 0.5D);
            BlockHitResult hitresult = source.m_9236_().m_45547_(new ClipContext(eyePos, randomEnd, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, target));
            if (hitresult.m_6662_() == HitResult.Type.MISS) {
                ++hits;
            }
        }

        return (float) hits / (float) samples;
    }

    public int beamLightI(){
        return 15110203;
    }

    public int beamLightII(){
        return 5769472;
    }

    /**
     * Returns the list itself, so a renderer reading it sees the points this entity's tick adds
     * and prunes.
     */
    public List<TrailPoint> getTrailPoints() {
        return trailPoints;
    }

    @Override
    public int getSpellLevel() {
        return this.spellLevelDamage;
    }

    /**
     * One trail segment running from prevPosition to position. createdAt holds the entity's life
     * value at creation, for age pruning.
     */
    public static class TrailPoint {
        public final Vec3 prevPosition;
        public final Vec3 position;
        public final int createdAt;

        public TrailPoint(Vec3 prevPosition, Vec3 position, int createdAt) {
            this.prevPosition = prevPosition;
            this.position = position;
            this.createdAt = createdAt;
        }

        /**
         * A partialTicks of 0 gives prevPosition and 1 gives position, letting a renderer smooth a
         * segment between ticks.
         */
        public Vec3 getPosition(float partialTicks) {
            // 可插值渲染
            return prevPosition.m_165921_(position, partialTicks);
        }
    }

    /**
     * Checks if the entity is in range to render.
     */
    public boolean m_6783_(double distanceSq) {
        // Range follows the bounding box measure. A measure of 1 gives 4 * 128 = 512, compared as
        // 262144 against the squared distance. A NaN measure falls back to 4, and so to the same
        // 512.
        double range = this.m_20191_().m_82309_() * 4.0D;
        if (Double.isNaN(range)) {
            range = 4.0D;
        }

        range = range * 128.0D;
        return distanceSq < range * range;
    }

    @Nullable
    public Entity m_19749_() {
        // Forwards to m_269323_, so it shares the lazy UUID lookup and returns null on the client
        // until an owner reference exists.
        return this.m_269323_();
    }
}
