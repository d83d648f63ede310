/*
 * A chainsaw-style axe that attacks while it is held in use. Using it in the main hand starts the
 * hold (m_6672_), unless the stack is near breaking. While the hold lasts, m_5929_ plays a sound
 * on the server and strikes living entities inside a box sized from the reach values. Each struck
 * entity must pass distance, life, attackability and two sight checks, and a hit adds bleeding and
 * particles through afterUseAttack. m_5551_ ends a hold that lasted at least 40 of the 320 ticks
 * by adding cooldownTick and 2 durability damage.
 */
package com.braviren.braviren.item.Tool;

import com.braviren.braviren.enchantment.Interface.MeleeEnchantment;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.FireAspectEnchantment;
import net.minecraft.world.item.enchantment.KnockbackEnchantment;
import net.minecraft.world.item.enchantment.LootBonusEnchantment;
import net.minecraft.world.item.enchantment.SweepingEdgeEnchantment;
import net.minecraft.world.level.Level;

public class ItemToolBaseChainsaw extends ItemToolBaseAxe{
    /**
     * Multiplier passed to AttackFind.attackAfterCustomDamage for every hit during a hold, and
     * shown as the tooltip argument.
     */
    private final float damageMulti;
    private final float knockbackMulti;
    /**
     * Base cooldown set by m_5551_; the count 1 branch of m_5929_ also sets twice this value.
     */
    private final int cooldownTick;
    /**
     * reach and playerReach go to AttackFind.reachAttackReach together with 3.0F and 0.5F, which
     * returns the half-size of the search box.
     */
    private final float reach;
    private final float playerReach;
    public ItemToolBaseChainsaw(Tier tier, float damage, float speed, Item.Properties properties, float damageMulti, float knockbackMulti, int cooldownTick, float reach, float playerReach) {
        super(tier, damage, speed, properties);
        this.damageMulti = damageMulti;
        this.knockbackMulti = knockbackMulti;
        this.cooldownTick = cooldownTick;
        this.reach = reach;
        this.playerReach = playerReach;
    }

    public ItemToolBaseChainsaw(Tier tier, float damage, float speed, Item.Properties properties) {
        // Defaults: damage multiplier 0.2, knockback multiplier 0.1, cooldown 40 ticks, reach 1.5,
        // player reach 3.0.
        this(tier, damage, speed, properties, 0.2F, 0.1F, 40, 1.5F, 3.0F);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Damage, fire aspect, weapon-category loot bonus, knockback and the mod's
        // MeleeEnchantment are allowed only when isMeleeWeapon() is true; every other enchantment
        // falls through to the checks below.
        if(enchantment instanceof DamageEnchantment || enchantment instanceof FireAspectEnchantment || (enchantment instanceof LootBonusEnchantment enchant && enchant.f_44672_ == EnchantmentCategory.WEAPON) || (enchantment instanceof KnockbackEnchantment || enchantment instanceof MeleeEnchantment)){
            return isMeleeWeapon();
        }
        if(enchantment instanceof SweepingEdgeEnchantment){
            return true;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        // Full hold length in ticks. m_5551_ subtracts timeLeft from it, so the threshold there is
        // 320 / 8 = 40.
        return 320;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // An off-hand use returns m_19100_ without starting the hold.
        if(hand == InteractionHand.OFF_HAND)
            return InteractionResultHolder.m_19100_(itemstack);

        // Refuse to start when the chainsaw is about to break
        if(itemstack.m_41773_() >= itemstack.m_41776_() - 1)
            return InteractionResultHolder.m_19100_(itemstack);
        // Starts the hold in this hand; after this, m_5929_ receives a count on each tick.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack itemStack, int count) {
        // On the last tick of a full use (count 1), m_5551_ runs first with that count and applies
        // cooldownTick and 2 damage. This block then adds 1 more damage and a cooldown of
        // cooldownTick * 2, which is 80 with the defaults.
        if(count == 1) {
            livingEntity.m_5810_();
            // With count 1, m_5551_ computes i = 320 - 1 = 319, which passes the 40-tick
            // threshold, so its cooldown and 2 damage always apply here.
            this.m_5551_(itemStack, level, livingEntity, count);
            if(livingEntity instanceof Player player){
                player.m_36335_().m_41524_(this, cooldownTick * 2);
                itemStack.m_41622_(1, player, (entity) -> {
                    entity.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
        // The sound and all attacks run only in a ServerLevel, so nothing here happens on the
        // client.
        if(livingEntity.m_9236_() instanceof ServerLevel serverLevel) {
            if(!livingEntity.m_20067_()) {
                livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_12018_, livingEntity.m_5720_(), 2.0F, 1.0F);
            }

            float attackChanceMax = AttackFind.reachAttackReach(livingEntity, itemStack, playerReach, reach, 3.0F, 0.5F);
            List<LivingEntity> map;
            // The search box is the user's bounding box grown by attackChanceMax on every axis;
            // for example, 2.0 adds 2 blocks on each side.
            map = serverLevel.m_45976_(LivingEntity.class, livingEntity.m_20191_().m_82377_(attackChanceMax, attackChanceMax, attackChanceMax));
            for(LivingEntity living : map) {
                // An entity is skipped if it is farther than four times attackChanceMax, not alive
                // per m_6084_, or rejected by AttackFind.FindCanNotAttack.
                if(living != null && !(living.m_20270_(livingEntity) > attackChanceMax * 4) && living.m_6084_() && !AttackFind.FindCanNotAttack(livingEntity, living)) {
                    if(Main.canSee(living, livingEntity)) {
                        // Both Main.canSee and m_142582_ must pass before damage is dealt.
                        if (living.m_142582_(livingEntity)) {
                            // A new source is built for each target from the
                            // BYPASSES_COOLDOWN_MELEE damage type and attributed to the user.
                            DamageSource source = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenDamageTypes.BYPASSES_COOLDOWN_MELEE), livingEntity);
                            AttackFind.attackBegin(livingEntity, living);
                            // The hold repeats this each tick, so an entity that stays in range
                            // can be attacked again. Only a true result adds bleeding and
                            // particles.
                            boolean hit = AttackFind.attackAfterCustomDamage(livingEntity, living, source, damageMulti, knockbackMulti, false, 0);
                            if(hit)
                                afterUseAttack(itemStack, level, livingEntity, living, map);
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies 60 ticks of bleeding at amplifier 0, credited to the user, when the target's
     * f_46443_ flag is false. It then sends one particle call at the target's half height, with
     * count 0 and zero offsets and speed.
     */
    public void afterUseAttack(ItemStack itemStack, Level level, LivingEntity livingEntity, LivingEntity living, List<LivingEntity> map){
        if (!living.m_9236_().f_46443_) {
            living.m_147207_(new MobEffectInstance(BravirenMobEffects.BLEEDING.get(), 60, 0, false, false), livingEntity);
        }
        if(level instanceof ServerLevel serverLevel)
            serverLevel.m_8767_(ParticleTypes.f_123766_, living.m_20185_(), living.m_20227_(0.5D), living.m_20189_(), 0, 0, 0, 0, 0);
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft) {
        if(livingEntity instanceof Player player) {
            // The stat is recorded on every call, even when the hold was too short for a cooldown.
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        int i = this.m_8105_(itemStack) - timeLeft;
        // For example, timeLeft 290 gives i = 30, which is below 40, so there is no cooldown and
        // no damage.
        if(i < this.m_8105_(itemStack) / 8) {
            return;
        }

        if(livingEntity instanceof Player player) {
            player.m_36335_().m_41524_(this, this.cooldownTick);
            // If the 2 damage breaks the stack, the callback runs m_21166_ for the main-hand slot.
            itemStack.m_41622_(2, player, (entity) -> {
                entity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemStack, level, tooltip, flag);
        // Adds one yellow translatable line after the parent's lines, with damageMulti as its
        // argument.
        tooltip.add(Component.m_237110_("item.braviren.chainsaw", damageMulti).m_130940_(ChatFormatting.YELLOW));
    }
}
