/*
 * Drives the mod's menus and packets as a player's client would, through a StandInHost server
 * player. Each test places items in a hand, in the inventory or on the cursor. It then issues slot
 * clicks, button presses, closes or packets and checks slot contents, the satchel's stored NBT
 * list, the open menu and the player's persistent data. Each test gets its own host and player.
 * The only shared state is the two statically registered test items. The helpers build numbered
 * books, use the main-hand item and read back the satchel's stored entries.
 */
package com.braviren.braviren.inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.client.gui.BookSatchelScreen;
import com.braviren.braviren.entity.Interface.ArmorEntity;
import com.braviren.braviren.entity.MagicSummoned.Blaze.BravirenBlazeEntity;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.item.AASpellJavelin;
import com.braviren.braviren.item.BookSatchelItem;
import com.braviren.braviren.item.Interface.MagicItem;
import com.braviren.braviren.network.BravirenParryShieldParryPacket;
import com.braviren.braviren.network.PacketHandler;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.StandInHost;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** Menus and packets, driven by clicks and packets as a player's client sends them. */
class MenusTest {
    /** A spell item of another mod (the tree has none of its own). */
    static class SpellBook extends Item implements MagicItem {
        /**
         * Registered once at class load, so every test instance shares one registry entry for this
         * item.
         */
        SpellBook() { super(new Item.Properties()); }
        public int getSpellLevelMagicItem(ItemStack stack) { return 1; }
        public boolean isMeleeMagicItem(ItemStack stack) { return false; }
        public boolean isHelpMagicItem(ItemStack stack) { return false; }
        public void damageMagicItem(LivingEntity livingEntity, ItemStack stack) {}
        public float getSpellDistanceMagicItem(ItemStack stack) { return 16; }
        public List<SpellTypeInterface> getMainSpellTypeMagicItem(ItemStack stack) { return List.of(); }
        public List<SpellTypeInterface> getAddSpellTypeMagicItem(ItemStack stack) { return List.of(); }
        /**
         * This id is what the javelin test expects a bound javelin to report on both the client
         * and the server.
         */
        public String getSpellIdMagicItem(ItemStack stack) { return "braviren_fire_bolt"; }
    }
    /**
     * Static, so the registration runs once per class rather than once per test instance; the item
     * must be registered before any ItemStack of it is built.
     */
    static final Item SPELL_BOOK = Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("test", "spell_book"), new SpellBook());

    /**
     * JUnit builds one instance per test method by default, so each test starts a fresh host and
     * player and no world state leaks between tests.
     */
    final StandInHost host = StandInHost.start();
    final ServerPlayer player = host.player;

    /**
     * Numbers a book through an int "n" in its tag so a test can tell books apart after moves;
     * book(1) read back through "n" gives 1.
     */
    ItemStack book(int n) {
        ItemStack b = new ItemStack(Items.f_42517_);
        b.m_41784_().m_128405_("n", n);
        return b;
    }

    void useSatchel() {
        // Calls the use method of whatever the player holds in the main hand, which opens the
        // satchel when the satchel is held there.
        player.m_21205_().m_41720_().m_7203_(host.level, player, InteractionHand.MAIN_HAND);
    }

    List<CompoundTag> stored(ItemStack satchel) {
        List<CompoundTag> out = new ArrayList<>();
        // Type 10 is the NBT compound type, so each list entry can be cast to CompoundTag; the
        // list order is the order in which the satchel wrote its entries.
        satchel.m_41784_().m_128437_(BookSatchelItem.INVENTORY_TAG, 10).forEach(t -> out.add((CompoundTag) t));
        return out;
    }

    @Test
    void satchelOpensStoresBooksOnlyAndKeepsThemAcrossReopening() {
        ItemStack satchel = new ItemStack(BravirenItems.BOOK_SATCHEL.get());
        player.m_21008_(InteractionHand.MAIN_HAND, satchel);
        player.m_150109_().m_6836_(1, new ItemStack(Items.f_42517_, 3));
        player.m_150109_().m_6836_(2, new ItemStack(Items.f_42416_));
        // Cleared so the later check sees only events raised by opening the satchel.
        host.level.events.clear();
        useSatchel();
        // Opening gives the satchel stack a UUID before the menu appears.
        assertNotNull(BookSatchelItem.readSatchelUUID(satchel));
        assertTrue(host.level.events.stream().anyMatch(e -> e.contains("bundle")));
        BookSatchelMenu menu = assertInstanceOf(BookSatchelMenu.class, player.f_36096_);
        // The menu has 27 satchel slots followed by 36 player slots, 63 in all.
        assertEquals(27 + 36, menu.f_38839_.size());
        assertEquals(1, menu.getTotalPages());

        // Player slots start at 27, the player's 27 main slots come first and the hotbar follows,
        // so hotbar slot 1 is menu slot 27 + 27 + 1 = 55.
        menu.m_150399_(27 + 27 + 1, 0, ClickType.QUICK_MOVE, player); // shift-click the books from the hotbar
        menu.m_150399_(27 + 27 + 2, 0, ClickType.QUICK_MOVE, player); // the iron ingot is refused
        // The ingot is picked up onto the cursor and then clicked onto satchel slot 5, where it is
        // refused and stays on the cursor.
        menu.m_150399_(27 + 27 + 2, 0, ClickType.PICKUP, player);
        menu.m_150399_(5, 0, ClickType.PICKUP, player); // nor can it be put in by hand
        // The three books moved as one stack into satchel slot 0.
        assertEquals(3, menu.m_38853_(0).m_7993_().m_41613_());
        assertTrue(menu.m_38853_(5).m_7993_().m_41619_());
        assertSame(Items.f_42416_, menu.m_142621_().m_41720_());
        // One stored entry for three books, because they share satchel slot 0.
        host.tick(1); // the menu syncs: the satchel's NBT follows
        assertEquals(1, stored(satchel).size());

        // Closing hands the cursor's ingot back to the player's inventory.
        player.m_6915_();
        assertNull(player.f_36096_);
        assertSame(Items.f_42416_, player.m_150109_().m_8020_(0).m_41720_()); // the carried ingot went back
        useSatchel();
        // Reopening rebuilds the menu from the stored entries, so slot 0 holds the same three
        // books.
        assertEquals(3, player.f_36096_.m_38853_(0).m_7993_().m_41613_());
        // Emptying the hand and ticking once closes the open menu.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        host.tick(1);
        assertNull(player.f_36096_); // closed once the satchel left the hand
    }

    /** A three-page satchel (the tree registers only the one-page one). */
    static final Item BIG_SATCHEL = Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("test", "big_satchel"), new BookSatchelItem(new Item.Properties(), 3));

    @Test
    void pagedSatchelTurnsPagesByTheScreensButtonsThroughThePacket() {
        ItemStack satchel = new ItemStack(BIG_SATCHEL);
        player.m_21008_(InteractionHand.MAIN_HAND, satchel);
        // The client builds its menu from the opening data (hand, then stack) and shows P/N buttons.
        LocalPlayer client = new LocalPlayer(new ClientLevel(), player.m_36316_());
        // The client player is installed as Minecraft's player, so opening on the server also
        // builds the client menu and its screen.
        Minecraft.m_91087_().f_91074_ = client;
        useSatchel();
        BookSatchelMenu menu = (BookSatchelMenu) player.f_36096_;
        // The page count passed to the item's constructor.
        assertEquals(3, menu.getTotalPages());
        // Book 1 sits in slot 0 of page 0 on the server.
        menu.m_38853_(0).m_5852_(book(1));
        BookSatchelMenu clientMenu = (BookSatchelMenu) client.f_36096_;
        BookSatchelScreen screen = (BookSatchelScreen) Minecraft.m_91087_().f_91080_;
        // The screen's widgets are the previous and next buttons, in that order.
        assertEquals(List.of("P", "N"), screen.f_169369_.stream().map(b -> b.m_6035_().getString()).toList());
        Button previous = screen.f_169369_.get(0), next = screen.f_169369_.get(1);

        // Pressing next moves both the server and the client menu to page 1, and slot 0 now shows
        // page 1's empty slot.
        next.m_5691_();
        assertEquals(1, menu.getCurrentPage());
        assertEquals(1, clientMenu.getCurrentPage());
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
        menu.m_38853_(0).m_5852_(book(2));
        next.m_5691_();
        // From page 1, the first press reaches page 2, the last page; the second press changes
        // nothing.
        next.m_5691_(); // past the last page: nothing is sent
        assertEquals(2, menu.getCurrentPage());
        // Three presses from page 2 go to 1 and then 0, and the third press does nothing, so book
        // 1 shows again.
        previous.m_5691_();
        previous.m_5691_();
        previous.m_5691_();
        assertEquals(0, menu.getCurrentPage());
        assertEquals(0, clientMenu.getCurrentPage());
        assertEquals(1, menu.m_38853_(0).m_7993_().m_41783_().m_128451_("n"));
        next.m_5691_();
        // One tick syncs the server's page-1 slot, which holds book 2, into the client's menu.
        host.tick(1); // the server's second page reaches the client's menu
        assertEquals(2, clientMenu.m_38853_(0).m_7993_().m_41783_().m_128451_("n"));
        player.m_6915_();
        // Each stored slot index is page × 27 + slot: book 1 at page 0 slot 0 gives 0, and book 2
        // at page 1 slot 0 gives 27.
        assertEquals(List.of(0, 27), stored(satchel).stream().map(t -> t.m_128451_("Slot")).toList());
    }

    @Test
    void satchelTakesAndGivesBooksByRightClicks() {
        // This menu has two slots of its own before the 36 player slots, so inventory slot i is
        // menu slot 2 + i.
        SafeEnchantmentMenu menu = new SafeEnchantmentMenu(1, player);
        player.f_36096_ = menu;
        ItemStack satchel = new ItemStack(BravirenItems.BOOK_SATCHEL.get());
        // Books 0 to 7 go into inventory slots 9 to 16.
        for (int i = 0; i < 8; i++) player.m_150109_().m_6836_(9 + i, book(i));
        player.m_150109_().m_6836_(20, new ItemStack(Items.f_42416_));
        menu.m_142503_(satchel);
        // A right-click (button 1) with the satchel on the cursor pulls each clicked book into the
        // satchel.
        for (int i = 0; i < 8; i++) menu.m_150399_(2 + 9 + i, 1, ClickType.PICKUP, player);
        menu.m_150399_(2 + 20, 1, ClickType.PICKUP, player); // not a book: stays
        assertEquals(8, stored(satchel).size());
        assertTrue(player.m_150109_().m_8020_(9).m_41619_());
        assertSame(Items.f_42416_, player.m_150109_().m_8020_(20).m_41720_());
        List<Component> lines = new ArrayList<>();
        satchel.m_41720_().m_7373_(satchel, host.level, lines, null);
        // With 8 books stored, the tooltip has 7 lines, and the last one carries 3, which is 8
        // stored minus the 5 lines in the middle.
        assertEquals(1 + 5 + 1, lines.size());
        assertEquals("container.shulkerBox.more[3]", lines.get(6).getString());

        // Book 0 went in first, so it comes out onto slot 30, with "n" equal to 0.
        menu.m_150399_(2 + 30, 1, ClickType.PICKUP, player); // onto an empty slot: the lowest stored slot comes out
        assertEquals(0, player.m_150109_().m_8020_(30).m_41783_().m_128451_("n"));
        assertEquals(7, stored(satchel).size());

        // The satchel in a slot takes the book on the cursor.
        player.m_150109_().m_6836_(31, satchel);
        menu.m_142503_(book(9));
        // Right-clicking the satchel in slot 31 with a book on the cursor takes the book and
        // leaves the cursor empty.
        menu.m_150399_(2 + 31, 1, ClickType.PICKUP, player);
        assertTrue(menu.m_142621_().m_41619_());
        assertEquals(8, stored(satchel).size());

        // With room for 4 more books, it takes 4 of a slot's 10 and leaves the rest there.
        for (int i = 10; i < 28; i++) {
            // Eighteen more books bring the count from 8 to 26 entries, with one satchel slot
            // left.
            menu.m_142503_(book(i));
            menu.m_150399_(2 + 31, 1, ClickType.PICKUP, player);
        }
        // A 60-book stack right-clicked onto the satchel fills the 27th entry with 60.
        menu.m_142503_(new ItemStack(Items.f_42517_, 60));
        menu.m_150399_(2 + 31, 1, ClickType.PICKUP, player);
        // The satchel leaves slot 31 and goes back onto the cursor, and 10 plain books go into
        // slot 32.
        player.m_150109_().m_6836_(31, ItemStack.f_41583_);
        player.m_150109_().m_6836_(32, new ItemStack(Items.f_42517_, 10));
        menu.m_142503_(satchel);
        menu.m_150399_(2 + 32, 1, ClickType.PICKUP, player);
        // Only 4 of the 10 fit, because 60 + 4 = 64, so 6 stay in slot 32 and the 27th entry
        // reaches 64.
        assertEquals(6, player.m_150109_().m_8020_(32).m_41613_());
        assertEquals(64, stored(satchel).get(26).m_128445_("Count"));
    }

    /** A mule-like summon: saddle, armour and a 17-slot chest (no summon in the tree has them). */
    static class Mule extends BravirenBlazeEntity implements ArmorEntity, Saddleable {
        /**
         * Slot 0 holds the saddle and slot 1 the armour, and the 17 chest slots follow from slot
         * 2, as the assertions below read them.
         */
        Container inventory = new SimpleContainer(2 + 17);
        Mule(Level level) { super(BravirenEntityType.BRAVIREN_BLAZE.get(), level); }
        public boolean hasInventory() { return true; }
        public Container inventory() { return inventory; }
        public int getInventorySize() { return 17; }
        public boolean hasChest() { return true; }
        public boolean canWearArmor() { return true; }
        /**
         * Armour and saddle are told apart by item alone: the item the test later puts in hotbar
         * slot 1, and the one it puts in slot 0.
         */
        public boolean isArmor(ItemStack stack) { return stack.m_150930_(Items.f_42416_); }
        public boolean isSaddle(ItemStack stack) { return stack.m_150930_(Items.f_42450_); }
        public boolean m_6741_() { return true; }
        /**
         * Saddled means anything at all sits in container slot 0.
         */
        public boolean m_6254_() { return !inventory.m_8020_(0).m_41619_(); }
    }

    @Test
    void mobInventoryShowsSaddleArmourAndChestWhileNear() {
        Mule mule = new Mule(host.level);
        mule.m_6034_(2.5, 0, 0.5);
        host.level.m_7967_(mule);
        // The mob is tamed to the player first, since per the next line only a tame summon opens
        // its inventory on a right-click.
        mule.tame(player);
        player.m_36157_(mule, InteractionHand.MAIN_HAND); // a tame summon with an inventory opens it on a right-click
        SuchInventoryMenu menu = assertInstanceOf(SuchInventoryMenu.class, player.f_36096_);
        // The mob's 2 + 17 slots are followed by the player's 36, 55 in all.
        assertEquals(2 + 17 + 36, menu.f_38839_.size());
        assertTrue(menu.m_6875_(player));
        player.m_150109_().m_6836_(0, new ItemStack(Items.f_42450_));
        player.m_150109_().m_6836_(1, new ItemStack(Items.f_42416_));
        player.m_150109_().m_6836_(2, new ItemStack(Items.f_42517_));
        // Player slots start after the mob's 19 and the 27 main slots come before the hotbar, so
        // the hotbar starts at 46.
        int hotbar = 19 + 27;
        // Shift-clicks send each item to the first slot that accepts it: saddle to slot 0, armour
        // to slot 1, and the book to the first chest slot.
        menu.m_150399_(hotbar, 0, ClickType.QUICK_MOVE, player);
        menu.m_150399_(hotbar + 1, 0, ClickType.QUICK_MOVE, player);
        menu.m_150399_(hotbar + 2, 0, ClickType.QUICK_MOVE, player);
        assertTrue(mule.m_6254_());
        assertEquals(1, mule.inventory.m_8020_(1).m_41613_()); // one piece of armour
        assertSame(Items.f_42517_, mule.inventory.m_8020_(2).m_41720_()); // the chest took the book
        // Ten blocks further along x, the menu stops being valid for the player.
        mule.m_6034_(12.5, 0, 0.5);
        assertFalse(menu.m_6875_(player)); // too far for a small mob
        mule.m_6034_(2.5, 0, 0.5);
        // The menu still points at the old container, so swapping the field makes it invalid even
        // back in range.
        mule.inventory = new SimpleContainer(19);
        assertFalse(menu.m_6875_(player)); // its inventory was replaced
    }

    @Test
    void tablelessEnchantingGivesItemAndLapisBackOnClose() {
        SafeEnchantmentMenu menu = new SafeEnchantmentMenu(1, player);
        menu.m_38853_(0).m_5852_(new ItemStack(BravirenItems.SIMPLE_DAGGER.get()));
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42416_));
        // Closing the menu puts slot 0's item into the player's first inventory slot and empties
        // slot 0.
        menu.m_6877_(player);
        assertSame(BravirenItems.SIMPLE_DAGGER.get(), player.m_150109_().m_8020_(0).m_41720_());
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_());

        // All 36 slots are filled with 64-stacks, so nothing returned on close can fit.
        for (int i = 0; i < 36; i++) player.m_150109_().m_6836_(i, new ItemStack(Items.f_42647_, 64));
        menu = new SafeEnchantmentMenu(2, player);
        menu.m_38853_(0).m_5852_(new ItemStack(BravirenItems.SIMPLE_DAGGER.get()));
        menu.m_6877_(player);
        // With no room, the dagger is dropped as one item entity within 2 blocks of the player.
        assertEquals(1, host.level.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(2)).size()); // dropped
    }

    @Test
    void parryPacketOpensTheWindowWhileTheShieldIsRaised() {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenItems.IRON_PARRY_SHIELD.get()));
        // The packet carries the player's entity id; sent before the shield is used, it starts
        // neither cooldown nor window.
        PacketHandler.sendToServer(new BravirenParryShieldParryPacket(player.m_19879_()));
        assertFalse(player.getPersistentData().m_128441_("braviren_shield_parry_cooldown")); // not raised
        player.m_21205_().m_41720_().m_7203_(host.level, player, InteractionHand.MAIN_HAND);
        PacketHandler.sendToServer(new BravirenParryShieldParryPacket(player.m_19879_()));
        // Using the shield first lets the packet open a 3-tick window with a 40-tick cooldown.
        assertEquals(40.0, player.getPersistentData().m_128459_("braviren_shield_parry_cooldown"));
        assertEquals(3.0, player.getPersistentData().m_128459_("braviren_shield_parry_tick"));
        host.tick(3);
        assertEquals(0.0, player.getPersistentData().m_128459_("braviren_shield_parry_tick"));
        PacketHandler.sendToServer(new BravirenParryShieldParryPacket(player.m_19879_())); // still cooling down
        // After 3 ticks the cooldown is 40 − 3 = 37, and the extra packet neither reset it to 40
        // nor reopened the window.
        assertEquals(37.0, player.getPersistentData().m_128459_("braviren_shield_parry_cooldown"));
    }

    @Test
    void parryCooldownSurvivesACopyOfThePlayersData() {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenItems.IRON_PARRY_SHIELD.get()));
        player.m_21205_().m_41720_().m_7203_(host.level, player, InteractionHand.MAIN_HAND);
        PacketHandler.sendToServer(new BravirenParryShieldParryPacket(player.m_19879_()));
        host.tick(3);
        // As /data merge does: the saved data is copied tag by tag and loaded back.
        CompoundTag saved = player.m_20240_(new CompoundTag()), data = saved.m_128469_("ForgeData"), copy = new CompoundTag();
        for (String key : data.m_128431_()) copy.m_128365_(key, data.m_128423_(key));
        saved.m_128365_("ForgeData", copy);
        player.m_20258_(saved);
        // The cooldown left after 3 ticks comes through the reload.
        assertEquals(37.0, player.getPersistentData().m_128459_("braviren_shield_parry_cooldown"));
        PacketHandler.sendToServer(new BravirenParryShieldParryPacket(player.m_19879_())); // still cooling down: no new window
        // The window stays at 0 because the reloaded cooldown still blocks the packet.
        assertEquals(0.0, player.getPersistentData().m_128459_("braviren_shield_parry_tick"));
    }

    @Test
    void spellJavelinDroppedOnASpellItemBindsOnClientAndServer() {
        ItemStack spell = new ItemStack(SPELL_BOOK);
        // The server and client menus are built alike, so the same click can be compared on both
        // sides.
        AbstractContainerMenu server = new SafeEnchantmentMenu(1, player);
        player.f_36096_ = server;
        LocalPlayer client = new LocalPlayer(new ClientLevel(), player.m_36316_());
        AbstractContainerMenu clientMenu = new SafeEnchantmentMenu(1, client);
        for (AbstractContainerMenu m : List.of(server, clientMenu)) {
            // Each menu gets its own copy of the spell stack, so a change on one side cannot show
            // through on the other.
            m.m_38853_(5).m_5852_(spell.m_41777_());
            m.m_142503_(new ItemStack(BravirenItems.AA_SPELL_JAVELIN.get()));
        }
        server.m_150399_(5, 0, ClickType.PICKUP, player); // the server's click only cancels the merge
        assertSame(SPELL_BOOK, server.m_38853_(5).m_7993_().m_41720_());
        // The server's own click leaves the javelin unbound and the spell item in slot 5.
        assertEquals("braviren_empty", ((AASpellJavelin) BravirenItems.AA_SPELL_JAVELIN.get()).getSpellIdMagicItem(server.m_142621_()));

        clientMenu.m_150399_(5, 0, ClickType.PICKUP, client); // the client binds and sends the packet
        AASpellJavelin javelin = (AASpellJavelin) BravirenItems.AA_SPELL_JAVELIN.get();
        assertEquals("braviren_fire_bolt", javelin.getSpellIdMagicItem(clientMenu.m_142621_()));
        // The client's click binds its javelin and sends a packet, and that packet binds the
        // server's cursor javelin with the same id, while the server keeps the spell item in its
        // slot.
        assertEquals("braviren_fire_bolt", javelin.getSpellIdMagicItem(server.m_142621_()));
        assertSame(SPELL_BOOK, server.m_38853_(5).m_7993_().m_41720_());
    }
}
