// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Optional;
import java.util.function.Function;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Model drawn as one part tree from root(). A descendant part can be looked up by name, and "root"
 * gives the root itself.
 */
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public HierarchicalModel() { super(); }

    public HierarchicalModel(Function<ResourceLocation, RenderType> renderType) { super(renderType); }

    public abstract ModelPart m_142109_(); // root

    public Optional<ModelPart> m_233393_(String name) { // getAnyDescendantWithName
        return name.equals("root") ? Optional.of(m_142109_()) : m_142109_().m_171331_().filter(p -> p.m_233562_(name)).findFirst().map(p -> p.m_171324_(name));
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        m_142109_().m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
    }
}
