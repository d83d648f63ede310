/*
 * Armour model for the mod's horse. It reuses the parent horse model's parts and animation
 * unchanged. Only its baked layer differs: the parent's mesh builder is called with a 0.1 cube
 * deformation.
 */
package com.braviren.braviren.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * The horse shape grown by 0.1 so the armour sits just outside the hide.
 */
public class Modeljerotes_horse_armor<T extends LivingEntity> extends Modeljerotes_horse<T> {
	/**
	 * This is a separate layer key, so the deformed mesh from createBodyLayer is baked on its own.
	 * The constructor's root part is expected to come from that bake.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("braviren", "braviren_horse_armor"), "main");

	public Modeljerotes_horse_armor(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return LayerDefinition.m_171565_(createBodyMesh(new CubeDeformation(0.1F)), 64, 64);
	}
}
