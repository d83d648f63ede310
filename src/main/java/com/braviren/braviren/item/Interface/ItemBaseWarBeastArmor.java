/*
 * Same three-member texture contract as ItemBaseGiantBeastArmor, except that the base texture
 * comes from m_41367_.
 */
package com.braviren.braviren.item.Interface;

import net.minecraft.resources.ResourceLocation;

public interface ItemBaseWarBeastArmor {
	ResourceLocation m_41367_();
	ResourceLocation getTextureOverlay();
	String getTextureString();
}
