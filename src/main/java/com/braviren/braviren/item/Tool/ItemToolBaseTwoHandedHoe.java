/*
 * Defines a two-handed hoe item that fixes its main-hand attribute modifiers, limits its tool
 * actions and gates melee enchantments on isMeleeWeapon. Its special attack, reached through
 * bravirenSpecialAttack and then attack, hits each living entity near the attacker that passes
 * distance, angle and sight checks, and can then cost the stack one point of durability. On the
 * client, the hand transform picks an animation type once per swing and stores it with a crit flag
 * in the stack's tag under AttackType and CritAttack. firstPersonAttack turns that stored type
 * into a tilted swing or a stab. An AttackType of 0 means no swing is in progress, and attack's
 * durability check also reads it.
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
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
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

public class ItemToolBaseTwoHandedHoe extends HoeItem implements ItemTwoHanded, ItemSpecialEffect, MeleeItem, ItemSpecialAttack {
    /**
     * Constant UUIDs give the two reach modifiers the same identity on every instance of this
     * item, so they are not separate entries per item.
     */
    protected static final UUID BASE_ENTITY_REACH_UUID = UUID.fromString("c0b279fb-83be-442f-b062-c577d26065d3");
    protected static final UUID BASE_BLOCK_REACH_UUID = UUID.fromString("2ab44e2a-0eb7-4825-8a10-88709f6e2219");

    /**
     * Built once in the constructor as an immutable multimap and handed out only for the main-hand
     * slot.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    /**
     * Sum of the constructor's damage and tier.m_6631_(). It serves both as the attack-damage
     * modifier amount and as the value m_41008_ returns.
     */
    private final float attackDamageBaseline;

    public ItemToolBaseTwoHandedHoe(Tier tier, int damage, float speed, Item.Properties properties)
    {
        super(tier, damage, speed, properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Worked example: damage 2 on a tier whose m_6631_() is 3 gives a baseline of 5.0, which
        // is added to the first attribute.
        this.attackDamageBaseline = damage + tier.m_6631_();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", (double)this.attackDamageBaseline, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", (double)speed, AttributeModifier.Operation.ADDITION));

        // Both reach attributes get a flat +0.5 while the item sits in the main hand, on top of
        // the damage and speed modifiers.
        builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(BASE_ENTITY_REACH_UUID, "Tool modifier", 0.5D, AttributeModifier.Operation.ADDITION));
        builder.put(ForgeMod.BLOCK_REACH.get(), new AttributeModifier(BASE_BLOCK_REACH_UUID, "Tool modifier", 0.5D, AttributeModifier.Operation.ADDITION));

        this.defaultModifiers = builder.build();
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // Any slot other than MAINHAND falls back to the parent's modifiers, so the reach bonus
        // only applies in the main hand.
        return equipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(equipmentSlot);
    }

    public float m_41008_() {
        return this.attackDamageBaseline;
    }

    @Override
    public boolean isMeleeWeapon() {
        // Returning false makes canApplyAtEnchantingTable reject every damage, fire, weapon
        // looting, knockback and MeleeEnchantment type.
        return false;
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BLOCK;
    }

    public int m_8105_(ItemStack itemStack) {
        // A use duration of 72000 paired with the BLOCK animation above lets use continue until it
        // is stopped.
        return 72000;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // When the stack returned by m_21206_ is not empty, the item is not put into use and the
        // result comes from m_19100_. Otherwise m_6672_ starts on this hand and the result comes
        // from m_19096_.
        if (!player.m_21206_().m_41619_()) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            player.m_6672_(interactionHand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    /**
     * SWORD_SWEEP sits alongside the hoe actions, so sweep checks that ask this item succeed.
     */
    public static final Set<ToolAction> TWO_HANDED_HOE_ACTIONS = of(
            ToolActions.HOE_DIG,
            ToolActions.HOE_TILL,
            ToolActions.SWORD_SWEEP
    );

    private static Set<ToolAction> of(ToolAction... actions) {
        // The identity hash set compares ToolAction entries by reference, so contains matches only
        // the exact instances listed above.
        return Stream.of(actions).collect(Collectors.toCollection(Sets::newIdentityHashSet));
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // The parent is not consulted, so any action missing from TWO_HANDED_HOE_ACTIONS is
        // refused.
        return TWO_HANDED_HOE_ACTIONS.contains(toolAction);
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Looting-style enchantments are caught here only when their category is WEAPON. Those of
        // any other category fall through to the parent rule at the end.
        if (enchantment instanceof DamageEnchantment
                || enchantment instanceof FireAspectEnchantment
                || (enchantment instanceof LootBonusEnchantment lootBonusEnchantment && lootBonusEnchantment.f_44672_ == EnchantmentCategory.WEAPON)
                || enchantment instanceof KnockbackEnchantment
                || enchantment instanceof MeleeEnchantment) {
            return isMeleeWeapon();
        }
        else if (enchantment instanceof SweepingEdgeEnchantment) {
            // Sweeping Edge is always allowed, matching the SWORD_SWEEP action granted above.
            return true;
        }
        // Every enchantment not matched above is decided by HoeItem's own rule.
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public int getBlockReduction() {
        // This 50 is also shown in the tooltip through the "item.braviren.two_handed" line.
        return 50;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        // Two yellow lines are appended after the parent's tooltip. The second is formatted with
        // getBlockReduction(), so changing that value changes the text.
        list.add(Component.m_237115_("item.braviren.two_handed_hoe").m_130940_(ChatFormatting.YELLOW));
        list.add(Component.m_237110_("item.braviren.two_handed", getBlockReduction()).m_130940_(ChatFormatting.YELLOW));
    }

    @Override
    public void bravirenSpecialAttackClient(LivingEntity livingEntity) {
        // The client-side special attack only calls m_36334_, and only when the entity is a
        // Player. Other living entities do nothing here.
        if (livingEntity instanceof Player player) {
            player.m_36334_();
        }
    }

    public static final String ATTACK_TYPE = "AttackType";
    public int getAttackType(ItemStack itemStack)
    {
        // Reading works on a copy made by m_6426_, so the stack's own tag is left unchanged. A
        // stack without a tag is read from a new empty tag.
        CompoundTag compoundtag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();
        return compoundtag.m_128451_(ATTACK_TYPE);
    }

    public static void setAttackType(ItemStack itemStack, int attack)
    {
        // The existing tag is copied, the key is written, and the copy is stored back with
        // m_41751_, so other keys on the stack are kept.
        CompoundTag compoundtag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();
        compoundtag.m_128405_(ATTACK_TYPE, attack);
        itemStack.m_41751_(compoundtag);
    }

    public static final String CRIT_ATTACK = "CritAttack";
    public boolean isCritAttack(ItemStack itemStack)
    {
        CompoundTag compoundtag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();
        return compoundtag.m_128471_(CRIT_ATTACK);
    }

    public static void setCritAttack(ItemStack itemStack, boolean attack)
    {
        CompoundTag compoundtag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();
        compoundtag.m_128379_(CRIT_ATTACK, attack);
        itemStack.m_41751_(compoundtag);
    }

    @Override
    public void bravirenSpecialAttack(LivingEntity livingEntity, EquipmentSlot slot) {
        // The crit decision is passed on as attack's jump flag, and it alone picks the sound, the
        // angle limit and the 1.5 multiplier.
        boolean crit = AttackFind.shouldCritAttack(livingEntity, livingEntity);
        this.attack(livingEntity.m_9236_(), livingEntity, slot, crit);
    }

    public void attack(Level level, LivingEntity attacker, EquipmentSlot slot, boolean jump) {
        if (!attacker.m_20067_()) {
            // The sound is skipped when m_20067_ is true. Otherwise jump picks between the two
            // sound events at volume and pitch 1.
            attacker.m_9236_().m_6263_(null, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(), jump ? SoundEvents.f_12313_ : SoundEvents.f_12317_, attacker.m_5720_(), 1.0F, 1.0F);
        }
        // The reach comes from AttackFind.reachAttackReach for the stack in the given slot. The
        // search box is the attacker's box inflated by that amount on every axis.
        float reachs = AttackFind.reachAttackReach(attacker, attacker.m_6844_(slot), 3F, 3F, 3F, 0.5F);
        List<LivingEntity> list = attacker.m_9236_().m_45976_(LivingEntity.class, attacker.m_20191_().m_82377_(reachs, reachs, reachs));
        for (LivingEntity hurt : list) {
            if (hurt != null) {
                // A target must be within four times the reach (reach 3 allows 12 blocks), alive,
                // and not refused by FindCanNotAttack. On a jump attack it must also pass
                // Main.canSeeAngle with 22.5, and both sight checks must hold.
                if (!(hurt.m_20270_(attacker) > reachs * 4F) && hurt.m_6084_() && (!AttackFind.FindCanNotAttack(attacker, hurt)) &&
                        (!jump || Main.canSeeAngle(attacker, hurt.m_146892_(), 45D / 2D))
                        && Main.canSee(hurt, attacker) && hurt.m_142582_(attacker)
                ) {
                    // A new damage source is built for each target, then attackBegin runs before
                    // the damage call.
                    DamageSource damageSource = AttackFind.findDamageType(attacker, BravirenDamageTypes.BYPASSES_COOLDOWN_MELEE, attacker);
                    AttackFind.attackBegin(attacker, hurt);
                    // The damage multiplier is 1.5 on a jump attack and 1 otherwise. The effects
                    // below run only when this call reports the hit landed.
                    boolean attacked = AttackFind.attackAfterCustomDamage(attacker, hurt, damageSource, jump ? 1.5F : 1F, 1F, false, 0F);
                    if (attacked) {
                        if (jump) {
                            if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
                                // On a jump hit, the server sends animate packet 4 for the target
                                // to the attacker's trackers, while a client-side level spawns the
                                // f_123797_ particle directly.
                                serverLevel.m_7726_().m_8394_(attacker, new ClientboundAnimatePacket(hurt, 4));
                            }
                            if (attacker.m_9236_().m_5776_()) {
                                Minecraft.m_91087_().f_91061_.m_107329_(hurt, ParticleTypes.f_123797_);
                            }
                        }
                        // The bonus is computed from the m_21205_ stack against the target's
                        // m_6336_() value, and a positive bonus sends packet 5 and its particle
                        // the same way.
                        float enchantDamage = EnchantmentHelper.m_44833_(attacker.m_21205_(), hurt.m_6336_());

                        if (enchantDamage > 0.0F) {
                            if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
                                serverLevel.m_7726_().m_8394_(attacker, new ClientboundAnimatePacket(hurt, 5));
                            }
                            if (attacker.m_9236_().m_5776_()) {
                                Minecraft.m_91087_().f_91061_.m_107329_(hurt, ParticleTypes.f_123808_);
                            }
                        }
                        if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
                            // With a count of 0, the server sends a single particle at the
                            // target's mid-height.
                            serverLevel.m_8767_(ParticleTypes.f_123766_, hurt.m_20185_(), hurt.m_20227_(0.5D), hurt.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                        }
                    }
                }
            }
        }
        // Durability drops by 1 only on the server, and only while the slot still holds this item
        // type. Its stored AttackType must be 0 and m_6117_ false. The attacker must be a Player,
        // or a BravirenEntity with the melee-break game rule registered and on. The stack must
        // also pass m_41763_.
        if (attacker.m_9236_() instanceof ServerLevel && attacker.m_6844_(slot).m_41720_() instanceof ItemToolBaseTwoHandedHoe itemToolBaseTwoHandedHoe
                && (itemToolBaseTwoHandedHoe.getAttackType(attacker.m_6844_(slot)) == 0 && !attacker.m_6117_())
                && ((attacker instanceof BravirenEntity && BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && attacker.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK))
                ||  attacker instanceof Player) && attacker.m_6844_(slot).m_41763_()
        ) {
            attacker.m_6844_(slot).m_41622_(1, attacker, (e) -> {
                // When the stack breaks, the callback calls m_21166_ for MAINHAND, whatever slot
                // the attack used.
                attacker.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private void applyItemArmTransform(PoseStack poseStack, HumanoidArm arm, float equipProcess) {
                // The arm sign mirrors the 0.56 sideways offset, so a left arm gets -0.56.
                // equipProcess lowers the item by 0.6 per unit.
                int i = arm == HumanoidArm.RIGHT ? 1 : -1;
                poseStack.m_85837_((double) ((float) i * 0.56F), (double) (-0.52F + equipProcess * -0.6F), (double) -0.72F);
            }
            @Override
            public boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm arm, ItemStack itemInHand, float partialTick, float equipProcess, float swingProcess) {
                HumanoidArm humanoidArm = arm;
                int i = humanoidArm == HumanoidArm.RIGHT ? 1 : -1;
                // While this very stack is in use, the arm is drawn in its resting pose with
                // equipProcess forced to 0, and no swing animation plays.
                if (player.m_6117_() && player.m_21211_() == itemInHand) {
                    this.applyItemArmTransform(poseStack, arm, 0);
                    return true;
                } else if (swingProcess > 0) {
                    HitResult hitResult = Minecraft.m_91087_().f_91077_;
                    boolean miningBlock = hitResult != null && hitResult.m_6662_() == HitResult.Type.BLOCK;
                    // A type is chosen only while the stored type is 0, so one choice lasts the
                    // whole swing. A crit or a block under the crosshair forces 4 (the stab).
                    // Otherwise Main.randomReach picks from 1 to 3.
                    if (getAttackType(itemInHand) == 0) {
                        boolean crit = AttackFind.shouldCritAttack(player, player);
                        int type = crit || miningBlock ? 4 :
                                Main.randomReach(player.m_217043_(), 1, 3);
                        setAttackType(itemInHand, type);
                        setCritAttack(itemInHand, crit);
                    }
                    // Clearing the type at 0.98 lets the next swing choose again. Because this
                    // runs before the type is read below, the last frames render with type 0,
                    // which adds no transform.
                    if (swingProcess >= 0.98F) {
                        setAttackType(itemInHand, 0);
                    }
                    this.applyItemArmTransform(poseStack, arm, 0);
                    firstPersonAttack(swingProcess, poseStack, i, humanoidArm, getAttackType(itemInHand));
                    return true;
                } else {
                    // With no swing in progress, the normal equipProcess offset applies.
                    this.applyItemArmTransform(poseStack, arm, equipProcess);
                    return true;
                }
            }
        });
    }

    // Types 1-3 are swings tilted differently, type 4 is a stab
    public static void firstPersonAttack(float swing, PoseStack poseStack, int dir, HumanoidArm humanoidArm, int type) {
        // Values other than 1 to 4, including 0, add no transform. Each type reads the same swing
        // fraction.
        if (type == 1) {
            firstPersonSwing(swing, poseStack, dir, humanoidArm, 1F);
        }
        if (type == 2) {
            firstPersonSwing(swing, poseStack, dir, humanoidArm, -1F);
        }

        if (type == 3) {
            firstPersonSwing(swing, poseStack, dir, humanoidArm, 0.2F);
        }

        if (type == 4) {
            firstPersonStab(swing, poseStack, dir, humanoidArm);
        }
    }

    /**
     * There are five phases: wind-up (0 to 0.1), hold (to 0.15), downswing (to 0.3),
     * follow-through (to 0.8) and return (after 0.8). Each fs runs from 0 to 1, except the return,
     * where it falls from 1 to 0. base scales the Axis.f_252403_ roll: 1 gives 90 degrees, -1
     * gives -90 and 0.2 gives 18.
     */
    public static void firstPersonSwing(float swing, PoseStack poseStack, int dir, HumanoidArm humanoidArm, float base) {
        if (swing > 0.0F && swing <= 0.1) {
            float fs = swing / 0.1F;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90F * fs * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20F * fs));

            poseStack.m_85837_(0 * fs, 0.4D * fs, -0.65D * fs);
        }
        else if (swing > 0.1 && swing <= 0.15) {
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90F * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20F));

            poseStack.m_85837_(0.0D, 0.4D, -0.65D);
        }
        else if (swing > 0.15 && swing <= 0.3) {
            // Example: swing 0.225 gives fs 0.5, so the f_252529_ rotation is 20 - 70 = -50
            // degrees and the z offset is -0.9.
            float fs = (swing - 0.15F) / 0.15F;

            poseStack.m_252781_(Axis.f_252403_.m_252977_(90F * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20F - 140F * fs));

            poseStack.m_85837_(0.0D, 0.4D + -0.1D * base * fs, -0.65D - 0.5D * fs);
        }
        else if (swing > 0.3 && swing <= 0.8) {
            // This phase starts at -120 degrees and z -1.15, exactly where the downswing ended, so
            // no jump shows at 0.3.
            float fs = (swing - 0.3F) / 0.5F;

            poseStack.m_252781_(Axis.f_252403_.m_252977_(90F * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-120F - 20F * fs));

            poseStack.m_85837_(0.0D, 0.4D + -0.1D * base, -1.15D);
        }
        else if (swing > 0.8) {
            // At 0.8 fs is 1, matching the follow-through's end at -140 degrees, and it falls to 0
            // at swing 1 so the item returns to rest.
            float fs = 1F - (swing - 0.8F) / 0.2F;

            poseStack.m_252781_(Axis.f_252403_.m_252977_(90F * fs * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-140F * fs));

            poseStack.m_85837_(0.0D * fs, (0.4D + -0.1D * base) * fs, -1.15D * fs);
        }
    }

    /**
     * Uses the same phase boundaries as firstPersonSwing, but it only translates and rotates about
     * Axis.f_252529_, with no roll.
     */
    public static void firstPersonStab(float swing, PoseStack poseStack, int dir, HumanoidArm humanoidArm) {
        if (swing > 0.0F && swing <= 0.1) {
            float fs = swing / 0.1F;
            poseStack.m_85837_(0.0D, 0.05D * fs, 0.3D * fs);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-20F * fs));
        }
        else if (swing > 0.1 && swing <= 0.15) {
            poseStack.m_85837_(0.0D, 0.05D, 0.3D);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-20F));
        }
        else if (swing > 0.15 && swing <= 0.3) {
            float fs = (swing - 0.15F) / 0.15F;
            // Across this phase the item drives forward from z 0.3 to z -1.15. Example: swing
            // 0.225 gives fs 0.5, so z is -0.425 and the rotation is -50 degrees.
            poseStack.m_85837_(0.0D, 0.05D - 0.15D * fs, 0.3D - 1.45D * fs);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20F - 140F * fs));
        }
        else if (swing > 0.3 && swing <= 0.8) {
            float fs = (swing - 0.3F) / 0.5F;
            poseStack.m_85837_(0.0D, -0.1D, -1.15D + 0.2D * fs);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-120F + 10F * fs));
        }
        else if (swing > 0.8) {
            float fs = 1F - (swing - 0.8F) / 0.2F;

            // Starting from z -0.95 and -110 degrees at swing 0.8, everything scales down to zero
            // as fs falls to 0.
            poseStack.m_85837_(0.0D, -0.1D * fs, -0.95D * fs);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-110F * fs));
        }
    }

    public static float progress(float value, float start, float end) {
        // Whatever Mth.m_184655_ returns is clamped into 0 to 1, so values outside start to end
        // stop at the bounds.
        return Mth.m_14036_(Mth.m_184655_(value, start, end), 0F, 1F);
    }

    @Override
    public int swingTimes() {
        // The float 10 is cast to an int, so this always returns 10.
        float times = 10F;
        return (int) times;
    }
}
