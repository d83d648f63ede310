/*
 * Turns a held use into a charge. Starting delayTicks after use begins, m_5929_ checks every
 * target from targetsInReach on each tick. It measures the attacker's speed along the look line
 * and the closing speed, both in blocks per second. Three optional Conditions decide dismount,
 * knockback and damage. A target that meets none is skipped. A target that meets any of them gets
 * those outcomes and the hit sound, and is then ignored by this attacker for contactCooldownTicks,
 * tracked by a game-time stamp in its persistent data. The 72000-tick use lasts until it is
 * released.
 */
package com.braviren.braviren.item.Tool;

import com.braviren.braviren.init.BravirenSoundEvents;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Charging spear. Hold use: after delayTicks, every tick each target in reach is tested against
 * the dismount, knockback and damage conditions (speeds along the look line, blocks per second).
 * A target that meets one is hit and then left alone for contactCooldownTicks.
 */
public class ItemToolBaseSpear extends ItemToolBaseSpearBase {
    /**
     * The contact cooldown is per attacker and target, because the key carries the attacker's
     * entity id.
     */
    public final int contactCooldownTicks, delayTicks;
    /**
     * An empty Optional turns that outcome off. Knockback can still come from
     * alwaysDealsKnockback, and dismounting also needs dismounts to be true.
     */
    public final Optional<Condition> dismountConditions, knockbackConditions, damageConditions;
    /**
     * damageMultiplier scales the closing speed, not the attack damage.
     */
    public final float forwardMovement, damageMultiplier;
    public final SoundEvent attackSoundFirst, hitSoundThird;
    public final boolean alwaysDealsKnockback, dismounts;

    public ItemToolBaseSpear(Tier tier, Item.Properties properties, float attackDamage, float attackSpeed, float swingAnimationTimes, float hitboxMargin, int contactCooldownTicks, int delayTicks,
                             Optional<Condition> dismountConditions, Optional<Condition> knockbackConditions, Optional<Condition> damageConditions, float forwardMovement, float damageMultiplier,
                             SoundEvent attackSoundFirst, SoundEvent hitSoundFirst, SoundEvent attackSoundThird, SoundEvent hitSoundThird,
                             float minRange, float maxRange, float minCreativeRange, float maxCreativeRange, float mobReachOffset, float mobReachFactor, boolean alwaysDealsKnockback, boolean dismounts) {
        super(tier, properties, attackDamage, attackSpeed, swingAnimationTimes, hitboxMargin, minRange, maxRange, minCreativeRange, maxCreativeRange, mobReachOffset, mobReachFactor);
        this.contactCooldownTicks = contactCooldownTicks;
        this.delayTicks = delayTicks;
        this.dismountConditions = dismountConditions;
        this.knockbackConditions = knockbackConditions;
        this.damageConditions = damageConditions;
        this.forwardMovement = forwardMovement;
        this.damageMultiplier = damageMultiplier;
        this.attackSoundFirst = attackSoundFirst;
        this.hitSoundThird = hitSoundThird;
        this.alwaysDealsKnockback = alwaysDealsKnockback;
        this.dismounts = dismounts;
    }

    /**
     * Standard conditions and timings; wooden spears hit with the wood sound.
     */
    public ItemToolBaseSpear(Tier tier, Item.Properties properties, float attackDamage, float attackSpeed, float swingAnimationTimes, float forwardMovement, float damageMultiplier,
                             float minReach, float maxReach, float minCreativeReach, float maxCreativeReach, boolean wooden) {
        // Fixed defaults: hitbox margin 0.25, contact cooldown 10 ticks, delay 14 ticks, mob reach
        // values 0.125 and 0.5, no forced knockback and dismounting on. wooden picks the wood hit
        // sound for both hit parameters.
        this(tier, properties, attackDamage, attackSpeed, swingAnimationTimes, 0.25F, 10, 14,
                Condition.ofAttackerSpeed(100, 14.0F), Condition.ofAttackerSpeed(200, 5.1F), Condition.ofRelativeSpeed(300, 4.6F),
                forwardMovement, damageMultiplier, BravirenSoundEvents.SPEAR_USE, wooden ? BravirenSoundEvents.SPEAR_WOOD_HIT : BravirenSoundEvents.SPEAR_HIT,
                BravirenSoundEvents.SPEAR_ATTACK, wooden ? BravirenSoundEvents.SPEAR_WOOD_HIT : BravirenSoundEvents.SPEAR_HIT,
                minReach, maxReach, minCreativeReach, maxCreativeReach, 0.125F, 0.5F, false, true);
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The charge sound plays only when use actually starts, after the near-broken check, and
        // on both sides.
        if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemstack);
        }
        player.m_5496_(attackSoundFirst, 1.0F, 1.0F);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity attacker, ItemStack itemStack, int remainingTicks) {
        // Counted from the end of the delay: with delayTicks 14, remainingTicks 71986 gives 0 (the
        // first active tick), while 71990 gives -4 and still waits.
        int ticks = this.m_8105_(itemStack) - remainingTicks - delayTicks;
        if (level.f_46443_ || ticks < 0) {
            return;
        }
        Vec3 look = attacker.m_20154_();
        // Velocity dotted with the look vector is per tick, and times 20 gives blocks per second.
        // Moving 0.3 per tick straight ahead gives 6.0; moving backwards makes it negative.
        double attackerSpeed = attacker.m_20184_().m_82526_(look) * 20.0D;
        for (LivingEntity target : targetsInReach(attacker)) {
            String key = "braviren_spear_contact_" + attacker.m_19879_();
            // Skipped while the stored game time is still ahead. A target never hit by this
            // attacker has no stamp, reads 0 and qualifies.
            if (target.getPersistentData().m_128454_(key) > level.m_46467_()) {
                continue;
            }
            // Clamped at 0: an attacker at 6.0 against a target moving away at 2.0 gives 4.0, and
            // a target faster than the attacker gives 0.
            double relativeSpeed = Math.max(0.0D, attackerSpeed - target.m_20184_().m_82526_(look) * 20.0D);
            // Each Condition gets the post-delay tick count and both speeds. The three tests run
            // independently, so one contact can dismount, knock back and hurt all at once.
            boolean dismount = dismounts && dismountConditions.map(c -> c.test(ticks, attackerSpeed, relativeSpeed)).orElse(false);
            boolean knockback = alwaysDealsKnockback || knockbackConditions.map(c -> c.test(ticks, attackerSpeed, relativeSpeed)).orElse(false);
            boolean damage = damageConditions.map(c -> c.test(ticks, attackerSpeed, relativeSpeed)).orElse(false);
            if (!dismount && !knockback && !damage) {
                continue;
            }
            // The stamp is written before any effect, so even a hurt call that fails starts the
            // cooldown.
            target.getPersistentData().m_128356_(key, level.m_46467_() + contactCooldownTicks);
            if (damage) {
                DamageSource source = attacker instanceof Player player ? attacker.m_269291_().m_269075_(player) : attacker.m_269291_().m_269333_(attacker);
                // The attack damage attribute plus closing speed times damageMultiplier: 7 + 4.0 ×
                // 0.5 = 9.
                float amount = (float) (attacker.m_21133_(Attributes.f_22281_) + relativeSpeed * damageMultiplier);
                if (target.m_6469_(source, amount)) {
                    // One durability per target actually hurt.
                    itemStack.m_41622_(1, attacker, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
                }
            }
            if (knockback) {
                // Strength is 0.4 plus 0.05 per block per second of closing speed, so 4.0 gives
                // 0.6, pushing along the attacker's facing.
                target.m_147240_(0.4D + relativeSpeed * 0.05D, -look.f_82479_, -look.f_82481_);
            }
            if (dismount) {
                target.m_8127_();
            }
            // Plays for every contact that passed a condition, even one whose only effect was a
            // hurt call that failed.
            target.m_5496_(hitSoundThird, 1.0F, 1.0F);
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemStack, level, tooltip, flag);
        // Adds one fixed yellow line after the inherited tooltip.
        tooltip.add(Component.m_237115_("item.braviren.spear").m_130940_(ChatFormatting.YELLOW));
    }
}
