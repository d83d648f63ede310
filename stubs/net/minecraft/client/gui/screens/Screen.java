// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_; // title
    public int f_96543_, f_96544_; // width, height
    protected Font f_96547_; // font
    public final List<Button> f_169369_ = new ArrayList<>(); // renderables (the stand-in's widgets are buttons)

    protected Screen(Component title) { f_96539_ = title; }

    public final void m_6575_(Minecraft minecraft, int width, int height) { // init
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        f_169369_.clear();
        m_7856_();
    }

    protected void m_7856_() {} // init

    protected <T extends Button> T m_142416_(T widget) { f_169369_.add(widget); return widget; } // addRenderableWidget

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { // render
        for (Button b : f_169369_) b.m_88315_(g, f_96547_, mouseX, mouseY, partialTick);
    }

}
