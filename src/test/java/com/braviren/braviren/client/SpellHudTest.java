/*
 * Drives the spell HUD, the spell icon on a hovered slot and the tooltip icon through a client set
 * up by clientPlayer, recording every draw in a GuiGraphics. It then matches draws by kind,
 * texture and rectangle. The HUD is reached by posting RenderGuiEvent.Pre on the Forge event bus,
 * and the slot icon by drawing the satchel screen through ForgeHooksClient. The tooltip is reached
 * by asking the GuiGraphics to render an item tooltip. The Scroll type supplies a magic item bound
 * to the single spell id every check uses.
 */
package com.braviren.braviren.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.braviren.client.gui.BookSatchelScreen;
import com.braviren.braviren.entity.Interface.MagicSpellLivingEntity;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.item.Interface.MagicItem;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.spell.SpellListByString;
import com.braviren.braviren.spell.SpellRegistry;
import com.braviren.braviren.spell.SpellTypeInterface;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.StandInHost;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

/** The spell HUD, the spell icon on a hovered slot and the spell icon in a magic item's tooltip, drawn into the recording GuiGraphics. */
class SpellHudTest {
    /**
     * hudShowsMainSpellAndCastBar asserts that this id is registered before relying on it.
     */
    private static final String SPELL = "braviren_fire_bolt";

    /**
     * Starts a host and mirrors its player as a LocalPlayer in a fresh ClientLevel installed on
     * the client, so that HUD and screen code reading the client's player finds one. Each call
     * replaces the client's level and player.
     */
    private static LocalPlayer clientPlayer() {
        StandInHost host = StandInHost.start();
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = new ClientLevel();
        mc.m_91156_(level);
        LocalPlayer player = new LocalPlayer(level, host.player.m_36316_());
        level.m_7967_(player);
        mc.f_91074_ = player;
        return player;
    }

    /**
     * Maps an id to its spell type, then to a spell, and returns the texture that spell displays;
     * the HUD, slot and tooltip checks expect exactly this texture.
     */
    private static ResourceLocation icon(String id) {
        return SpellListByString.getSpellEasy(SpellRegistry.getSpellTypeById(id)).getDisplayResourceLocation();
    }

    /**
     * True only when some recorded blit used this texture at exactly this position and size; a
     * difference in any one coordinate fails the match.
     */
    private static boolean blit(GuiGraphics g, ResourceLocation texture, int x, int y, int w, int h) {
        return g.draws.stream().anyMatch(d -> d.kind().equals("blit") && texture.equals(d.texture()) && d.x() == x && d.y() == y && d.w() == w && d.h() == h);
    }

    @Test
    void hudShowsMainSpellAndCastBar() {
        LocalPlayer player = clientPlayer();
        assertTrue(SpellRegistry.spellExists(SPELL));
        // The main spell is read from the player's capability, so setting it here is what the
        // frame and icon checks below depend on.
        player.getCapability(BravirenPlayerData.CAPABILITY, null).orElseThrow().MainSpellTarget = SPELL;
        MagicSpellLivingEntity caster = (MagicSpellLivingEntity) player;
        // A max of 40 with a current tick of 10 sizes the cast bar at 52 * (40 - 10) / 40 = 39
        // pixels wide.
        caster.setCastingMaxTickBraviren(40);
        caster.setCastingTickBraviren(10);
        GuiGraphics g = new GuiGraphics();
        Minecraft mc = Minecraft.m_91087_();
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(mc.m_91268_(), g, 0F));
        int bottom = mc.m_91268_().m_85446_();
        assertTrue(blit(g, new ResourceLocation("braviren", "textures/gui/magic/main_spell.png"), 16, bottom - 22, 22, 22), "main spell frame");
        // The icon sits 2 pixels inside the 22-pixel frame on each side, drawn at 18x18.
        assertTrue(blit(g, icon(SPELL), 18, bottom - 20, 18, 18), "main spell icon");
        // A quarter cast: the 52-wide bar is three quarters full, and 10 ticks read 0.50 s.
        assertTrue(blit(g, new ResourceLocation("braviren", "textures/gui/magic/casting.png"), 19, bottom - 28, 39, 3), "cast bar");
        assertTrue(g.draws.stream().anyMatch(d -> d.kind().equals("text") && d.text().contains("0.50")), "cast time");

        // A casting tick of -1 is the state the next render must treat as not casting, so no
        // casting texture may be drawn.
        caster.setCastingTickBraviren(-1);
        GuiGraphics idle = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(mc.m_91268_(), idle, 0F));
        assertTrue(idle.draws.stream().noneMatch(d -> d.texture() != null && d.texture().m_135815_().endsWith("casting.png")), "no cast bar when not casting");
    }

    /** A scroll as the mod's magic items are: a MagicItem bound to one spell. */
    static class Scroll extends Item implements MagicItem {
        Scroll() { super(new Item.Properties()); }
        public int getSpellLevelMagicItem(ItemStack stack) { return 1; }
        public boolean isMeleeMagicItem(ItemStack stack) { return false; }
        public boolean isHelpMagicItem(ItemStack stack) { return false; }
        public void damageMagicItem(LivingEntity livingEntity, ItemStack stack) {}
        public float getSpellDistanceMagicItem(ItemStack stack) { return 16F; }
        /**
         * Only the SPELL type is listed as the main spell, and the tests expect the icon drawn for
         * this item to be icon(SPELL).
         */
        public List<SpellTypeInterface> getMainSpellTypeMagicItem(ItemStack stack) { return List.of(SpellRegistry.getSpellTypeById(SPELL)); }
        public List<SpellTypeInterface> getAddSpellTypeMagicItem(ItemStack stack) { return List.of(); }
        public String getSpellIdMagicItem(ItemStack stack) { return SPELL; }
        public boolean showItemIcon() { return true; }
    }

    @Test
    void hoveredMagicItemSlotShowsSpellIcon() {
        LocalPlayer player = clientPlayer();
        Minecraft mc = Minecraft.m_91087_();
        StandInHost host = StandInHost.start();
        ItemStack satchel = new ItemStack(BravirenItems.BOOK_SATCHEL.get());
        host.player.m_21008_(InteractionHand.MAIN_HAND, satchel);
        satchel.m_41720_().m_7203_(host.level, host.player, InteractionHand.MAIN_HAND);
        BookSatchelScreen screen = (BookSatchelScreen) mc.f_91080_;
        // The scroll is placed after the screen is open, in the client player's inventory, which
        // the screen's player slots show.
        player.m_150109_().m_6836_(0, new ItemStack(new Scroll()));
        // Hotbar slot 0 sits at (8, 142) in the panel; the mouse rests on it.
        int x = screen.getGuiLeft() + 8, y = screen.getGuiTop() + 142;
        GuiGraphics g = new GuiGraphics();
        // A mouse at (x + 4, y + 4) lies inside the slot, so that slot counts as hovered.
        ForgeHooksClient.drawScreen(screen, g, x + 4, y + 4, 0F);
        ResourceLocation background = new ResourceLocation("braviren", "textures/gui/magic/spell_background.png");
        // Both textures are drawn one pixel up and left of the slot origin at 18x18, one pixel
        // beyond the 16-pixel slot on each side.
        assertTrue(blit(g, background, x - 1, y - 1, 18, 18) && blit(g, icon(SPELL), x - 1, y - 1, 18, 18), "background and icon over the slot");
        // The test reads the m32 entry of the pose matrix as the z offset and expects 300.
        assertTrue(g.draws.stream().anyMatch(d -> icon(SPELL).equals(d.texture()) && d.x() == x - 1 && d.pose().m32() == 300F), "drawn at z+300");

        GuiGraphics away = new GuiGraphics();
        // With the mouse at (0, 0), the slot holding the scroll is not hovered, so its icon must
        // not be drawn anywhere.
        ForgeHooksClient.drawScreen(screen, away, 0, 0, 0F);
        assertTrue(away.draws.stream().noneMatch(d -> icon(SPELL).equals(d.texture())), "no icon when the slot is not hovered");
    }

    @Test
    void magicItemTooltipStartsWithSpellIcon() {
        clientPlayer();
        GuiGraphics g = new GuiGraphics();
        // The tooltip is rendered for a mouse at (100, 50); the icon is expected at (113, 39), 13
        // to the right of the mouse and 11 above it.
        g.m_280153_(Minecraft.m_91087_().f_91062_, new ItemStack(new Scroll()), 100, 50);
        // The icon line is gathered first, so it is drawn at the top: a black 20x20 frame, then the icon inside it.
        assertEquals("fill", g.draws.get(0).kind());
        assertEquals(20, g.draws.get(0).w());
        assertTrue(blit(g, icon(SPELL), 113, 39, 18, 18), "spell icon in the tooltip");

        GuiGraphics plain = new GuiGraphics();
        // A plain Item is not a MagicItem, so its tooltip may contain no blit at all.
        plain.m_280153_(Minecraft.m_91087_().f_91062_, new ItemStack(new Item(new Item.Properties())), 100, 50);
        assertTrue(plain.draws.stream().noneMatch(d -> d.kind().equals("blit")), "no icon on a plain item");
    }
}
