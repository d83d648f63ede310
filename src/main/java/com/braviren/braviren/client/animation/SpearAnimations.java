package com.braviren.braviren.client.animation;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Third-person spear poses: the arm follows the gaze, and the spear is drawn back while charging
 * and thrust forward on an attack.
 */
public final class SpearAnimations {
    private SpearAnimations() {
    }

    /**
     * The using arm points where the head looks, turned slightly inward, and pulls back up to 2
     * pixels over the first 10 ticks of use.
     */
    public static void thirdPersonHandUse(ModelPart arm, ModelPart head, boolean rightArm, ItemStack useItem, HumanoidModel<?> model, LivingEntity entity) {
        arm.f_104203_ = head.f_104203_ - (float) Math.PI / 2F;
        arm.f_104204_ = head.f_104204_ + (rightArm ? -0.1F : 0.1F);
        arm.f_104205_ = 0.0F;
        float charge = Math.min(entity.m_21252_(), 10) / 10.0F;
        arm.f_104202_ += charge * 2.0F;
    }

    /**
     * The attacking arm of target points along the gaze of source's head and thrusts forward by up
     * to 4 pixels: sin(attackTime * π), so the thrust peaks halfway through the swing.
     */
    public static void thirdPersonAttackHand(HumanoidModel<?> source, HumanoidModel<?> target, LivingEntity entity) {
        HumanoidArm mainArm = entity.m_5737_();
        HumanoidArm arm = entity.f_20912_ == InteractionHand.MAIN_HAND ? mainArm : mainArm.m_20828_();
        ModelPart part = arm == HumanoidArm.LEFT ? target.f_102812_ : target.f_102811_;
        float thrust = Mth.m_14031_(source.f_102608_ * (float) Math.PI);
        part.f_104203_ = source.f_102808_.f_104203_ - (float) Math.PI / 2F;
        part.f_104202_ -= thrust * 4.0F;
    }
}
