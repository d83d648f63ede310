/*
 * Empty mixin on ItemRenderer, marked client-only with @OnlyIn; it adds no fields, methods or
 * injections.
 */
package com.braviren.braviren.mixin;

import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;

@OnlyIn(Dist.CLIENT)
@Mixin({ItemRenderer.class})
public abstract class ItemRendererMixin {
}
