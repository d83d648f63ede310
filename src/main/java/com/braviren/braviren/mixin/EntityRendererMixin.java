/*
 * Both getters read the shadowed fields on each call, so they return whatever value the renderer
 * holds at that moment, with no scaling.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.client.renderer.Interface.BravirenChangeEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Exposes the two shadowed renderer floats read-only through BravirenChangeEntityRenderer; nothing
 * here changes them.
 */
@Mixin(EntityRenderer.class)
public abstract class EntityRendererMixin<T extends Entity> implements BravirenChangeEntityRenderer {

    @Shadow protected float f_114477_;
    @Shadow protected float f_114478_;

    /**
     * Mixin classes are never instantiated on their own, so this empty constructor does no work.
     */
    protected EntityRendererMixin() {
    }

    @Override
    public float getBravirenShadowRadius() {
        return f_114477_;
    }

    @Override
    public float getBravirenShadowStrength() {
        return f_114478_;
    }
}
