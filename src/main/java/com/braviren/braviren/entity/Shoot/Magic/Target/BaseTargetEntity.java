/*
 * Abstract spell entity that locks onto one target entity and, on a single tick of its life,
 * applies its effect to that target if it is touching it. The target is held twice in synced data:
 * a UUID, which the server uses and which is saved to NBT, and a numeric entity id, which clients
 * use. The tick loop refills the id from the UUID whenever it is -1, for example after loading.
 * Each tick it drops a dead target and moves toward the target; when life equals getUseLife() it
 * collects overlapping entities and hands the target to useMagicTo or useMagicToNonLivingEntity,
 * which subclasses override. Size is synced too and drives dimension refreshes on both sides.
 */
package com.braviren.braviren.entity.Shoot.Magic.Target;

import com.google.common.annotations.VisibleForTesting;
import com.braviren.braviren.entity.Shoot.Magic.MagicAboutEntity;
import com.braviren.braviren.forge.BravirenStopSpellEvent;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.util.Main;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.entity.PartEntity;

public abstract class BaseTargetEntity extends MagicAboutEntity {
    /**
     * ID_SIZE feeds the dimension refresh and TARGET_HEIGHT keeps the target's m_20206_ value;
     * their defaults and the others' are set in m_8097_.
     */
    private static final EntityDataAccessor<Float> ID_SIZE = SynchedEntityData.m_135353_(BaseTargetEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> TARGET_HEIGHT = SynchedEntityData.m_135353_(BaseTargetEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Optional<UUID>> DATA_TARGET_UUID = SynchedEntityData.m_135353_(BaseTargetEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Integer> DATA_TARGET_ID = SynchedEntityData.m_135353_(BaseTargetEntity.class, EntityDataSerializers.f_135028_);

    public BaseTargetEntity(EntityType<? extends MagicAboutEntity> entityType, Level level) {
        super(entityType, level);
        this.m_252801_();
    }
    public BaseTargetEntity(EntityType<? extends MagicAboutEntity> entityType, double x, double y, double z, double xDir, double yDir, double zDir, Level level) {
        super(entityType, x, y, z, xDir, yDir, zDir, level);
        this.m_252801_();
    }
    public BaseTargetEntity(EntityType<? extends MagicAboutEntity> entityType, LivingEntity owner, double xDir, double yDir, double zDir, Level level) {
        super(entityType, owner, xDir, yDir, zDir, level);
        this.m_252801_();
    }
    // Keeps the entity in place while its dimensions are refreshed
    @Override
    public void m_6210_() {
        double d0 = this.m_20185_();
        double d1 = this.m_20186_();
        double d2 = this.m_20189_();
        super.m_6210_();
        this.m_6034_(d0, d1, d2);
    }
    // The server resolves the target by UUID, the client by the synced entity id
    @Nullable
    public Entity getTarget() {
        if (!this.m_9236_().f_46443_) {
            UUID uuid = this.getTargetUUID();
            // Returns null when no UUID is stored; otherwise the lookup goes through
            // Main.getEntityByUUID on this level.
            return uuid == null ? null : Main.getEntityByUUID(this.m_9236_(), uuid);
        } else {
            int i = this.getTargetId();
            // The default of -1, or any negative id, means no target on the client.
            return i <= -1 ? null : this.m_9236_().m_6815_(i);
        }
    }
    public void setTarget(@Nullable Entity target) {
        // The event is posted before anything changes, including when clearing with null; if a
        // listener cancels it the stored UUID, id and height all stay as they were.
        BravirenStopSpellEvent event = new BravirenStopSpellEvent(target,null,this, this.m_19749_());
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return;
        }
        if (target != null) {
            this.setTargetUUID(target.m_20148_());
            // Height is only written when a target is set, so clearing keeps the last height. The
            // numeric id is written here as well so clients follow the new target.
            this.setTargetId(target.m_19879_());
            this.f_19804_.m_135381_(TARGET_HEIGHT, target.m_20206_());
        } else {
            // Only the UUID is cleared here; callers that must stop clients following also reset
            // the id, as the tick loop does.
            this.setTargetUUID(null);
        }
    }
    @Nullable
    public UUID getTargetUUID() {
        return this.f_19804_.m_135370_(DATA_TARGET_UUID).orElse(null);
    }
    public void setTargetUUID(@Nullable UUID uuid) {
        // Optional.ofNullable maps null to Optional.empty(), the same as the default, which
        // getTargetUUID turns back into null.
        this.f_19804_.m_135381_(DATA_TARGET_UUID, Optional.ofNullable(uuid));
    }
    public int getTargetId() {
        return this.f_19804_.m_135370_(DATA_TARGET_ID);
    }
    public void setTargetId(int id) {
        this.f_19804_.m_135381_(DATA_TARGET_ID, id);
    }

    public float getSize() {
        return this.f_19804_.m_135370_(ID_SIZE);
    }

    @VisibleForTesting
    public void setSize(float size) {
        // Clamped to the range 0 to 256, so 300 is stored as 256 and -2 as 0, before the
        // dimensions are refreshed.
        float f = Mth.m_14036_(size, 0.0F, 256.0F);
        this.f_19804_.m_135381_(ID_SIZE, f);
        this.m_20090_();
        this.m_6210_();
    }
    public float getTargetHeight() {
        return this.f_19804_.m_135370_(TARGET_HEIGHT);
    }

    @VisibleForTesting
    public void setTargetHeight(float height) {
        this.f_19804_.m_135381_(TARGET_HEIGHT, height);
    }
    @Override
    public void m_7380_(CompoundTag compoundNBT) {
        super.m_7380_(compoundNBT);
        // The UUID is written only when set, while Size and TargetHeight are always written. The
        // numeric id is not saved; after loading it stays -1 until the tick loop rebuilds it from
        // the UUID.
        if (this.getTargetUUID() != null) {
            compoundNBT.m_128362_("Target", this.getTargetUUID());
        }
        compoundNBT.m_128350_("Size", this.getSize());
        compoundNBT.m_128350_("TargetHeight", this.getTargetHeight());
    }
    @Override
    public void m_7378_(CompoundTag compoundNBT) {
        super.m_7378_(compoundNBT);
        // Without a Target tag the UUID keeps its empty default. Size goes through setSize, so the
        // clamp and dimension refresh also apply on load.
        if(compoundNBT.m_128403_("Target")){
            this.setTargetUUID(compoundNBT.m_128342_("Target"));
        }
        this.setSize(compoundNBT.m_128457_("Size"));
        this.setTargetHeight(compoundNBT.m_128457_("TargetHeight"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ID_SIZE, 1.0F);
        this.m_20088_().m_135372_(TARGET_HEIGHT, 1.0F);
        this.m_20088_().m_135372_(DATA_TARGET_UUID, Optional.empty());
        // -1 is the no-target marker tested by getTarget on the client and by the tick loop.
        this.m_20088_().m_135372_(DATA_TARGET_ID, -1);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        // Runs when a synced value changes, so a side that receives a new ID_SIZE refreshes its
        // dimensions too, not only the side that called setSize.
        if (ID_SIZE.equals(accessor)) {
            this.m_6210_();
        }
        super.m_7350_(accessor);
    }
    @Override
    public void m_8119_() {
        super.m_8119_();

        // On the server getTarget resolves by UUID, so an id of -1, fresh or just loaded, is
        // filled in here for clients to follow.
        if(this.getTarget()!=null&&this.getTargetId()==-1){
            this.setTargetId(getTarget().m_19879_());
        }
        // A target that fails m_6084_ is dropped: the UUID through setTarget and the id by
        // resetting it to -1.
        if(this.getTarget()!=null&&!this.getTarget().m_6084_()){
            this.setTarget(null);
            this.setTargetId(-1);
        }

        // Particles and movement run only while life is at most getMaxLife(), 20 by default.
        if(this.life <= this.getMaxLife()) {
            if(this.m_9236_() instanceof ServerLevel serverLevel) {
                // Server side, one particle every 20 ticks; the y and z offsets are scaled by
                // getSize() while the x offset stays within ±0.5.
                if (this.getTrailParticle() != null&&this.f_19797_%20 == 0) {
                    serverLevel.m_8767_(this.getTrailParticle(), this.m_20185_() + (this.f_19796_.m_188500_() - 0.5), this.m_20186_() + (this.f_19796_.m_188500_() - 0.5) * this.getSize()*1.0, this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * this.getSize()*1.0,
                            0, 0.0, 0.0, 0.0, 0.0);
                }
            }
            // Players are only followed when the spell requires it
            if(this.getTarget()!=null) {
                if (!(this.getTarget() instanceof Player) || this.mustFollowTarget()) {
                    // The aim point is the target's x and z with m_20227_(0.5) as the height.
                    this.m_6027_(this.getTarget().m_20185_(), this.getTarget().m_20227_(0.5), this.getTarget().m_20189_());
                }
            }
            if(this.getTarget()!=null) {
                // At life 1 the entity moves onto the target even when it is a player that is not
                // followed, so the spell starts on its target.
                if(this.life==1) {
                    this.m_6027_(this.getTarget().m_20185_(), this.getTarget().m_20227_(0.5), this.getTarget().m_20189_());
                }
            }
        }

        // The effect check runs only on the tick life equals getUseLife(). The box is widened by
        // 0.2 on x and z and everything except the current target is removed, so at most the
        // target is affected, and only if it overlaps.
        if(this.life==this.getUseLife()){
            List<Entity> nearEntity = this.m_9236_().m_45976_(Entity.class, this.m_20191_().m_82377_(0.2D,0.0D,0.2D));
            nearEntity.removeIf(entity -> entity != this.getTarget());
            for(Entity valueIn:nearEntity){
                if(valueIn==null)continue;
                // A part entity with a living parent passes the effect to the parent, so a
                // multipart mob is reached through its parts.
                if(valueIn instanceof PartEntity<?> && ((PartEntity<?>) valueIn).getParent() instanceof LivingEntity) {
                    this.useMagicTo((LivingEntity) ((PartEntity<?>)valueIn).getParent());
                    continue;
                }
                if(valueIn instanceof LivingEntity){
                    this.useMagicTo((LivingEntity) valueIn);
                } else {
                    // Entities that are neither living nor parts of a living parent take the
                    // non-living path.
                    this.useMagicToNonLivingEntity((valueIn));
                }
            }
        }
    }
    public void useMagicTo(LivingEntity living) {
        // The base only posts a BravirenStopSpellEvent; subclasses call this first and then apply
        // their own effects.
        BravirenStopSpellEvent event = new BravirenStopSpellEvent(living,null,this, this.m_19749_());
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return;
        }
    }
    public void useMagicToNonLivingEntity(Entity living) {
        BravirenStopSpellEvent event = new BravirenStopSpellEvent(living,null,this, this.m_19749_());
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return;
        }
    }
    /**
     * The life value at which the tick loop runs the overlap check and applies the effect.
     */
    public abstract int getUseLife();
    @Override
    public int getMaxLife() {
        return 20;
    }
    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.NULL.get();
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack i = this.getItemRaw();
        // An empty raw item is replaced by a fresh stack of Items.f_41852_.
        return i.m_41619_() ? new ItemStack(Items.f_41852_) : i;
    }

    @Override
    protected float getInertia() {
        return 1.0F;
    }
    @Override
    protected float getLiquidInertia() {
        return 1.0F;
    }
    public boolean showRound(){
        return true;
    }
    /**
     * When false, the tick loop follows only non-player targets after the first tick.
     */
    public boolean mustFollowTarget(){
        return false;
    }
    public int roundLightI() {
        return 0x64A63A;
    }
    public int roundLightII() {
        return 0xBFE970;
    }
}
