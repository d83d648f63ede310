package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.model.Modeljerotes_vex;
import com.braviren.braviren.entity.MagicSummoned.Vex.BravirenVexEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the summoned vex with its own model and the vanilla vex textures, full bright like the
 * vanilla vex; the charging texture is used while it charges.
 */
public class BravirenVexRenderer extends MobRenderer<BravirenVexEntity, Modeljerotes_vex> {
    private static final ResourceLocation VEX_LOCATION = new ResourceLocation("textures/entity/illager/vex.png");
    private static final ResourceLocation VEX_CHARGING_LOCATION = new ResourceLocation("textures/entity/illager/vex_charging.png");

    public BravirenVexRenderer(EntityRendererProvider.Context context) {
        super(context, new Modeljerotes_vex(context.m_174023_(Modeljerotes_vex.LAYER_LOCATION)), 0.3F);
    }

    @Override
    protected int m_6086_(BravirenVexEntity entity, BlockPos pos) {
        return 15;
    }

    @Override
    public ResourceLocation m_5478_(BravirenVexEntity entity) {
        return entity.isCharging() ? VEX_CHARGING_LOCATION : VEX_LOCATION;
    }
}
