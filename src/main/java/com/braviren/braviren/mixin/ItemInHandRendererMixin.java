/*
 * Applies an empty mixin to ItemInHandRenderer; it adds no fields, methods or injections.
 */
package com.braviren.braviren.mixin;

import net.minecraft.client.renderer.ItemInHandRenderer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin({ItemInHandRenderer.class})
public abstract class ItemInHandRendererMixin {
}
