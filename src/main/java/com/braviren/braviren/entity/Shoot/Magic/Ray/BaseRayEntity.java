package com.braviren.braviren.entity.Shoot.Magic.Ray;

import com.braviren.braviren.entity.Shoot.Magic.MagicAboutEntity;

import java.util.Comparator;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

/**
 * Instant line-of-sight ray. On its first server tick it traces from where it stands along its
 * direction for getMaxReach blocks: entities crossed are hit in order (hitEntity) while the ray is
 * useful; then it stands at the end of its line of sight (the entity that spent it, the block
 * struck or the full reach), where afterHasLineOfSight runs before the block hit. It then stays,
 * spent, until getMaxLife.
 */
public abstract class BaseRayEntity extends MagicAboutEntity {
    private static final EntityDataAccessor<Boolean> USEFUL = SynchedEntityData.m_135353_(BaseRayEntity.class, EntityDataSerializers.f_135035_);

    /** The direction the ray was cast with, kept so getRay can cast the same ray again. */
    public double summonTod;
    public double summonTod2;
    public double summonTod3;
    private boolean traced;

    public BaseRayEntity(EntityType<? extends BaseRayEntity> entityType, Level level) {
        super(entityType, level);
    }

    public BaseRayEntity(EntityType<? extends BaseRayEntity> entityType, LivingEntity owner, double dirX, double dirY, double dirZ, Level level) {
        super(entityType, owner, dirX, dirY, dirZ, level);
        // Cast from the owner's eyes.
        this.m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1D, owner.m_20189_());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(USEFUL, true);
    }

    public boolean isUseful() {
        return this.m_20088_().m_135370_(USEFUL);
    }

    public void setUseful(boolean useful) {
        this.m_20088_().m_135381_(USEFUL, useful);
    }

    @Override
    public void m_8119_() {
        if (!this.traced && !this.m_9236_().f_46443_) {
            this.traced = true;
            this.trace();
        }
        super.m_8119_();
    }

    private void trace() {
        Vec3 dir = this.m_20184_().m_82556_() > 1.0E-7 ? this.m_20184_() : new Vec3(this.xPower, this.yPower, this.zPower);
        this.m_20256_(Vec3.f_82478_);
        this.xPower = this.yPower = this.zPower = 0;
        if (dir.m_82556_() < 1.0E-7) {
            return;
        }
        Vec3 from = this.m_20182_();
        Vec3 to = from.m_82549_(dir.m_82541_().m_82490_(this.getMaxReach()));
        BlockHitResult blockHit = this.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            to = blockHit.m_82450_();
        }
        Vec3 start = from;
        Vec3 end = to;
        Entity owner = this.m_19749_();
        List<Entity> crossed = this.m_9236_().m_6249_(this, new AABB(from, to).m_82400_(1.0D),
                e -> e != owner && !(e instanceof PartEntity<?>) && this.m_5603_(e) && e.m_20191_().m_82400_(0.3D).m_82371_(start, end).isPresent());
        crossed.sort(Comparator.comparingDouble(e -> e.m_20191_().m_82400_(0.3D).m_82371_(start, end).get().m_82557_(start)));
        for (Entity entity : crossed) {
            if (!this.isUseful()) {
                break;
            }
            // The ray stands where it meets the entity while that hit is handled.
            Vec3 hit = entity.m_20191_().m_82400_(0.3D).m_82371_(start, end).get();
            this.m_6034_(hit.f_82479_, hit.f_82480_, hit.f_82481_);
            this.m_6532_(new EntityHitResult(entity, hit));
            if (!this.isUseful()) {
                to = hit;
            }
        }
        this.m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        if (this.isUseful()) {
            this.afterHasLineOfSight();
            if (blockHit.m_6662_() != HitResult.Type.MISS) {
                this.m_6532_(blockHit);
            }
        }
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        Entity entity = entityHitResult.m_82443_() instanceof PartEntity<?> part && part.getParent() != null ? part.getParent() : entityHitResult.m_82443_();
        // The hit is the ray's only when MagicAboutEntity's filters record it as the last hurt.
        Entity previous = this.getLastHurt();
        this.setLastHurt(null);
        super.m_5790_(entityHitResult);
        if (this.getLastHurt() == entity) {
            this.hitEntity(entity);
        } else {
            this.setLastHurt(previous);
        }
    }

    @Override
    protected HitResult findHit() {
        // The ray does all its hitting in its trace.
        return BlockHitResult.m_82426_(this.m_20182_(), net.minecraft.core.Direction.UP, this.m_20183_());
    }

    protected void hitEntity(Entity entity) {
    }

    protected void afterHasLineOfSight() {
    }

    public abstract BaseRayEntity getRay();

    public int getMaxReach() {
        return 36;
    }

    public float beamScale() {
        return 1.0F;
    }

    public abstract int beamLightI();

    public abstract int beamLightII();

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsUseful", this.isUseful());
        compoundTag.m_128379_("Traced", this.traced);
        compoundTag.m_128347_("SummonTod", this.summonTod);
        compoundTag.m_128347_("SummonTod2", this.summonTod2);
        compoundTag.m_128347_("SummonTod3", this.summonTod3);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setUseful(compoundTag.m_128471_("IsUseful"));
        this.traced = compoundTag.m_128471_("Traced");
        this.summonTod = compoundTag.m_128459_("SummonTod");
        this.summonTod2 = compoundTag.m_128459_("SummonTod2");
        this.summonTod3 = compoundTag.m_128459_("SummonTod3");
    }
}
