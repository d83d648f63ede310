// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.projectile.AbstractArrow;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** Vanilla's arrow: two crossed 16x5 quads along the flight plus a 5x5 back face, turned to the arrow's yaw and pitch. */
public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
    public ArrowRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        // Unlike vanilla, the arrow does not wobble while its shake timer runs.
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()) - 90F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_())));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(45F));
        poseStack.m_85841_(0.05625F, 0.05625F, 0.05625F);
        poseStack.m_252880_(-4F, 0F, 0F);
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110458_(m_5478_(entity)));
        Matrix4f m = poseStack.m_85850_().m_252922_();
        Matrix3f n = poseStack.m_85850_().m_252943_();
        // The back face is emitted once, with one winding; vanilla emits it twice, once per side.
        quad(vc, m, n, new float[][]{{-7, -2, -2, 0F, 0.15625F}, {-7, -2, 2, 0.15625F, 0.15625F}, {-7, 2, 2, 0.15625F, 0.3125F}, {-7, 2, -2, 0F, 0.3125F}}, light);
        for (int i = 0; i < 4; i++) {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90F));
            m = poseStack.m_85850_().m_252922_();
            quad(vc, m, n, new float[][]{{-8, -2, 0, 0F, 0F}, {8, -2, 0, 0.5F, 0F}, {8, 2, 0, 0.5F, 0.15625F}, {-8, 2, 0, 0F, 0.15625F}}, light);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, light);
    }

    private static void quad(VertexConsumer vc, Matrix4f m, Matrix3f n, float[][] corners, int light) {
        for (float[] c : corners) vc.m_252986_(m, c[0], c[1], c[2]).m_6122_(255, 255, 255, 255).m_7421_(c[3], c[4]).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(n, 0F, 0F, 1F).m_5752_();
    }
}
