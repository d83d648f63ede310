// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuAccess;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/**
 * Centres a fixed-size panel, then draws in panel space the background, the widgets, the slot
 * items and the labels. It records the slot under the mouse for the tooltip.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176, f_97727_ = 166; // imageWidth, imageHeight
    protected int f_97728_ = 8, f_97729_ = 6; // titleLabelX, titleLabelY
    protected int f_97730_ = 8, f_97731_; // inventoryLabelX, inventoryLabelY
    protected final T f_97732_; // menu
    protected final Component f_169604_; // playerInventoryTitle
    protected int f_97735_, f_97736_; // leftPos, topPos
    protected Slot f_97734_; // hoveredSlot

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        f_97732_ = menu;
        f_169604_ = inventory.m_5446_();
        f_97731_ = f_97727_ - 94;
    }

    @Override
    protected void m_7856_() { // init
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { // render
        m_7286_(g, partialTick, mouseX, mouseY);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(f_97735_, f_97736_, 0F);
        f_97734_ = null;
        for (Slot slot : f_97732_.f_38839_) {
            if (!slot.m_6659_()) continue;
            // Only the slot's item is drawn here. Vanilla also highlights the hovered slot and
            // draws the item held on the cursor.
            g.m_280480_(slot.m_7993_(), slot.f_40220_, slot.f_40221_);
            if (mouseX >= f_97735_ + slot.f_40220_ - 1 && mouseX < f_97735_ + slot.f_40220_ + 17 && mouseY >= f_97736_ + slot.f_40221_ - 1 && mouseY < f_97736_ + slot.f_40221_ + 17) f_97734_ = slot;
        }
        m_280003_(g, mouseX, mouseY);
        g.m_280168_().m_85849_();
    }

    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) { // renderLabels
        g.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 4210752, false);
        g.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 4210752, false);
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY); // renderBg

    protected void m_280072_(GuiGraphics g, int x, int y) { // renderTooltip
        if (f_97732_.m_142621_().m_41619_() && f_97734_ != null && f_97734_.m_6657_()) g.m_280153_(f_96547_, f_97734_.m_7993_(), x, y);
    }

    public T m_6262_() { return f_97732_; } // getMenu

    public Slot getSlotUnderMouse() { return f_97734_; }

    public int getGuiLeft() { return f_97735_; }

    public int getGuiTop() { return f_97736_; }
}
