/*
 * Uses the book satchel on the server player and checks that the client then shows a
 * BookSatchelScreen whose menu is also the local player's open container. It then renders that
 * screen into a recording GuiGraphics and inspects the recorded draws. The local player must be
 * built on a fresh ClientLevel and installed on the client before the item is used, because the
 * open screen is read back from the client afterwards.
 */
package com.braviren.braviren.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.braviren.client.gui.BookSatchelScreen;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.inventory.BookSatchelMenu;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.StandInHost;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The satchel's screen: using it on the server opens BookSatchelScreen on the client's copy of the menu, and it draws its panel. */
class SatchelScreenTest {
    @Test
    void satchelOpensItsScreen() {
        StandInHost host = StandInHost.start();
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = new ClientLevel();
        mc.m_91156_(level);
        LocalPlayer player = new LocalPlayer(level, host.player.m_36316_());
        level.m_7967_(player);
        mc.f_91074_ = player;

        ItemStack satchel = new ItemStack(BravirenItems.BOOK_SATCHEL.get());
        host.player.m_21008_(InteractionHand.MAIN_HAND, satchel);
        // The item is used through its own use method on the server level and player. The
        // assertions below then look for the screen on the client, so they check that the open
        // reached the client side.
        satchel.m_41720_().m_7203_(host.level, host.player, InteractionHand.MAIN_HAND);

        BookSatchelScreen screen = assertInstanceOf(BookSatchelScreen.class, mc.f_91080_);
        BookSatchelMenu menu = assertInstanceOf(BookSatchelMenu.class, screen.m_6262_());
        assertEquals(menu, player.f_36096_);
        assertEquals(27 + 36, menu.f_38839_.size(), "one page of 27 plus the player's inventory");
        assertTrue(screen.f_169369_.isEmpty(), "no page buttons for a one-page satchel");

        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0F);
        ResourceLocation panel = new ResourceLocation("braviren", "textures/gui/container/book_satchel.png");
        // The panel is centred in the window: a window 320 wide and 240 high puts the corner of
        // the 176x166 panel at ((320 - 176) / 2, (240 - 166) / 2) = (72, 37).
        int left = (mc.m_91268_().m_85445_() - 176) / 2, top = (mc.m_91268_().m_85446_() - 166) / 2;
        assertTrue(g.draws.stream().anyMatch(d -> d.kind().equals("blit") && panel.equals(d.texture()) && d.x() == left && d.y() == top && d.w() == 176 && d.h() == 166), "panel");
        assertTrue(g.draws.stream().anyMatch(d -> d.kind().equals("text") && d.x() == 8 && d.y() == 6), "title");
        assertEquals(List.of(satchel.m_41786_().getString()), g.draws.stream().filter(d -> d.kind().equals("text")).map(GuiGraphics.Draw::text).toList(), "its name alone: no page count for one page");
    }
}
