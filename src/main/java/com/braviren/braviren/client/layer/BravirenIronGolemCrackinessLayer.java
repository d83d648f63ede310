/*
 * Adds a crack overlay to the mod's iron golem renderer. On each frame the layer asks the entity
 * for its Crackiness, looks up the matching vanilla texture in a fixed map and draws the parent's
 * model again with it. Because the model comes from the renderer given to the constructor, the
 * overlay reuses that frame's pose.
 */
package com.braviren.braviren.client.layer;

import com.braviren.braviren.client.model.Modeljerotes_iron_golem;
import com.braviren.braviren.entity.MagicSummoned.IronGolem.BravirenIronGoelmEntity;
import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the vanilla iron golem crack texture over the model once the golem has lost a quarter of
 * its health; more damage picks a more cracked texture.
 */
public class BravirenIronGolemCrackinessLayer extends RenderLayer<BravirenIronGoelmEntity, Modeljerotes_iron_golem<BravirenIronGoelmEntity>> {
    /**
     * Only LOW, MEDIUM and HIGH are keys; NONE has no texture, which is why it is filtered out
     * before the lookup.
     */
    private static final Map<BravirenIronGoelmEntity.Crackiness, ResourceLocation> TEXTURES = ImmutableMap.of(
            BravirenIronGoelmEntity.Crackiness.LOW, new ResourceLocation("textures/entity/iron_golem/iron_golem_crackiness_low.png"),
            BravirenIronGoelmEntity.Crackiness.MEDIUM, new ResourceLocation("textures/entity/iron_golem/iron_golem_crackiness_medium.png"),
            BravirenIronGoelmEntity.Crackiness.HIGH, new ResourceLocation("textures/entity/iron_golem/iron_golem_crackiness_high.png"));

    public BravirenIronGolemCrackinessLayer(RenderLayerParent<BravirenIronGoelmEntity, Modeljerotes_iron_golem<BravirenIronGoelmEntity>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, BravirenIronGoelmEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_20145_()) return;
        BravirenIronGoelmEntity.Crackiness crackiness = entity.getCrackiness();
        if (crackiness == BravirenIronGoelmEntity.Crackiness.NONE) return;
        // The three 1.0 colour arguments leave the crack texture untinted.
        m_117376_(this.m_117386_(), TEXTURES.get(crackiness), poseStack, buffer, packedLight, entity, 1.0F, 1.0F, 1.0F);
    }
}
