/*
 * A two-handed shovel item built on ShovelItem. It adds a fixed set of main-hand attribute
 * modifiers, including half a block of entity and block reach, and limits which enchantments it
 * accepts. It also provides a special area attack and a custom first-person swing animation.
 * bravirenSpecialAttack decides whether the hit is a crit and hands that to attack(), which sweeps
 * nearby living entities, damages each one that passes the filters and spawns effects. The client
 * renderer and attack() share the "AttackType" and "CritAttack" integer and boolean keys in the
 * stack's tag. The renderer picks a nonzero type at the start of a swing and writes 0 back near
 * its end, and attack() wears the item down only while the type reads 0.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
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

public class ItemToolBaseTwoHandedShovel extends ShovelItem implements ItemTwoHanded, ItemSpecialEffect, MeleeItem, ItemSpecialAttack {

    /**
     * Fixed UUIDs give the two reach modifiers the same identity every time defaultModifiers is
     * used, unlike random ones that would differ per instance.
     */
    protected static final UUID BASE_ENTITY_REACH_UUID = UUID.fromString("c0b279fb-83be-442f-b062-c577d26065d3");
    protected static final UUID BASE_BLOCK_REACH_UUID = UUID.fromString("2ab44e2a-0eb7-4825-8a10-88709f6e2219");
    /**
     * Built once in the constructor as an immutable multimap and returned for the main-hand slot
     * only.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    private final float attackDamageBaseline;

    public ItemToolBaseTwoHandedShovel(Tier tier, float damage, float speed, Properties properties)
    {
        super(tier, damage, speed, properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // The baseline is the constructor's damage plus the value m_6631_ returns for the tier. It
        // is both the amount of the first modifier and what m_41008_ reports, so the two always
        // agree.
        this.attackDamageBaseline = damage + tier.m_6631_();
        // Both combat modifiers reuse the inherited UUID fields f_41374_ and f_41375_ and use
        // ADDITION. The first takes attackDamageBaseline, the second the raw speed argument.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", (double) this.attackDamageBaseline, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", (double) speed, AttributeModifier.Operation.ADDITION));
        builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(BASE_ENTITY_REACH_UUID, "Tool modifier", 0.5, AttributeModifier.Operation.ADDITION));
        builder.put(ForgeMod.BLOCK_REACH.get(), new AttributeModifier(BASE_BLOCK_REACH_UUID, "Tool modifier", 0.5, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot)
    {
        // Any slot other than MAINHAND falls through to the superclass result, so the reach and
        // combat bonuses come only from the main hand.
        return equipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(equipmentSlot);
    }

    public float m_41008_()
    {
        return this.attackDamageBaseline;
    }

    @Override
    public boolean isMeleeWeapon() {
        // Returning false makes canApplyAtEnchantingTable refuse every damage, fire,
        // weapon-looting, knockback and MeleeEnchantment enchantment.
        return false;
    }

    public UseAnim m_6164_(ItemStack itemStack)
    {
        return UseAnim.BLOCK;
    }

    public int m_8105_(ItemStack itemStack)
    {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        // Branches on the stack from m_21206_. Only the else branch calls m_6672_ with the hand
        // before returning the m_19096_ result; the other returns m_19100_ without that call.
        ItemStack itemstack = player.m_21120_(hand);
        if (!player.m_21206_().m_41619_())
        {
            return InteractionResultHolder.m_19100_(itemstack);
        }
        else
        {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    /**
     * Includes SWORD_SWEEP next to the two shovel actions, so code that asks canPerformAction for
     * a sweep gets true for this item.
     */
    public static final Set<ToolAction> TWO_HANDED_SHOVEL_ACTIONS = of(ToolActions.SHOVEL_DIG, ToolActions.SHOVEL_FLATTEN, ToolActions.SWORD_SWEEP);
    public static final String ATTACK_TYPE = "AttackType";
    public static final String CRIT_ATTACK = "CritAttack";
    private static Set<ToolAction> of(ToolAction... actions)
    {
        // Collects into an identity hash set, so contains compares ToolAction instances by
        // reference, not by equals.
        return Stream.of(actions).collect(Collectors.toCollection(Sets::newIdentityHashSet));
    }


    public boolean canPerformAction(ItemStack stack, final net.minecraftforge.common.ToolAction toolAction)
    {
        return TWO_HANDED_SHOVEL_ACTIONS.contains(toolAction);
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
    {
        // Because && binds tighter than ||, the WEAPON category test applies only to
        // LootBonusEnchantment. Loot-bonus enchantments of other categories skip this branch and
        // reach the superclass check.
        if (enchantment instanceof DamageEnchantment || enchantment instanceof FireAspectEnchantment || enchantment instanceof LootBonusEnchantment lootBonusEnchantment && lootBonusEnchantment.f_44672_ == EnchantmentCategory.WEAPON || enchantment instanceof KnockbackEnchantment|| enchantment instanceof MeleeEnchantment)
        {
            return isMeleeWeapon();
        }
        else if (enchantment instanceof SweepingEdgeEnchantment)
            return true;

        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    public int getBlockReduction()
    {
        // The same value is shown in the tooltip through the "item.braviren.two_handed"
        // translation argument.
        return 50;
    }

    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag flagIn) {
        super.m_7373_(itemStack, level, list, flagIn);
        list.add(Component.m_237115_("item.braviren.two_handed_shovel").m_130940_(ChatFormatting.YELLOW));
        list.add(Component.m_237110_("item.braviren.two_handed", this.getBlockReduction()).m_130940_(ChatFormatting.YELLOW));
    }

    @Override
    public void bravirenSpecialAttackClient(LivingEntity living) {
        // On the client side the special attack only calls m_36334_ on a player; damage is handled
        // by bravirenSpecialAttack.
        if (living instanceof Player player)
        player.m_36334_();
    }

    public int getAttackType(ItemStack itemStack)
    {
        // Reads from a tag obtained from the stack through m_6426_ when m_41782_ reports one,
        // otherwise from a new empty CompoundTag. The renderer and attack() treat 0 as the state
        // in which no swing animation is chosen.
        CompoundTag tag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();
        return tag.m_128451_(ATTACK_TYPE);
    }

    public static void setAttackType(ItemStack itemStack, int type)
    {
        // The key is written into a tag derived from the existing one, and the whole tag is handed
        // back with m_41751_. Other keys already on the stack, such as CRIT_ATTACK, are carried
        // over with it.
        CompoundTag tag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();
        tag.m_128405_(ATTACK_TYPE, type);
        itemStack.m_41751_(tag);
    }


    public boolean isCritAttack(ItemStack itemStack)
    {
        CompoundTag tag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();
        return tag.m_128471_(CRIT_ATTACK);
    }

    public static void setCritAttack(ItemStack itemStack, boolean type)
    {
        CompoundTag tag = itemStack.m_41782_() ? itemStack.m_41783_().m_6426_() : new CompoundTag();
        tag.m_128379_(CRIT_ATTACK, type);
        itemStack.m_41751_(tag);
    }

    @Override
    public void bravirenSpecialAttack(LivingEntity living, EquipmentSlot slot) {
        // The crit decision is passed as attack()'s jump flag. It selects the sound, the 1.5
        // damage multiplier, the view-angle filter and the extra crit effect.
        boolean crit =  AttackFind.shouldCritAttack(living, living);
        attack(living.m_9236_(), living, slot, crit);
    }

    public void attack(Level world, LivingEntity living, EquipmentSlot slot, boolean jump) {
        if (!living.m_20067_())
        {
        // The sound is skipped when m_20067_ is true, and a null player is passed to m_6263_.
        living.m_9236_().m_6263_((Player) null, living.m_20185_(), living.m_20186_(), living.m_20189_(),
                jump ? SoundEvents.f_12313_
                        : SoundEvents.f_12317_,
                living.m_5720_(), 1.0F, 1.0F);
        }
        // The reach comes from AttackFind using the stack in the given slot. If it returned 3, the
        // search box would extend 3 blocks along every axis and the distance cap below would be
        // 12.
        float reachs = AttackFind.reachAttackReach(living, living.m_6844_(slot), 3.0F, 3.0F, 3.0F, 0.5F);
        List<LivingEntity> list = living.m_9236_().m_45976_(LivingEntity.class,
                living.m_20191_().m_82377_(reachs, reachs, reachs));

        for (LivingEntity hurt : list) {
            // A target must not be farther than four times the reach and must pass m_6084_,
            // AttackFind.FindCanNotAttack, Main.canSee and m_142582_. On a crit it must also lie
            // within 22.5 of the attacker's view according to Main.canSeeAngle.
            if (hurt != null && !(hurt.m_20270_(living) > 4 * reachs) && hurt.m_6084_() && !AttackFind.FindCanNotAttack(living, hurt) && (!jump || Main.canSeeAngle(living, hurt.m_146892_(), 22.5)) && Main.canSee(hurt, living) && hurt.m_142582_(living)) {

                DamageSource damageSource = AttackFind.findDamageType(living, BravirenDamageTypes.BYPASSES_COOLDOWN_MELEE, living);
                AttackFind.attackBegin(living, hurt);
                // Effects below run only when attackAfterCustomDamage reports the hit landed, so
                // targets that take no damage get no packets or particles.
                boolean attacked = AttackFind.attackAfterCustomDamage(living, hurt, damageSource, jump ? 1.5F : 1.0F, 1.0F, false, 0.0F);
                if (attacked)
                {

                    if (jump)
                    {
                    // The server sends animate action 4 for the target through m_7726_, while the
                    // branch where m_5776_ is true spawns the particle directly through the
                    // Minecraft instance. Each side therefore produces the crit effect by its own
                    // route.
                    if (living.m_9236_() instanceof ServerLevel serverLevel)
                    {
                        serverLevel.m_7726_().m_8394_(living,
                                new ClientboundAnimatePacket(hurt, 4));
                    }

                    if (living.m_9236_().m_5776_())
                        Minecraft.m_91087_().f_91061_.m_107329_(hurt, ParticleTypes.f_123797_);
                    }

                    // Uses the EnchantmentHelper.m_44833_ value for the main-hand stack against
                    // the target's m_6336_, not the stack in the given slot. Any positive value
                    // triggers animate action 5 and its particle in the same two-sided way.
                    float sharpness = EnchantmentHelper.m_44833_(living.m_21205_(), hurt.m_6336_());
                    if (sharpness > 0.0F){
                        if (living.m_9236_() instanceof ServerLevel serverLevel)
                    {
                        serverLevel.m_7726_().m_8394_(living,
                                new ClientboundAnimatePacket(hurt, 5));
                    }

                    if (living.m_9236_().m_5776_())
                        Minecraft.m_91087_().f_91061_.m_107329_(hurt, ParticleTypes.f_123808_);
                        }

                    // Spawns one server-side particle at half the target's height with zero spread
                    // and speed.
                    if (living.m_9236_() instanceof ServerLevel serverLevel)
                        serverLevel.m_8767_(ParticleTypes.f_123766_, hurt.m_20185_(), hurt.m_20227_(0.5D), hurt.m_20189_(), 0, 0, 0,  0,  0);
                }
            }
        }

        // Wear down the held item after a normal swing, for players or when the game rule allows it
        if (living.m_9236_() instanceof ServerLevel) {
            if (living.m_6844_(slot).m_41720_() instanceof ItemToolBaseTwoHandedShovel itemToolBaseTwoHandedShovel) {
                // Wear is skipped while an animation type is still stored on the stack or while
                // m_6117_ is true.
                if (itemToolBaseTwoHandedShovel.getAttackType(living.m_6844_(slot)) == 0 && !living.m_6117_()) {
                    // Non-player BravirenEntity wielders wear the item only if the
                    // BRAVIREN_MELEE_CAN_BREAK rule is registered and enabled. Other non-player
                    // entities never wear it.
                    if ((living instanceof BravirenEntity && BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && living.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) || living instanceof Player) {
                        if (living.m_6844_(slot).m_41763_())
                            living.m_6844_(slot).m_41622_(1, living, entity -> {
                                entity.m_21166_(EquipmentSlot.MAINHAND);
                            });
                    }
                }
            }
        }
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {

            private void applyItemArmTransform(PoseStack poseStack, HumanoidArm arm, float equipProcess) {
                // The sign mirrors the x offset for the left arm.
                int i = arm == HumanoidArm.RIGHT ? 1 : -1;
                // Places the item at x 0.56 for the right arm, z -0.72, and y -0.52 lowered by 0.6
                // per unit of equipProcess. For example, equipProcess 0.5 gives y -0.82.
                poseStack.m_85837_((double)((float)i * 0.56F), (double)(-0.52F + equipProcess * -0.6F), (double)-0.7200000286102295F);
            }

            @Override
            public boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm humanoidArm, ItemStack itemInHand, float partialTick, float equipProcess, float swingProcess) {
                int dir = humanoidArm == HumanoidArm.RIGHT ? 1 : -1;
                // While the player is using this exact stack, it is held at the fully equipped
                // pose with no swing applied.
                if (player.m_6117_() && player.m_21211_() == itemInHand) {
                    applyItemArmTransform(poseStack, humanoidArm, 0.0F);
                } else if (swingProcess > 0.0F) {
                    HitResult hitResult = Minecraft.m_91087_().f_91077_;
                    boolean miningBlock = hitResult != null && hitResult.m_6662_() == HitResult.Type.BLOCK;
                    // Pick an animation at the start of a swing: stab for crits or digging, otherwise a random swing
                    if (getAttackType(itemInHand) == 0) {
                        boolean crit = AttackFind.shouldCritAttack(player, player);
                        // A crit or a targeted block always selects type 4, the stab. Otherwise
                        // Main.randomReach picks a swing type from the player's random source
                        // between 1 and 3.
                        setAttackType(itemInHand, crit || miningBlock ? 4 : Main.randomReach(player.m_217043_(), 1, 3));
                        setCritAttack(itemInHand, crit);
                    }

                    // The type is cleared before rendering, so the final frames pass 0 to
                    // firstPersonAttack and add no swing transform. The next swing then picks a
                    // new type, and attack() sees 0 again.
                    if (swingProcess >= 0.98D)
                        setAttackType(itemInHand, 0);

                    applyItemArmTransform(poseStack, humanoidArm, 0);
                    firstPersonAttack(swingProcess, poseStack, dir, humanoidArm, getAttackType(itemInHand));
                } else {
                    applyItemArmTransform(poseStack, humanoidArm, equipProcess);
                }
                // Returning true in every branch means this transform replaces the default hand
                // transform.
                return true;
            }
        });
    }

    /**
     * Types 1 to 3 choose a swing tilt of 1, -1 or 0.2, and type 4 chooses the stab. Any other
     * value, including 0, leaves the pose stack unchanged.
     */
    public static void firstPersonAttack(float swingProgress, PoseStack poseStack, int dir, HumanoidArm humanoidArm, int type) {

        if (type == 1)
            firstPersonSwing(swingProgress, poseStack, dir, humanoidArm, 1F);
        if (type == 2)
            firstPersonSwing(swingProgress, poseStack, dir, humanoidArm, -1F);
        if (type == 3)
            firstPersonSwing(swingProgress, poseStack, dir, humanoidArm, 0.2F);
        if (type == 4)
            firstPersonStab(swingProgress, poseStack, dir, humanoidArm);
    }

    /**
     * Runs in five phases over swingProgress: a wind-up to 0.1, a hold to 0.15, a strike to 0.3, a
     * follow-through to 0.8, then a return to rest. At 0 or below nothing is applied.
     */
    public static void firstPersonSwing(float swingProgress, PoseStack poseStack, int dir, HumanoidArm humanoidArm, float base) {

        if (swingProgress > 0 && swingProgress <= 0.1) {
            // At 0.05, f is 0.5, giving 45 times base on the f_252403_ axis, 10 on f_252529_, and
            // a translation of 0.2 up and 0.325 forward.
            float f = swingProgress / 0.1F;

            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F * f * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20.0F * f));
            poseStack.m_85837_(0.0D, 0.4D * (double) f, -0.65D * (double) f);
        }

        else if (swingProgress > 0.1 && swingProgress <= 0.15) {
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20.0F));
            poseStack.m_85837_(0.0D, 0.4, -0.65);
        } else if (swingProgress > 0.15 && swingProgress <= 0.3) {
            // The f_252529_ rotation runs from 20 to -120 while z moves from -0.65 to -1.15. The
            // lift shifts by 0.1 against the sign of base.
            float f = (swingProgress - 0.15F) / 0.15F;

            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20.0F - 140.0F * f));
            poseStack.m_85837_(0.0D, 0.4D + 0.1D * -base * (double) f, -0.65D - 0.50D * (double) f);
        } else if (swingProgress > 0.3 && swingProgress <= 0.8) {
            // f falls from 1 to 0 here, so the rotation continues from -120 at 0.3 to -140 at 0.8,
            // joining the strike phase without a jump.
            float f = 1.0F - (swingProgress - 0.3F) / 0.5F;

            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-140.0F + 20.0F * f));
            poseStack.m_85837_(0.0D, 0.4D + 0.1D * -base, -1.15D);
        }
        else if (swingProgress > 0.8D) {
            // f falls from 1 to 0 over the last fifth, scaling every rotation and offset back to
            // the rest pose by progress 1.
            float f = (1.0F - (swingProgress - 0.8F) / 0.2F);

            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F * f * base));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-140.0F * f));
            poseStack.m_85837_(0.0D, (0.4 + 0.1D * -base) * f, -1.15D * f);
        }
    }

    /**
     * Uses the same phase boundaries as firstPersonSwing but rotates only on the f_252529_ axis.
     * The item is pulled back and then thrust forward.
     */
    public static void firstPersonStab(float swingProgress, PoseStack poseStack, int dir, HumanoidArm humanoidArm) {

        if (swingProgress > 0 && swingProgress <= 0.1) {
            float f = swingProgress / 0.1F;

            poseStack.m_85837_(0.0D, 0.05D * (double) f, 0.3D * (double) f);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-20.0F * f));
        }

        else if (swingProgress > 0.1 && swingProgress <= 0.15) {
            poseStack.m_85837_(0.0D, 0.05D, 0.3D);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-20.0F));
        } else if (swingProgress > 0.15 && swingProgress <= 0.3) {
            float f = (swingProgress - 0.15F) / 0.15F;

            // The thrust drives z from 0.3 to -1.15 and y from 0.05 to -0.1, while the rotation
            // goes from 20 to -120.
            poseStack.m_85837_(0.0D, 0.05D - 0.15D * (double) f, 0.3D - 1.45D * (double) f);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(20.0F - 140.0F * f));
        } else if (swingProgress > 0.3 && swingProgress <= 0.8) {
            float f = (swingProgress - 0.3F) / 0.5F;

            // During the hold the item eases back from z -1.15 to -0.95 and from -120 to -110.
            // These are the values at which the final phase starts scaling down to zero.
            poseStack.m_85837_(0.0D, -0.1D, -1.15D + 0.2D * (double) f);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-120.0F + 10.0F * f));

        }
        else if (swingProgress > 0.8D) {
            float f = (1.0F - (swingProgress - 0.8F) / 0.2F);

            poseStack.m_85837_(0.0D, -0.1D * f, -0.95D * f);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-110.0F * f));
        }
    }

    public static float progress(float value, float min, float max) {

        // Passes value, min and max to Mth.m_184655_, then passes that result to m_14036_ with
        // bounds 0 and 1.
        return Mth.m_14036_(Mth.m_184655_(value, min, max), 0F, 1f);
    }

    @Override
    public int swingTimes() {
        // The float is truncated by the int cast, so 10 is returned.
        float times = 10.0F;
        return (int) times;
    }
}
