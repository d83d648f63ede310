/*
 * Empty mixin on Item that adds no fields, methods or injections.
 */
package com.braviren.braviren.mixin;

import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;

@Mixin({Item.class})
public abstract class ItemMixin {
}
