// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

/** Draws an item as one flat sprite quad, centred on the pose (no baked item models here). */
public class ItemRenderer {
    public void m_269128_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, Level level, int light, int overlay, int seed) { // renderStatic
        if (stack.m_41619_()) return;
        Matrix4f m = poseStack.m_85850_().m_252922_();
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110463_());
        float[][] quad = {{-0.5F, -0.5F, 0F, 1F}, {0.5F, -0.5F, 1F, 1F}, {0.5F, 0.5F, 1F, 0F}, {-0.5F, 0.5F, 0F, 0F}};
        for (float[] q : quad) vc.m_252986_(m, q[0], q[1], 0F).m_6122_(255, 255, 255, 255).m_7421_(q[2], q[3]).m_86008_(overlay).m_85969_(light).m_252939_(poseStack.m_85850_().m_252943_(), 0F, 0F, 1F).m_5752_();
    }
}
