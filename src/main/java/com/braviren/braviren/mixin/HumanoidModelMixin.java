/*
 * Takes over arm posing and the attack swing of HumanoidModel for entities holding spears and
 * pikes, cancelling the vanilla handlers at their start. poseRightArm and poseLeftArm first ask
 * Modelspecial_action whether a special pose applies and, if so, call
 * SpearAnimations.thirdPersonHandUse. Then, when the m_21205_() stack holds an ItemToolBasePike,
 * each arm either gets the hand-use pose plus a use-time sway or is handed to
 * ItemToolBasePike.animate. setupAttackAnimation computes a twist from f_102608_ and finishes with
 * the spear or pike attack helper.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.client.animation.SpearAnimations;
import com.braviren.braviren.client.model.Modelspecial_action;
import com.braviren.braviren.item.Tool.ItemToolBasePike;
import com.braviren.braviren.item.Tool.ItemToolBaseSpearBase;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public abstract class HumanoidModelMixin<T extends LivingEntity> extends AgeableListModel<T> implements ArmedModel, HeadedModel {


    /**
     * f_102811_ is the part posed by poseRightArm and f_102812_ the one posed by poseLeftArm;
     * f_102808_ is passed to the hand-use animation from both, and f_102810_ carries the twist in
     * setupAttackAnimation.
     */
    @Shadow @Final public ModelPart f_102811_;
    @Shadow @Final public ModelPart f_102812_;
    @Shadow @Final public ModelPart f_102808_;
    @Shadow @Final public ModelPart f_102810_;

    @Shadow protected abstract HumanoidArm m_102856_(T pLivingEntity);

    @Shadow protected abstract ModelPart m_102851_(HumanoidArm pSide);

    @Shadow protected abstract Iterable<ModelPart> m_5608_();

    @Inject(method = {
            "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V",},
            at = {@At(value = "HEAD")
            })
    private void setupAnim(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float netHeadYaw, float headPitch, CallbackInfo callbackInfo) {

    }

    @Inject(method = {
            "poseRightArm"},
            at = {@At(value = "HEAD")
            }, cancellable = true)
    private void poseRightArm(T pEntity, CallbackInfo callbackInfo) {
        boolean special = Modelspecial_action.poseRightArm((HumanoidModel<?>)(Object) this,pEntity);
        if (special) {
            SpearAnimations.thirdPersonHandUse(this.f_102811_, this.f_102808_, true, pEntity.m_21211_(), (HumanoidModel<?>)(Object) this, pEntity);
            // cancel() only stops the vanilla method once this one returns; execution goes on, so
            // the pike block below can still pose the same arm on top of this.
            callbackInfo.cancel();
        }
        if (pEntity.m_21205_().m_41720_() instanceof ItemToolBasePike) {
            // Only the arm matching m_5737_() gets the hand-use pose; the other arm is given to
            // ItemToolBasePike.animate, and the vanilla pose is cancelled either way.
            if (pEntity.m_5737_() == HumanoidArm.RIGHT) {
                SpearAnimations.thirdPersonHandUse(this.f_102811_, this.f_102808_, true, pEntity.m_21211_(), (HumanoidModel<?>)(Object) this, pEntity);
                if (pEntity.m_6117_() && pEntity.m_7655_() == InteractionHand.MAIN_HAND)  {
                    // f falls from 1 to 0 as m_21252_() climbs to 25 and stays 0 beyond it, so
                    // then no branch below adds anything. The offset to f_104204_ rises to 0.35 at
                    // f = 0.4, drops to -0.2 at f = 0.5, then eases back to 0 at f = 1. For
                    // example, m_21252_() = 5 gives f = 0.8, f2 = 0.4 and an offset of about
                    // -0.08.
                    float f = 1.0F - (float)Math.min(25, pEntity.m_21252_()) / 25.0F;
                    if (f > 0.0F && f <= 0.4) {
                        float f1 = f / 0.4F;
                        this.f_102811_.f_104204_ += f1 * 0.35F;
                    } else if (f > 0.4 && f <= 0.5) {
                        float f2 = (f - 0.4F) / 0.1F;
                        this.f_102811_.f_104204_ += 0.35F + f2 * -0.55F;
                    } else if (f > 0.5) {
                        float f2 = 1.0F - (f - 0.5F) / 0.5F;
                        this.f_102811_.f_104204_ += f2 * -0.2F;
                    }
                }
                callbackInfo.cancel();
            }
            else {
                ItemToolBasePike.animate(this.f_102811_, this.f_102812_, pEntity, true);
                callbackInfo.cancel();
            }
        }
    }
    @Inject(method = {
            "poseLeftArm"},
            at = {@At(value = "HEAD")
            }, cancellable = true)
    private void poseLeftArm(T pEntity, CallbackInfo callbackInfo) {
        boolean special = Modelspecial_action.poseLeftArm((HumanoidModel<?>)(Object) this, pEntity);
        if (special) {
            SpearAnimations.thirdPersonHandUse(this.f_102812_, this.f_102808_, false, pEntity.m_21211_(), (HumanoidModel<?>)(Object) this, pEntity);
            callbackInfo.cancel();
        }
        if (pEntity.m_21205_().m_41720_() instanceof ItemToolBasePike) {
            if (pEntity.m_5737_() == HumanoidArm.LEFT) {
                SpearAnimations.thirdPersonHandUse(this.f_102812_, this.f_102808_, false, pEntity.m_21211_(), (HumanoidModel<?>)(Object) this, pEntity);
                if (pEntity.m_6117_() && pEntity.m_7655_() == InteractionHand.MAIN_HAND)  {
                    float f = 1.0F - (float)Math.min(25, pEntity.m_21252_()) / 25.0F;
                    if (f > 0.0F && f <= 0.4) {
                        float f1 = f / 0.4F;
                        // Subtracting the same terms mirrors the right arm's curve, e.g. -0.35 at
                        // f = 0.4 and +0.2 at f = 0.5.
                        this.f_102812_.f_104204_ -= f1 * 0.35F;
                    } else if (f > 0.4 && f <= 0.5) {
                        float f2 = (f - 0.4F) / 0.1F;
                        this.f_102812_.f_104204_ -= 0.35F + f2 * -0.55F;
                    } else if (f > 0.5) {
                        float f2 = 1.0F - (f - 0.5F) / 0.5F;
                        this.f_102812_.f_104204_ -= f2 * -0.2F;
                    }
                }
                callbackInfo.cancel();
            }
            else {
                // The flag is false here and true in poseRightArm; the two parts are passed in the
                // same order from both.
                ItemToolBasePike.animate(this.f_102811_, this.f_102812_, pEntity, false);
                callbackInfo.cancel();
            }
        }
    }

    @Inject(method = {
            "setupAttackAnimation"},
            at = {@At(value = "HEAD")
            }, cancellable = true)
    private void setupAttackAnimation(T pLivingEntity, float pAgeInTicks, CallbackInfo callbackInfo) {
        // When otherAnimSpear() is true this block is skipped, leaving the item to the pike block
        // below or to vanilla.
        if (pLivingEntity.m_21205_().m_41720_() instanceof ItemToolBaseSpearBase itemToolBaseSpearBase) {
            if (!itemToolBaseSpearBase.otherAnimSpear()) {
                // At f_102608_ of 0 or less nothing is posed, but the cancel below still skips
                // vanilla for that frame.
                if (!(this.f_102608_ <= 0.0F)) {
                    HumanoidArm humanoidarm = this.m_102856_(pLivingEntity);
                    ModelPart modelpart = this.m_102851_(humanoidarm);
                    float f = this.f_102608_;
                    this.f_102810_.f_104204_ = Mth.m_14031_(Mth.m_14116_(f) * ((float) Math.PI * 2F)) * 0.2F;
                    if (humanoidarm == HumanoidArm.LEFT) {
                        // Negating for LEFT mirrors the value; every arm offset set below is
                        // derived from it, so it must be assigned first.
                        this.f_102810_.f_104204_ *= -1.0F;
                    }
                    this.f_102811_.f_104202_ = Mth.m_14031_(this.f_102810_.f_104204_) * 5.0F;
                    this.f_102811_.f_104200_ = -Mth.m_14089_(this.f_102810_.f_104204_) * 5.0F;
                    this.f_102812_.f_104202_ = -Mth.m_14031_(this.f_102810_.f_104204_) * 5.0F;
                    this.f_102812_.f_104200_ = Mth.m_14089_(this.f_102810_.f_104204_) * 5.0F;
                    this.f_102811_.f_104204_ += this.f_102810_.f_104204_;
                    this.f_102812_.f_104204_ += this.f_102810_.f_104204_;
                    // f_102812_ also gets the value on f_104203_, an extra term the right arm does
                    // not receive.
                    this.f_102812_.f_104203_ += this.f_102810_.f_104204_;
                    SpearAnimations.thirdPersonAttackHand((HumanoidModel<?>)(Object) this,(HumanoidModel<?>)(Object) this, pLivingEntity);
                }
                //方便被跳过
                callbackInfo.cancel();
            }
        }

        // This check is independent of the one above, so an item that passes both runs both
        // blocks.
        if (pLivingEntity.m_21205_().m_41720_() instanceof ItemToolBasePike) {
            if (!(this.f_102608_ <= 0.0F)) {
                HumanoidArm humanoidarm = this.m_102856_(pLivingEntity);
                ModelPart modelpart = this.m_102851_(humanoidarm);
                float f = this.f_102608_;
                this.f_102810_.f_104204_ = Mth.m_14031_(Mth.m_14116_(f) * ((float) Math.PI * 2F)) * 0.2F;
                if (humanoidarm == HumanoidArm.LEFT) {
                    this.f_102810_.f_104204_ *= -1.0F;
                }
                this.f_102811_.f_104202_ = Mth.m_14031_(this.f_102810_.f_104204_) * 5.0F;
                this.f_102811_.f_104200_ = -Mth.m_14089_(this.f_102810_.f_104204_) * 5.0F;
                this.f_102812_.f_104202_ = -Mth.m_14031_(this.f_102810_.f_104204_) * 5.0F;
                this.f_102812_.f_104200_ = Mth.m_14089_(this.f_102810_.f_104204_) * 5.0F;
                this.f_102811_.f_104204_ += this.f_102810_.f_104204_;
                this.f_102812_.f_104204_ += this.f_102810_.f_104204_;
                this.f_102812_.f_104203_ += this.f_102810_.f_104204_;
                ItemToolBasePike.animateAttack((HumanoidModel<?>)(Object) this, (HumanoidModel<?>)(Object) this, pLivingEntity);
            }
            //方便被跳过
            callbackInfo.cancel();
        }
    }
}
