/*
 * Draws a beam from the caster's m_19749_ entity to the laser entity's getTarget(), and nothing
 * else. Both ends are placed at partialTick relative to the laser entity's own position, so the
 * beam follows them between ticks. The pose is turned so local +Y points along the
 * caster-to-target line. Quads drawn from 0 to length+1 along that axis use the shared
 * guardian_beam texture, tinted by how far the laser is through its life. The m_5523_ override
 * keeps the beam drawn while both ends exist, even when the laser entity itself is outside the
 * view.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Shoot.Magic.Target.GuardianLaserEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * 守卫者激光渲染器
 */
public class GuardianLaserRenderer<T extends GuardianLaserEntity> extends EntityRenderer<T> {
    /**
     * Only returned from m_5478_; the beam itself binds the guardian_beam texture directly.
     */
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("braviren", "textures/item/magic_missile.png");

    public GuardianLaserRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The beam is drawn before the base renderer's work, using the same pose stack, which
        // renderBeam leaves balanced.
        renderBeam(entity, partialTick, poseStack, buffer, packedLight);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /**
     * Blends the entity's stored f_19790_/f_19791_/f_19792_ coordinates with its current ones by
     * partialTick, then raises the height by y, so the anchor moves smoothly between ticks.
     */
    private Vec3 getPosition(Entity entity, double y, float partialTick) {
        double x = Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_());
        double yp = Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_()) + y;
        double z = Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_());
        return new Vec3(x, yp, z);
    }

    private void renderBeam(GuardianLaserEntity guardianShoot, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        Entity caster = guardianShoot.m_19749_();
        Entity target = guardianShoot.getTarget();
        // A laser with no caster or no target draws nothing; m_5523_ applies the same test.
        if (caster == null || target == null) return;
        if (caster.m_6084_() && target.m_6084_()) {
            Vec3 vec3 = this.getPosition(target, (double) target.m_20206_() * 0.5, partialTick);
            Vec3 vec32 = this.getPosition(caster, caster.m_20192_() - (caster instanceof Player ? 0.05F : 0.0F), partialTick);
            Vec3 vec33 = this.getPosition(guardianShoot, 0, partialTick);
            // diff is the caster's anchor relative to the laser entity, and it becomes the beam's
            // start after the translate below. dScale is the target's anchor measured the same
            // way.
            Vec3 diff = vec32.m_82546_(vec33);
            Vec3 dScale = vec3.m_82546_(vec33);
            // Subtracting the two leaves the caster-to-target vector, independent of where the
            // laser entity sits.
            Vec3 normal = dScale.m_82546_(diff);
            float len = (float) normal.m_82553_();
            // This exits before the pose push, so the stack stays balanced. It also avoids
            // normalizing a zero vector when both ends coincide.
            if (len < 0.001F) return;
            normal = normal.m_82541_();
            float itick = guardianShoot.life + partialTick;
            // Scrolls the texture half a repeat per tick; for example itick 3.4 gives 1.7 % 1 =
            // 0.7.
            float f2 = itick * 0.5F % 1.0F;
            // acos of the y component is the tilt away from straight up, and atan2 gives the
            // heading in the horizontal plane. Applied as yaw then pitch, they swing local +Y onto
            // the beam direction.
            float pitch = (float) Math.acos(normal.f_82480_);
            float yaw = (float) Math.atan2(normal.f_82481_, normal.f_82479_);
            poseStack.m_85836_();
            poseStack.m_85837_(diff.f_82479_, diff.f_82480_, diff.f_82481_);
            poseStack.m_252781_(Axis.f_252436_.m_252961_(1.5707964f - yaw));
            poseStack.m_252781_(Axis.f_252529_.m_252961_(pitch));
            PoseStack.Pose last = poseStack.m_85850_();
            Matrix4f pose = last.m_252922_();
            Matrix3f normalPose = last.m_252943_();

            float p = (float) guardianShoot.life / (float) guardianShoot.getMaxLife();
            // Squaring makes the tint change slowly at first. At half life p is 0.25, giving r
            // 111, g 79, b 112; at full life r 255, g 223, b 64.
            p = p * p;

            // 颜色随生命周期由紫色渐变为亮色
            int r = 64 + (int) (p * 191.0F);
            int g = 32 + (int) (p * 191.0F);
            int b = 128 - (int) (p * 64.0F);

            // Corner radius of the square end cap, with its corners at 45-degree steps.
            float t = 0.282F;
            // Spins every corner around the beam axis at -0.075 radians per tick.
            float a1 = itick * 0.05F * -1.5F;
            float x11 = Mth.m_14089_(a1 + 2.3561945F) * t;
            float z11 = Mth.m_14031_(a1 + 2.3561945F) * t;
            float x21 = Mth.m_14089_(a1 + 0.7853982F) * t;
            float z21 = Mth.m_14031_(a1 + 0.7853982F) * t;
            float x31 = Mth.m_14089_(a1 + 3.926991F) * t;
            float z31 = Mth.m_14031_(a1 + 3.926991F) * t;
            float x41 = Mth.m_14089_(a1 + 5.4977875F) * t;
            float z41 = Mth.m_14031_(a1 + 5.4977875F) * t;
            // Radius 0.2 for the side quads. x1/x2 sit half a turn apart, and so do x3/x4, so each
            // quad spans the axis.
            float sz1 = 0.2F;
            float x1 = Mth.m_14089_(a1 + 3.1415927F) * sz1;
            float z1 = Mth.m_14031_(a1 + 3.1415927F) * sz1;
            float x2 = Mth.m_14089_(a1 + 0.0F) * sz1;
            float z2 = Mth.m_14031_(a1 + 0.0F) * sz1;
            float x3 = Mth.m_14089_(a1 + 1.5707964F) * sz1;
            float z3 = Mth.m_14031_(a1 + 1.5707964F) * sz1;
            float x4 = Mth.m_14089_(a1 + 4.712389F) * sz1;
            float z4 = Mth.m_14031_(a1 + 4.712389F) * sz1;
            float v = -1.0F + f2;
            // The texture repeats 2.5 times per block of length. A beam of length 4 spans 5
            // blocks, so v2 = 12.5 + v.
            float v2 = (len + 1.0F) * 2.5F + v;

            VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(new ResourceLocation("textures/entity/guardian_beam.png")));

            // 光束四壁
            vertex(consumer, pose, normalPose, x1, len + 1.0f, z1, r, g, b, 0.4999F, v2);
            vertex(consumer, pose, normalPose, x1, 0.0F, z1, r, g, b, 0.4999F, v);
            vertex(consumer, pose, normalPose, x2, 0.0F, z2, r, g, b, 0.0F, v);
            vertex(consumer, pose, normalPose, x2, len + 1.0f, z2, r, g, b, 0.0F, v2);
            vertex(consumer, pose, normalPose, x3, len + 1.0f, z3, r, g, b, 0.4999F, v2);
            vertex(consumer, pose, normalPose, x3, 0.0F, z3, r, g, b, 0.4999F, v);
            vertex(consumer, pose, normalPose, x4, 0.0F, z4, r, g, b, 0.0F, v);
            vertex(consumer, pose, normalPose, x4, len + 1.0f, z4, r, g, b, 0.0F, v2);

            // 光束末端的端面，贴图在两帧之间交替
            float iant = guardianShoot.life % 2 == 0 ? 0.5f : 0.0f;
            vertex(consumer, pose, normalPose, x11, len + 1.0f, z11, r, g, b, 0.50F, iant + 0.50F);
            vertex(consumer, pose, normalPose, x21, len + 1.0f, z21, r, g, b, 1.00F, iant + 0.50F);
            vertex(consumer, pose, normalPose, x41, len + 1.0f, z41, r, g, b, 1.00F, iant);
            vertex(consumer, pose, normalPose, x31, len + 1.0f, z31, r, g, b, 0.50F, iant);

            poseStack.m_85849_();
        }
    }

    /**
     * Each vertex is fully opaque and uses the fixed LightTexture.f_229689_ value instead of the
     * entity's packed light. Its normal is local +Y run through normalPose.
     */
    private static void vertex(VertexConsumer buffer, Matrix4f pose, Matrix3f normalPose, float x, float y, float z, int r, int g, int b, float u, float v) {
        buffer.m_252986_(pose, x, y, z)
                .m_6122_(r, g, b, 255)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(LightTexture.f_229689_)
                .m_252939_(normalPose, 0.0F, 1.0F, 0.0F)
                .m_5752_();
    }

    @Override
    public boolean m_5523_(GuardianLaserEntity guardianShoot, Frustum frustum, double x, double y, double z) {
        // The frustum and coordinates are ignored, so visibility depends only on both ends being
        // present.
        return guardianShoot.m_19749_() != null && guardianShoot.getTarget() != null;
    }
    @Override
    public ResourceLocation m_5478_(T entity) {
        return TEXTURE_LOCATION;
    }
}
