/*
 * A pathfinding humanoid mob that keeps its looks, combat settings, faction and skin name in
 * synched entity data, so values set on the server also reach clients for rendering. Spawn setup
 * and breeding roll random appearance and name indices once. Save and load copy those values, plus
 * the plain shield and spell counters, to and from NBT. Each AI step counts down the spell,
 * shield-cooldown and shield-break counters, which the shield, hurt-sound and goal code read back
 * through shieldCanUse(), isBlockingOld() and isMagicUseStyle(). A non-empty skin name builds a
 * GameProfile, and a client-only callback stores the texture it resolves to.
 */
package com.braviren.braviren.entity.Mob;

import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.Interface.BreakShieldEntity;
import com.braviren.braviren.entity.Interface.FactionEntity;
import com.braviren.braviren.entity.Interface.InventoryEntity;
import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.Interface.PlayerSkinEntity;
import com.braviren.braviren.entity.Interface.ShiftKeyDownEntity;
import com.braviren.braviren.entity.Interface.SkinEntity;
import com.braviren.braviren.entity.Interface.SpellUseEntity;
import com.braviren.braviren.entity.Interface.UseBowEntity;
import com.braviren.braviren.entity.Interface.UseCrossbowEntity;
import com.braviren.braviren.entity.Interface.UseDaggerEntity;
import com.braviren.braviren.entity.Interface.UseShieldEntity;
import com.braviren.braviren.entity.Interface.UseThrowEntity;
import com.braviren.braviren.entity.Interface.UseThrownJavelinEntity;
import com.braviren.braviren.entity.Interface.WizardEntity;
import com.braviren.braviren.goal.BravirenAddSpellAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIIIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIVMagicAttackGoal;
import com.braviren.braviren.goal.BravirenHelpAlliesGoal;
import com.braviren.braviren.goal.BravirenHelpSameFactionGoal;
import com.braviren.braviren.goal.BravirenMainSpellAttackGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenPikeUseGoal;
import com.braviren.braviren.goal.BravirenRangedBowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedCrossbowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedJavelinAttackGoal;
import com.braviren.braviren.goal.BravirenRangedThrowAttackGoal;
import com.braviren.braviren.goal.BravirenShiftKeyDownGoal;
import com.braviren.braviren.goal.BravirenSpearUseGoal;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.item.Tool.ItemToolBaseCrossbow;
import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellListByString;
import com.braviren.braviren.spell.SpellRegistry;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.braviren.util.PlayerName;
import com.braviren.braviren.util.PlayerSkin;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringUtil;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.VisibleForDebug;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.npc.Npc;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;
import net.minecraftforge.items.wrapper.EntityArmorInvWrapper;
import net.minecraftforge.items.wrapper.EntityHandsInvWrapper;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class HumanEntity extends PathfinderMob implements SpellUseEntity, UseDaggerEntity, FactionEntity, PlayerSkinEntity, SkinEntity,
        ShiftKeyDownEntity, WizardEntity, UseThrowEntity, UseThrownJavelinEntity, InventoryEntity, CrossbowAttackMob, NeutralMob, RangedAttackMob,
        InventoryCarrier, Npc, UseCrossbowEntity, UseBowEntity, UseShieldEntity , BravirenEntity {
    /**
     * Synched keys registered against HumanEntity. Each one must be defined in m_8097_ before its
     * getter or setter runs, and each is read and written only through the paired accessor methods
     * below.
     */
    private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> NAME_FIRST = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> NAME_SECOND = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Boolean> IS_ARCHMAGE = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<String> FACTION = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135030_);

    private static final EntityDataAccessor<Boolean> IS_FEMALE = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SKIN_TYPE = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SKIN_COLOR = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> EYE_TYPE = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> EYE_COLOR = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAIR_TYPE = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAIR_COLOR = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ADD_TYPE_1 = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ADD_TYPE_2 = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ADD_TYPE_3 = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Integer> JACKET_TYPE = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> JACKET_COLOR = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PANTS_TYPE = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PANTS_COLOR = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GLOVES_TYPE = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GLOVES_COLOR = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BAUBLE_TYPE_1 = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BAUBLE_TYPE_2 = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BAUBLE_TYPE_3 = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Integer> SHOES_TYPE = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHOES_COLOR = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAT_TYPE = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAT_COLOR = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> OVERCOAT_TYPE = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> OVERCOAT_COLOR = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Boolean> CAN_CHANGE_INVENTORY = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_MELEE_OR_RANGE = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_WEAPON = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_SHIELD = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> CHANGE_INVENTORY_COOLDOWN_TICK = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<String> SKIN_NAME = SynchedEntityData.m_135353_(HumanEntity.class, EntityDataSerializers.f_135030_);
    /**
     * The slot count comes from inventoryCount() when the object is built, so this container
     * always has 8 slots here. m_6298_ and m_7472_ walk it, and it is the third part of the
     * combined item handler.
     */
    public final SimpleContainer inventory = new SimpleContainer(inventoryCount());
    /**
     * Set in the constructor, and set back to null by invalidateCaps(). getCapability checks for
     * null, so once the capabilities are invalidated the inherited lookup is used.
     */
    private LazyOptional<?> itemHandler = null;
    /**
     * m_8119_ keeps exactly one of the two arm animation states running, chosen by IsFemale()
     * every tick.
     */
    public AnimationState armWideScaleAnimationState = new AnimationState();
    public @Override
    AnimationState armWideScaleAnimationState(){
        return armWideScaleAnimationState;
    }
    public AnimationState armSlimScaleAnimationState = new AnimationState();
    public @Override
    AnimationState armSlimScaleAnimationState(){
        return armSlimScaleAnimationState;
    }
    /**
     * 0 until m_6518_ finishes its first setup and sets it to 1. It is saved as "NewSpawn", so a
     * loaded entity does not roll its looks and gear again.
     */
    public int newSpawn;
    /**
     * Ticks left before the shield may be used again. m_8107_ lowers it by 1 per AI step.
     * disableShield and disableShieldTry raise it to at least 100, and disableShieldBreak raises
     * it to at least the given tick count.
     */
    public int shieldCoolDown;


    /**
     * Besides the super setup, this gives BlockPathTypes.DOOR_WOOD_CLOSED and UNPASSABLE_RAIL a
     * weight of 0.0F, so paths can go through them. The item handler is wrapped in a LazyOptional
     * and is only built when first resolved.
     */
    public HumanEntity(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_274367_(0.6F);
        m_21530_();
        applyOpenDoorsAbility();
        m_21553_(true);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        itemHandler = LazyOptional.of(this::createCombinedHandler);
    }

    /**
     * The order of the wrappers sets the slot indices that outside code sees. Armor slots come
     * first, then hands, then the 8 inventory slots. With Forge's four armor and two hand slots,
     * combined index 6 is inventory slot 0.
     */
    private IItemHandler createCombinedHandler() {
        IItemHandlerModifiable handsHandler = new EntityHandsInvWrapper(this);
        IItemHandlerModifiable armorHandler = new EntityArmorInvWrapper(this);
        IItemHandlerModifiable customHandler = new InvWrapper(inventory);
        return new CombinedInvWrapper(armorHandler, handsHandler, customHandler);
    }

    /**
     * Returns the synched FACTION string, which is "" by default, so code that uses the first
     * faction name gets the same value as getFaction().
     */
    public @Override
    String getFirstFactionTypeName() {
        return getFaction();
    }

    /**
     * With an empty faction type list, an entity counts as a friend only when it is a LivingEntity
     * and both it and this mob report BravirenEntityType.HUMAN from m_6095_. Otherwise the shared
     * isFriendFactionBase rule decides.
     */
    public @Override
    boolean isFriendFaction(Entity Entity) {
        if(getFactionTypeList().isEmpty()){
            return (Entity instanceof LivingEntity e && e.m_6095_() == BravirenEntityType.HUMAN.get() && m_6095_() == BravirenEntityType.HUMAN.get());
        }
        else {
            return isFriendFactionBase(Entity);
        }
    }

    /**
     * The result depends only on the faction name: StringUtil.m_14408_ is applied to
     * getFirstFactionTypeName(), which is the synched FACTION value.
     */
    public @Override
    boolean helpSelfType() {
        return StringUtil.m_14408_(getFirstFactionTypeName());
    }

    /**
     * Gives direct access to the container. m_6298_ uses it to scan inventory slots for
     * ammunition.
     */
    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * The custom handler is returned only for ITEM_HANDLER, only while itemHandler is set and only
     * when m_6084_() holds. Any other case falls through to the inherited capabilities.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        return capability == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && m_6084_() ? this.itemHandler.cast() : super.getCapability(capability, facing);
    }

    /**
     * The field is set to null before invalidate() runs on the saved reference. That way
     * getCapability can never hand out the invalidated optional, and a second call does nothing.
     */
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        if (this.itemHandler != null) {
            LazyOptional<?> oldHandler = this.itemHandler;
            this.itemHandler = null;
            oldHandler.invalidate();
        }
    }

    /**
     * Returns whatever part of the stack the container did not take, as given by
     * SimpleContainer.m_19173_.
     */
    protected ItemStack addToInventory(ItemStack itemStack) {
        return this.inventory.m_19173_(itemStack);
    }

    /**
     * m_255207_ calls this before addToInventory, so a displaced item goes into the inventory only
     * when it fits and is passed to m_19983_ otherwise.
     */
    protected boolean canAddToInventory(ItemStack itemStack) {
        return this.inventory.m_19183_(itemStack);
    }

    /**
     * Equips a picked-up stack. The slot comes from Mob.m_147233_. If that slot type passes
     * m_254934_ but m_7808_ rejects the swap, it tries MAINHAND instead, and only accepts when
     * that hand is empty. When accepted and m_7252_ agrees, the old item is stored or dropped, and
     * the equipped stack is returned. A rejected stack gives ItemStack.f_41583_.
     */
    public ItemStack m_255207_(ItemStack newStack) {
        EquipmentSlot equipmentslot = Mob.m_147233_(newStack);
        ItemStack itemstack = this.m_6844_(equipmentslot);
        boolean flag = this.m_7808_(newStack, itemstack);
        if (equipmentslot.m_254934_() && !flag) {
            equipmentslot = EquipmentSlot.MAINHAND;
            itemstack = this.m_6844_(equipmentslot);
            flag = itemstack.m_41619_();
        }

        if (flag && this.m_7252_(newStack)) {
            double d0 = (double)this.m_21519_(equipmentslot);
            if (canAddToInventory(itemstack)) {
                addToInventory(itemstack);
            } else {
                this.m_19983_(itemstack);
            }

            // For the m_254934_ slot types, a stack with more than one item is not equipped whole:
            // m_255036_(1) makes a one-item stack, and that is what is equipped and returned. A
            // stack of 5 is equipped as a single item.
            if (equipmentslot.m_254934_() && newStack.m_41613_() > 1) {
                ItemStack itemstack1 = newStack.m_255036_(1);
                this.m_21468_(equipmentslot, itemstack1);
                return itemstack1;
            } else {
                this.m_21468_(equipmentslot, newStack);
                return newStack;
            }
        } else {
            return ItemStack.f_41583_;
        }
    }

    /**
     * The replace-or-keep rule lives in InventoryEntity.canReplaceCurrentItem, so every path
     * through m_255207_ uses the same comparison.
     */
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        return InventoryEntity.canReplaceCurrentItem(this,newItem,oldItem);
    }

    /**
     * Empty on purpose for this class. m_6518_ still calls it, but the starting gear comes from
     * createSpawnWeapon and createSpawnOffhand.
     */
    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
    }

    /**
     * Starts from Mob.m_21552_ and overrides five attributes with the values below. The builder is
     * returned unbuilt, so the caller can still add to it before registering it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
        builder = builder.m_22268_(Attributes.f_22276_, 20.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 2.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 48.0D);
        return builder;
    }

    /**
     * After the inherited drops, every stack returned by inventory.m_19195_() is passed to
     * m_19983_, so carried inventory items drop too, not only the equipment.
     */
    @Override
    protected void m_7472_(DamageSource damageSource, int looting, boolean hitByPlayer) {
        super.m_7472_(damageSource, looting, hitByPlayer);
        this.inventory.m_19195_().forEach(this::m_19983_);
    }

    /**
     * The cast to GroundPathNavigation is done only inside the GoalUtils.m_26894_ check. Without
     * that guard, a different navigation type would throw a ClassCastException.
     */
    private void applyOpenDoorsAbility() {
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }

    }

    /**
     * Lower numbers run first. Every weapon- and spell-specific goal shares priority 1, the
     * generic melee goal sits at 2, and looking and wandering come after. The int values from
     * getSpellLevel() and meleeOrRangeDistance() are read once here, when each goal is built.
     */
    protected void m_8099_() {
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMainSpellAttackGoal(this,getSpellLevel(),60,240,0.5F));
        this.f_21345_.m_25352_(1, new BravirenAddSpellAttackGoal(this,getSpellLevel(),180,240,0.5F));
        this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal<>(this, 0.5, 15.0F, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal<>(this, 0.2, true, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal<>(this, 0.5, 15.0F, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal<>(this, 0.5, 15.0F, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal<>(this, 0.5D, 20, 15.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal<>(this, 1.0D, 15.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedJavelinAttackGoal<>(this, 1.0D, 60, 12.0F, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenSpearUseGoal<>(this, 1.0D, 1.0, 10.0F, 2.0F));
        this.f_21345_.m_25352_(1, new BravirenPikeUseGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal<>(this, 0.4D,  40, 12.0F));
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, HumanEntity.class, 6.0F));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // The target selector has four priority-1 sources: revenge, helping the same faction,
        // hated factions via EntityFactionFind.isHateFaction, and helping allies. Players are
        // targeted only at priority 3, and only when m_21674_ accepts them.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)));
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 5, false, false, (livingEntity) -> EntityFactionFind.isHateFaction(this,livingEntity)));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal(this, true));
    }

    /**
     * Picks the stack to shoot with. If m_21205_() is empty or counts as a melee weapon and
     * m_21206_() is not empty, the m_21206_() stack is used. For example, a sword in m_21205_ and
     * a bow in m_21206_ shoots the bow with getBowLevel() and 20. Each category check is its own
     * if, so a stack matching more than one helper fires each of them.
     */
    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        ItemStack itemstack = this.m_21205_();
        if (this.m_21205_().m_41619_()||InventoryEntity.isMeleeWeapon(this.m_21205_())) {
            if (!this.m_21206_().m_41619_()) {
                itemstack = this.m_21206_();
            }
        }
        if (InventoryEntity.isRangeJavelin(itemstack)) {
            useTridentShoot(this,target);
        }
        if (InventoryEntity.isBow(itemstack)) {
            useBowShoot(this,target,distanceFactor,getBowLevel(),20);
        }
        if (InventoryEntity.isThrow(itemstack)) {
            useThrowShoot(this,target);
            if (!this.m_20067_()) {
                // Pitch is 0.4 / (r * 0.4 + 0.8) for the random float r: r = 0 gives 0.5, and r
                // near 1 gives about 0.333. The sound is skipped when m_20067_() holds.
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSoundEvents.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }
        if (InventoryEntity.isCrossbow(itemstack)) {
            useCrossbowShoot(this,3.15F);
        }
        // The null check covers the game rule not being registered. Only BowItem and TridentItem
        // stacks lose 1 durability per shot, and only while the rule is on.
        if(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK !=null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK)) {
                if (itemstack.m_41720_() instanceof BowItem || itemstack.m_41720_() instanceof TridentItem) {
                    itemstack.m_41622_(1, this, (entity) -> {
                        entity.m_21166_(EquipmentSlot.MAINHAND);
                    });
                }
            }
        }
    }

    /**
     * Ammunition search in order: the result of ProjectileWeaponItem.m_43010_, then m_21205_, then
     * m_21206_, then the first matching inventory slot from 0 to 7. A held match always wins over
     * the inventory. If the final pick is empty, a fresh Items.f_42412_ stack is returned, so a
     * projectile weapon always gets some ammunition.
     */
    @Override
    public ItemStack m_6298_(ItemStack weaponStack) {
        if (weaponStack.m_41720_() instanceof ProjectileWeaponItem projectileweaponitem) {
            Predicate<ItemStack> predicate = projectileweaponitem.m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            if(predicate.test(this.m_21205_())){
                itemstack = this.m_21205_();
            }
            else if(predicate.test(this.m_21206_())) {
                itemstack = this.m_21206_();
            }
            else {
                for (int i = 0; i < inventoryCount(); i++) {
                    ItemStack itemstack1 = this.m_35311_().m_8020_(i);
                    if (predicate.test(itemstack1)) {
                        itemstack = itemstack1;
                        break;
                    }
                }
            }
            return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
        } else {
            return ItemStack.f_41583_;
        }
    }

    /**
     * Kept in synched data, so the charging state set on the server is visible to clients.
     */
    @Override
    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    @Override
    public void m_6136_(boolean charging) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, charging);
    }

    /**
     * Crossbows built on ItemToolBaseCrossbow supply their own power through m_40945_. Any other
     * crossbow uses the fixed 3.15F, the same value m_6504_ passes to useCrossbowShoot.
     */
    @Override
    public void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float angle) {
        m_32322_(this,target, projectile, angle,
                (crossbow.m_41720_() instanceof ItemToolBaseCrossbow ItemToolBaseCrossbow ? ItemToolBaseCrossbow.m_40945_(crossbow) : 3.15F));
    }

    /**
     * Aims at a point one third of the way up the target (m_20227_(1/3)) and adds 10% of the
     * horizontal distance as arc: at 10 blocks away, the aim is raised by 1.0. Spread is max(0, 20
     * - bowLevel) / 5. The default bow level 15 gives 1.0, and level 20 or higher gives 0.
     */
    public void m_32322_(LivingEntity shooter,LivingEntity target, Projectile projectile, float angle, float power) {
        double d0 = target.m_20185_() - shooter.m_20185_();
        double d2 = target.m_20189_() - shooter.m_20189_();
        double d3 = Math.sqrt(d0 * d0 + d2 * d2);
        double d1 = target.m_20227_(0.3333333333333333D) - projectile.m_20186_() + d3 * 0.1D;
        Vector3f v31an = m_252851_(shooter,new Vec3(d0, d1, d2), angle);
        projectile.m_6686_(v31an.x(), v31an.y(), v31an.z(), power,Math.max(0,20-getBowLevel())/5.0F);
        shooter.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    /**
     * Clears f_20891_, the counter that updateNoActionTime raises while m_213856_() is above 0.5.
     */
    @Override
    public void m_5847_() {
        this.f_20891_ = 0;
    }

    /**
     * Arrow creation goes through ProjectileUtil.m_37300_ with this mob as the shooter, so the
     * arrow gets the mob's context and not a player's.
     */
    @Override
    public AbstractArrow getCustomArrow(ItemStack itemStack,float velocity) {
        return ProjectileUtil.m_37300_(this,itemStack,velocity);
    }

    /**
     * Bows and crossbows are always accepted, and any other projectile weapon falls back to the
     * inherited rule.
     */
    @Override
    public boolean m_5886_(ProjectileWeaponItem weaponItem) {
        return weaponItem instanceof BowItem || weaponItem instanceof CrossbowItem || super.m_5886_(weaponItem);
    }

    /**
     * Chooses the hurt sound. When m_21275_ accepts the source, SoundEvents.f_12346_ plays.
     * Otherwise the shield-break case below is checked, and after that the sound comes from the
     * damage type's effects.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        if (this.m_21275_(damageSource)) {
            return SoundEvents.f_12346_;
        } else {
            if (damageSource.m_7640_() instanceof LivingEntity){
                LivingEntity livingEntity1 = (LivingEntity)damageSource.m_7640_();
                // Qualifies only when this entity faces the attacker, its weapon can disable
                // shields or m_213824_() holds, and the shield window is still open.
                if (Main.canSee(livingEntity1,this) && (livingEntity1.m_21205_().canDisableShield(this.f_20935_, this, livingEntity1) || livingEntity1.m_213824_()) && isBlockingOld()) {
                    // Clearing the window means the f_12346_ sound from this branch plays at most
                    // once per shield use, until m_5810_ opens the window again.
                    shieldBreakTick = 0;
                    return SoundEvents.f_12346_;
                }            }
            return damageSource.m_269415_().f_268686_().m_269402_();
        }
    }
    /**
     * The window is open while shieldBreakTick is above 0. m_5810_ sets it to 1 and m_8107_ lowers
     * it each AI step, so it closes after the next step unless it is reopened.
     */
    public boolean isBlockingOld() {
        return shieldBreakTick > 0;
    }
    /**
     * The ShieldItem check reads m_21211_() before the super call, so it sees the stack in use at
     * the moment the call starts.
     */
    @Override
    public void m_5810_() {
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            shieldBreakTick = 1;
        }
        super.m_5810_();
    }
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12322_;
    }

    /**
     * Returns false for every player, whatever their state.
     */
    public boolean m_6573_(Player player) {
        return false;
    }

    /**
     * Eye height depends only on the baby flag: 0.86F for babies and 1.62F otherwise, for every
     * pose.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return this.m_6162_() ? 0.86F : 1.62F;
    }


    /**
     * Returns false at any distance to the nearest player.
     */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * When m_20202_() is set, the box takes the wider x and z bounds of this mob and that entity,
     * and keeps this mob's own y bounds. Then it grows sideways by sqrt(2.04) - 0.6, about 0.828,
     * and by 0.5 on every axis, so sideways reach is about 1.328 past the box edge and vertical
     * reach is 0.5.
     */
    @Override
    public AABB getAttackBoundingBox() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        return aabb.m_82377_(Math.sqrt(2.04F) -0.6F, 0.0D, Math.sqrt(2.04F) -0.6F).m_82377_(0.5D, 0.5D, 0.5D);
    }

    /**
     * Melee reach checks whether that expanded box overlaps the target's box, so targets at
     * different heights or on a mount can still be hit.
     */
    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.getAttackBoundingBox().m_82381_(livingEntity.m_20191_());
    }

    /**
     * The attach point sits at dimensions.f_20378_ plus 1/16 of the scale, centred on x and z.
     */
    protected Vector3f getPassengerAttachmentPoint(Entity entity, EntityDimensions dimensions, float scale) {
        return new Vector3f(0.0F, dimensions.f_20378_ + 0.0625F * scale, 0.0F);
    }

    protected float ridingOffset(Entity entity) {
        return -0.7F;
    }

    /**
     * Babies get 0.0, and adults get -0.45.
     */
    public double m_6049_() {
        return this.m_6162_() ? 0.0D : -0.45D;
    }
    /**
     * Sets the arm style from the custom name. Formatting codes are removed with
     * ChatFormatting.m_126649_, then the config lists are checked, and wide is checked before
     * slim, so a name in both lists becomes wide. If neither list matches, the built-in table
     * below decides: "Alex" sets female, "Steve" does not. Any other name leaves the flag as it
     * was. A null component returns right after super.
     */
    @Override
    public void m_6593_(Component component) {
        super.m_6593_(component);
        if(component == null) {
            return;
        }
        String S = ChatFormatting.m_126649_(component.getString());
        if(S != null && !S.isEmpty() && MainConfig.HumanCustomNameWide.contains(S)){
            setFemale(false);
        }
        else if(S != null && !S.isEmpty() && MainConfig.HumanCustomNameSlim.contains(S)){
            setFemale(true);
        }
        else {
            if ("Steve".equals(S)) {
                setFemale(false);
            } else if ("Alex".equals(S)) {
                setFemale(true);
            } else if ("Ari".equals(S)) {
                setFemale(false);
            } else if ("Kai".equals(S)) {
                setFemale(false);
            } else if ("Noor".equals(S)) {
                setFemale(true);
            } else if ("Sunny".equals(S)) {
                setFemale(false);
            } else if ("Zuri".equals(S)) {
                setFemale(false);
            } else if ("Efe".equals(S)) {
                setFemale(true);
            } else if ("Makena".equals(S)) {
                setFemale(true);
            }
        }
        // Both calls run after the flag may have changed, so the entity refreshes with the new arm
        // style.
        this.m_20090_();
        this.m_6210_();
    }

    /**
     * Opened by m_5810_ and read by isBlockingOld() for the hurt-sound shield-break case. It is
     * saved and loaded as "ShieldBreakTick".
     */
    public int shieldBreakTick = 0;
    /**
     * 1 means usable and 0 means disabled. The disable methods set it to 0, and m_8107_ sets it
     * back to 1 once shieldCoolDown reaches 0.
     */
    public int shieldCanUse = 1;

    /**
     * Both conditions must hold. Right after a disable call in the same tick, shieldCanUse is
     * already 0 even before the cooldown check would block.
     */
    public @Override
    boolean shieldCanUse(){
        return shieldCanUse == 1&&shieldCoolDown <= 0;
    }

    /**
     * Kept in synched data. A change triggers m_6210_ through m_7350_, so size and eye height
     * follow the flag.
     */
    @Override
    public boolean m_6162_() {
        return this.m_20088_().m_135370_(DATA_BABY_ID);
    }

    @Override
    public void m_6863_(boolean value) {
        this.m_20088_().m_135381_(DATA_BABY_ID, value);
    }

    /**
     * Defaults to 1 in m_8097_ and is saved and loaded as "CombatStyle".
     */
    public @Override
    int getCombatStyle() {
        return this.m_20088_().m_135370_(COMBAT_STYLE);
    }

    public void setCombatStyle(int value) {
        this.m_20088_().m_135381_(COMBAT_STYLE, value);
    }

    public @Override
    boolean isUseSelfNotStringSpellList() {
        return this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }

    public void setUseSelfNotStringSpellList(boolean value) {
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, value);
    }
    /**
     * Archmage status raises getSpellLevel() to at least 10 and fills SelfMainSpellList and
     * SelfAddSpellList. Without it, both lists are empty.
     */
    public boolean isArchmage(){
        return this.m_20088_().m_135370_(IS_ARCHMAGE);
    }
    public void setArchmage(boolean value){
        this.m_20088_().m_135381_(IS_ARCHMAGE, value);
    }

    /**
     * Defaults to "". An empty faction makes helpSelfType depend on StringUtil.m_14408_ of that
     * value.
     */
    public String getFaction(){
        return this.m_20088_().m_135370_(FACTION);
    }
    public void setFaction(String IS_FACTION){
        this.m_20088_().m_135381_(FACTION, IS_FACTION);
    }


    /**
     * True when the flag is set, or when a non-empty skin name resolves to a SLIM profile. So
     * setFemale(false) cannot make this return false while the skin is slim. Calling it may also
     * build the profile through getProfile(). The save code stores this combined value under
     * "IsFemale".
     */
    public @Override
    boolean IsFemale(){
        return this.m_20088_().m_135370_(IS_FEMALE) || getUsername()!= null && !getUsername().getSkinName().isEmpty() && PlayerSkin.getPlayerSkinType(getProfile()) == PlayerSkin.SkinType.SLIM;
    }
    public void setFemale(boolean value){
        this.m_20088_().m_135381_(IS_FEMALE, value);
    }
    public @Override
    int SkinType(){
        return this.m_20088_().m_135370_(SKIN_TYPE);
    }
    public void setSkinType(int value){
        this.m_20088_().m_135381_(SKIN_TYPE, value);
    }
    public @Override
    int SkinColor(){
        return this.m_20088_().m_135370_(SKIN_COLOR);
    }
    public void setSkinColor(int value){
        this.m_20088_().m_135381_(SKIN_COLOR, value);
    }

    /**
     * Upper bound given to Main.randomReach when skin colour is rolled in m_6518_ and m_5502_. The
     * other Max methods below play the same role for their parts.
     */
    public @Override
    int MaxSkinColor(){
        return 9;
    }
    public @Override
    int EyeType(){
        return this.m_20088_().m_135370_(EYE_TYPE);
    }
    public void setEyeType(int value){
        this.m_20088_().m_135381_(EYE_TYPE, value);
    }
    public @Override
    int EyeColor(){
        return this.m_20088_().m_135370_(EYE_COLOR);
    }
    public void setEyeColor(int value){
        this.m_20088_().m_135381_(EYE_COLOR, value);
    }

    public @Override
    int MaxEyeColor(){
        return 9;
    }

    public @Override
    int HairType(){
        return this.m_20088_().m_135370_(HAIR_TYPE);
    }
    public void setHairType(int value){
        this.m_20088_().m_135381_(HAIR_TYPE, value);
    }
    public @Override
    int HairColor(){
        return this.m_20088_().m_135370_(HAIR_COLOR);
    }
    public void setHairColor(int value){
        this.m_20088_().m_135381_(HAIR_COLOR, value);
    }

    public @Override
    int MaxHairColor(){
        return 18;
    }

    public @Override
    int AddType_1(){
        return this.m_20088_().m_135370_(ADD_TYPE_1);
    }
    public void setAddType_1(int value){
        this.m_20088_().m_135381_(ADD_TYPE_1, value);
    }
    public @Override
    int AddType_2(){
        return this.m_20088_().m_135370_(ADD_TYPE_2);
    }
    public void setAddType_2(int value){
        this.m_20088_().m_135381_(ADD_TYPE_2, value);
    }
    public @Override
    int AddType_3(){
        return this.m_20088_().m_135370_(ADD_TYPE_3);
    }
    public void setAddType_3(int value){
        this.m_20088_().m_135381_(ADD_TYPE_3, value);
    }

    public @Override
    int JacketType(){
        return this.m_20088_().m_135370_(JACKET_TYPE);
    }
    public void setJacketType(int value){
        this.m_20088_().m_135381_(JACKET_TYPE, value);
    }
    public @Override
    int MaxJacketType(){
        return 9;
    }
    public @Override
    int JacketColor(){
        return this.m_20088_().m_135370_(JACKET_COLOR);
    }
    public void setJacketColor(int value){
        this.m_20088_().m_135381_(JACKET_COLOR, value);
    }
    public @Override
    int MaxJacketColor(){
        return 18;
    }
    public @Override
    int PantsType(){
        return this.m_20088_().m_135370_(PANTS_TYPE);
    }
    public void setPantsType(int value){
        this.m_20088_().m_135381_(PANTS_TYPE, value);
    }
    public @Override
    int MaxPantsType(){
        return 9;
    }
    public @Override
    int PantsColor(){
        return this.m_20088_().m_135370_(PANTS_COLOR);
    }
    public void setPantsColor(int value){
        this.m_20088_().m_135381_(PANTS_COLOR, value);
    }

    public @Override
    int MaxPantsColor(){
        return 18;
    }

    public @Override
    int GlovesType(){
        return this.m_20088_().m_135370_(GLOVES_TYPE);
    }
    public void setGlovesType(int value){
        this.m_20088_().m_135381_(GLOVES_TYPE, value);
    }
    public @Override
    int GlovesColor(){
        return this.m_20088_().m_135370_(GLOVES_COLOR);
    }
    public void setGlovesColor(int value){
        this.m_20088_().m_135381_(GLOVES_COLOR, value);
    }
    public @Override
    int MaxGlovesColor(){
        return 18;
    }

    public @Override
    int BaubleType_1(){
        return this.m_20088_().m_135370_(BAUBLE_TYPE_1);
    }
    public void setBaubleType_1(int value){
        this.m_20088_().m_135381_(BAUBLE_TYPE_1, value);
    }
    public @Override
    int BaubleType_2(){
        return this.m_20088_().m_135370_(BAUBLE_TYPE_2);
    }
    public void setBaubleType_2(int value){
        this.m_20088_().m_135381_(BAUBLE_TYPE_2, value);
    }
    public @Override
    int BaubleType_3(){
        return this.m_20088_().m_135370_(BAUBLE_TYPE_3);
    }
    public void setBaubleType_3(int value){
        this.m_20088_().m_135381_(BAUBLE_TYPE_3, value);
    }

    public @Override
    int ShoesType(){
        return this.m_20088_().m_135370_(SHOES_TYPE);
    }
    public void setShoesType(int value){
        this.m_20088_().m_135381_(SHOES_TYPE, value);
    }
    public @Override
    int MaxShoesType(){
        return 9;
    }
    public @Override
    int ShoesColor(){
        return this.m_20088_().m_135370_(SHOES_COLOR);
    }
    public void setShoesColor(int value){
        this.m_20088_().m_135381_(SHOES_COLOR, value);
    }
    public @Override
    int MaxShoesColor(){
        return 18;
    }
    public @Override
    int HatType(){
        return this.m_20088_().m_135370_(HAT_TYPE);
    }
    public void setHatType(int value){
        this.m_20088_().m_135381_(HAT_TYPE, value);
    }
    public @Override
    int HatColor(){
        return this.m_20088_().m_135370_(HAT_COLOR);
    }
    public void setHatColor(int value){
        this.m_20088_().m_135381_(HAT_COLOR, value);
    }
    public @Override
    int MaxHatColor(){
        return 18;
    }

    public @Override
    int OvercoatType(){
        return this.m_20088_().m_135370_(OVERCOAT_TYPE);
    }
    public void setOvercoatType(int value){
        this.m_20088_().m_135381_(OVERCOAT_TYPE, value);
    }
    public @Override
    int OvercoatColor(){
        return this.m_20088_().m_135370_(OVERCOAT_COLOR);
    }
    public void setOvercoatColor(int value){
        this.m_20088_().m_135381_(OVERCOAT_COLOR, value);
    }
    public @Override
    int MaxOvercoatColor(){
        return 18;
    }

    public @Override
    SimpleContainer mobInventory(){
        return inventory;
    }
    /**
     * Sets the size of the inventory container when it is built, and the upper limit of the
     * ammunition scan in m_6298_.
     */
    public @Override
    int inventoryCount(){
        return 8;
    }

    public @Override
    boolean isCanChangeInventory(){
        return this.m_20088_().m_135370_(CAN_CHANGE_INVENTORY);
    }
    public @Override
    void setCanChangeInventory(boolean value){
        this.m_20088_().m_135381_(CAN_CHANGE_INVENTORY, value);
    }
    public @Override
    boolean isCanChangeMeleeOrRange(){
        return this.m_20088_().m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }
    public @Override
    void setCanChangeMeleeOrRange(boolean value){
        this.m_20088_().m_135381_(CAN_CHANGE_MELEE_OR_RANGE, value);
    }
    /**
     * The interface methods below just forward to the synched values, so both names always agree.
     */
    public @Override
    boolean NonCombatEmptyWeapon(){
        return this.isNoCombatEmptyWeapon();
    }
    public @Override
    boolean NonCombatEmptyShield(){
        return this.isNoCombatEmptyShield();
    }

    public @Override
    int changeInventoryCooldownTick(){
        return this.getChangeInventoryCooldownTick();
    }

    public boolean isNoCombatEmptyWeapon(){
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_WEAPON);
    }
    public void setNoCombatEmptyWeapon(boolean value){
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_WEAPON, value);
    }
    public boolean isNoCombatEmptyShield(){
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_SHIELD);
    }
    public void setNoCombatEmptyShield(boolean value){
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_SHIELD, value);
    }

    public int getChangeInventoryCooldownTick(){
        return this.m_20088_().m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }
    public void setChangeInventoryCooldownTick(int value){
        this.m_20088_().m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, value);
    }

    /**
     * Runs only on the server and sets the spell tick to 10. m_8107_ takes 1 off per AI step, so
     * isMagicUseStyle() stays true for the next 10 steps and then turns false.
     */
    @Override
    public void SpellUseAfterAttack(String spellName,MagicType magicType,MagicType magicType2) {
        if(!m_9236_().m_5776_()) {
            setSpellTick(10);
        }
    }
    /**
     * For archmages, every registered spell is built at level 3 to read its magic type, and the
     * ones marked MAIN are kept. The list is new and rebuilt on every call, so its cost grows with
     * the registry size. Non-archmages get a new empty list.
     */
    public @Override
    List<SpellTypeInterface> SelfMainSpellList() {
        if(isArchmage()){
            List<SpellTypeInterface> mainSpell = new ArrayList<>();
            for (String spellname : SpellRegistry.getRegisteredSpellIds()) {
                SpellTypeInterface spell = SpellRegistry.getSpellTypeById(spellname);
                if(SpellListByString.getSpell(3,this,this,spell).getMagicType2() == MagicType.MAIN) {
                    mainSpell.add(SpellRegistry.getSpellTypeById(spellname));
                }
            }
            return mainSpell;
        }
        else {
            return new ArrayList<>();
        }
    }

    /**
     * Same scan as SelfMainSpellList, but it keeps spells whose level-3 build reports
     * MagicType.ADD.
     */
    public @Override
    List<SpellTypeInterface> SelfAddSpellList() {
        if(isArchmage()){
            List<SpellTypeInterface> addSpell = new ArrayList<>();
            for (String spellname : SpellRegistry.getRegisteredSpellIds()) {
                SpellTypeInterface spell = SpellRegistry.getSpellTypeById(spellname);
                if(SpellListByString.getSpell(3,this,this,spell).getMagicType2() == MagicType.ADD) {
                    addSpell.add(SpellRegistry.getSpellTypeById(spellname));
                }
            }
            return addSpell;
        }
        else {
            return new ArrayList<>();
        }
    }

    /**
     * A plain field, not synched data, so clients do not see it. It is saved and loaded as
     * "SpellLevel".
     */
    public int spellLevel = 1;
    /**
     * Archmages never go below 10: a stored level of 4 gives 10, and 12 gives 12. Everyone else
     * gets the stored value as it is.
     */
    public @Override
    int getSpellLevel(){
        if(isArchmage()){
            return Math.max(10,spellLevel);
        }
        return spellLevel;
    }
    public void setSpellTick( int value){
        this.m_20088_().m_135381_(SPELL_TICK, value);
    }
    public int getSpellTick(){
        return this.m_20088_().m_135370_(SPELL_TICK);
    }
    public void setBowLevel(int value){
        this.m_20088_().m_135381_(BOW_LEVEL, value);
    }
    public @Override
    int getBowLevel(){
        return this.m_20088_().m_135370_(BOW_LEVEL);
    }
    public void setShieldLevel(int value){
        this.m_20088_().m_135381_(SHIELD_LEVEL, value);
    }
    public @Override
    int getShieldLevel(){
        return this.m_20088_().m_135370_(SHIELD_LEVEL);
    }

    public void setNameFirst(int value){
        this.m_20088_().m_135381_(NAME_FIRST, value);
    }
    public int getNameFirst(){
        return this.m_20088_().m_135370_(NAME_FIRST);
    }
    public void setNameSecond(int value){
        this.m_20088_().m_135381_(NAME_SECOND, value);
    }
    public int getNameSecond(){
        return this.m_20088_().m_135370_(NAME_SECOND);
    }

    /**
     * Turns true for the 10 steps after SpellUseAfterAttack sets the spell tick, and for any other
     * positive value set or loaded.
     */
    public @Override
    boolean isMagicUseStyle(){
        return this.getSpellTick() > 0;
    }
    public @Override
    boolean isSpellHumanoid() {
        return true;
    }

    @Override
    public @NotNull
    Component m_7755_() {
        // Without a custom name, the display name is built from two translation keys. NameFirst 7
        // and NameSecond 22 give "name.braviren.human.name_1_7" followed by
        // "name.braviren.human.name_2_22". Spawning rolls both from 1 to 30.
        Component component = this.m_7770_();
        return component == null ? this.getHumanName() : super.m_7755_();
    }
    /**
     * Both parts are translatable components joined with m_7220_, so the text shown depends on the
     * client's language files.
     */
    public Component getHumanName(){
        return Component.m_237115_("name.braviren.human.name_1_" + getNameFirst()).m_7220_(Component.m_237115_("name.braviren.human.name_2_" + getNameSecond()));
    }
    /**
     * Writes most synched values and the plain shield, spell and spawn fields under fixed keys.
     * IS_CHARGING_CROSSBOW is not written. "IsFemale" stores the combined result of IsFemale(), so
     * a slim skin saves the flag as true. m_21678_ and m_252802_ are called after the keyed
     * fields.
     */
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);

        pCompound.m_128405_("NewSpawn",newSpawn);
        pCompound.m_128405_("NameFirst",getNameFirst());
        pCompound.m_128405_("NameSecond",getNameSecond());
        pCompound.m_128405_("ShieldCoolDown",shieldCoolDown);
        pCompound.m_128405_("ShieldBreakTick",shieldBreakTick);
        pCompound.m_128405_("ShieldCanUse",shieldCanUse);
        pCompound.m_128379_("IsBaby",m_6162_());
        pCompound.m_128405_("SpellLevel",spellLevel);
        pCompound.m_128405_("SpellTick",getSpellTick());
        pCompound.m_128405_("BowLevel",getBowLevel());
        pCompound.m_128405_("ShieldLevel",getShieldLevel());
        pCompound.m_128405_("CombatStyle",getCombatStyle());
        pCompound.m_128379_("UseSelfNotStringSpellList",isUseSelfNotStringSpellList());
        pCompound.m_128379_("IsArchmage",isArchmage());
        pCompound.m_128359_("Faction",getFaction());
        pCompound.m_128379_("IsNoCombatEmptyWeapon",isNoCombatEmptyWeapon());
        pCompound.m_128379_("IsNoCombatEmptyShield",isNoCombatEmptyShield());
        pCompound.m_128405_("ChangeInventoryCooldownTick",getChangeInventoryCooldownTick());

        pCompound.m_128379_("IsCanChangeInventory",isCanChangeInventory());
        pCompound.m_128379_("IsCanChangeMeleeOrRange",isCanChangeMeleeOrRange());

        pCompound.m_128379_("IsFemale",IsFemale());
        pCompound.m_128405_("SkinType",SkinType());
        pCompound.m_128405_("SkinColor",SkinColor());
        pCompound.m_128405_("EyeType",EyeType());
        pCompound.m_128405_("EyeColor",EyeColor());
        pCompound.m_128405_("HairType",HairType());
        pCompound.m_128405_("HairColor",HairColor());
        pCompound.m_128405_("AddType_1",AddType_1());
        pCompound.m_128405_("AddType_2",AddType_2());
        pCompound.m_128405_("AddType_3",AddType_3());
        pCompound.m_128405_("JacketType",JacketType());
        pCompound.m_128405_("JacketColor",JacketColor());
        pCompound.m_128405_("PantsType",PantsType());
        pCompound.m_128405_("PantsColor",PantsColor());
        pCompound.m_128405_("GlovesType",GlovesType());
        pCompound.m_128405_("GlovesColor",GlovesColor());
        pCompound.m_128405_("BaubleType_1",BaubleType_1());
        pCompound.m_128405_("BaubleType_2",BaubleType_2());
        pCompound.m_128405_("BaubleType_3",BaubleType_3());
        pCompound.m_128405_("ShoesType",ShoesType());
        pCompound.m_128405_("ShoesColor",ShoesColor());
        pCompound.m_128405_("HatType",HatType());
        pCompound.m_128405_("HatColor",HatColor());
        pCompound.m_128405_("OvercoatType",OvercoatType());
        pCompound.m_128405_("OvercoatColor",OvercoatColor());
        pCompound.m_128359_("SkinName", getSkinName());
        this.m_21678_(pCompound);
        this.m_252802_(pCompound);
    }

    /**
     * The core fields are read without a presence check, so a missing key takes whatever the tag
     * getter returns, not the m_8097_ default. The appearance fields below are read only when
     * present, so older saves keep the defaults.
     */
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);

        spellLevel = pCompound.m_128451_("SpellLevel");
        setSpellTick(pCompound.m_128451_("SpellTick"));
        newSpawn = pCompound.m_128451_("NewSpawn");
        setNameFirst(pCompound.m_128451_("NameFirst"));
        setNameSecond(pCompound.m_128451_("NameSecond"));
        shieldCoolDown = pCompound.m_128451_("ShieldCoolDown");
        shieldBreakTick = pCompound.m_128451_("ShieldBreakTick");
        shieldCanUse = pCompound.m_128451_("ShieldCanUse");

        m_6863_(pCompound.m_128471_("IsBaby"));
        setBowLevel(pCompound.m_128451_("BowLevel"));
        setShieldLevel(pCompound.m_128451_("ShieldLevel"));
        setCombatStyle(pCompound.m_128451_("CombatStyle"));
        setUseSelfNotStringSpellList(pCompound.m_128471_("UseSelfNotStringSpellList"));
        setArchmage(pCompound.m_128471_("IsArchmage"));
        setFaction(pCompound.m_128461_("Faction"));
        setNoCombatEmptyWeapon(pCompound.m_128471_("IsNoCombatEmptyWeapon"));
        setNoCombatEmptyShield(pCompound.m_128471_("IsNoCombatEmptyShield"));
        setChangeInventoryCooldownTick(pCompound.m_128451_("ChangeInventoryCooldownTick"));

        setCanChangeInventory(pCompound.m_128471_("IsCanChangeInventory"));
        setCanChangeMeleeOrRange(pCompound.m_128471_("IsCanChangeMeleeOrRange"));

        if(pCompound.m_128441_("IsFemale")){
            setFemale(pCompound.m_128471_("IsFemale"));
        }
        if(pCompound.m_128441_("SkinType")){
            setSkinType(pCompound.m_128451_("SkinType"));
        }
        if(pCompound.m_128441_("SkinColor")){
            setSkinColor(pCompound.m_128451_("SkinColor"));
        }
        if(pCompound.m_128441_("EyeType")){
            setEyeType(pCompound.m_128451_("EyeType"));
        }
        if(pCompound.m_128441_("EyeColor")){
            setEyeColor(pCompound.m_128451_("EyeColor"));
        }
        if(pCompound.m_128441_("HairType")){
            setHairType(pCompound.m_128451_("HairType"));
        }
        if(pCompound.m_128441_("HairColor")){
            setHairColor(pCompound.m_128451_("HairColor"));
        }
        if(pCompound.m_128441_("AddType_1")){
            setAddType_1(pCompound.m_128451_("AddType_1"));
        }
        if(pCompound.m_128441_("AddType_2")){
            setAddType_2(pCompound.m_128451_("AddType_2"));
        }
        if(pCompound.m_128441_("AddType_3")){
            setAddType_3(pCompound.m_128451_("AddType_3"));
        }
        if(pCompound.m_128441_("JacketType")){
            setJacketType(pCompound.m_128451_("JacketType"));
        }
        if(pCompound.m_128441_("JacketColor")){
            setJacketColor(pCompound.m_128451_("JacketColor"));
        }
        if(pCompound.m_128441_("PantsType")){
            setPantsType(pCompound.m_128451_("PantsType"));
        }
        if(pCompound.m_128441_("PantsColor")){
            setPantsColor(pCompound.m_128451_("PantsColor"));
        }
        if(pCompound.m_128441_("GlovesType")){
            setGlovesType(pCompound.m_128451_("GlovesType"));
        }
        if(pCompound.m_128441_("GlovesColor")){
            setGlovesColor(pCompound.m_128451_("GlovesColor"));
        }
        if(pCompound.m_128441_("BaubleType_1")){
            setBaubleType_1(pCompound.m_128451_("BaubleType_1"));
        }
        if(pCompound.m_128441_("BaubleType_2")){
            setBaubleType_2(pCompound.m_128451_("BaubleType_2"));
        }
        if(pCompound.m_128441_("BaubleType_3")){
            setBaubleType_3(pCompound.m_128451_("BaubleType_3"));
        }
        if(pCompound.m_128441_("ShoesType")){
            setShoesType(pCompound.m_128451_("ShoesType"));
        }
        if(pCompound.m_128441_("ShoesColor")){
            setShoesColor(pCompound.m_128451_("ShoesColor"));
        }
        if(pCompound.m_128441_("HatType")){
            setHatType(pCompound.m_128451_("HatType"));
        }
        if(pCompound.m_128441_("HatColor")){
            setHatColor(pCompound.m_128451_("HatColor"));
        }
        if(pCompound.m_128441_("OvercoatType")){
            setOvercoatType(pCompound.m_128451_("OvercoatType"));
        }
        if(pCompound.m_128441_("OvercoatColor")){
            setOvercoatColor(pCompound.m_128451_("OvercoatColor"));
        }

        // setSkinName calls setUsername only on the server. The check below calls it again for any
        // non-empty stored name on either side, so the profile is refreshed after loading.
        this.setSkinName(pCompound.m_128461_("SkinName"));
        String s = pCompound.m_128461_("SkinName");
        if (!StringUtil.m_14408_(s)) {
            this.setUsername(s);
        }

        this.m_147285_(this.m_9236_(), pCompound);
        this.m_253224_(pCompound);
    }

    /**
     * Every key read by a getter must be defined here first, with the defaults shown. BOW_LEVEL 15
     * gives a spread of 1.0 in m_32322_. Appearance type 0 is the value that spawn rolls leave
     * unset for add-ons, baubles, gloves, hats and overcoats.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(BOW_LEVEL, 15);
        this.m_20088_().m_135372_(SHIELD_LEVEL, 1);
        this.m_20088_().m_135372_(NAME_FIRST, 1);
        this.m_20088_().m_135372_(NAME_SECOND, 1);
        this.m_20088_().m_135372_(USE_SELF_NOT_SPELL_LIST, Boolean.valueOf(true));
        this.m_20088_().m_135372_(COMBAT_STYLE, 1);
        this.m_20088_().m_135372_(IS_CHARGING_CROSSBOW, false);
        this.m_20088_().m_135372_(DATA_BABY_ID, false);
        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_WEAPON, false);
        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_SHIELD, false);
        this.m_20088_().m_135372_(CHANGE_INVENTORY_COOLDOWN_TICK, 50);
        this.m_20088_().m_135372_(IS_ARCHMAGE, false);
        this.m_20088_().m_135372_(FACTION, "");
        this.m_20088_().m_135372_(IS_FEMALE, false);
        this.m_20088_().m_135372_(SKIN_TYPE, 1);
        this.m_20088_().m_135372_(SKIN_COLOR, 1);
        this.m_20088_().m_135372_(EYE_TYPE, 1);
        this.m_20088_().m_135372_(EYE_COLOR, 1);
        this.m_20088_().m_135372_(HAIR_TYPE, 1);
        this.m_20088_().m_135372_(HAIR_COLOR, 1);
        this.m_20088_().m_135372_(ADD_TYPE_1, 0);
        this.m_20088_().m_135372_(ADD_TYPE_2, 0);
        this.m_20088_().m_135372_(ADD_TYPE_3, 0);
        this.m_20088_().m_135372_(JACKET_TYPE, 1);
        this.m_20088_().m_135372_(JACKET_COLOR, 1);
        this.m_20088_().m_135372_(PANTS_TYPE, 1);
        this.m_20088_().m_135372_(PANTS_COLOR, 1);
        this.m_20088_().m_135372_(GLOVES_TYPE, 0);
        this.m_20088_().m_135372_(GLOVES_COLOR, 1);
        this.m_20088_().m_135372_(BAUBLE_TYPE_1, 0);
        this.m_20088_().m_135372_(BAUBLE_TYPE_2, 0);
        this.m_20088_().m_135372_(BAUBLE_TYPE_3, 0);
        this.m_20088_().m_135372_(SHOES_TYPE, 1);
        this.m_20088_().m_135372_(SHOES_COLOR, 1);
        this.m_20088_().m_135372_(HAT_TYPE, 0);
        this.m_20088_().m_135372_(HAT_COLOR, 1);
        this.m_20088_().m_135372_(OVERCOAT_TYPE, 0);
        this.m_20088_().m_135372_(OVERCOAT_COLOR, 1);
        this.m_20088_().m_135372_(CAN_CHANGE_INVENTORY, true);
        this.m_20088_().m_135372_(CAN_CHANGE_MELEE_OR_RANGE, true);
        this.m_20088_().m_135372_(SKIN_NAME, "");
    }

    /**
     * A change to the female or baby flag triggers m_6210_ before the inherited handling, so size
     * and eye height follow the new value on every side that receives the update.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        if (IS_FEMALE.equals(key)) {
            this.m_6210_();
        }
        if (DATA_BABY_ID.equals(key)) {
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    /**
     * The chat line is sent only on the server, only to a ServerPlayer, only for the main hand,
     * only when the config allows it, only with no m_5448_() target and only when m_5912_() is
     * false. The inherited result is still returned, so this message does not use up the
     * interaction.
     */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        if(!m_5912_()&&m_5448_() == null
                &&MainConfig.MobSayQuestionMark&&!this.m_9236_().m_5776_()&&player instanceof ServerPlayer ServerPlayer&&hand == InteractionHand.MAIN_HAND){
            String s1 = "talk.braviren."+"normal";
            ServerPlayer.m_213846_(Component.m_237110_(s1,this.m_5446_()).m_130940_(ChatFormatting.WHITE));
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Exactly one arm state runs each tick. The one not in use is stopped, and the other gets
     * m_216982_ with f_19797_, so switching the female flag swaps them on the next tick.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!IsFemale()) {
            this.armSlimScaleAnimationState.m_216973_();
            this.armWideScaleAnimationState.m_216982_(this.f_19797_);
        } else {
            this.armWideScaleAnimationState.m_216973_();
            this.armSlimScaleAnimationState.m_216982_(this.f_19797_);
        }
    }

    /**
     * Runs once per AI step. It may heal 3 when m_188503_(900) returns 1, about one chance in 900
     * per step, and only when f_20919_ is 0. After that it updates anger, drops invalid targets,
     * and counts down the spell, shield-cooldown and shield-break counters in that order.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }
        this.m_21203_();
        updateNoActionTime();

        if (!this.m_9236_().f_46443_) {
            // 每刻更新持续仇恨
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        // The target is dropped when it fails m_6084_(), or when it is a player for whom m_7500_()
        // or m_5833_() holds.
        if(m_5448_() != null && (!m_5448_().m_6084_() || m_5448_() instanceof Player Player&& (Player.m_7500_() || Player.m_5833_()))){
            this.m_6710_((LivingEntity)null);
        }

        // Clamped at 0, so the spell tick never goes negative. Changes happen on the server only
        // and reach clients through synched data.
        if(!m_9236_().m_5776_()) {
            setSpellTick(Math.max(0,getSpellTick() - 1));
        }

        // With a cooldown of 1, this step lowers it to 0 and sets shieldCanUse to 0, and the next
        // check sets it back to 1 in the same step. So the shield is usable again as soon as the
        // count reaches 0.
        if(shieldCoolDown > 0){
            shieldCoolDown--;
            shieldCanUse = 0;
        }
        if(shieldCoolDown <= 0){
            shieldCanUse = 1;
        }

        if(shieldBreakTick > 0){
            shieldBreakTick--;
        }

        // These three helpers run after the counters are updated, so shield use and inventory
        // changes see this step's cooldown values.
        Main.destroyRides(this);
        useBlockingItem(this);
        changeInventory(this);
    }

    /**
     * The int cast drops the fraction: a counter of 5 becomes (int) 6.1 = 6, so it grows by
     * exactly 1 per step while m_213856_() is above 0.5.
     */
    protected void updateNoActionTime() {
        float f = this.m_213856_();
        if (f > 0.5F) {
            this.f_20891_ = (int) (this.f_20891_ + 1.1);
        }
    }

    /**
     * The main-hand item loses 1 durability only when the inherited hit returned true and the
     * melee-break game rule is registered and on. A missed swing costs nothing.
     */
    @Override
    public boolean m_7327_(Entity entity) {
        boolean f = super.m_7327_(entity);
        if(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK !=null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                if (f) {
                    ItemStack itemstack = this.m_21205_();
                    itemstack.m_41622_(1, this, (holder) -> {
                        holder.m_21166_(EquipmentSlot.MAINHAND);
                    });
                }
            }
        }
        return f;
    }


    /**
     * Runs after the inherited handling, with three sources of shield disabling. BreakShieldEntity
     * attackers apply their own tick count. A weapon that can disable shields, or m_213824_(),
     * applies the chance-based disableShield. disableShieldTry then always rolls a small extra
     * chance. Each one only raises the cooldown, so the longest wins.
     */
    @Override
    protected void m_6728_(LivingEntity LivingEntity) {
        super.m_6728_(LivingEntity);
        if(LivingEntity instanceof BreakShieldEntity BreakShieldEntity) {
            disableShieldBreak(BreakShieldEntity.getShieldBreakStrength());
        }
        if (LivingEntity.m_21205_().canDisableShield(this.f_20935_, this, LivingEntity) || LivingEntity.m_213824_()) {
            disableShield();
        }
        disableShieldTry();
    }

    /**
     * Arrows whose m_36796_() is above 0 are never blockable, and neither are sources in tag
     * f_276146_. Otherwise the source position is flattened to horizontal and normalized, and it
     * blocks when its dot product with the m_20171_ vector is negative, meaning they point more
     * than 90 degrees apart. A source with no position is not blocked.
     */
    @Override
    public boolean isDamageSourceBlocks(DamageSource damageSource) {
        Entity directEntity = damageSource.m_7640_();
        boolean flag = false;
        if (directEntity instanceof AbstractArrow arrow) {
            if (arrow.m_36796_() > 0) {
                flag = true;
            }
        }
        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !flag) {
            Vec3 vec32 = damageSource.m_7270_();
            if (vec32 != null) {
                Vec3 vec3 = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vec31 = vec32.m_82505_(this.m_20182_());
                vec31 = new Vec3(vec31.f_82479_, 0.0D, vec31.f_82481_).m_82541_();
                return vec31.m_82526_(vec3) < 0.0D;
            }
        }
        return false;
    }

    /**
     * Shield wear applies only when the stack can perform SHIELD_BLOCK and the damage is at least
     * 3.0. Damage 4.0 costs 1 + 4 = 5 durability, and anything below 3.0 costs nothing.
     */
    protected void m_7909_(float damage) {
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK !=null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK)) {
                if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F) {
                    int i = 1 + Mth.m_14143_(damage);
                    InteractionHand interactionhand = this.m_7655_();
                    this.f_20935_.m_41622_(i, this, (holder) -> {
                        holder.m_21190_(interactionhand);
                    });
                    // When the shield breaks, the slot for the hand in use is emptied, f_20935_ is
                    // set to ItemStack.f_41583_ and the sound plays, so the next block check no
                    // longer finds the broken stack.
                    if (this.f_20935_.m_41619_()) {
                        if (interactionhand == InteractionHand.MAIN_HAND) {
                            this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                        } else {
                            this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
                        }

                        this.f_20935_ = ItemStack.f_41583_;
                        this.m_5496_(SoundEvents.f_12347_, 0.8F, 0.8F + this.m_9236_().f_46441_.m_188501_() * 0.4F);
                    }
                }
            }
        }
    }

    /**
     * Chance of success is 1 - (shieldLevel - 1) * 0.2: level 1 gives 1.0, so it always works,
     * level 3 gives 0.6, and level 6 gives 0. On success the cooldown becomes at least 100, use is
     * blocked, and an active ShieldItem is lowered through m_5810_.
     */
    @Override
    public void disableShield() {
        if(this.m_217043_().m_188501_() <= 1.0F-((getShieldLevel()-1)*0.2F)) {
            if(shieldCoolDown < 100) {
                shieldCoolDown = 100;
            }
            shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }

    }

    /**
     * A weaker roll than disableShield: the threshold is 0.15 - (shieldLevel - 1) * 0.05, which
     * gives 15% at level 1, 10% at level 2, 5% at level 3 and 0 at level 4. The effects on success
     * are the same as disableShield.
     */
    @Override
    public void disableShieldTry() {
        if(this.m_217043_().m_188501_() <= 0.15-((getShieldLevel()-1)*0.05F)) {
            if(shieldCoolDown < 100) {
                shieldCoolDown = 100;
            }
            shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }

    }

    /**
     * No random roll here. A tick count of 0 does nothing, and any other value raises the cooldown
     * to at least that many ticks without ever shortening it, then always blocks the shield.
     */
    @Override
    public void disableShieldBreak(int tick) {
        if(tick == 0){
            return;
        }
        if(shieldCoolDown < tick) {
            shieldCoolDown = tick;
        }
        shieldCanUse = 0;
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }

    }

    /**
     * Armor wear is the damage divided by 4 with a floor of 1.0, then cast to int for each piece.
     * Damage 10 gives 2.5, so each piece loses 2, and damage 2 gives 0.5, raised to 1. Only slots
     * holding an ArmorItem are worn. The whole step is skipped when the f_268468_ source condition
     * below holds.
     */
    protected void m_6472_(DamageSource damageSource, float damage) {
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK)) {
                if (damage >= 0) {
                    damage = damage / 4.0F;
                    if (damage < 1.0F) {
                        damage = 1.0F;
                    }
                    ItemStack helmet = this.m_6844_(EquipmentSlot.HEAD);
                    ItemStack chestplate = this.m_6844_(EquipmentSlot.CHEST);
                    ItemStack leggings = this.m_6844_(EquipmentSlot.LEGS);
                    ItemStack boots = this.m_6844_(EquipmentSlot.FEET);
                    if (!damageSource.m_276093_(DamageTypes.f_268468_) || !helmet.m_41720_().m_41475_() && !damageSource.m_269533_(DamageTypeTags.f_268490_)) {
                        if (!(helmet.m_41720_() instanceof ArmorItem)) {
                        } else {
                            helmet.m_41622_((int) damage, this, (holder) -> {
                                holder.m_21166_(EquipmentSlot.HEAD);
                            });
                        }
                        if (!(chestplate.m_41720_() instanceof ArmorItem)) {
                        } else {
                            chestplate.m_41622_((int) damage, this, (holder) -> {
                                holder.m_21166_(EquipmentSlot.CHEST);
                            });
                        }
                        if (!(leggings.m_41720_() instanceof ArmorItem)) {
                        } else {
                            leggings.m_41622_((int) damage, this, (holder) -> {
                                holder.m_21166_(EquipmentSlot.LEGS);
                            });
                        }
                        if (!(boots.m_41720_() instanceof ArmorItem)) {
                        } else {
                            boots.m_41622_((int) damage, this, (holder) -> {
                                holder.m_21166_(EquipmentSlot.FEET);
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Null is never allied, and the mob itself always is. Beyond the inherited check, an entity of
     * a matching faction counts as allied only when neither side has an m_5647_() team. A team on
     * either side ends the faction alliance.
     */
    @Override
    public boolean m_7307_(Entity entityIn) {
        if (entityIn == null) {
            return false;
        }
        if (entityIn == this) {
            return true;
        }
        if (super.m_7307_(entityIn)) {
            return true;
        }
        else if (entityIn instanceof LivingEntity LivingEntity&&EntityFactionFind.isFaction(this,LivingEntity)) {
            return this.m_5647_() == null && entityIn.m_5647_() == null;
        }
        else {
            return false;
        }
    }


    /**
     * Same-faction targets are refused when both have no team or both share the same team. Every
     * other case goes to the inherited rule.
     */
    @Override
    public boolean m_6779_(LivingEntity livingEntity) {
        if((this.m_5647_() == null&&livingEntity.m_5647_() == null||this.m_5647_() == livingEntity.m_5647_())&&EntityFactionFind.isFaction(this,livingEntity)){
            return false;
        }
        return super.m_6779_(livingEntity);
    }

    /**
     * Rolls looks, name and gear only when newSpawn is still 0 and the spawn type is not
     * CONVERSION. Then it sets newSpawn to 1, so this setup runs once per entity even across
     * saves. Skin type is always set to MaxSkinType() and is never rolled. The method returns the
     * spawnGroupData it was given, not the result of the super call.
     */
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        super.m_6518_(levelAccessor,difficulty,spawnType,spawnGroupData,compoundTag);
        if(spawnType != MobSpawnType.CONVERSION&&newSpawn==0) {
            RandomSource randomsource = levelAccessor.m_213780_();
            this.m_213945_(randomsource, difficulty);

            // Each new spawn has a 50% chance of the female flag. Otherwise it keeps the m_8097_
            // default of false.
            if(levelAccessor.m_213780_().m_188501_() < 0.5F){
                setFemale(true);
            }
            setSkinType(MaxSkinType());
            setSkinColor(Main.randomReach(levelAccessor.m_213780_(),1,MaxSkinColor()));
            if(levelAccessor.m_213780_().m_188501_() < 0.01F){
                setEyeType(Main.randomReach(levelAccessor.m_213780_(),1,MaxEyeType()));
            }
            else {
                setEyeType(1);
            }
            setEyeColor(Main.randomReach(levelAccessor.m_213780_(),1,MaxEyeColor()));
            // Add-on slots form a chain: 20% get a first one, 30% of those a second, and 40% of
            // those a third, so 2.4% of spawns roll all three. A slot that repeats the one before
            // it is set back to 0.
            if(levelAccessor.m_213780_().m_188501_() < 0.2F){
                setAddType_1(Main.randomReach(levelAccessor.m_213780_(), 1, MaxAddType()));
                if (levelAccessor.m_213780_().m_188501_() < 0.3F) {
                    setAddType_2(Main.randomReach(levelAccessor.m_213780_(), 1, MaxAddType()));
                    if (AddType_1() == AddType_2()) {
                        setAddType_2(0);
                    }
                    if (levelAccessor.m_213780_().m_188501_() < 0.4F) {
                        setAddType_3(Main.randomReach(levelAccessor.m_213780_(), 1, MaxAddType()));
                        if (AddType_2() == AddType_3()) {
                            setAddType_3(0);
                        }
                    }
                }
            }

            setHairType(Main.randomReach(levelAccessor.m_213780_(),1,MaxHairType()));
            // After the hair roll, a separate 1% chance sets hair type 0.
            if(levelAccessor.m_213780_().m_188501_() < 0.01F){
                setHairType(0);
            }
            setHairColor(Main.randomReach(levelAccessor.m_213780_(),1,MaxHairColor()));
            setJacketType(Main.randomReach(levelAccessor.m_213780_(),1,MaxJacketType()));
            setJacketColor(Main.randomReach(levelAccessor.m_213780_(),1,MaxJacketColor()));
            setPantsType(Main.randomReach(levelAccessor.m_213780_(),1,MaxPantsType()));
            setPantsColor(Main.randomReach(levelAccessor.m_213780_(),1,MaxPantsColor()));
            setGlovesType(Main.randomReach(levelAccessor.m_213780_(),1,MaxGlovesType()));
            setGlovesColor(Main.randomReach(levelAccessor.m_213780_(),1,MaxGlovesColor()));
            if(levelAccessor.m_213780_().m_188501_() < 0.2F){
                setBaubleType_1(Main.randomReach(levelAccessor.m_213780_(),1,MaxBaubleType()));
                if(levelAccessor.m_213780_().m_188501_() < 0.3F) {
                    setBaubleType_2(Main.randomReach(levelAccessor.m_213780_(), 1, MaxBaubleType()));
                    if (BaubleType_1() == BaubleType_2()) {
                        setBaubleType_2(0);
                    }
                    if (levelAccessor.m_213780_().m_188501_() < 0.4F) {
                        setBaubleType_3(Main.randomReach(levelAccessor.m_213780_(), 1, MaxBaubleType()));
                        if (BaubleType_2() == BaubleType_3()) {
                            setBaubleType_3(0);
                        }
                    }
                }
            }
            setShoesType(Main.randomReach(levelAccessor.m_213780_(),1,MaxShoesType()));
            setShoesColor(Main.randomReach(levelAccessor.m_213780_(),1,MaxShoesColor()));
            if(levelAccessor.m_213780_().m_188501_() < 0.2F){
                setHatType(Main.randomReach(levelAccessor.m_213780_(),1,MaxHairType()));
            }
            setHatColor(Main.randomReach(levelAccessor.m_213780_(),1,MaxHairColor()));
            if(levelAccessor.m_213780_().m_188501_() < 0.6F){
                setOvercoatType(Main.randomReach(levelAccessor.m_213780_(),1,MaxOvercoatType()));
            }
            setOvercoatColor(Main.randomReach(levelAccessor.m_213780_(),1,MaxOvercoatColor()));
            // Both name parts are rolled with the bounds 1 and 30, and getHumanName turns them
            // into translation keys.
            setNameFirst(Main.randomReach(levelAccessor.m_213780_(),1,30));
            setNameSecond(Main.randomReach(levelAccessor.m_213780_(),1,30));

            // The offhand factory also receives the main-hand roll, so an override can match the
            // offhand item to the weapon picked for the main hand.
            float spawnWeaponRandom = this.f_19796_.m_188501_();
            float spawnOffWeaponRandom = this.f_19796_.m_188501_();
            this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon(spawnWeaponRandom));
            this.m_8061_(EquipmentSlot.OFFHAND, this.createSpawnOffhand(spawnOffWeaponRandom,spawnWeaponRandom));
            this.m_213946_(randomsource, difficulty);

            newSpawn = 1;
        }
        return spawnGroupData;
    }

    /**
     * Gives a bred child the same appearance and name rolls as m_6518_, using the ServerLevel
     * random. Equipment and newSpawn are left alone, and nothing happens unless the child is a
     * HumanEntity in a ServerLevel.
     */
    @Override
    protected void m_5502_(Player player, Mob child) {
        super.m_5502_(player,child);
        if(child instanceof HumanEntity HumanEntity&&HumanEntity.m_9236_() instanceof ServerLevel ServerLevel) {
            if (ServerLevel.m_213780_().m_188501_() < 0.5F) {
                HumanEntity.setFemale(true);
            }
            HumanEntity.setSkinType(HumanEntity.MaxSkinType());
            HumanEntity.setSkinColor(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxSkinColor()));
            if (ServerLevel.m_213780_().m_188501_() < 0.01F) {
                HumanEntity.setEyeType(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxEyeType()));
            } else {
                HumanEntity.setEyeType(1);
            }
            HumanEntity.setEyeColor(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxEyeColor()));
            if (ServerLevel.m_213780_().m_188501_() < 0.2F) {
                HumanEntity.setAddType_1(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxAddType()));
                if (ServerLevel.m_213780_().m_188501_() < 0.3F) {
                    HumanEntity.setAddType_2(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxAddType()));
                    if (HumanEntity.AddType_1() == HumanEntity.AddType_2()) {
                        HumanEntity.setAddType_2(0);
                    }
                    if (ServerLevel.m_213780_().m_188501_() < 0.4F) {
                        HumanEntity.setAddType_3(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxAddType()));
                        if (HumanEntity.AddType_2() == HumanEntity.AddType_3()) {
                            HumanEntity.setAddType_3(0);
                        }
                    }
                }
            }
            HumanEntity.setHairType(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxHairType()));
            if (ServerLevel.m_213780_().m_188501_() < 0.01F) {
                HumanEntity.setHairType(0);
            }
            HumanEntity.setHairColor(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxHairColor()));
            HumanEntity.setJacketType(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxJacketType()));
            HumanEntity.setJacketColor(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxJacketColor()));
            HumanEntity.setPantsType(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxPantsType()));
            HumanEntity.setPantsColor(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxPantsColor()));
            HumanEntity.setGlovesType(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxGlovesType()));
            HumanEntity.setGlovesColor(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxGlovesColor()));
            if (ServerLevel.m_213780_().m_188501_() < 0.2F) {
                HumanEntity.setBaubleType_1(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxBaubleType()));
                if (ServerLevel.m_213780_().m_188501_() < 0.3F) {
                    HumanEntity.setBaubleType_2(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxBaubleType()));
                    if (HumanEntity.BaubleType_1() == HumanEntity.BaubleType_2()) {
                        HumanEntity.setBaubleType_2(0);
                    }
                    if (ServerLevel.m_213780_().m_188501_() < 0.4F) {
                        HumanEntity.setBaubleType_3(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxBaubleType()));
                        if (HumanEntity.BaubleType_2() == HumanEntity.BaubleType_3()) {
                            HumanEntity.setBaubleType_3(0);
                        }
                    }
                }
            }
            HumanEntity.setShoesType(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxShoesType()));
            HumanEntity.setShoesColor(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxShoesColor()));
            if (ServerLevel.m_213780_().m_188501_() < 0.2F) {
                HumanEntity.setHatType(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxHairType()));
            }
            HumanEntity.setHatColor(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxHairColor()));
            if (ServerLevel.m_213780_().m_188501_() < 0.6F) {
                HumanEntity.setOvercoatType(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxOvercoatType()));
            }
            HumanEntity.setOvercoatColor(Main.randomReach(ServerLevel.m_213780_(), 1, HumanEntity.MaxOvercoatColor()));
            HumanEntity.setNameFirst(Main.randomReach(ServerLevel.m_213780_(), 1, 30));
            HumanEntity.setNameSecond(Main.randomReach(ServerLevel.m_213780_(), 1, 30));
        }
    }

    /**
     * Ignores the random value and always returns an Items.f_41852_ stack. An override can use the
     * value to choose a weapon.
     */
    public ItemStack createSpawnWeapon(float spawnWeaponRandom){
        return new ItemStack(Items.f_41852_);
    }

    /**
     * Ignores both random values and always returns an Items.f_41852_ stack.
     */
    public ItemStack createSpawnOffhand(float spawnOffWeaponRandom,float spawnWeaponRandom){
        return new ItemStack(Items.f_41852_);
    }

    /**
     * Range built from 20 and 39 with TimeUtil.m_145020_. m_6825_ draws one value from it into
     * remainingPersistentAngerTime.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    /**
     * Built on demand by getProfile() and set back to null by setUsername when the name changes,
     * so the next read builds a new one.
     */
    @Nullable
    private GameProfile profile;
    @Nullable
    private ResourceLocation skin;
    /**
     * Set only by the client skin callback, once a SKIN texture arrives. isTextureAvailable
     * returns this flag for every texture type.
     */
    private boolean skinAvailable;
    /**
     * Writes the synched name first. On the server, a non-empty name then goes through
     * setUsername, which writes SKIN_NAME again as PlayerName.getCombinedNames(), so the stored
     * string ends up in PlayerName's combined form.
     */
    public void setSkinName(String string) {
         this.m_20088_().m_135381_(SKIN_NAME, string);
        if (!this.m_9236_().m_5776_() && !StringUtil.m_14408_(string)) {
            setUsername(string);
        }
    }
    public String getSkinName() {
        return this.m_20088_().m_135370_(SKIN_NAME);
    }

    /**
     * Only the SKIN case stores a location and marks it available. Every other texture type is
     * ignored, so getTexture returns null until a skin arrives.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public SkinManager.SkinTextureCallback getSkinCallback(){
        return (type, location, profileTexture) -> {
            switch(type) {
                case SKIN:
                    this.skin = location;
                    this.skinAvailable = true;
                    break;
                default :
                    break;
            }
        };
    }

    /**
     * Builds the profile the first time it is needed, with a null id and the stored skin name,
     * then hands it to PlayerSkin.ProfileUpdater.updateProfile. Without a skin name it returns
     * whatever profile is set, which may be null.
     */
    @Override
    public @Nullable
    GameProfile getProfile() {
        if (this.profile == null && hasUsername()) {
            this.profile = new GameProfile(null, getUsername().getSkinName());
            PlayerSkin.ProfileUpdater.updateProfile(this);
        }
        return this.profile;
    }

    @Override
    public void setProfile(@javax.annotation.Nullable GameProfile profile) {
        this.profile = profile;
    }


    /**
     * Tests the synched SKIN_NAME with StringUtil.m_14408_, the same check used when loading and
     * in setSkinName.
     */
    public boolean hasUsername() {
        return !StringUtil.m_14408_(this.m_20088_().m_135370_(SKIN_NAME));
    }

    @Override
    public PlayerName getUsername() {
        return new PlayerName(this.m_20088_().m_135370_(SKIN_NAME));
    }
    public void setUsername(String name) {
        PlayerName username = new PlayerName(name);
        setUsername(username);
    }
    /**
     * Compares the old and new PlayerName with Objects.equals. With no previous name, the old
     * value is null, so any new name counts as a change. On a change the profile is cleared and
     * rebuilt at once, so IsFemale and the skin textures follow the new name.
     */
    public void setUsername(PlayerName username) {
        PlayerName oldName = hasUsername() ? getUsername() : null;

        this.m_20088_().m_135381_(SKIN_NAME, username.getCombinedNames());

        if (!Objects.equals(oldName, username)) {
            this.setProfile(null);
            this.getProfile(); // update profile
        }
    }
    /**
     * Answers the same way for every texture type, since only SKIN results are ever stored.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean isTextureAvailable(MinecraftProfileTexture.Type type) {
        return this.skinAvailable;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public ResourceLocation getTexture(MinecraftProfileTexture.Type type) {
        return this.skin;
    }


}
