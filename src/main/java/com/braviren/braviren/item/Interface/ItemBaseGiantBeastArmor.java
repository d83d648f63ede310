/*
 * Contract for giant beast armor items to supply base and overlay texture locations plus a texture
 * string.
 */
package com.braviren.braviren.item.Interface;

import net.minecraft.resources.ResourceLocation;

public interface ItemBaseGiantBeastArmor {
	ResourceLocation getTexture();
	ResourceLocation getTextureOverlay();
	String getTextureString();
}
