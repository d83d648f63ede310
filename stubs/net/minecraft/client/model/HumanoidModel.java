// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

/**
 * Biped model: createMesh lays out head, hat, body, arms and legs, and the constructor finds them
 * by name. Each frame, setupAnim turns the head, swings the limbs with walking, lowers an arm that
 * holds an item, adds the attack swing, and copies the head pose to the hat.
 */
public class HumanoidModel<T extends LivingEntity> extends AgeableListModel<T> implements ArmedModel, HeadedModel {
    public final ModelPart f_102808_; // head
    public final ModelPart f_102809_; // hat
    public final ModelPart f_102810_; // body
    public final ModelPart f_102811_; // rightArm
    public final ModelPart f_102812_; // leftArm
    public final ModelPart f_102813_; // rightLeg
    public final ModelPart f_102814_; // leftLeg

    public HumanoidModel(ModelPart root) {
        f_102808_ = root.m_171324_("head");
        f_102809_ = root.m_171324_("hat");
        f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm");
        f_102812_ = root.m_171324_("left_arm");
        f_102813_ = root.m_171324_("right_leg");
        f_102814_ = root.m_171324_("left_leg");
    }

    public static MeshDefinition m_170681_(CubeDeformation d, float yOffset) { // createMesh
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4F, -8F, -4F, 8F, 8F, 8F, d), PartPose.m_171419_(0F, yOffset, 0F));
        root.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4F, -8F, -4F, 8F, 8F, 8F, d.m_171469_(0.5F)), PartPose.m_171419_(0F, yOffset, 0F));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4F, 0F, -2F, 8F, 12F, 4F, d), PartPose.m_171419_(0F, yOffset, 0F));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3F, -2F, -2F, 4F, 12F, 4F, d), PartPose.m_171419_(-5F, 2F + yOffset, 0F));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1F, -2F, -2F, 4F, 12F, 4F, d), PartPose.m_171419_(5F, 2F + yOffset, 0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2F, 0F, -2F, 4F, 12F, 4F, d), PartPose.m_171419_(-1.9F, 12F + yOffset, 0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2F, 0F, -2F, 4F, 12F, 4F, d), PartPose.m_171419_(1.9F, 12F + yOffset, 0F));
        return mesh;
    }

    @Override
    protected Iterable<ModelPart> m_5607_() { return ImmutableList.of(f_102808_); } // headParts

    @Override
    protected Iterable<ModelPart> m_5608_() { return ImmutableList.of(f_102810_, f_102811_, f_102812_, f_102813_, f_102814_, f_102809_); } // bodyParts

    /**
     * Only the head turn, walk swing, held-item pose and attack swing are set here. Vanilla also
     * poses crouching, riding, swimming and elytra flight, and bobs the arms when idle.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        f_102808_.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        f_102808_.f_104203_ = headPitch * ((float) Math.PI / 180F);
        f_102810_.f_104204_ = 0F;
        f_102811_.f_104202_ = 0F;
        f_102811_.f_104200_ = -5F;
        f_102812_.f_104202_ = 0F;
        f_102812_.f_104200_ = 5F;
        f_102811_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 2F * limbSwingAmount * 0.5F;
        f_102812_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2F * limbSwingAmount * 0.5F;
        f_102811_.f_104205_ = 0F;
        f_102812_.f_104205_ = 0F;
        f_102813_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        f_102814_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        f_102811_.f_104204_ = 0F;
        f_102812_.f_104204_ = 0F;
        if (entity.m_5737_() == HumanoidArm.RIGHT) {
            m_102878_(entity);
            m_102875_(entity);
        } else {
            m_102875_(entity);
            m_102878_(entity);
        }
        m_7884_(entity, ageInTicks);
        f_102809_.m_104315_(f_102808_);
    }

    /** Holding an item lowers the arm, as vanilla's ArmPose.ITEM. */
    private void m_102875_(T entity) { // poseRightArm
        // The arm pose comes from the held item here. In vanilla, the renderer sets each arm's
        // pose field and this method switches on that field.
        if (!entity.m_21120_(entity.m_5737_() == HumanoidArm.RIGHT ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND).m_41619_())
            f_102811_.f_104203_ = f_102811_.f_104203_ * 0.5F - (float) Math.PI / 10F;
    }

    private void m_102878_(T entity) { // poseLeftArm
        if (!entity.m_21120_(entity.m_5737_() == HumanoidArm.LEFT ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND).m_41619_())
            f_102812_.f_104203_ = f_102812_.f_104203_ * 0.5F - (float) Math.PI / 10F;
    }

    protected void m_7884_(T entity, float ageInTicks) { // setupAttackAnimation
        if (f_102608_ <= 0F) return;
        HumanoidArm arm = m_102856_(entity);
        ModelPart part = m_102851_(arm);
        f_102810_.f_104204_ = Mth.m_14031_(Mth.m_14116_(f_102608_) * ((float) Math.PI * 2F)) * 0.2F;
        if (arm == HumanoidArm.LEFT) f_102810_.f_104204_ *= -1F;
        f_102811_.f_104202_ = Mth.m_14031_(f_102810_.f_104204_) * 5F;
        f_102811_.f_104200_ = -Mth.m_14089_(f_102810_.f_104204_) * 5F;
        f_102812_.f_104202_ = -Mth.m_14031_(f_102810_.f_104204_) * 5F;
        f_102812_.f_104200_ = Mth.m_14089_(f_102810_.f_104204_) * 5F;
        f_102811_.f_104204_ += f_102810_.f_104204_;
        f_102812_.f_104204_ += f_102810_.f_104204_;
        f_102812_.f_104203_ += f_102810_.f_104204_;
        float f = 1F - f_102608_;
        f = 1F - f * f * f * f;
        float f1 = Mth.m_14031_(f * (float) Math.PI);
        float f2 = Mth.m_14031_(f_102608_ * (float) Math.PI) * -(f_102808_.f_104203_ - 0.7F) * 0.75F;
        part.f_104203_ -= f1 * 1.2F + f2;
        part.f_104204_ += f_102810_.f_104204_ * 2F;
        part.f_104205_ += Mth.m_14031_(f_102608_ * (float) Math.PI) * -0.4F;
    }

    protected ModelPart m_102851_(HumanoidArm arm) { return arm == HumanoidArm.LEFT ? f_102812_ : f_102811_; } // getArm


    public void m_6002_(HumanoidArm arm, PoseStack poseStack) { m_102851_(arm).m_104299_(poseStack); } // translateToHand

    protected HumanoidArm m_102856_(T entity) { // getAttackArm
        HumanoidArm main = entity.m_5737_();
        return entity.f_20912_ == InteractionHand.MAIN_HAND ? main : main.m_20828_();
    }
}
