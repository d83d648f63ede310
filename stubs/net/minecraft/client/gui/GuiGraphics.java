// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Either;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;
import org.joml.Matrix4f;

/** Records every blit, fill, string and item drawn, with the pose it was drawn under. */
public class GuiGraphics {
    /** kind is "blit", "fill", "text" or "item"; w/h are the drawn size (blit: region size), u/v the texture offset. */
    public record Draw(String kind, ResourceLocation texture, String text, int x, int y, int w, int h, float u, float v, int color, Matrix4f pose) {}

    public final List<Draw> draws = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; } // pose

    private void add(String kind, ResourceLocation texture, String text, int x, int y, int w, int h, float u, float v, int color) {
        draws.add(new Draw(kind, texture, text, x, y, w, h, u, v, color, new Matrix4f(pose.m_85850_().m_252922_())));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) { add("blit", texture, null, x, y, w, h, u, v, -1); } // blit

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { add("fill", null, null, x1, y1, x2 - x1, y2 - y1, 0F, 0F, color); } // fill

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { // drawString
        add("text", null, text, x, y, font.m_92895_(text), font.f_92714_, 0F, 0F, color);
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return m_280056_(font, text.getString(), x, y, color, shadow); } // drawString

    public void m_280480_(ItemStack stack, int x, int y) { if (!stack.m_41619_()) add("item", null, stack.toString(), x, y, 16, 16, 0F, 0F, -1); } // renderItem

    /** The item's name, then whatever the Forge GatherComponents listeners add, each drawn down from (x+12, y-12). */
    public void m_280153_(Font font, ItemStack stack, int x, int y) { // renderTooltip
        List<Either<FormattedText, TooltipComponent>> elements = new ArrayList<>();
        elements.add(Either.left(stack.m_41786_()));
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, elements));
        int ty = y - 12;
        for (Either<FormattedText, TooltipComponent> e : elements) {
            ClientTooltipComponent c = e.map(ClientTooltipComponent::text, ClientTooltipComponent::m_169950_);
            pose.m_85836_();
            pose.m_252880_(0F, 0F, 400F);
            c.m_183452_(font, x + 12, ty, this);
            pose.m_85849_();
            ty += c.m_142103_();
        }
    }
}
