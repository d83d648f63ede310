/*
 * Renderer for the mod's horse entity. The constructor bakes the body from Modeljerotes_horse's
 * layer and uses a 0.75 shadow radius. It adds BravirenHorseArmorLayer, which receives the
 * context's model set so it can bake its own parts. m_5478_ gives every horse the same texture.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.layer.BravirenHorseArmorLayer;
import com.braviren.braviren.client.model.Modeljerotes_horse;
import com.braviren.braviren.entity.Mob.BravirenHorseEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the mod's horse with its animated model and the vanilla white horse texture, and its
 * armour over it.
 */
public class BravirenHorseRenderer extends MobRenderer<BravirenHorseEntity, Modeljerotes_horse<BravirenHorseEntity>> {
    /**
     * The path has no namespace, so it resolves in the minecraft namespace, to the vanilla
     * texture.
     */
    private static final ResourceLocation HORSE_LOCATION = new ResourceLocation("textures/entity/horse/horse_white.png");

    public BravirenHorseRenderer(EntityRendererProvider.Context context) {
        super(context, new Modeljerotes_horse<>(context.m_174023_(Modeljerotes_horse.LAYER_LOCATION)), 0.75F);
        this.m_115326_(new BravirenHorseArmorLayer(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(BravirenHorseEntity entity) {
        return HORSE_LOCATION;
    }
}
