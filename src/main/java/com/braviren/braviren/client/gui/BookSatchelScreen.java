/*
 * Container screen for the book satchel menu. It draws the menu's texture as a centred panel and
 * the title. When the menu reports more than one page, it also shows two small buttons at the top
 * right and a "current/total" label to their left. A button press goes through turnPage, which
 * checks the bounds against the menu, sends a page packet to the server, and only then moves the
 * menu's page locally. The screen and the server therefore step together.
 */
package com.braviren.braviren.client.gui;

import com.braviren.braviren.inventory.BookSatchelMenu;
import com.braviren.braviren.network.SatchelPageC2SPacket;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class BookSatchelScreen extends AbstractContainerScreen<BookSatchelMenu> {
    private final ResourceLocation texture;

    public BookSatchelScreen(BookSatchelMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // f_97726_ and f_97727_ (176 by 166) are the panel size used for centring, for the blit
        // and for the button and label offsets below.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97731_ = 72;
        this.texture = menu.getGuiTexture();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // 如果总页数大于1，添加前后翻页按钮
        if (this.f_97732_.getTotalPages() > 1) {
            // Centres the panel; for example, a screen width of 400 gives (400 - 176) / 2 = 112.
            int startX = (this.f_96543_ - this.f_97726_) / 2;
            int startY = (this.f_96544_ - this.f_97727_) / 2;

            // 上一页按钮
            this.m_142416_(Button.m_253074_(Component.m_237113_("P"), (button) -> {
                        this.turnPage(false);
                    })
                    .m_252987_(startX + this.f_97726_ - 42, startY + 3, 16, 14)
                    .m_253136_());

            // 下一页按钮
            this.m_142416_(Button.m_253074_(Component.m_237113_("N"), (button) -> {
                        this.turnPage(true);
                    })
                    .m_252987_(startX + this.f_97726_ - 22, startY + 3, 16, 14)
                    .m_253136_());
        }
    }

    /**
     * Forward is allowed only below the last index and backward only above 0. For example, with 3
     * pages and current page 2, forward gives 2 < 2, which is false, so nothing is sent or
     * changed.
     */
    private void turnPage(boolean forward) {
        int totalPages = this.f_97732_.getTotalPages();

        // 检查是否可以翻页（不会修改状态）
        boolean canTurn = forward ?
                this.f_97732_.getCurrentPage() < totalPages - 1 :
                this.f_97732_.getCurrentPage() > 0;

        if (!canTurn) {
            return;
        }

        // 1. 发送翻页请求到服务器
        SatchelPageC2SPacket.send(forward);

        // 2. 本地更新页码
        if (forward) {
            this.f_97732_.nextPage();
        } else {
            this.f_97732_.previousPage();
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShaderTexture(0, texture);
        int startX = (this.f_96543_ - this.f_97726_) / 2;
        int startY = (this.f_96544_ - this.f_97727_) / 2;
        // The texture is drawn at its full stated size, so the source region and the texture size
        // both equal the 176 by 166 panel.
        guiGraphics.m_280163_(texture, startX, startY, 0.0F, 0.0F, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // 标题
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, 8, 6, 4210752, false);

        // 只在总页数大于1时显示页码，位于翻页按钮左侧
        if (this.f_97732_.getTotalPages() > 1) {
            // 格式: "当前页/总页数"
            String pageText = (this.f_97732_.getCurrentPage()+1) + "/" + this.f_97732_.getTotalPages();

            // The label is right-aligned so that its right edge ends at 176 - 42 - 2 = 132; a
            // width of 15 puts it at x = 117.
            int textWidth = this.f_96547_.m_92895_(pageText);

            int buttonSpace = 2; // 页码与按钮之间的间距

            // 页码文字右对齐到按钮区域起始位置
            int pageTextX = this.f_97726_ - 42 - buttonSpace - textWidth;

            // 计算Y坐标 (垂直居中)
            int buttonHeight = 14;
            // Centres the text within a 14-pixel band that starts at y 4; if f_92714_ is 9,
            // integer division gives 4 + 5 / 2 = 6.
            int pageTextY = 4 + (buttonHeight - this.f_96547_.f_92714_) / 2;

            // 绘制页码
            guiGraphics.m_280056_(this.f_96547_, pageText, pageTextX, pageTextY, 0x421E01, false);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // Called after the parent render, so whatever it draws sits on top of the panel and the
        // slots.
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
