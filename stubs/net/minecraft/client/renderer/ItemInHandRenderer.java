// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    private final ItemRenderer itemRenderer;

    public ItemInHandRenderer(ItemRenderer itemRenderer) { this.itemRenderer = itemRenderer; }

    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int light) { // renderItem
        // The seed is the entity id alone; vanilla adds the display context's ordinal to it.
        if (!stack.m_41619_()) itemRenderer.m_269128_(entity, stack, context, leftHand, poseStack, buffer, entity.m_9236_(), light, OverlayTexture.f_118083_, entity.m_19879_());
    }
}
