// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Holds the renderer of every entity type and draws entities relative to the camera position. */
public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) { // getRenderer
        EntityRenderer<?> r = renderers.get(entity.m_6095_());
        if (r == null) throw new IllegalStateException("No renderer for " + entity.m_6095_());
        return (EntityRenderer<? super T>) r;
    }

    /** Draws the entity at (x, y, z) relative to the camera, with its own packed light. */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) { // render
        EntityRenderer<? super E> renderer = m_114382_(entity);
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTick, poseStack, buffer, light);
        poseStack.m_85849_();
    }
}
