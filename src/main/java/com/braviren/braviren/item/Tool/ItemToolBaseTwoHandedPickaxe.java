/*
 * A two-handed pickaxe whose main-hand attributes add damage, attack speed and half a block of
 * entity and block reach, and whose tool actions are limited to digging and sweeping. Melee
 * enchantments are gated on isMeleeWeapon. bravirenSpecialAttack works out a crit and passes it to
 * attack, which hits every qualifying living entity in a reach-sized box through AttackFind, shows
 * effects, and may then wear the held stack on the server. On the client, initializeClient
 * installs a hand transform that picks an animation per swing and stores it in the stack tag under
 * AttackType and CritAttack. attack reads that same AttackType before wearing the stack.
 */
package com.braviren.braviren.item.Tool;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.braviren.braviren.enchantment.Interface.MeleeEnchantment;
import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.item.Interface.ItemSpecialAttack;
import com.braviren.braviren.item.Interface.ItemSpecialEffect;
import com.braviren.braviren.item.Interface.ItemTwoHanded;
import com.braviren.braviren.item.Interface.MeleeItem;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.FireAspectEnchantment;
import net.minecraft.world.item.enchantment.KnockbackEnchantment;
import net.minecraft.world.item.enchantment.LootBonusEnchantment;
import net.minecraft.world.item.enchantment.SweepingEdgeEnchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class ItemToolBaseTwoHandedPickaxe extends PickaxeItem implements ItemTwoHanded, ItemSpecialEffect, MeleeItem, ItemSpecialAttack {
    /**
     * Fixed ids for the two reach modifiers built in the constructor; the damage and speed
     * modifiers use the inherited f_41374_ and f_41375_ ids instead.
     */
    protected static final UUID BASE_ENTITY_REACH_UUID = UUID.fromString("c0b279fb-83be-442f-b062-c577d26065d3");
    protected static final UUID BASE_BLOCK_REACH_UUID = UUID.fromString("2ab44e2a-0eb7-4825-8a10-88709f6e2219");
    /**
     * Built once in the constructor, never changed afterwards, and handed out for the main-hand
     * slot only.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    /**
     * Sum of the constructor's damage and tier.m_6631_(); for example damage 1 and a tier value of
     * 2.0 give 3.0, which feeds both the damage modifier and m_41008_.
     */
    private final float attackDamageBaseline;
    public ItemToolBaseTwoHandedPickaxe(Tier tier, int damage, float speed, Item.Properties properties) {
        super(tier, damage, speed, properties);
        // Every modifier here uses ADDITION, so each value is added on top of the holder's base
        // attribute value.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        this.attackDamageBaseline = damage + tier.m_6631_();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", this.attackDamageBaseline, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", speed, AttributeModifier.Operation.ADDITION));
        builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(BASE_ENTITY_REACH_UUID, "Tool modifier", 0.5D,
                AttributeModifier.Operation.ADDITION));
        builder.put(ForgeMod.BLOCK_REACH.get(), new AttributeModifier(BASE_BLOCK_REACH_UUID, "Tool modifier", 0.5D,
                AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    /**
     * Only MAINHAND gets the stored modifiers; any other slot falls through to the superclass
     * result.
     */
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot)
    {
        return equipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(equipmentSlot);
    }

    /**
     * Returns the value stored by the constructor rather than working it out again from the tier.
     */
    public float m_41008_() {
        return this.attackDamageBaseline;
    }

    /**
     * canApplyAtEnchantingTable consults this, so returning false refuses damage, fire aspect,
     * weapon looting, knockback and MeleeEnchantment types at the table.
     */
    @Override
    public boolean isMeleeWeapon() {
        return false;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        // Use duration in ticks; 72000 keeps the use running for a long time.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        if (!player.m_21206_().m_41619_()) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            player.m_6672_(interactionHand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    /**
     * Collected into an identity hash set, so contains compares ToolAction instances by reference
     * rather than by equals.
     */
    public static final Set<ToolAction> TWO_HANDED_PICKAXE_ACTIONS = of(
            ToolActions.PICKAXE_DIG, ToolActions.SWORD_SWEEP);

    private static Set<ToolAction> of(ToolAction... actions) {
        return Stream.of(actions).collect(Collectors.toCollection(Sets::newIdentityHashSet));
    }

    /**
     * The stack is ignored: only PICKAXE_DIG and SWORD_SWEEP return true, and any other action
     * returns false.
     */
    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return TWO_HANDED_PICKAXE_ACTIONS.contains(toolAction);
    }

    /**
     * Checks run in order: weapon-type enchantments defer to isMeleeWeapon, with looting counted
     * only when its category is WEAPON; Sweeping Edge is always allowed; everything else goes to
     * the superclass.
     */
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        if (enchantment instanceof DamageEnchantment || enchantment instanceof FireAspectEnchantment || (enchantment instanceof LootBonusEnchantment lootBonusEnchantment && lootBonusEnchantment.f_44672_ == EnchantmentCategory.WEAPON) || enchantment instanceof KnockbackEnchantment || enchantment instanceof MeleeEnchantment) {
            return isMeleeWeapon();
        } else if (enchantment instanceof SweepingEdgeEnchantment) {
            return true;
        } else {
            return super.canApplyAtEnchantingTable(stack, enchantment);
        }
    }

    /**
     * Reported in the tooltip as the block reduction value.
     */
    @Override
    public int getBlockReduction() {
        return 50;
    }

    /**
     * Two yellow lines are appended after the superclass lines; the second passes
     * getBlockReduction as a translation argument.
     */
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        list.add(Component.m_237115_("item.braviren.two_handed_pickaxe").m_130940_(ChatFormatting.YELLOW));
        list.add(Component.m_237110_("item.braviren.two_handed", getBlockReduction()).m_130940_(ChatFormatting.YELLOW));
    }

    @Override
    public void bravirenSpecialAttackClient(LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            player.m_36334_();
        }
    }

    /**
     * Tag keys shared by the client swing animation and the server-side wear check in attack.
     */
    public static final String ATTACK_TYPE = "AttackType";
    public static final String CRIT_ATTACK = "CritAttack";

    public int getAttackType(ItemStack itemStack) {
        // Reads from m_6426_ of the existing tag, or from a fresh empty tag when the stack has
        // none.
        CompoundTag compoundtag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();
        return compoundtag.m_128451_(ATTACK_TYPE);
    }

    /**
     * Static so the anonymous client extension can call it; each write rebuilds the tag from the
     * existing one and stores it back with m_41751_, carrying other keys over.
     */
    public static void setAttackType(ItemStack itemStack, int type) {
        CompoundTag compoundtag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();
        compoundtag.m_128405_(ATTACK_TYPE, type);
        itemStack.m_41751_(compoundtag);
    }

    public boolean isCritAttack(ItemStack itemStack) {
        CompoundTag compoundtag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();
        return compoundtag.m_128471_(CRIT_ATTACK);
    }

    /**
     * Same pattern as setAttackType: the tag is rebuilt, the CritAttack flag written, and the
     * result stored back on the stack.
     */
    public static void setCritAttack(ItemStack itemStack, boolean crit) {
        CompoundTag compoundtag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();
        compoundtag.m_128379_(CRIT_ATTACK, crit);
        itemStack.m_41751_(compoundtag);
    }

    @Override
    public void bravirenSpecialAttack(LivingEntity livingEntity, EquipmentSlot equipmentSlot) {
        // The holder is passed as both arguments to shouldCritAttack, and the result is forwarded
        // to attack as its jump flag.
        boolean crit = AttackFind.shouldCritAttack(livingEntity, livingEntity);
        attack(livingEntity.m_9236_(), livingEntity, equipmentSlot, crit);
    }

    /**
     * The jump parameter means a crit here: it switches the sound, raises the damage multiplier to
     * 1.5, narrows targeting to a 22.5 degree angle, and adds crit effects.
     */
    public void attack(Level worldIn, LivingEntity attackerIn, EquipmentSlot hand, boolean jump) {
        // The sound plays at the attacker's position unless m_20067_ is true; crits and normal
        // hits use different sound events.
        if (!attackerIn.m_20067_()) {
            attackerIn.m_9236_().m_6263_(null, attackerIn.m_20185_(), attackerIn.m_20186_(), attackerIn.m_20189_(),
                    jump ? SoundEvents.f_12313_ : SoundEvents.f_12317_,
                    attackerIn.m_5720_(), 1.0f, 1.0f);
        }
        // Reach comes from AttackFind using the stack in the given slot, and the search box grows
        // by that reach on all three axes.
        float reachs = AttackFind.reachAttackReach(attackerIn, attackerIn.m_6844_(hand), 3.0F, 3.0F, 3.0F, 0.5F);
        List<LivingEntity> list = attackerIn.m_9236_().m_45976_(LivingEntity.class,attackerIn.m_20191_().m_82377_(reachs, reachs, reachs));
        for (LivingEntity hurt : list) {
            // A target must pass every check: not null, within four times the reach, m_6084_,
            // allowed by FindCanNotAttack, inside the angle only when the hit is a crit, and
            // visible both ways.
            if (hurt != null && !(hurt.m_20270_(attackerIn) > reachs * 4.0F) && hurt.m_6084_() && !AttackFind.FindCanNotAttack(attackerIn, hurt) && (!jump || Main.canSeeAngle(attackerIn, hurt.m_146892_(), 22.5d)) && Main.canSee(hurt, attackerIn) && hurt.m_142582_(attackerIn)) {
                DamageSource source = AttackFind.findDamageType(attackerIn, BravirenDamageTypes.BYPASSES_COOLDOWN_MELEE, attackerIn);
                AttackFind.attackBegin(attackerIn, hurt);
                // Damage multiplier is 1.5 on a crit and 1.0 otherwise; the later effects run only
                // when this call reports that the hit landed.
                boolean attacked = AttackFind.attackAfterCustomDamage(attackerIn, hurt, source, jump ? 1.5f : 1.0f, 1.0F, false, 0.0F);
                if (attacked) {
                    // On a crit the server sends an animate packet with action 4 for the target,
                    // while a client-side level spawns the particles locally.
                    if (jump) {
                        if (attackerIn.m_9236_() instanceof ServerLevel) {
                            ((ServerLevel) attackerIn.m_9236_()).m_7726_().m_8394_(attackerIn, new ClientboundAnimatePacket(hurt, 4));
                        }
                        if (attackerIn.m_9236_().m_5776_()) {
                            Minecraft.m_91087_().f_91061_.m_107329_(hurt, ParticleTypes.f_123797_);
                        }
                    }
                    // The fire aspect level is read from the m_21205_ stack, whatever slot was
                    // passed as hand.
                    float fireAspectLevel = EnchantmentHelper.m_44833_(attackerIn.m_21205_(), hurt.m_6336_());
                    if (fireAspectLevel > 0.0F) {
                        if (attackerIn.m_9236_() instanceof ServerLevel) {
                            ((ServerLevel) attackerIn.m_9236_()).m_7726_().m_8394_(attackerIn, new ClientboundAnimatePacket(hurt, 5));
                        }
                        if (attackerIn.m_9236_().m_5776_()) {
                            Minecraft.m_91087_().f_91061_.m_107329_(hurt, ParticleTypes.f_123808_);
                        }
                    }
                    // Runs only on a server level; a count of 0 with zero offsets sends a single
                    // particle at half the target's height.
                    if (attackerIn.m_9236_() instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123766_, hurt.m_20185_(), hurt.m_20227_(0.5D), hurt.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                }
            }
        }
        // Wear runs only on a server level, and only when the slot still holds this item type, its
        // stored AttackType is 0, and m_6117_ is false.
        if (attackerIn.m_9236_() instanceof ServerLevel) {
            if (attackerIn.m_6844_(hand).m_41720_() instanceof ItemToolBaseTwoHandedPickaxe itemToolBaseTwoHandedPickaxe) {
                if (itemToolBaseTwoHandedPickaxe.getAttackType(attackerIn.m_6844_(hand)) == 0) {
                    if (!attackerIn.m_6117_()) {
                        // The game rule may be null, so it is checked before lookup. Players
                        // always take wear, other entities only when they are BravirenEntity
                        // instances and the rule allows it.
                        if (((attackerIn instanceof BravirenEntity && BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && attackerIn.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) || attackerIn instanceof Player) && attackerIn.m_6844_(hand).m_41763_()) {
                            // One point of damage; when the stack breaks, the callback always
                            // reports MAINHAND, even if another slot was passed in.
                            attackerIn.m_6844_(hand).m_41622_(1, attackerIn, (LivingEntity e) -> {
                                e.m_21166_(EquipmentSlot.MAINHAND);
                            });
                        }
                    }
                }
            }
        }
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // i mirrors the x offset for the left arm; equipProcess lowers the item by 0.6 per
            // unit, so a right arm at 0.5 gets (0.56, -0.82, -0.72).
            private void applyItemArmTransform(PoseStack poseStack, HumanoidArm arm, float equipProcess) {
                int i = arm == HumanoidArm.RIGHT ? 1 : -1;
                poseStack.m_85837_((double)((float)i * 0.56F), (double)(-0.52F + equipProcess * -0.6F), (double)-0.72F);
            }

            @Override
            public boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm arm, ItemStack itemInHand, float partialTick, float equipProcess, float swingProcess) {
                int i = arm == HumanoidArm.RIGHT ? 1 : -1;
                // Uses a reference comparison with the stack in use; while using it, the arm holds
                // a fixed pose with no equip offset.
                if (player.m_6117_() && player.m_21211_() == itemInHand) {
                    this.applyItemArmTransform(poseStack, arm, 0.0F);
                    return true;
                }

                if (swingProcess > 0.0F) {
                    HitResult hitResult = Minecraft.m_91087_().f_91077_;
                    boolean miningBlock = hitResult != null && hitResult.m_6662_() == HitResult.Type.BLOCK;
                    // An animation is chosen only while the stored type is 0, so later frames of
                    // the same swing reuse it instead of picking again.
                    if (getAttackType(itemInHand) == 0) {
                        boolean crit = AttackFind.shouldCritAttack(player, player);
                        // Crits and block mining use the stab animation, other swings pick one of three swing types
                        setAttackType(itemInHand, crit || miningBlock ? 4 : Main.randomReach(player.m_217043_(), 1, 3));
                        setCritAttack(itemInHand, crit);
                    }

                    // Near the end of the swing the type goes back to 0, so the next swing picks
                    // afresh; on this frame firstPersonAttack gets 0 and adds no motion.
                    if (swingProcess >= 0.98) {
                        setAttackType(itemInHand, 0);
                    }
                    this.applyItemArmTransform(poseStack, arm, 0.0F);
                    ItemToolBaseTwoHandedPickaxe.firstPersonAttack(swingProcess, poseStack, i, arm, getAttackType(itemInHand));
                    return true;
                }
                // With no swing in progress, the equip offset alone positions the item.
                this.applyItemArmTransform(poseStack, arm, equipProcess);
                return true;
            }
        });
    }

    @Override
    public int swingTimes() {
        // Casts 10.0F to the int 10.
        return (int) 10.0F;
    }

    /**
     * Types 1 to 3 are swings with different Z-rotation scales, and 4 is the stab; any other
     * value, including 0, leaves the pose as it is.
     */
    public static void firstPersonAttack(float swingProgress, PoseStack poseStack, int direction, HumanoidArm humanoidArm, int type) {
        if (type == 1)
            firstPersonSwing(swingProgress, poseStack, direction, humanoidArm, 1.0F);
        if (type == 2)
            firstPersonSwing(swingProgress, poseStack, direction, humanoidArm, -1.0F);
        if (type == 3)
            firstPersonSwing(swingProgress, poseStack, direction, humanoidArm, 0.2F);
        if (type == 4)
            firstPersonStab(swingProgress, poseStack, direction, humanoidArm);
    }

    /**
     * Five phases: wind-up to 0.1, hold to 0.15, strike to 0.3, follow-through to 0.8, then a
     * return to rest. base scales the Z rotation, so 1 gives 90 degrees, -1 gives -90 and 0.2
     * gives 18.
     */
    public static void firstPersonSwing(float swingProgress, PoseStack poseStack, int direction, HumanoidArm humanoidArm, float base) {
        if (swingProgress > 0.0F && swingProgress <= 0.1) {
            float fraction = swingProgress / 0.1F;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F * fraction * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20.0F * fraction));
            poseStack.m_85837_(0.00d, 0.4d * fraction, -0.65d * fraction);
        }

        else if (swingProgress > 0.1 && swingProgress <= 0.15) {
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20.0F));
            poseStack.m_85837_(0.00d, 0.4d, -0.65d);
        }

        else if (swingProgress > 0.15 && swingProgress <= 0.3) {
            // Strike phase: at progress 0.225, fraction is 0.5, so the X rotation is 20 - 70 = -50
            // and the forward offset is -0.65 - 0.25 = -0.9.
            float fraction = (swingProgress - 0.15F) / 0.15F;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20.0F - 140.0F * fraction));
            poseStack.m_85837_(0.00d, 0.4d + (-0.1d * base) * fraction, -0.65d + -0.5d * fraction);
        }

        else if (swingProgress > 0.3 && swingProgress <= 0.8) {
            float fraction = (swingProgress - 0.3F) / 0.5F;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-120.0F - 20.0F * fraction));
            poseStack.m_85837_(0.00d, 0.4d + (-0.1d * base), -1.15d);
        }

        else if (swingProgress > 0.8) {
            // fraction falls from 1 to 0 over the last 0.2, so every rotation and offset shrinks
            // to zero; at 0.9 it is 0.5, giving an X rotation of -70.
            float fraction = 1.0F - (swingProgress - 0.8F) / 0.2F;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F * fraction * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-140.0F * fraction));
            poseStack.m_85837_(0.00d, (0.4d + (-0.1d * base)) * fraction, -1.15d * fraction);
        }
    }

    /**
     * Same phase boundaries as firstPersonSwing, but there is no Z rotation: the item is pulled
     * back and tilted, then driven forward to z -1.15 by progress 0.3.
     */
    public static void firstPersonStab(float swingProgress, PoseStack poseStack, int direction, HumanoidArm humanoidArm) {
        if (swingProgress > 0.0F && swingProgress <= 0.1) {
            float fraction = swingProgress / 0.1F;
            poseStack.m_85837_(0.00d, 0.05d * fraction, 0.3d * fraction);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-20.0F * fraction));
        } else if (swingProgress > 0.1 && swingProgress <= 0.15) {
            poseStack.m_85837_(0.00d, 0.05d, 0.3d);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-20));
        } else if (swingProgress > 0.15 && swingProgress <= 0.3) {
            float fraction = (swingProgress - 0.15F) / 0.15F;
            poseStack.m_85837_(0.00d, 0.05d + (-0.15d) * fraction, 0.3d + (-1.45d) * fraction);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20 + (-140.0F) * fraction));
        } else if (swingProgress > 0.3 && swingProgress <= 0.8) {
            // Follow-through: z eases from -1.15 to -0.95 and the X rotation from -120 to -110,
            // matching the starting values of the return phase.
            float fraction = (swingProgress - 0.3F) / 0.5F;
            poseStack.m_85837_(0.00d, -0.1d, -1.15d + 0.2d * fraction);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-120 + 10.0F * fraction));
        } else if (swingProgress > 0.8) {
            float fraction = 1.0F - (swingProgress - 0.8F) / 0.2F;
            poseStack.m_85837_(0.00d, (0.0d + (-0.1d)) * fraction, (0.0d + (-0.95d)) * fraction);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-110.0F * fraction));
        }
    }

    /**
     * Clamps the m_184655_ result of value between start and end into the range 0 to 1.
     */
    public static float progress(float value, float start, float end) {
        return Mth.m_14036_(Mth.m_184655_(value, start, end), 0.0f, 1.0f);
    }
}
