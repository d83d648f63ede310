// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

/** Draws a block as one full cube from (0,0,0) to (1,1,1) of the pose (no baked block models here). */
public class BlockRenderDispatcher {
    private static final ModelPart.Cube FULL_BLOCK = new ModelPart.Cube(0, 0, 0F, 0F, 0F, 16F, 16F, 16F, 0F, 0F, 0F, false, 16F, 16F);

    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) { // renderSingleBlock
        if (state.m_60799_() == RenderShape.INVISIBLE) return;
        FULL_BLOCK.compile(poseStack.m_85850_(), buffer.m_6299_(RenderType.m_110451_()), light, overlay, 1F, 1F, 1F, 1F);
    }
}
