// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Draws head parts, then body parts, and scales them separately for young entities.
 */
public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {
    protected AgeableListModel() { super(); }

    protected AgeableListModel(Function<ResourceLocation, RenderType> renderType) { super(renderType); }

    protected abstract Iterable<ModelPart> m_5607_(); // headParts

    protected abstract Iterable<ModelPart> m_5608_(); // bodyParts

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        // The young scaling is fixed here. In vanilla, each model passes its own head scale and
        // offsets to the constructor.
        if (f_102610_) { // young: big head, half-size body, as vanilla's defaults
            poseStack.m_85836_();
            poseStack.m_85841_(0.75F, 0.75F, 0.75F);
            poseStack.m_252880_(0F, 1F, 0F);
            m_5607_().forEach(p -> p.m_104306_(poseStack, buffer, light, overlay, r, g, b, a));
            poseStack.m_85849_();
            poseStack.m_85836_();
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
            poseStack.m_252880_(0F, 1.5F, 0F);
            m_5608_().forEach(p -> p.m_104306_(poseStack, buffer, light, overlay, r, g, b, a));
            poseStack.m_85849_();
        } else {
            m_5607_().forEach(p -> p.m_104306_(poseStack, buffer, light, overlay, r, g, b, a));
            m_5608_().forEach(p -> p.m_104306_(poseStack, buffer, light, overlay, r, g, b, a));
        }
    }
}
