/*
 * Renderer for the human NPC entity, using Modelspecial_action as its body model with a 0.5
 * shadow. It adds an armour layer, built from two armour models baked from vanilla player armour
 * layers, and a SpecialItemInHandLayer given the item-in-hand renderer. m_5478_ picks the texture
 * each frame from the entity's skin lookup.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.layer.SpecialItemInHandLayer;
import com.braviren.braviren.client.model.Modelspecial_action;
import com.braviren.braviren.entity.Mob.HumanEntity;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the human NPC with the spear-aware humanoid model, its armour and held items, in its loaded skin, or
 * Steve's until the skin is known.
 */
public class HumanRenderer extends HumanoidMobRenderer<HumanEntity, Modelspecial_action<HumanEntity>> {
    private static final ResourceLocation STEVE_LOCATION = new ResourceLocation("textures/entity/player/wide/steve.png");

    public HumanRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelspecial_action<>(context.m_174023_(Modelspecial_action.LAYER_LOCATION)), 0.5F);
        // Layers draw in the order they are added, so armour goes on before held items.
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171226_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171227_)), context.m_266367_()));
        this.m_115326_(new SpecialItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(HumanEntity entity) {
        // The skin is asked for every frame, so a skin returned later replaces Steve from then on.
        ResourceLocation skin = entity.getTexture(MinecraftProfileTexture.Type.SKIN);
        return skin != null ? skin : STEVE_LOCATION;
    }
}
