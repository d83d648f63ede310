/*
 * Renderer for all javelin entities. It reuses the vanilla arrow renderer's drawing and only
 * chooses the texture.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Shoot.Arrow.BaseJavelinEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws a thrown javelin or spear as an arrow-shaped shaft pointing along its flight.
 */
public class ThrownJavelinRenderer extends ArrowRenderer<BaseJavelinEntity> {
    private static final ResourceLocation JAVELIN_LOCATION = new ResourceLocation("braviren", "textures/entity/projectiles/javelin.png");

    public ThrownJavelinRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(BaseJavelinEntity entity) {
        // Every BaseJavelinEntity gets this one texture, whatever its subclass.
        return JAVELIN_LOCATION;
    }
}
