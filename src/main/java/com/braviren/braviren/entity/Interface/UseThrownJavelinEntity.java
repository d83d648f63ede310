/*
 * Lets a mob throw the javelin or trident it holds at a target, or, with riptide in water or rain,
 * launch itself forward instead. The three-argument useTridentShoot does all the work, and the
 * shorter overloads only choose where the speed comes from. The call first picks the held stack.
 * Two independent blocks then handle it. The first covers items implementing
 * BravirenItemThrownJavelinUse, which supply their own projectile and choose between a dash, a
 * throw or a custom use. The second covers one registered TridentItem, which spawns a
 * ThrownTrident whenever it does not dash.
 */
package com.braviren.braviren.entity.Interface;

import com.braviren.braviren.item.Interface.BravirenItemThrownJavelinUse;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

public interface UseThrownJavelinEntity {
    /**
     * Constant default that implementers may override.
     */
    default int getThrowing(){
        return 1;
    }

    /**
     * Constant default that implementers may override.
     */
    default boolean UseThrownJavelinEntityStopUse() {
        return true;
    }

    /**
     * base picks the speed: true takes the item's own speed and ignores doubleSpeed, while false
     * uses doubleSpeed. A null target ends the call before any item is examined, so no dash
     * happens either.
     */
    default void useTridentShoot(LivingEntity livingEntity, LivingEntity livingEntityTarget, float doubleSpeed, boolean base) {
        if (livingEntityTarget == null) {
            return;
        }
        // Starts from the main-hand stack. The check below swaps it for the off-hand stack only
        // when that stack is not empty.
        ItemStack itemStackJavelin = livingEntity.m_21205_();
        // Fall back to the off hand when the main hand holds nothing throwable
        if (livingEntity.m_21205_().m_41619_() || (InventoryEntity.isMeleeWeapon(livingEntity.m_21205_()) && !InventoryEntity.isRangeJavelin(livingEntity.m_21205_()))) {
            if (!livingEntity.m_21206_().m_41619_()) {
                itemStackJavelin = livingEntity.m_21206_();
            }
        }
        if (itemStackJavelin.m_41720_() instanceof BravirenItemThrownJavelinUse bravirenItemThrownJavelin) {
            // Both item flags must hold. Otherwise this block does nothing and control falls
            // through to the trident check below.
            if (bravirenItemThrownJavelin.isBravirenThrownJavelin() && bravirenItemThrownJavelin.BravirenThrownJavelinCanRange()) {
                int javelinRiptide = EnchantmentHelper.m_44932_(itemStackJavelin);
                // Riptide in water or rain launches the thrower instead of throwing
                if (javelinRiptide > 0 && livingEntity.m_20070_() && bravirenItemThrownJavelin.BravirenNormalThrownJavelinRush()) {
                    // Turns the two angles, given in degrees, into a direction vector, divides it
                    // by its length f5 and scales it to f6 = 3 × (1 + riptide) / 4. For example,
                    // riptide 1 gives 1.5 and riptide 3 gives 3.0.
                    float f = livingEntity.m_146908_();
                    float f1 = livingEntity.m_146909_();
                    float f2 = -Mth.m_14031_(f * ((float) Math.PI / 180F)) * Mth.m_14089_(f1 * ((float) Math.PI / 180F));
                    float f3 = -Mth.m_14031_(f1 * ((float) Math.PI / 180F));
                    float f4 = Mth.m_14089_(f * ((float) Math.PI / 180F)) * Mth.m_14089_(f1 * ((float) Math.PI / 180F));
                    float f5 = Mth.m_14116_(f2 * f2 + f3 * f3 + f4 * f4);
                    float f6 = 3.0F * ((1.0F + (float) javelinRiptide) / 4.0F);
                    f2 *= f6 / f5;
                    f3 *= f6 / f5;
                    f4 *= f6 / f5;
                    livingEntity.m_5997_(f2, f3, f4);
                    if (livingEntity instanceof Player player) {
                        player.m_204079_(20);
                    }

                    // When this check passes, the entity also moves itself 1.1999999 straight up,
                    // on top of the push.
                    if (livingEntity.m_20096_()) {
                        float f7 = 1.1999999F;
                        livingEntity.m_6478_(MoverType.SELF, new Vec3(0.0D, f7, 0.0D));
                    }
                    // The sound follows the riptide level: level 1 keeps the first sound, level 2
                    // uses the second, and 3 or more uses the third.
                    SoundEvent soundevent = SoundEvents.f_12517_;
                    if (javelinRiptide >= 3) {
                        soundevent = SoundEvents.f_12519_;
                    } else if (javelinRiptide == 2){
                        soundevent = SoundEvents.f_12518_;
                    }
                    livingEntity.m_9236_().m_6269_((Player)null, livingEntity, soundevent, SoundSource.PLAYERS, 1.0F, 1.0F);
                } else if (bravirenItemThrownJavelin.BravirenNormalThrownJavelin()){
                    Projectile Javelin = bravirenItemThrownJavelin.BravirenThrownJavelin(livingEntity, itemStackJavelin);
                    // The item may return no projectile, and then nothing is aimed, played or
                    // spawned.
                    if (Javelin == null) {
                        return;
                    }
                    // Aims at a third of the target's height and adds 0.2 of lift per block of
                    // horizontal distance to arc the throw. For example, a target 10 blocks away
                    // horizontally raises the vertical component by 2.0.
                    double d0 = livingEntityTarget.m_20185_() - livingEntity.m_20185_();
                    double d1 = livingEntityTarget.m_20227_(0.3333333333333333D) - Javelin.m_20186_();
                    double d2 = livingEntityTarget.m_20189_() - livingEntity.m_20189_();
                    double d3 = Math.sqrt(d0 * d0 + d2 * d2);
                    Javelin.m_6686_(d0, d1 + d3 * (double)0.2F, d2, base ? bravirenItemThrownJavelin.getJavelinSpeed() : doubleSpeed, 2.0F);
                    if (!livingEntity.m_20067_()) {
                        // The pitch is 1 / (r × 0.4 + 0.8) for the random float r, so it varies
                        // from about 0.83 to 1.25.
                        livingEntity.m_5496_(SoundEvents.f_12520_, 1.0F, 1.0F / (livingEntity.m_217043_().m_188501_() * 0.4F + 0.8F));
                    }
                    // The projectile enters the world only here, after it has been aimed.
                    livingEntity.m_9236_().m_7967_(Javelin);
                } else {
                    bravirenItemThrownJavelin.BravirenNotNormalThrownJavelinUse();
                }
            }
        }
        // Runs regardless of what the first block did, and only for this one registered
        // TridentItem. Its dash code repeats the first block's, minus the item's dash flag check.
        if (itemStackJavelin.m_41720_() instanceof TridentItem && itemStackJavelin.m_41720_() == Items.f_42713_) {
            int javelinRiptide = EnchantmentHelper.m_44932_(itemStackJavelin);
            if (javelinRiptide > 0 && livingEntity.m_20070_()) {
                float f = livingEntity.m_146908_();
                float f1 = livingEntity.m_146909_();
                float f2 = -Mth.m_14031_(f * ((float) Math.PI / 180F)) * Mth.m_14089_(f1 * ((float) Math.PI / 180F));
                float f3 = -Mth.m_14031_(f1 * ((float) Math.PI / 180F));
                float f4 = Mth.m_14089_(f * ((float) Math.PI / 180F)) * Mth.m_14089_(f1 * ((float) Math.PI / 180F));
                float f5 = Mth.m_14116_(f2 * f2 + f3 * f3 + f4 * f4);
                float f6 = 3.0F * ((1.0F + (float) javelinRiptide) / 4.0F);
                f2 *= f6 / f5;
                f3 *= f6 / f5;
                f4 *= f6 / f5;
                livingEntity.m_5997_(f2, f3, f4);
                if (livingEntity instanceof Player player) {
                    player.m_204079_(20);
                }

                if (livingEntity.m_20096_()) {
                    float f7 = 1.1999999F;
                    livingEntity.m_6478_(MoverType.SELF, new Vec3(0.0D, f7, 0.0D));
                }
                SoundEvent soundevent = SoundEvents.f_12517_;
                if (javelinRiptide >= 3) {
                    soundevent = SoundEvents.f_12519_;
                } else if (javelinRiptide == 2){
                    soundevent = SoundEvents.f_12518_;
                }
                livingEntity.m_9236_().m_6269_((Player)null, livingEntity, soundevent, SoundSource.PLAYERS, 1.0F, 1.0F);
            } else {
                // The trident entity is built from the held stack itself. Its base speed is fixed
                // at 2.5 rather than read from the item.
                ThrownTrident Javelin = new ThrownTrident(livingEntity.m_9236_(), livingEntity, itemStackJavelin);
                double d0 = livingEntityTarget.m_20185_() - livingEntity.m_20185_();
                double d1 = livingEntityTarget.m_20227_(0.3333333333333333D) - Javelin.m_20186_();
                double d2 = livingEntityTarget.m_20189_() - livingEntity.m_20189_();
                double d3 = Math.sqrt(d0 * d0 + d2 * d2);
                Javelin.m_6686_(d0, d1 + d3 * (double)0.2F, d2, base ? 2.5F : doubleSpeed, 2.0F);
                if (!livingEntity.m_20067_()) {
                    livingEntity.m_5496_(SoundEvents.f_12520_, 1.0F, 1.0F / (livingEntity.m_217043_().m_188501_() * 0.4F + 0.8F));
                }

                livingEntity.m_9236_().m_7967_(Javelin);
            }
        }
    }

    /**
     * Explicit speed: base is false, so doubleSpeed is always used.
     */
    default void useTridentShoot(LivingEntity livingEntity, LivingEntity livingEntityTarget, float doubleSpeed) {
        this.useTridentShoot(livingEntity, livingEntityTarget, doubleSpeed, false);
    }

    default void useTridentShoot(LivingEntity livingEntity, LivingEntity livingEntityTarget) {
        // Default speed: base is true, so the 2.5 passed here is ignored. The item's own speed
        // applies, or 2.5 for the trident.
        this.useTridentShoot(livingEntity, livingEntityTarget, 2.5F, true);
    }
}
