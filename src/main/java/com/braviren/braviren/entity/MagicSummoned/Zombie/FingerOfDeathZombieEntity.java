/*
 * A summoned zombie mob that fights with spells, bows, crossbows, thrown items, javelins, spears,
 * pikes, melee and a shield, choosing among the goals registered in m_8099_. Its tunable state is
 * a set of synced data entries (scale height, spell tick, bow and shield levels, combat style,
 * inventory-switch flags); m_8097_ gives them defaults, m_7380_ writes them to NBT and m_7378_
 * reads them back. An eight-slot inventory sits behind an item-handler capability together with
 * armor and hands; replaced equipment goes into it, and m_7472_ drops its contents. Each tick,
 * m_8107_ counts down the spell tick and the shield cooldown, then runs the shared blocking and
 * inventory-switching helpers. Shield wear, armor wear and ranged durability loss each depend on a
 * game rule.
 */
package com.braviren.braviren.entity.MagicSummoned.Zombie;

import com.google.common.annotations.VisibleForTesting;
import com.braviren.braviren.entity.Interface.BreakShieldEntity;
import com.braviren.braviren.entity.Interface.FactionEntity;
import com.braviren.braviren.entity.Interface.InventoryEntity;
import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.Interface.ShiftKeyDownEntity;
import com.braviren.braviren.entity.Interface.SpellUseEntity;
import com.braviren.braviren.entity.Interface.UseBowEntity;
import com.braviren.braviren.entity.Interface.UseCrossbowEntity;
import com.braviren.braviren.entity.Interface.UseDaggerEntity;
import com.braviren.braviren.entity.Interface.UseShieldEntity;
import com.braviren.braviren.entity.Interface.UseThrowEntity;
import com.braviren.braviren.entity.Interface.UseThrownJavelinEntity;
import com.braviren.braviren.entity.Interface.WizardEntity;
import com.braviren.braviren.goal.BravirenAddSpellAttackGoal;
import com.braviren.braviren.goal.BravirenChangeFollowOwnerGoal;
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
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.VisibleForDebug;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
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
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;
import net.minecraftforge.items.wrapper.EntityArmorInvWrapper;
import net.minecraftforge.items.wrapper.EntityHandsInvWrapper;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.joml.Vector3f;

/**
 * Many helpers used below, such as useBowShoot, useThrowShoot, useCrossbowShoot, useBlockingItem
 * and changeInventory, are called without a receiver, so they come from BravirenZombieEntity or
 * from one of these interfaces rather than from this class.
 */
public class FingerOfDeathZombieEntity extends BravirenZombieEntity implements SpellUseEntity, UseDaggerEntity, ShiftKeyDownEntity, WizardEntity,
        UseThrowEntity, UseThrownJavelinEntity, NeutralMob, InventoryEntity, CrossbowAttackMob, RangedAttackMob,
        InventoryCarrier, Npc, UseCrossbowEntity, UseBowEntity, UseShieldEntity, BravirenEntity, FactionEntity
{
    /**
     * Scale source for size and eye height: every dimension is multiplied by value / 1.95, so the
     * default 1.95 gives a factor of 1 and 3.9 doubles the mob; a change reaches m_6210_ through
     * m_7350_.
     */
    private static final EntityDataAccessor<Float> HEIGHT = SynchedEntityData.m_135353_(FingerOfDeathZombieEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(FingerOfDeathZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(FingerOfDeathZombieEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Set to 10 by SpellUseAfterAttack and lowered by one per server tick in m_8107_, never below
     * 0; isMagicUseStyle reports true while it is above zero, so for ten ticks after a spell.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(FingerOfDeathZombieEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Default 15. m_32322_ turns it into projectile spread as max(0, 20 - level) / 5, so 15 gives
     * 1.0 and 20 or more gives 0; it is also passed to useBowShoot.
     */
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(FingerOfDeathZombieEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Default 1. It lowers the chance that a blocked hit disables the shield: disableShield uses
     * the threshold 1 - (level - 1) * 0.2, and disableShieldTry uses 0.15 - (level - 1) * 0.05.
     */
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(FingerOfDeathZombieEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(FingerOfDeathZombieEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_INVENTORY = SynchedEntityData.m_135353_(FingerOfDeathZombieEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_MELEE_OR_RANGE = SynchedEntityData.m_135353_(FingerOfDeathZombieEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Exposed to the interfaces through NonCombatEmptyWeapon and NonCombatEmptyShield; the two
     * flags are otherwise only stored and synced here.
     */
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_WEAPON = SynchedEntityData.m_135353_(FingerOfDeathZombieEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_SHIELD = SynchedEntityData.m_135353_(FingerOfDeathZombieEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Default 50, exposed through changeInventoryCooldownTick for the inventory-switching logic.
     */
    private static final EntityDataAccessor<Integer> CHANGE_INVENTORY_COOLDOWN_TICK = SynchedEntityData.m_135353_(FingerOfDeathZombieEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Sized by inventoryCount(), which runs during field initialisation before the constructor
     * body, so it has to stay a constant that reads no instance fields.
     */
    public final SimpleContainer inventory = new SimpleContainer(inventoryCount());
    /**
     * Stays null until the constructor wraps it and becomes null again in invalidateCaps;
     * getCapability checks for null, so in both cases it falls back to super.
     */
    private LazyOptional<?> itemHandler = null;


    /**
     * Turns on door opening, passes 0.0 to m_21441_ for closed wooden doors and unpassable rails,
     * and only then creates the lazy item handler, so the combined wrapper is built on first use
     * rather than here.
     */
    public FingerOfDeathZombieEntity(EntityType<? extends FingerOfDeathZombieEntity> type, Level worldIn) {
        super(type, worldIn);
        this.m_274367_(0.6F);
        this.m_252801_();
        applyOpenDoorsAbility();
        this.m_21553_(false);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        itemHandler = LazyOptional.of(this::createCombinedHandler);
    }

    /**
     * Delegates to the main constructor with the registered entity type, so door handling and the
     * item handler are set up there as well.
     */
    public FingerOfDeathZombieEntity(Level worldIn) {
        this(BravirenEntityType.FINGER_OF_DEATH_ZOMBIE.get(), worldIn);
        this.m_274367_(0.6F);
        this.m_252801_();
        this.m_21553_(false);
    }

    /**
     * CombinedInvWrapper numbers slots in the order given: the four armor slots (0–3), then the
     * two hand slots (4–5), then the eight inventory slots (6–13). Reordering the arguments
     * changes every slot index that item-handler users see.
     */
    private IItemHandler createCombinedHandler() {
        IItemHandlerModifiable handsHandler = new EntityHandsInvWrapper(this);
        IItemHandlerModifiable armorHandler = new EntityArmorInvWrapper(this);
        IItemHandlerModifiable customHandler = new InvWrapper(inventory);
        return new CombinedInvWrapper(armorHandler, handsHandler, customHandler);
    }

    /**
     * Returns the same container as mobInventory(), so both access paths share one inventory.
     */
    @VisibleForDebug
    @Override
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // The combined handler is only exposed for an unsided (null facing) item-handler query
        // while m_6084_() holds; sided queries and every other capability go to super.
        return capability == ForgeCapabilities.ITEM_HANDLER && itemHandler != null && facing == null && this.m_6084_() ?
                itemHandler.cast() : super.getCapability(capability, facing);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        if (itemHandler != null) {
            // The field is cleared before invalidate() runs, so a getCapability call made while
            // listeners are notified falls through to super instead of returning the dead
            // optional.
            LazyOptional<?> oldHandler = itemHandler;
            itemHandler = null;
            oldHandler.invalidate();
        }
    }

    protected ItemStack addToInventory(ItemStack addStack) {
        return this.inventory.m_19173_(addStack);
    }

    protected boolean canAddToInventory(ItemStack stack) {
        return this.inventory.m_19183_(stack);
    }

    @Override
    public ItemStack m_255207_(ItemStack stack) {
        // Picks the slot the incoming stack belongs to and asks m_7808_ whether it beats what is
        // already there; for slots where m_254934_() holds and the stack does not win, it falls
        // back to the main hand, and only when that hand is empty.
        EquipmentSlot equipmentslottype = Mob.m_147233_(stack);
        ItemStack itemstack = this.m_6844_(equipmentslottype);
        boolean flag = this.m_7808_(stack, itemstack);
        if (equipmentslottype.m_254934_() && !flag) {
            equipmentslottype = EquipmentSlot.MAINHAND;
            itemstack = this.m_6844_(equipmentslottype);
            flag = itemstack.m_41619_();
        }
        // Equips only when the slot was chosen and m_7252_ accepts the stack; otherwise it returns
        // an empty stack, meaning nothing was taken.
        if (flag && this.m_7252_(stack)) {
            double d0 = this.m_21519_(equipmentslottype);
            // the replaced item goes into the inventory, or is dropped if there is no room
            if (this.canAddToInventory(itemstack)) {
                this.addToInventory(itemstack);
            } else {
                this.m_19983_(itemstack);
            }

            // For slots where m_254934_() holds, a stack of several items is split: m_255036_(1)
            // takes one item, which is equipped and returned, so a stack of 5 leaves 4 with the
            // caller. Any other stack is equipped whole and returned.
            if (equipmentslottype.m_254934_() && stack.m_41613_() > 1) {
                ItemStack itemstack1 = stack.m_255036_(1);
                this.m_21468_(equipmentslottype, itemstack1);
                return itemstack1;
            } else {
                this.m_21468_(equipmentslottype, stack);
                return stack;
            }
        } else {
            return ItemStack.f_41583_;
        }
    }

    /**
     * Delegates to InventoryEntity.canReplaceCurrentItem with a fixed set of switches, six true
     * followed by four false; what each switch means is decided there.
     */
    protected boolean m_7808_(ItemStack stack, ItemStack previous) {
        return InventoryEntity.canReplaceCurrentItem(stack, previous, true, true, true, true, true, true, false, false, false, false);
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int vararg, boolean isRecentlyHit) {
        super.m_7472_(damageSource, vararg, isRecentlyHit);
        // After the parent's loot, every stack returned by m_19195_ is passed to m_19983_, the
        // same call m_255207_ uses for a displaced item that does not fit.
        this.inventory.m_19195_().forEach(this::m_19983_);
    }

    private void applyOpenDoorsAbility() {
        // The GroundPathNavigation cast is only reached when GoalUtils.m_26894_ passes for this
        // mob.
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }
    }

    @Override
    protected void m_8099_() {
        // Parent goals are added first, then the ones below. Lower numbers run with higher
        // priority, so the ranged, magic, spear and pike goals at 1 come before melee at 2 and
        // following the owner at 3.
        this.addGoals();

        (this.m_21573_()).m_26575_().m_77355_(true);

        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3, 5.0F, 1.0F, false));
        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        // Both spell goals receive getSpellLevel() once, at registration, along with their own
        // tick and range arguments.
        this.f_21345_.m_25352_(1, new BravirenMainSpellAttackGoal(this, this.getSpellLevel(), 60, 240, 0.5F));
        this.f_21345_.m_25352_(1, new BravirenAddSpellAttackGoal(this, this.getSpellLevel(), 180, 240, 0.5F));
        this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal<>(this, 0.5F, 15.0F, 8.0F));
        this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal<>(this, 0.2, true, 8.0F));
        this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal<>(this, 0.5F, 15.0F, 8.0F));
        this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal<>(this, 0.5F, 15.0F, 8.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal<>(this, 0.5F, 20, 15.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal<>(this, 0.4, 40, 12.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal<>(this, 1.0F, 15.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedJavelinAttackGoal<>(this, 1.0F, 60, 12.0F, 8.0F));
        this.f_21345_.m_25352_(1, new BravirenSpearUseGoal<>(this, 1.0F, 1.0D, 10.0F, 2.0F));
        this.f_21345_.m_25352_(1, new BravirenPikeUseGoal(this, 1.2, true));
        // Melee sits one priority step below the ranged and spell goals.
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.25, true));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The predicate accepts every LivingEntity, so choosing same-faction targets is left
        // entirely to BravirenHelpSameFactionGoal.
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) ->
                livingEntity instanceof LivingEntity));
        // Picks targets that EntityFactionFind.isHateFaction reports as hated by this mob,
        // checking at interval 5.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 5, false, false, (mob) ->
                EntityFactionFind.isHateFaction(this, mob)));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) ->
                livingEntity instanceof LivingEntity));
        // Players are targeted only at priority 3 and only when this::m_21674_ accepts them;
        // ResetUniversalAngerTargetGoal at the same priority handles clearing that state.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Mob.m_21552_ defaults and overrides eight attributes; m_22268_ returns
        // the builder, which is reassigned each time.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.23D);
        builder = builder.m_22268_(Attributes.f_22276_, (double)20.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)3.0F);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0D);
        builder = builder.m_22268_(Attributes.f_22285_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 48.0D);
        builder = builder.m_22268_(Attributes.f_22287_, 0.0D);
        return builder;
    }

    public void m_6504_(LivingEntity target, float distanceFactor) {
        // The weapon is picked once here; the type checks below run independently, so an item
        // matching more than one of them fires through each matching path in turn.
        ItemStack itemStack = m_21205_();
        // an empty or melee main hand shoots with the off hand item
        if (m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(m_21205_())) {
            if (!m_21206_().m_41619_()) itemStack = m_21206_();
        }
        if (InventoryEntity.isRangeJavelin(itemStack)) {
            useTridentShoot(this, target);
        }
        if (InventoryEntity.isBow(itemStack)) {
            useBowShoot(this, target, distanceFactor, this.getBowLevel(), 20);
        }
        if (InventoryEntity.isThrow(itemStack)) {
            useThrowShoot(this, target);
            if (!m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSoundEvents.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }
        if (InventoryEntity.isCrossbow(itemStack)) {
            // Crossbow shots use a fixed 3.15 velocity here, the same default m_5811_ falls back
            // to for crossbows that are not ItemToolBaseCrossbow.
            useCrossbowShoot(this, 3.15f);
        }
        // The rule key is checked for null before the game rules are read, so an unset key skips
        // durability loss entirely.
        if (BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK)) {
                // Only bows and tridents lose durability, one point per shot; thrown items and
                // crossbows do not.
                if (itemStack.m_41720_() instanceof BowItem || itemStack.m_41720_() instanceof TridentItem) {
                    itemStack.m_41622_(1, this, (livingEntity) -> {
                        // When the item breaks, the slot is worked out again with the same test
                        // used to choose the weapon. For example, a melee weapon in the main hand
                        // and a bow in the off hand makes both sides of the OR false, so OFFHAND
                        // is reported.
                        livingEntity.m_21166_((!m_21205_().m_41619_() && (!InventoryEntity.isMeleeWeapon(m_21205_())) || m_21206_().m_41619_()) ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
                    });
                }
            }
        }
    }

    /**
     * Ammunition in either hand that passes the weapon's predicate wins over what
     * ProjectileWeaponItem.m_43010_ found, with the main hand checked first. If both are empty, a
     * new stack of Items.f_42412_ is returned, so a projectile weapon never gets an empty result;
     * any other item gets an empty stack.
     */
    public ItemStack m_6298_(ItemStack itemStack) {
        if (itemStack.m_41720_() instanceof ProjectileWeaponItem) {
            ProjectileWeaponItem item = (ProjectileWeaponItem) itemStack.m_41720_();
            Predicate<ItemStack> predicate = item.m_6442_();
            ItemStack ammo = ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(m_21205_())) {
                ammo = m_21205_();
            }
            else if (predicate.test(m_21206_())) {
                ammo = m_21206_();
            }
            return ammo.m_41619_() ? new ItemStack(Items.f_42412_) : ammo;
        }
        return ItemStack.f_41583_;
    }

    @Override
    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    @Override
    public void m_6136_(boolean isCharging) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, isCharging);
    }

    public void m_5811_(LivingEntity livingEntity, ItemStack itemStack, Projectile projectile, float vararg) {
        // Uses the crossbow's own m_40945_ value when it is an ItemToolBaseCrossbow, otherwise
        // 3.15, then hands the aiming to m_32322_.
        float velocity = 3.15f;
        if (itemStack.m_41720_() instanceof ItemToolBaseCrossbow) {
            ItemToolBaseCrossbow item = (ItemToolBaseCrossbow) itemStack.m_41720_();
            velocity = item.m_40945_(itemStack);
        }
        this.m_32322_(this, livingEntity, projectile, vararg, velocity);
    }

    public void m_32322_(LivingEntity shooter, LivingEntity target, Projectile projectile, float vararg, float velocity) {
        // d0 and d1 are the horizontal offsets to the target and d2 is the horizontal distance. d3
        // aims at target.m_20227_(1/3) relative to the projectile's height, plus 10% of d2 to
        // offset drop; a target 20 blocks away gets 2.0 added.
        double d0 = target.m_20185_() - shooter.m_20185_();
        double d1 = target.m_20189_() - shooter.m_20189_();
        double d2 = Math.sqrt(d0 * d0 + d1 * d1);
        double d3 = target.m_20227_(1.0D / 3.0D) - projectile.m_20186_() + d2 * 0.1D;
        Vector3f vector3f = this.m_252851_(shooter, new Vec3(d0, d3, d1), vararg);
        // Spread comes from the bow level rather than from vararg: level 15 gives (20 - 15) / 5 =
        // 1.0, and level 20 or higher clamps to 0.
        projectile.m_6686_(vector3f.x(), vector3f.y(), vector3f.z(), velocity, (float)Math.max(0, 20 - this.getBowLevel()) / 5.0f);
        shooter.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    /**
     * Resets f_20891_, the same counter updateNoActionTime increases.
     */
    public void m_5847_() {
        this.f_20891_ = 0;
    }

    @Nullable
    @Override
    public AbstractArrow getCustomArrow(ItemStack arrow, float velocity) {
        return ProjectileUtil.m_37300_(this, arrow, velocity);
    }

    @Override
    public boolean m_5886_(ProjectileWeaponItem weapon) {
        // Bows and crossbows are always accepted; any other projectile weapon is left to the
        // parent's rule.
        return weapon instanceof BowItem || weapon instanceof CrossbowItem || super.m_5886_(weapon);
    }


    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        // When m_21275_ holds for the source, SoundEvents.f_12346_ plays instead of the parent's
        // hurt sound.
        if (this.m_21275_(damageSourceIn)) {
            return SoundEvents.f_12346_;
        } else {
            return super.m_7975_(damageSourceIn);
        }
    }

    @Override
    protected boolean isSunSensitive() {
        // Returns false in every case, with no conditions.
        return false;
    }

    @Override
    public boolean m_6573_(Player player) {
        // True only for the player object identical to m_269323_(); a null owner matches no
        // player.
        return player == this.m_269323_();
    }

    @Override
    public boolean hasInventory() {
        return true;
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions size) {
        // Eye height scales with the HEIGHT factor: the default 1.95 gives 1.74, 3.9 gives 3.48,
        // and when m_6162_() holds the base is 0.93 instead, which is 0.93 at default scale.
        float size1 = (this.getScaleHeight() / 1.95F) * 1.74F;
        if (this.m_6162_()) {
            size1 = (this.getScaleHeight() / 1.95F) * 0.93F;
        }
        return size1;
    }

    public EntityDimensions m_6972_(Pose pose) {
        // Scales the parent's dimensions by the same getScaleHeight() / 1.95 factor, so the
        // default height leaves them unchanged.
        return super.m_6972_(pose).m_20388_(this.getScaleHeight() / 1.95F);
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Only the water fluid type is exempt from drowning; every other fluid type follows the
        // parent.
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    public AABB getAttackBoundingBox() {
        // While m_20202_() returns an entity, the horizontal extent is the union of both boxes and
        // the vertical extent stays this mob's own.
        Entity entity = this.m_20202_();

        AABB mainBoundingBox;
        if (entity != null) {
            AABB aabb = entity.m_20191_();
            AABB aabb1 = this.m_20191_();
            mainBoundingBox = new AABB(Math.min(aabb1.f_82288_, aabb.f_82288_), aabb1.f_82289_, Math.min(aabb1.f_82290_, aabb.f_82290_), Math.max(aabb1.f_82291_, aabb.f_82291_), aabb1.f_82292_, Math.max(aabb1.f_82293_, aabb.f_82293_));
        } else {
            mainBoundingBox = this.m_20191_();
        }

        // Widens x and z by sqrt(2.04) - 0.6, about 0.828 per side, and then all three axes by
        // 0.5, so the box reaches about 1.33 further horizontally and 0.5 vertically.
        AABB npcHitBox = mainBoundingBox.m_82377_((Math.sqrt((double)2.04F) - (double)0.6F), 0.0D, (Math.sqrt((double)2.04F) - (double)0.6F));
        return npcHitBox.m_82377_(0.5D, 0.5D, 0.5D);
    }

    public boolean m_217066_(LivingEntity livingEntity) {
        AABB mainBoundingBox = this.getAttackBoundingBox();
        // A target counts as within reach when its bounding box overlaps the widened attack box,
        // not by a distance check.
        return mainBoundingBox.m_82381_(livingEntity.m_20191_());
    }

    protected Vector3f getPassengerAttachmentPoint(Entity entity, EntityDimensions dimensions, float scale) {
        // Passengers sit at dimensions.f_20378_ plus 0.0625 times the scale, centred on x and z.
        return new Vector3f(0.0F, dimensions.f_20378_ + 0.0625F * scale, 0.0F);
    }

    protected float ridingOffset(Entity entity) {
        return -0.7f;
    }

    @Override
    public double m_6049_() {
        // Returns 0 when m_6162_() holds and -0.45 otherwise.
        return this.m_6162_() ? 0.0D : -0.45D;
    }

    @Override
    public void setTame(boolean denFake) {
        // Bit 4 of DATA_FLAGS_ID marks the tamed state: OR with 4 sets it, and AND with -5 (every
        // bit but 4) clears only that bit, leaving the other flags unchanged.
        byte caveBoolean = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (denFake) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(caveBoolean | 4));
            this.m_21553_(false);
            // Writes 2.0 into the f_21348_ entries of the four armor slots and the f_21347_
            // entries of both hands, indexed by m_20749_; the else branch leaves these values as
            // they are.
            this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = 2.0F;
            this.f_21348_[EquipmentSlot.CHEST.m_20749_()] = 2.0F;
            this.f_21348_[EquipmentSlot.LEGS.m_20749_()] = 2.0F;
            this.f_21348_[EquipmentSlot.FEET.m_20749_()] = 2.0F;
            this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = 2.0F;
            this.f_21347_[EquipmentSlot.OFFHAND.m_20749_()] = 2.0F;
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(caveBoolean & -5));
        }

        // Runs whether taming was switched on or off, so the goal set always follows the new flag.
        this.reassessTameGoals();
    }

    /**
     * The arguments are ignored. The write is guarded by !m_5776_(), the same guard as the
     * countdown in m_8107_, so only one side writes SPELL_TICK.
     */
    public void SpellUseAfterAttack(String string, MagicType mainSpell, MagicType addSpell) {
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(10);
        }
    }

    @Override
    public List<SpellTypeInterface> SelfMainSpellList() {
        // Each call returns a new empty list, so changes made by a caller never carry over to
        // later calls.
        return new ArrayList<>();
    }

    @Override
    public List<SpellTypeInterface> SelfAddSpellList() {
        return new ArrayList<>();
    }

    /**
     * A plain field rather than synced data: it is saved as SpellLevel and read back in m_7378_.
     */
    public int spellLevel = 1;
    @Nullable
    private UUID persistentAngerTarget;

    @Override
    public int getSpellLevel() {
        return this.spellLevel;
    }

    public void setSpellTick(int tick) {
        this.m_20088_().m_135381_(SPELL_TICK, tick);
    }

    public int getSpellTick() {
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    public void setBowLevel(int level) {
        this.m_20088_().m_135381_(BOW_LEVEL, level);
    }

    @Override
    public int getBowLevel() {
        return this.m_20088_().m_135370_(BOW_LEVEL);
    }

    public void setShieldLevel(int level) {
        this.m_20088_().m_135381_(SHIELD_LEVEL, level);
    }

    @Override
    public int getShieldLevel() {
        return this.m_20088_().m_135370_(SHIELD_LEVEL);
    }

    public int getCombatStyle() {
        return this.m_20088_().m_135370_(COMBAT_STYLE);
    }

    public void setCombatStyle(int style) {
        this.m_20088_().m_135381_(COMBAT_STYLE, style);
    }

    public boolean isUseSelfNotStringSpellList() {
        return this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }

    public void setUseSelfNotStringSpellList(boolean isUse) {
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, isUse);
    }

    @Override
    public boolean isMagicUseStyle() {
        // True only while SPELL_TICK is positive, which is the ten ticks after
        // SpellUseAfterAttack.
        return this.getSpellTick() > 0;
    }

    @Override
    public boolean isSpellHumanoid() {
        return true;
    }

    @VisibleForTesting
    public void setScale(float height) {
        // Writing HEIGHT also reaches m_6210_ through m_7350_; the explicit m_6210_ call below
        // refreshes the size again after the bounding box has been updated.
        this.f_19804_.m_135381_(HEIGHT, height);
        this.m_20011_(this.m_142242_());
        this.m_20090_();
        this.m_6210_();
    }

    public float getScaleHeight() {
        return this.f_19804_.m_135370_(HEIGHT);
    }

    @Override
    public SimpleContainer mobInventory() {
        return this.inventory;
    }

    @Override
    public int inventoryCount() {
        // Called from the inventory field initialiser, so the value has to be a constant.
        return 8;
    }

    @Override
    public boolean isCanChangeInventory() {
        return this.m_20088_().m_135370_(CAN_CHANGE_INVENTORY);
    }

    @Override
    public void setCanChangeInventory(boolean state) {
        this.m_20088_().m_135381_(CAN_CHANGE_INVENTORY, state);
    }

    @Override
    public boolean isCanChangeMeleeOrRange() {
        return this.m_20088_().m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }

    @Override
    public void setCanChangeMeleeOrRange(boolean state) {
        this.m_20088_().m_135381_(CAN_CHANGE_MELEE_OR_RANGE, state);
    }

    @Override
    public boolean NonCombatEmptyWeapon() {
        return isNoCombatEmptyWeapon();
    }

    @Override
    public boolean NonCombatEmptyShield() {
        return isNoCombatEmptyShield();
    }

    @Override
    public int changeInventoryCooldownTick() {
        return getChangeInventoryCooldownTick();
    }

    public boolean isNoCombatEmptyWeapon() {
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_WEAPON);
    }

    public void setNoCombatEmptyWeapon(boolean state) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_WEAPON, state);
    }

    public boolean isNoCombatEmptyShield() {
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_SHIELD);
    }

    public void setNoCombatEmptyShield(boolean state) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_SHIELD, state);
    }

    public int getChangeInventoryCooldownTick() {
        return this.m_20088_().m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }

    public void setChangeInventoryCooldownTick(int tick) {
        this.m_20088_().m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, tick);
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Saves every synced entry as well as the plain shield and spell fields; the keys have to
        // match the ones m_7378_ reads.
        compoundTag.m_128350_("ScaleHeight", this.getScaleHeight());
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("SpellTick", this.getSpellTick());
        compoundTag.m_128405_("BowLevel", this.getBowLevel());
        compoundTag.m_128405_("ShieldLevel", this.getShieldLevel());
        compoundTag.m_128405_("CombatStyle", this.getCombatStyle());
        compoundTag.m_128379_("UseSelfNotStringSpellList", this.isUseSelfNotStringSpellList());
        compoundTag.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        compoundTag.m_128405_("ShieldCanUse", this.shieldCanUse);
        compoundTag.m_128379_("IsNoCombatEmptyWeapon", this.isNoCombatEmptyWeapon());
        compoundTag.m_128379_("IsNoCombatEmptyShield", this.isNoCombatEmptyShield());
        compoundTag.m_128405_("ChangeInventoryCooldownTick", this.getChangeInventoryCooldownTick());
        compoundTag.m_128379_("IsCanChangeInventory", this.isCanChangeInventory());
        compoundTag.m_128379_("IsCanChangeMeleeOrRange", this.isCanChangeMeleeOrRange());
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Scale is restored first through setScale so the size is refreshed, and m_20011_ is
        // applied again after all other fields are loaded.
        this.setScale(compoundTag.m_128457_("ScaleHeight"));
        this.setBowLevel(compoundTag.m_128451_("BowLevel"));
        this.setShieldLevel(compoundTag.m_128451_("ShieldLevel"));
        this.setCombatStyle(compoundTag.m_128451_("CombatStyle"));
        this.setUseSelfNotStringSpellList(compoundTag.m_128471_("UseSelfNotStringSpellList"));
        this.setWander(compoundTag.m_128471_("IsWander"));
        this.spellLevel = compoundTag.m_128451_("SpellLevel");
        this.setSpellTick(compoundTag.m_128451_("SpellTick"));
        this.shieldCoolDown = compoundTag.m_128451_("ShieldCoolDown");
        // The shield state is stored as the raw 0/1 int, not recomputed, so a saved cooldown
        // carries on counting after loading.
        this.shieldCanUse = compoundTag.m_128451_("ShieldCanUse");
        this.setNoCombatEmptyWeapon(compoundTag.m_128471_("IsNoCombatEmptyWeapon"));
        this.setNoCombatEmptyShield(compoundTag.m_128471_("IsNoCombatEmptyShield"));
        this.setChangeInventoryCooldownTick(compoundTag.m_128451_("ChangeInventoryCooldownTick"));
        this.setCanChangeInventory(compoundTag.m_128471_("IsCanChangeInventory"));
        this.setCanChangeMeleeOrRange(compoundTag.m_128471_("IsCanChangeMeleeOrRange"));
        this.m_20011_(this.m_142242_());
    }

    protected void m_8097_() {
        super.m_8097_();
        // Every synced accessor defined above gets its default here, and these defaults are also
        // the values m_7378_ overwrites on load.
        this.m_20088_().m_135372_(HEIGHT, (1.95F));
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(BOW_LEVEL, 15);
        this.m_20088_().m_135372_(SHIELD_LEVEL, 1);
        this.m_20088_().m_135372_(USE_SELF_NOT_SPELL_LIST, true);
        this.m_20088_().m_135372_(COMBAT_STYLE, 1);
        this.m_20088_().m_135372_(IS_CHARGING_CROSSBOW, false);
        this.m_20088_().m_135372_(CAN_CHANGE_INVENTORY, false);
        this.m_20088_().m_135372_(CAN_CHANGE_MELEE_OR_RANGE, false);
        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_WEAPON, false);
        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_SHIELD, false);
        this.m_20088_().m_135372_(CHANGE_INVENTORY_COOLDOWN_TICK, 50);
    }

    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        // A HEIGHT change refreshes the size before the parent handles the update, so the new
        // dimensions are in place by then.
        if (HEIGHT.equals(dataAccessor)) {
            this.m_6210_();
        }

        super.m_7350_(dataAccessor);
    }

    public void m_6210_() {
        // Position is saved before the parent's refresh and restored after it, so a change of
        // scale does not move the mob.
        double d0 = this.m_20185_();
        double d1 = this.m_20186_();
        double d2 = this.m_20189_();
        super.m_6210_();
        this.m_6034_(d0, d1, d2);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Runs m_21203_ and updateNoActionTime only while the mob is not sitting, or while it is
        // sitting but set to wander.
        if (!this.isInSittingPose() || this.isWander()) {
            this.m_21203_();
            this.updateNoActionTime();
        }
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }
        // While the cooldown is positive it drops by one and the shield stays locked. On the tick
        // it reaches 0, the next check unlocks it at once: a cooldown of 1 becomes 0 and
        // shieldCanUse becomes 1 in the same tick.
        if (shieldCoolDown > 0) {
            shieldCoolDown -= 1;
            shieldCanUse = 0;
        }
        if (shieldCoolDown <= 0) {
            shieldCanUse = 1;
        }
        // These run after the cooldown update, so useBlockingItem sees the shield state for the
        // current tick.
        Main.destroyRides(this);
        useBlockingItem(this);
        changeInventory(this);
    }

    @Override
    protected void updateNoActionTime() {
        float f = this.m_213856_();
        if (f > 0.5F) {
            // Adding 1.1 to an int and truncating adds exactly 1, so the counter goes from 7 to 8
            // for each call while m_213856_() is above 0.5.
            this.f_20891_ = (int)((double)this.f_20891_ + 1.1D);
        }

    }

    /**
     * A cooldown in ticks paired with a 0/1 lock flag; shieldCanUse() needs both the flag at 1 and
     * a cooldown at or below 0.
     */
    public int shieldCoolDown = 0;
    public int shieldCanUse = 1;
    public boolean shieldCanUse() {
        return (shieldCanUse == 1 && shieldCoolDown <= 0);
    }

    protected void m_6728_(LivingEntity entity) {
        // Up to three independent checks follow each blocked hit: a BreakShieldEntity forces its
        // own break strength, a disabling weapon or m_213824_() triggers disableShield, and
        // disableShieldTry always gets its low chance.
        super.m_6728_(entity);
        if (entity instanceof BreakShieldEntity) {
            BreakShieldEntity breakShieldEntity = (BreakShieldEntity) entity;
            disableShieldBreak(breakShieldEntity.getShieldBreakStrength());
        }
        if (entity.m_21205_().canDisableShield(this.f_20935_, this, entity) || entity.m_213824_()) {
            disableShield();
        }
        disableShieldTry();
    }

    @Override
    public boolean isDamageSourceBlocks(DamageSource source) {
        Entity entity = source.m_7640_();
        // An arrow whose m_36796_() is above 0 is never blocked, and neither is a source tagged
        // DamageTypeTags.f_276146_.
        boolean flag = false;
        if (entity instanceof AbstractArrow) {
            AbstractArrow abstractarrowentity = (AbstractArrow)entity;
            if (abstractarrowentity.m_36796_() > 0) {
                flag = true;
            }
        }
        if (!source.m_269533_(DamageTypeTags.f_276146_)) {
            if (!flag) {
                Vec3 vector3d = source.m_7270_();
                if (vector3d != null) {
                    // Blocks only when the flattened, normalised direction between the source
                    // position and this mob has a negative dot product with the view vector from
                    // m_20171_; a source with no position is not blocked.
                    Vec3 vector3d1 = this.m_20171_(0.0F, this.m_6080_());
                    Vec3 vector3d2 = vector3d.m_82505_(this.m_20182_());
                    vector3d2 = new Vec3(vector3d2.f_82479_, 0.0D, vector3d2.f_82481_).m_82541_();
                    return vector3d2.m_82526_(vector3d1) < 0.0D;
                }
            }
        }
        return false;
    }

    protected void m_7909_(float damage) {
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK)) {
                if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK)) {
                    // Hits under 3 cause no wear. Otherwise the shield loses 1 + floor(damage), so
                    // 5.7 damage costs 6 durability.
                    if (damage >= 3.0F) {
                        int i = 1 + Mth.m_14143_(damage);
                        InteractionHand hand = this.m_7655_();
                        this.f_20935_.m_41622_(i, this, (livingEntity) -> {
                            livingEntity.m_21190_(hand);
                        });
                        // When the shield has broken, its hand slot and f_20935_ are both emptied,
                        // so later logic does not keep using the broken stack.
                        if (this.f_20935_.m_41619_()) {
                            if (hand == InteractionHand.MAIN_HAND) {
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
    }

    public void disableShield() {
        // The threshold drops by 0.2 per shield level: level 1 gives 1.0, level 3 gives 0.6, and
        // level 6 or higher gives 0 or less. A hit also raises the cooldown to at least 100 ticks
        // without shortening a longer one.
        if (this.m_217043_().m_188501_() <= (1.0F - (float) (getShieldLevel() - 1) * 0.2F)) {
            if (shieldCoolDown < 100) {
                shieldCoolDown = 100;
            }
            shieldCanUse = 0;
            // m_5810_ is called only when the item in use is a ShieldItem, so other items in use
            // are left alone.
            if (m_21211_().m_41720_() instanceof ShieldItem) {
                m_5810_();
            }
        }
    }

    public void disableShieldTry() {
        // A smaller chance than disableShield: level 1 gives 0.15, level 2 gives 0.10, and level 4
        // or higher gives 0 or less, with the same 100-tick minimum cooldown.
        if (this.m_217043_().m_188501_() <= (0.15D - (float) (getShieldLevel() - 1) * 0.05F)) {
            if (shieldCoolDown < 100) {
                shieldCoolDown = 100;
            }
            shieldCanUse = 0;
            if (m_21211_().m_41720_() instanceof ShieldItem) {
                m_5810_();
            }
        }
    }

    public void disableShieldBreak(int tick) {
        // A strength of 0 does nothing. Any other value raises the cooldown to at least that many
        // ticks and locks the shield.
        if (tick != 0) {
            if (shieldCoolDown < tick) {
                shieldCoolDown = tick;
            }
            shieldCanUse = 0;
            if (m_21211_().m_41720_() instanceof ShieldItem) {
                m_5810_();
            }
        }
    }

    protected void m_6472_(DamageSource damageSource, float damage) {
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK)) {
                // Negative damage causes no wear. Otherwise each piece loses a quarter of the
                // damage, at least 1 and truncated to int: 10 damage costs 2 per piece and 2
                // damage costs 1.
                if (damage >= 0.0F) {
                    damage /= 4.0F;
                    if (damage < 1.0F) {
                        damage = 1.0F;
                    }

                    ItemStack helmet = this.m_6844_(EquipmentSlot.HEAD);
                    ItemStack chestplate = this.m_6844_(EquipmentSlot.CHEST);
                    ItemStack leg = this.m_6844_(EquipmentSlot.LEGS);
                    ItemStack boot = this.m_6844_(EquipmentSlot.FEET);
                    // This single condition, which checks the helmet and the source, decides wear
                    // for all four armor pieces together; only pieces that are ArmorItem lose
                    // durability.
                    if (!damageSource.m_276093_(DamageTypes.f_268468_) || !helmet.m_41720_().m_41475_() && !damageSource.m_269533_(DamageTypeTags.f_268490_)) {
                        if (helmet.m_41720_() instanceof ArmorItem) {
                            helmet.m_41622_((int) damage, this, (livingEntity) -> {
                                livingEntity.m_21166_(EquipmentSlot.HEAD);
                            });
                        }

                        if (chestplate.m_41720_() instanceof ArmorItem) {
                            chestplate.m_41622_((int) damage, this, (livingEntity) -> {
                                livingEntity.m_21166_(EquipmentSlot.CHEST);
                            });
                        }

                        if (leg.m_41720_() instanceof ArmorItem) {
                            leg.m_41622_((int) damage, this, (livingEntity) -> {
                                livingEntity.m_21166_(EquipmentSlot.LEGS);
                            });
                        }

                        if (boot.m_41720_() instanceof ArmorItem) {
                            boot.m_41622_((int) damage, this, (livingEntity) -> {
                                livingEntity.m_21166_(EquipmentSlot.FEET);
                            });
                        }

                    }
                }
            }
        }
    }

    /**
     * Range for m_6825_, which draws a new anger time from it with the mob's f_19796_ random.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Set through m_7870_ and returned by m_6784_; this class does not count it down itself.
     */
    private int remainingPersistentAngerTime;

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }
}
