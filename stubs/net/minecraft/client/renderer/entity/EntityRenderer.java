// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_; // shadowRadius
    protected float f_114478_ = 1F; // shadowStrength

    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) { // shouldRender
        if (!entity.m_6000_(camX, camY, camZ)) return false;
        if (entity.f_19811_) return true; // noCulling
        AABB box = entity.m_6921_().m_82400_(0.5D);
        return frustum.m_113029_(box);
    }

    /** Vanilla draws the name tag here; the stand-in has no name tags to draw. */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {} // render

    public abstract ResourceLocation m_5478_(T entity); // getTextureLocation

    /** No light engine here: fire makes an entity glow fully, otherwise block light is 0. */
    protected int m_6086_(T entity, BlockPos pos) { return entity.m_6060_() ? 15 : 0; } // getBlockLightLevel
}
