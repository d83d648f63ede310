/*
 * Base for spell projectiles that carry a synced item stack, a group of spell level numbers and a
 * record of the entities they have struck. Hits reach m_5790_, or customHurt for subclass damage
 * paths. Both may skip the lastHurt entity or any recorded UUID, depending on two overridable
 * flags, and both always skip the m_19749_() entity. They then post a cancelable
 * BravirenStopSpellEvent and only afterwards record the target. Each tick m_8119_ counts life
 * toward getMaxLife() and ages lastHurt, while m_7380_ and m_7378_ save and restore the item, the
 * hit record and the level fields.
 */
package com.braviren.braviren.entity.Shoot.Magic;

import com.braviren.braviren.forge.BravirenStopSpellEvent;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.util.AttackFind;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.entity.PartEntity;

public abstract class MagicAboutEntity extends MagicAbstractHurtingProjectile implements ItemSupplier {
    /**
     * Set from the first recorded UUID when m_7378_ loads; m_8097_ registers it as empty.
     */
    public static final EntityDataAccessor<Optional<UUID>> HURT_ID = SynchedEntityData.m_135353_(MagicAboutEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Synced item read by m_7846_, written by setItem and saved under "Item".
     */
    public static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(MagicAboutEntity.class, EntityDataSerializers.f_135033_);

    /**
     * UUIDs of every target that passed the hit gates, in first-hit order, with no nulls or
     * repeats.
     */
    private final List<UUID> hurtUUIDList = new ArrayList<>();
    /**
     * Cached entity from the latest accepted hit; after loading it stays null until getLastHurt
     * resolves lastHurtUUID.
     */
    @Nullable
    private Entity lastHurt;
    /**
     * UUID of lastHurt, kept in step by setLastHurt; only this part is saved to NBT.
     */
    @Nullable
    private UUID lastHurtUUID;

    public MagicAboutEntity(EntityType<? extends MagicAboutEntity> entityType, Level level) {
        super(entityType, level);
    }

    public MagicAboutEntity(EntityType<? extends MagicAboutEntity> entityType, double x, double y, double z, double xPower, double yPower, double zPower, Level level) {
        super(entityType, x, y, z, xPower, yPower, zPower, level);
    }

    public MagicAboutEntity(EntityType<? extends MagicAboutEntity> entityType, LivingEntity owner, double xPower, double yPower, double zPower, Level level) {
        super(entityType, owner, xPower, yPower, zPower, level);
    }

    /**
     * Stores itemStack.m_255036_(1), except when the stack matches Items.f_41852_ and m_41782_()
     * is false, in which case the synced value is left unchanged.
     */
    public void setItem(ItemStack itemStack) {
        if (!itemStack.m_150930_(Items.f_41852_) || itemStack.m_41782_()) {
            this.m_20088_().m_135381_(DATA_ITEM_STACK, itemStack.m_255036_(1));
        }
    }

    protected ItemStack getItemRaw() {
        return this.m_20088_().m_135370_(DATA_ITEM_STACK);
    }

    /**
     * A stored stack for which m_41619_() is true is replaced by a new Items.f_41852_ stack.
     */
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(Items.f_41852_) : itemstack;
    }

    /**
     * Aims at the target's m_20188_() height when it is a LivingEntity, otherwise at the midpoint
     * of its m_20191_() box's f_82289_ and f_82292_. Yaw is atan2 of the two horizontal offsets in
     * degrees minus 90, and pitch is the negated atan2 of the vertical offset over the horizontal
     * distance. Through rotlerp each turns at most maxYRot or maxXRot degrees per call.
     */
    public void lookAt(Entity entity, float maxYRot, float maxXRot) {
        double d0 = entity.m_20185_() - this.m_20185_();
        double d1 = entity.m_20189_() - this.m_20189_();
        double d2;
        if (entity instanceof LivingEntity livingentity) {
            d2 = livingentity.m_20188_() - this.m_20188_();

        } else {
            d2 = (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2.0D - this.m_20188_();
        }

        double d3 = Math.sqrt(d0 * d0 + d1 * d1);
        float f = (float)(Mth.m_14136_(d1, d0) * (double)(180F / (float)Math.PI)) - 90.0F;
        float f1 = (float)(-(Mth.m_14136_(d2, d3) * (double)(180F / (float)Math.PI)));
        this.m_146926_(this.rotlerp(this.m_146909_(), f1, maxXRot));
        this.m_146922_(this.rotlerp(this.m_146908_(), f, maxYRot));

    }

    /**
     * Whatever Mth.m_14177_ returns for the difference is clamped to plus or minus maxChange. For
     * example, with maxChange 10 a step of 25 becomes 10 and a step of -25 becomes -10.
     */
    private float rotlerp(float current, float target, float maxChange) {
        float f = Mth.m_14177_(target - current);
        if (f > maxChange) {
            f = maxChange;
        }

        if (f < -maxChange) {
            f = -maxChange;
        }

        return current + f;
    }
    @Override
    protected boolean m_5603_(Entity entity) {
        if(this.m_19749_()!=null && entity instanceof LivingEntity livingEntity && AttackFind.SameFactionAvoidDamage(this.m_19749_(),livingEntity)){
            return false;
        }
        return super.m_5603_(entity);
    }

    /**
     * When true, m_5790_ swaps a hit PartEntity for its parent, so the parent is checked, recorded
     * and passed to super.
     */
    public boolean changeHitEntityToPartParent(){
        return true;
    }
    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        if(entityHitResult.m_82443_() instanceof PartEntity<?> partEntity && partEntity.getParent()!=null && changeHitEntityToPartParent()){
            entityHitResult = new EntityHitResult(partEntity.getParent(),entityHitResult.m_82450_());
        }
        // Skips lastHurt only when canNotHurtLastHurt() returns false; the default true lets it
        // through.
        if(entityHitResult.m_82443_() == this.getLastHurt() && !canNotHurtLastHurt()){
            return;
        }
        // Skips a recorded UUID only when useUUIDFindHurtAndDisable() returns true, which is not
        // the default.
        if(this.isHurt(entityHitResult.m_82443_().m_20148_()) && useUUIDFindHurtAndDisable()){
            return;
        }
        if (entityHitResult.m_82443_() == this.m_19749_()) {
            return;
        }
        BravirenStopSpellEvent event =new BravirenStopSpellEvent(entityHitResult.m_82443_(),null,this,m_19749_());
        MinecraftForge.EVENT_BUS.post(event);
        if(event.isCanceled()){
            return;
        }
        this.setLastHurt(entityHitResult.m_82443_());
        this.addHurtUUID(entityHitResult.m_82443_().m_20148_());
        super.m_5790_(entityHitResult);
    }

    /**
     * Applies the same gates in the same order as m_5790_ and records a passing entity, but never
     * calls super.m_5790_, so it only records.
     */
    protected void customHurt(Entity entity){
        if(entity == this.getLastHurt() && !canNotHurtLastHurt()){
            return;
        }
        if(this.isHurt(entity.m_20148_()) && useUUIDFindHurtAndDisable()){
            return;
        }
        if (entity == this.m_19749_()) {
            return;
        }
        BravirenStopSpellEvent event =new BravirenStopSpellEvent(entity,null,this,m_19749_());
        MinecraftForge.EVENT_BUS.post(event);
        if(event.isCanceled()){
            return;
        }
        this.setLastHurt(entity);
        this.addHurtUUID(entity.m_20148_());
    }

    @Nullable
    public Entity getLastHurt() {
        // m_7378_ restores only the UUID, so the entity is looked up lazily with m_8791_, and only
        // on a ServerLevel. Elsewhere, or when nothing is found, null is returned and the lookup
        // runs again on the next call.
        if (this.lastHurt == null && this.lastHurtUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity =  ((ServerLevel)this.m_9236_()).m_8791_(this.lastHurtUUID);
            if (entity instanceof Entity) {
                this.lastHurt = entity;
            }
        }

        return this.lastHurt;
    }

    /**
     * Null clears both fields. This does not reset lifeOfLastHurt, so a new hit inherits ticks
     * already counted.
     */
    public void setLastHurt(@Nullable Entity lastHurt) {
        this.lastHurt = lastHurt;
        this.lastHurtUUID = lastHurt == null ? null:lastHurt.m_20148_();
    }

    /**
     * Returns a new, unordered copy built through a HashSet; changing it does not touch
     * hurtUUIDList.
     */
    public List<UUID> getHurtUUIDs(){
        Set<UUID> combined = new HashSet<>(this.hurtUUIDList);
        return new ArrayList<>(combined);
    }

    /**
     * Null is ignored and a UUID already present is not added again.
     */
    public void addHurtUUID(@Nullable UUID hurt) {
        if(hurt==null){
            return;
        }
        if(!this.hurtUUIDList.contains(hurt)){
            this.hurtUUIDList.add(hurt);
        }
    }
    /**
     * spellLevelDamage doubles as the reported spell level.
     */
    @Override
    public int getSpellLevel() {
        return spellLevelDamage;
    }

    /**
     * Ticks lived, compared with getMaxLife() in m_8119_.
     */
    public int life = 0;
    /**
     * Ticks counted while lastHurt is set; reaching timeOfHurtLastHurt() clears lastHurt.
     */
    public int lifeOfLastHurt = 0;
    /**
     * Each level value starts at 1 and is saved and loaded under its own key.
     */
    public int spellLevelDamage = 1;
    public int spellLevelMaxDamage = 1;
    public int spellLevelFireTime = 1;
    public int spellLevelFreezeTime = 1;
    public float spellLevelExplode = 1;
    public int spellLevelMainEffectTime = 1;
    public int spellLevelMainEffectLevel = 1;
    public int spellLevelOtherEffectTime = 1;
    public int spellLevelOtherEffectLevel = 1;
    public float spellLevelXZPush = 1;
    public float spellLevelXZPushBase = 1;
    public float spellLevelYPush = 1;
    public float spellLevelYPushBase = 1;
    public int spellLevelHeight = 1;
    public int spellLevelMoveDistance = 1;
    public int spellSubcategory = 0;
    public boolean spellIsFirst = false;
    /**
     * Writes the hit record twice: "HurtList" from hurtUUIDList in order, and "Hurt" from the
     * getHurtUUIDs() copy. The item is written only when m_41619_() is false, and of lastHurt only
     * the UUID is written.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        ItemStack itemstack = this.getItemRaw();
        if (!itemstack.m_41619_()) {
            compoundTag.m_128365_("Item", itemstack.m_41739_(new CompoundTag()));
        }

        if (this.lastHurtUUID != null) {
            compoundTag.m_128362_("LastHurt", this.lastHurtUUID);
        }

        ListTag listTag = new ListTag();
        for (UUID uuid : hurtUUIDList) {
            if (uuid != null) {
                listTag.add(NbtUtils.m_129226_(uuid));
            }
        }
        compoundTag.m_128365_("HurtList", listTag);

        List<UUID> getHurtUUIDs = this.getHurtUUIDs();
        ListTag oldListTag = new ListTag();
        for (UUID uuid : getHurtUUIDs) {
            if (uuid != null) {
                oldListTag.add(NbtUtils.m_129226_(uuid));
            }
        }
        compoundTag.m_128365_("Hurt", oldListTag);

        compoundTag.m_128405_("Life",this.life);
        compoundTag.m_128405_("LifeOfLastHurt",this.lifeOfLastHurt);

        compoundTag.m_128405_("SpellLevelDamage",this.spellLevelDamage);
        compoundTag.m_128405_("SpellLevelMaxDamage",this.spellLevelMaxDamage);
        compoundTag.m_128405_("SpellLevelFireTime",this.spellLevelFireTime);
        compoundTag.m_128405_("SpellLevelFreezeTime",this.spellLevelFreezeTime);
        compoundTag.m_128350_("SpellLevelExplode",this.spellLevelExplode);
        compoundTag.m_128405_("SpellLevelMainEffectTime",this.spellLevelMainEffectTime);
        compoundTag.m_128405_("SpellLevelMainEffectLevel",this.spellLevelMainEffectLevel);
        compoundTag.m_128405_("SpellLevelOtherEffectTime",this.spellLevelOtherEffectTime);
        compoundTag.m_128405_("SpellLevelOtherEffectLevel",this.spellLevelOtherEffectLevel);
        compoundTag.m_128350_("SpellLevelXZPush",this.spellLevelXZPush);
        compoundTag.m_128350_("SpellLevelXZPushBase",this.spellLevelXZPushBase);
        compoundTag.m_128350_("SpellLevelYPush",this.spellLevelYPush);
        compoundTag.m_128350_("SpellLevelYPushBase",this.spellLevelYPushBase);
        compoundTag.m_128405_("SpellLevelHeight",this.spellLevelHeight);
        compoundTag.m_128405_("SpellLevelMoveDistance",this.spellLevelMoveDistance);

        compoundTag.m_128405_("SpellSubcategory",this.spellSubcategory);
        compoundTag.m_128379_("SpellIsFirst",this.spellIsFirst);
    }

    /**
     * Clears hurtUUIDList and rebuilds it from "HurtList", then appends any "Hurt" entries not
     * already present, so a tag holding either key or both loads without repeats. "LastHurt"
     * replaces lastHurtUUID only when that key exists.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);

        ItemStack itemstack = ItemStack.m_41712_(compoundTag.m_128469_("Item"));
        this.setItem(itemstack);

        if (compoundTag.m_128403_("LastHurt")) {
            this.lastHurtUUID = compoundTag.m_128342_("LastHurt");
        }
        hurtUUIDList.clear();
        ListTag listTag = compoundTag.m_128437_("HurtList", 11);
        for (Tag value : listTag) {
            UUID uuid = NbtUtils.m_129233_(value);
            if (uuid != null) {
                hurtUUIDList.add(uuid);
            }
        }

        ListTag oldListTag = compoundTag.m_128437_("Hurt", 11);
        for (Tag value : oldListTag) {
            UUID uuid = NbtUtils.m_129233_(value);
            if (uuid != null && !hurtUUIDList.contains(uuid)) {
                hurtUUIDList.add(uuid);
            }
        }

        // HURT_ID gets the first recorded UUID, or empty when none was recorded.
        if (!hurtUUIDList.isEmpty()) {
            this.f_19804_.m_135381_(HURT_ID, Optional.of(hurtUUIDList.get(0)));
        } else {
            this.f_19804_.m_135381_(HURT_ID, Optional.empty());
        }

        this.life = compoundTag.m_128451_("Life");
        this.lifeOfLastHurt = compoundTag.m_128451_("LifeOfLastHurt");
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.spellLevelMaxDamage = compoundTag.m_128451_("SpellLevelMaxDamage");
        this.spellLevelFireTime = compoundTag.m_128451_("SpellLevelFireTime");
        this.spellLevelFreezeTime = compoundTag.m_128451_("SpellLevelFreezeTime");
        this.spellLevelExplode = compoundTag.m_128457_("SpellLevelExplode");
        this.spellLevelMainEffectTime = compoundTag.m_128451_("SpellLevelMainEffectTime");
        this.spellLevelMainEffectLevel = compoundTag.m_128451_("SpellLevelMainEffectLevel");
        this.spellLevelOtherEffectTime = compoundTag.m_128451_("SpellLevelOtherEffectTime");
        this.spellLevelOtherEffectLevel = compoundTag.m_128451_("SpellLevelOtherEffectLevel");
        this.spellLevelXZPush = compoundTag.m_128457_("SpellLevelXZPush");
        this.spellLevelXZPushBase = compoundTag.m_128457_("SpellLevelXZPushBase");
        this.spellLevelYPush = compoundTag.m_128457_("SpellLevelYPush");
        this.spellLevelYPushBase = compoundTag.m_128457_("SpellLevelYPushBase");
        this.spellLevelHeight = compoundTag.m_128451_("SpellLevelHeight");
        this.spellLevelMoveDistance = compoundTag.m_128451_("SpellLevelMoveDistance");
        this.spellSubcategory = compoundTag.m_128451_("SpellSubcategory");
        this.spellIsFirst = compoundTag.m_128471_("SpellIsFirst");
    }

    /**
     * Both synced values must be registered here before setItem, getItemRaw or m_7378_ use them.
     */
    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
        this.m_20088_().m_135372_(HURT_ID, Optional.empty());
    }

    /**
     * Builds a fresh copy on every call and tests membership in it.
     */
    public boolean isHurt(UUID uuid){
        return this.getHurtUUIDs().contains(uuid);
    }

    /**
     * With getMaxLife() of 20, life goes 0 to 19 across twenty ticks, and on the next tick
     * lastBreak() and m_146870_() run while the rest of the tick still executes. lastHurt ages
     * only while getLastHurt() is non-null. With the default 10, after ten counted ticks the next
     * tick clears it and resets the counter.
     */
    public void m_8119_() {
        super.m_8119_();
        if(life >= getMaxLife()){
            lastBreak();
            this.m_146870_();
        } else {
            life ++;
        }
        if (lifeOfLastHurt >= timeOfHurtLastHurt()) {
            this.setLastHurt(null);
            lifeOfLastHurt = 0;
        } else if (getLastHurt() != null){
            lifeOfLastHurt ++;
        }
    }

    /**
     * Runs just before m_146870_() once life reaches getMaxLife(); empty here.
     */
    public void lastBreak(){}

    public abstract int getMaxLife();

    /**
     * Returning true lets hits on lastHurt proceed; only false makes both hit paths skip it.
     */
    public boolean canNotHurtLastHurt(){
        return true;
    }

    /**
     * Returning true makes both hit paths skip any entity whose UUID is already recorded.
     */
    public boolean useUUIDFindHurtAndDisable(){
        return false;
    }

    /**
     * Ticks lastHurt is kept before m_8119_ clears it.
     */
    public int timeOfHurtLastHurt(){
        return 10;
    }
    /**
     * Hands the player to super only when m_150171_(player) holds or m_19749_() is null.
     */
    @Override
    public void m_6123_(Player player) {
        if (this.m_150171_(player) || this.m_19749_() == null){
            super.m_6123_(player);
        }
    }
    @Override
    public boolean m_6087_() {
        return false;
    }

    /**
     * Any damage source is ignored.
     */
    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        return false;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.NULL.get();
    }

    @Override
    protected boolean shouldBurn() {
        return false;
    }

    public boolean isNormalLittleFireball(){
        return false;
    }

    /**
     * Inertia is 1 both in air and in liquid.
     */
    @Override
    protected float getInertia() {
        return 1;
    }

    @Override
    protected float getLiquidInertia() {
        return 1;
    }

    /**
     * A fixed texture in the braviren namespace, used unless a subclass overrides this method.
     */
    public ResourceLocation getAsSpecialRendererTextureLocation() {
        return new ResourceLocation("braviren","textures/entity/projectiles/wind_charge.png");
    }
}
