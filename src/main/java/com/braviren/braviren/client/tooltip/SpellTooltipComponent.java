package com.braviren.braviren.client.tooltip;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

//第一步，用记录类定义一个携带法术图标纹理的提示框组件
public record SpellTooltipComponent(ResourceLocation texture) implements TooltipComponent {

}
