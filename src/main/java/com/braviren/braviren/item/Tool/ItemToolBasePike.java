/*
 * Thrusts at every target that targetsInReach returns. Two things trigger it: holding use for the
 * 25-tick pose fires bravirenSpecialAttack when 12 ticks remain, and the special-attack interface
 * can call it directly. The attack runs only outside the client. It hits each target for the
 * attacker's attack damage times damageMultiplier, pushes them along the look direction, and costs
 * one durability if anything was hurt. A completed hold puts the item on a 20-tick cooldown. The
 * static methods pose a humanoid model's arms for the grip and for the thrust.
 */
package com.braviren.braviren.item.Tool;

import com.braviren.braviren.item.Interface.ItemSpecialAttack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Long pike: a 25-tick thrust (use) or the special attack strikes every target along the look
 * line in the reach band, for the attack damage times damageMultiplier.
 */
public class ItemToolBasePike extends ItemToolBaseSpearBase implements ItemSpecialAttack {
    /**
     * knockback is scaled by 0.1 when applied, so a value of 5 gives a strength of 0.5.
     */
    public final float forwardMovement, damageMultiplier, knockback;
    public final SoundEvent attackSound, hitSound, woodHitSound;

    public ItemToolBasePike(Tier tier, Item.Properties properties, int attackDamage, float attackSpeed, float swingAnimationTimes, float hitboxMargin, float forwardMovement, float damageMultiplier, float knockback,
                            SoundEvent attackSound, SoundEvent hitSound, SoundEvent woodHitSound,
                            float minRange, float maxRange, float minCreativeRange, float maxCreativeRange, float mobReachOffset, float mobReachFactor) {
        super(tier, properties, attackDamage, attackSpeed, swingAnimationTimes, hitboxMargin, minRange, maxRange, minCreativeRange, maxCreativeRange, mobReachOffset, mobReachFactor);
        this.forwardMovement = forwardMovement;
        this.damageMultiplier = damageMultiplier;
        this.knockback = knockback;
        this.attackSound = attackSound;
        this.hitSound = hitSound;
        this.woodHitSound = woodHitSound;
    }

    @Override
    public boolean otherAnimSpear() {
        return true;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        // Only a hold that runs the full 25 ticks reaches m_5922_ and its cooldown. Releasing
        // early skips the cooldown, and releasing before 12 ticks remain also skips the thrust.
        return 25;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Off-hand use is refused, as is a stack one point from breaking. The hold can therefore
        // only start in the main hand, which is the slot the thrust reads and damages.
        if (hand == InteractionHand.OFF_HAND || itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemstack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack itemStack, int remainingTicks) {
        // The thrust lands half-way through the pose (see HumanoidModelMixin).
        if (remainingTicks == 12) {
            // Always passes MAINHAND; m_7203_ makes that the only hand that can start the hold.
            bravirenSpecialAttack(livingEntity, EquipmentSlot.MAINHAND);
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            // 20 ticks on this item for that player, set only after a completed hold.
            player.m_36335_().m_41524_(this, 20);
        }
        return itemStack;
    }

    @Override
    public void bravirenSpecialAttack(LivingEntity attacker, EquipmentSlot equipmentSlot) {
        // Client calls do nothing here; the client's part is bravirenSpecialAttackClient.
        if (attacker.m_9236_().f_46443_) {
            return;
        }
        // The attack sound plays even when no target is in reach.
        attacker.m_5496_(attackSound, 1.0F, 1.0F);
        ItemStack itemStack = attacker.m_6844_(equipmentSlot);
        Vec3 look = attacker.m_20154_();
        boolean hit = false;
        for (LivingEntity target : targetsInReach(attacker)) {
            // The source is rebuilt for each target: players get m_269075_ and any other attacker
            // gets m_269333_.
            DamageSource source = attacker instanceof Player player ? attacker.m_269291_().m_269075_(player) : attacker.m_269291_().m_269333_(attacker);
            // The attack damage attribute times damageMultiplier, so 8 and 1.5 deal 12 to each
            // target. Knockback and the hit sound follow only when the hurt call returns true.
            if (target.m_6469_(source, (float) attacker.m_21133_(Attributes.f_22281_) * damageMultiplier)) {
                // Passing the negated look x and z pushes the target along the attacker's facing,
                // away from it.
                target.m_147240_(knockback * 0.1F, -look.f_82479_, -look.f_82481_);
                target.m_5496_(hitSound, 1.0F, 1.0F);
                hit = true;
            }
        }
        if (hit) {
            // Charged once per attack, not per target: three targets hit still cost 1.
            itemStack.m_41622_(1, attacker, (entity) -> entity.m_21166_(equipmentSlot));
        }
    }

    @Override
    public void bravirenSpecialAttackClient(LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            // Only players are handled, and only through m_36334_; the client deals no damage.
            player.m_36334_();
        }
    }

    /**
     * Poses the arm not holding the pike so both hands grip the shaft.
     */
    public static void animate(ModelPart rightArm, ModelPart leftArm, LivingEntity livingEntity, boolean right) {
        ModelPart arm = right ? rightArm : leftArm;
        ModelPart other = right ? leftArm : rightArm;
        // The chosen arm copies the other arm's x rotation minus 0.2 and its y rotation shifted by
        // -0.45 when right is true or +0.45 when false, mirroring the pose by side.
        arm.f_104203_ = other.f_104203_ - 0.2F;
        arm.f_104204_ = (right ? -0.45F : 0.45F) + other.f_104204_;
    }

    /**
     * The thrust: the main arm drives forward and back over the attack time.
     */
    public static void animateAttack(HumanoidModel<?> model, HumanoidModel<?> parentModel, LivingEntity livingEntity) {
        ModelPart arm = livingEntity.m_5737_() == HumanoidArm.RIGHT ? model.f_102811_ : model.f_102812_;
        // The thrust is sin(f_102608_ × π): 0 at 0 and 1, peaking at 1 when f_102608_ is 0.5. At
        // that peak xRot is -2.0 and z drops by 3; at the ends xRot is -1.4.
        float thrust = Mth.m_14031_(model.f_102608_ * (float) Math.PI);
        arm.f_104203_ = -1.4F - thrust * 0.6F;
        // Subtracted rather than set, so it adds to whatever z earlier pose code left on the arm.
        arm.f_104202_ -= thrust * 3.0F;
    }
}
