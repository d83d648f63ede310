/*
 * Presents a book satchel item as a paged container menu, where a single backing list holds every
 * page and 27 slots show only the current page. On the server the list is filled from the held
 * stack's "BookSatchelInventory" list tag, and it is written back into that stack whenever the
 * inner container changes, on m_38946_ and on m_6877_. On the client the list starts empty and the
 * tag is never read or written. SatchelContainer maps each slot index onto the list through
 * currentPage, so changing the page re-points the same slots without moving any item. Both slots
 * and stored entries accept only stacks in the ItemTags.f_244646_ tag.
 */
package com.braviren.braviren.inventory;

import com.braviren.braviren.init.BravirenMenus;
import com.braviren.braviren.item.BookSatchelItem;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class BookSatchelMenu extends AbstractContainerMenu {

    /**
     * Slots per page (3 rows of 9). It is also the page stride in the backing list and the
     * boundary in m_7648_ between satchel slots 0-26 and player slots 27-62.
     */
    public static final int PAGE_SIZE = 27;

    /**
     * Sized pageCount * PAGE_SIZE, and an entry's absolute index is page * 27 + local slot. For
     * example, page 2, slot 4 is entry 58.
     */
    private final NonNullList<ItemStack> items;
    private final int pageCount;
    private final Player player;
    /**
     * When true, loadFromStack and saveToStack never touch the stack's tag.
     */
    private final boolean clientSide;

    /**
     * The stack whose tag saveToStack overwrites.
     */
    private ItemStack satchelStack;
    private InteractionHand hand;

    /**
     * Read at call time by every SatchelContainer method, so a page change takes effect on the
     * next slot access.
     */
    private int currentPage = 0;
    private BookSatchelMenu(int pContainerId, Inventory inv,
                            ItemStack stack, InteractionHand hand,
                            boolean clientSide) {
        super(BravirenMenus.BOOK_SATCHEL.get(), pContainerId);

        this.player = inv.f_35978_;
        this.satchelStack = stack;
        this.hand = hand;
        this.clientSide = clientSide;

        BookSatchelItem item = (BookSatchelItem) stack.m_41720_();
        // Clamped to at least 1 so the list is never empty and setPage's clamp range
        // 0..pageCount-1 is never inverted.
        this.pageCount = Math.max(1, item.getPageCount());

        int size = this.pageCount * PAGE_SIZE;
        this.items = NonNullList.m_122780_(size, ItemStack.f_41583_);

        if(!clientSide) {
            loadFromStack(stack);
        }

        // The order fixes the menu indices: satchel slots are 0-26, the main inventory is 27-53
        // and the hotbar is 54-62, which m_7648_ relies on.
        addSatchelSlots();
        addPlayerInventory(inv);
    }

    public static BookSatchelMenu server(int id, Inventory inv, InteractionHand hand) {
        // The server reads the satchel from the same hand that m_6875_ later checks.
        ItemStack stack = inv.f_35978_.m_21120_(hand);
        return new BookSatchelMenu(id, inv, stack, hand, false);
    }

    public static BookSatchelMenu client(int id, Inventory inv, FriendlyByteBuf buf) {
        // 写数据的时候顺序必须一致
        InteractionHand hand = buf.m_130066_(InteractionHand.class);
        // The hand is read before the stack, so the sender must write them in that order.
        ItemStack stack = buf.m_130267_();
        return new BookSatchelMenu(id, inv, stack, hand, true);
    }
    public ResourceLocation getGuiTexture() {
        return ((BookSatchelItem)this.satchelStack.m_41720_()).getGuiTexture();
    }
    public ItemStack getSatchelStack() { return satchelStack; }

    public int getTotalPages() { return pageCount; }
    public int getCurrentPage() { return currentPage; }

    public void setPage(int page) {
        // For example, with 3 pages setPage(5) yields 2 and setPage(-1) yields 0.
        this.currentPage = Mth.m_14045_(page, 0, pageCount-1);
    }
    public void nextPage() {
        // Stops at the last page with no wrap-around, and previousPage likewise stops at 0.
        if(currentPage < pageCount-1) currentPage++;
    }
    public void previousPage() {
        if (currentPage > 0) currentPage--;
    }

    private void addSatchelSlots() {
        Container container = new SatchelContainer();
        int startX = 8;
        int startY = 18;

        for(int row = 0; row < 3; row++) {
            for(int col = 0; col < 9; col++) {
                // The local index 0-26 is passed to SatchelContainer, which adds the page offset.
                // Positions start at (8, 18) on an 18-pixel grid.
                int localIndex = col + row * 9;
                this.m_38897_(new Slot(container, localIndex,
                        startX + col * 18, startY + row * 18) {
                    @Override
                    public boolean m_5857_(ItemStack stack) {
                        return stack.m_204117_(ItemTags.f_244646_); // 只允许书
                    }
                });
            }
        }
    }

    private void addPlayerInventory(Inventory inv) {
        for(int row = 0; row < 3; row++) {
            for(int col = 0; col < 9; col++) {
                // Player inventory indices 9-35 form the three main rows at y 84-120, and the
                // hotbar indices 0-8 follow at y 142.
                this.m_38897_(new Slot(inv,
                        col + row * 9 + 9,
                        8 + col * 18,
                        84 + row * 18));
            }
        }
        for(int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(inv, col, 8 + col*18, 142));
        }
    }

    private void loadFromStack(ItemStack stack) {
        // Clears every page first so that no stale entries survive a reload.
        for(int i = 0; i < items.size(); i++) {
            items.set(i, ItemStack.f_41583_);
        }

        CompoundTag tag = stack.m_41783_();
        if(tag == null) return;
        // With no tag, or with the key missing or not a list, all pages stay empty.
        if(!tag.m_128425_("BookSatchelInventory", Tag.TAG_LIST)) return;

        ListTag list = tag.m_128437_("BookSatchelInventory", Tag.TAG_COMPOUND);
        for(int i = 0; i < list.size(); i++) {
            CompoundTag slotTag = list.m_128728_(i);
            int slot = slotTag.m_128451_("Slot");
            // Entries whose Slot index falls outside the current page count are dropped. For
            // example, slot 60 is dropped when there are 2 pages (54 entries).
            if(slot < 0 || slot >= items.size()) continue;
            ItemStack s = ItemStack.m_41712_(slotTag);
            // Stored stacks outside the book tag are ignored rather than loaded.
            if(s.m_204117_(ItemTags.f_244646_)) {
                items.set(slot, s);
            }
        }
    }

    private void saveToStack() {
        // Skipped when the satchel stack is empty, so nothing is written to an empty stack.
        if(clientSide || satchelStack.m_41619_()) return;

        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            ItemStack s = items.get(i);
            // Only non-empty entries are saved, each under its absolute index. Replacing the whole
            // list removes entries that were emptied since the last save.
            if (!s.m_41619_()) {
                CompoundTag slotTag = new CompoundTag();
                slotTag.m_128405_("Slot", i);
                s.m_41739_(slotTag);
                list.add(slotTag);
            }
        }
        CompoundTag tag = satchelStack.m_41784_();
        tag.m_128365_("BookSatchelInventory", list);
    }
    private void setChanged() {
        // Server-only wrapper used by the inner container after each change.
        if (!clientSide) saveToStack();
    }
    @Override
    public void m_38946_() {
        super.m_38946_();
        // On the server the satchel tag is rewritten after every super call.
        if (!clientSide) saveToStack();
    }
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();

        // A satchel slot sends its stack to the player slots, searching from the end. A player
        // slot sends only book-tagged stacks, into the current page's 27 slots.
        if (index < PAGE_SIZE) {
            if (!this.m_38903_(stack, PAGE_SIZE, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else {
            if (!stack.m_204117_(ItemTags.f_244646_)) return ItemStack.f_41583_;
            if (!this.m_38903_(stack, 0, PAGE_SIZE, false)) {
                return ItemStack.f_41583_;
            }
        }

        // An emptied source slot is cleared, and otherwise it is only marked changed.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();

        // If nothing moved, empty is returned. Otherwise the pre-move copy is returned after
        // m_142406_ runs on the source slot.
        if (stack.m_41613_() == copy.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(player, stack);
        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        // A removed player ends the menu.
        if(player.m_213877_()) return false;

        ItemStack now = player.m_21120_(this.hand);
        // Any BookSatchelItem in the same hand keeps the menu valid; it need not be the stack the
        // menu was built from.
        return now.m_41720_() instanceof BookSatchelItem;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        if(!clientSide) {
            saveToStack();
        }
    }

    /**
     * Exposes 27 slots whose indices are offset by currentPage * PAGE_SIZE into the backing list.
     */
    private class SatchelContainer implements Container {
        @Override
        public int m_6643_() {
            return PAGE_SIZE;
        }

        @Override
        public boolean m_7983_() {
            // Only the current page is checked, so other pages may hold items while this reports
            // empty.
            int base = currentPage * PAGE_SIZE;
            for(int i = 0; i < PAGE_SIZE; i++) {
                if (!items.get(base + i).m_41619_()) return false;
            }
            return true;
        }

        @Override
        public ItemStack m_8020_(int slot) {
            return items.get(currentPage * PAGE_SIZE + slot);
        }

        @Override
        public ItemStack m_7407_(int slot, int amount) {
            ItemStack result = ContainerHelper.m_18969_(items, currentPage * PAGE_SIZE + slot, amount);
            // A save happens only when something was actually taken.
            if(!result.m_41619_()) setChanged();
            return result;
        }

        @Override
        public ItemStack m_8016_(int slot) {
            return ContainerHelper.m_18966_(items, currentPage * PAGE_SIZE + slot);
        }

        @Override
        public void m_6836_(int slot, ItemStack stack) {
            // A non-empty stack outside the book tag is silently ignored and the entry is kept.
            if(stack.m_41619_() || stack.m_204117_(ItemTags.f_244646_)) {
                items.set(currentPage * PAGE_SIZE + slot, stack);
                setChanged();
            }
        }
        @Override
        public void m_6596_() {
            BookSatchelMenu.this.setChanged();
        }

        @Override
        public boolean m_6542_(Player p) {
            return BookSatchelMenu.this.m_6875_(p);
        }

        @Override
        public void m_6211_() {
            // Clears only the current page, and other pages keep their items.
            int base = currentPage * PAGE_SIZE;
            for(int i = 0; i < PAGE_SIZE; i++) {
                items.set(base + i, ItemStack.f_41583_);
            }
            setChanged();
        }
    }
}
