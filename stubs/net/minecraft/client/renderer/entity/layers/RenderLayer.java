// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
    private final RenderLayerParent<T, M> renderer;

    public RenderLayer(RenderLayerParent<T, M> renderer) { this.renderer = renderer; }

    public M m_117386_() { return renderer.m_7200_(); } // getParentModel

    protected static <T extends LivingEntity> void m_117376_(EntityModel<T> model, ResourceLocation texture, PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float r, float g, float b) { // renderColoredCutoutModel
        // No overlay is passed, so hurt entities get no red tint here, unlike vanilla, which takes
        // the overlay from the entity.
        model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110458_(texture)), light, OverlayTexture.f_118083_, r, g, b, 1F);
    }

    public abstract void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch); // render
}
