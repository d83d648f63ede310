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

/**
 * Menu over a satchel item. All pages live in one flat list, and the 27 visible slots show one
 * page at a time. The contents are kept in the satchel stack's NBT.
 */
public class BookSatchelMenu extends AbstractContainerMenu {

    public static final int PAGE_SIZE = 27;

    private final NonNullList<ItemStack> items;
    private final int pageCount;
    private final Player player;
    private final boolean clientSide;

    private ItemStack satchelStack;
    private InteractionHand hand;

    private int currentPage = 0;
    private BookSatchelMenu(int pContainerId, Inventory inv,
                            ItemStack stack, InteractionHand hand,
                            boolean clientSide) {
        super(BravirenMenus.BOOK_SATCHEL.get(), pContainerId);

        this.player = inv.player;
        this.satchelStack = stack;
        this.hand = hand;
        this.clientSide = clientSide;

        BookSatchelItem item = (BookSatchelItem) stack.getItem();
        // There is at least one page, even if the item reports zero or less. Three pages give a
        // list of 81 stacks.
        this.pageCount = Math.max(1, item.getPageCount());

        int size = this.pageCount * PAGE_SIZE;
        this.items = NonNullList.withSize(size, ItemStack.EMPTY);

        // Only the server reads the NBT. On the client the list starts empty and is filled by the
        // slot contents the server sends.
        if(!clientSide) {
            loadFromStack(stack);
        }

        addSatchelSlots();
        addPlayerInventory(inv);
    }

    public static BookSatchelMenu server(int id, Inventory inv, InteractionHand hand) {
        ItemStack stack = inv.player.getItemInHand(hand);
        return new BookSatchelMenu(id, inv, stack, hand, false);
    }

    public static BookSatchelMenu client(int id, Inventory inv, FriendlyByteBuf buf) {
        // 写数据的时候顺序必须一致
        InteractionHand hand = buf.readEnum(InteractionHand.class);
        ItemStack stack = buf.readItem();
        return new BookSatchelMenu(id, inv, stack, hand, true);
    }
    public ResourceLocation getGuiTexture() {
        return ((BookSatchelItem)this.satchelStack.getItem()).getGuiTexture();
    }
    public ItemStack getSatchelStack() { return satchelStack; }

    public int getTotalPages() { return pageCount; }
    public int getCurrentPage() { return currentPage; }

    /**
     * Clamped to 0..pageCount-1, so with 3 pages setPage(7) shows page 2.
     */
    public void setPage(int page) {
        this.currentPage = Mth.clamp(page, 0, pageCount-1);
    }
    public void nextPage() {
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
                int localIndex = col + row * 9;
                this.addSlot(new Slot(container, localIndex,
                        startX + col * 18, startY + row * 18) {
                    @Override
                    public boolean mayPlace(ItemStack stack) {
                        return stack.is(ItemTags.BOOKSHELF_BOOKS); // 只允许书
                    }
                });
            }
        }
    }

    private void addPlayerInventory(Inventory inv) {
        for(int row = 0; row < 3; row++) {
            for(int col = 0; col < 9; col++) {
                this.addSlot(new Slot(inv,
                        col + row * 9 + 9,
                        8 + col * 18,
                        84 + row * 18));
            }
        }
        for(int col = 0; col < 9; col++) {
            this.addSlot(new Slot(inv, col, 8 + col*18, 142));
        }
    }

    /**
     * Clears every entry first, then restores each stack by its stored "Slot" index. Entries
     * outside the list (index 90 with 81 entries) or not bookshelf books are skipped, and the next
     * save rewrites the whole list without them.
     */
    private void loadFromStack(ItemStack stack) {
        for(int i = 0; i < items.size(); i++) {
            items.set(i, ItemStack.EMPTY);
        }

        CompoundTag tag = stack.getTag();
        if(tag == null) return;
        if(!tag.contains("BookSatchelInventory", Tag.TAG_LIST)) return;

        ListTag list = tag.getList("BookSatchelInventory", Tag.TAG_COMPOUND);
        for(int i = 0; i < list.size(); i++) {
            CompoundTag slotTag = list.getCompound(i);
            int slot = slotTag.getInt("Slot");
            if(slot < 0 || slot >= items.size()) continue;
            ItemStack s = ItemStack.of(slotTag);
            if(s.is(ItemTags.BOOKSHELF_BOOKS)) {
                items.set(slot, s);
            }
        }
    }

    /**
     * Writes only non-empty stacks, each tagged with its flat index, and replaces any previous
     * list. On the client, or with an empty satchel stack, nothing is written.
     */
    private void saveToStack() {
        if(clientSide || satchelStack.isEmpty()) return;

        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            ItemStack s = items.get(i);
            if (!s.isEmpty()) {
                CompoundTag slotTag = new CompoundTag();
                slotTag.putInt("Slot", i);
                s.save(slotTag);
                list.add(slotTag);
            }
        }
        CompoundTag tag = satchelStack.getOrCreateTag();
        tag.put("BookSatchelInventory", list);
    }
    private void setChanged() {
        if (!clientSide) saveToStack();
    }
    @Override
    public void broadcastChanges() {
        super.broadcastChanges();
        // This runs on every server sync, so the stack's NBT follows each change while the menu is
        // open.
        if (!clientSide) saveToStack();
    }
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();

        // Indices 0-26 are the current page and 27-62 the player inventory. Satchel items go to
        // the player, hotbar end first. From the player, only books go to the page.
        if (index < PAGE_SIZE) {
            if (!this.moveItemStackTo(stack, PAGE_SIZE, this.slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else {
            if (!stack.is(ItemTags.BOOKSHELF_BOOKS)) return ItemStack.EMPTY;
            if (!this.moveItemStackTo(stack, 0, PAGE_SIZE, false)) {
                return ItemStack.EMPTY;
            }
        }

        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();

        // Returning EMPTY when nothing moved ends the repeated shift-click.
        if (stack.getCount() == copy.getCount()) return ItemStack.EMPTY;
        slot.onTake(player, stack);
        return copy;
    }

    @Override
    public boolean stillValid(Player player) {
        if(player.isRemoved()) return false;

        ItemStack now = player.getItemInHand(this.hand);
        return now.getItem() instanceof BookSatchelItem;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        if(!clientSide) {
            saveToStack();
        }
    }

    private class SatchelContainer implements Container {
        @Override
        public int getContainerSize() {
            return PAGE_SIZE;
        }

        @Override
        public boolean isEmpty() {
            // Every slot maps to currentPage * 27 + slot, so page 2 slot 5 is entry 59. Changing
            // the page changes what each slot shows without moving any item.
            int base = currentPage * PAGE_SIZE;
            for(int i = 0; i < PAGE_SIZE; i++) {
                if (!items.get(base + i).isEmpty()) return false;
            }
            return true;
        }

        @Override
        public ItemStack getItem(int slot) {
            return items.get(currentPage * PAGE_SIZE + slot);
        }

        @Override
        public ItemStack removeItem(int slot, int amount) {
            ItemStack result = ContainerHelper.removeItem(items, currentPage * PAGE_SIZE + slot, amount);
            if(!result.isEmpty()) setChanged();
            return result;
        }

        @Override
        public ItemStack removeItemNoUpdate(int slot) {
            // Unlike removeItem, this does not save at once. The next broadcastChanges or closing
            // the menu writes it.
            return ContainerHelper.takeItem(items, currentPage * PAGE_SIZE + slot);
        }

        @Override
        public void setItem(int slot, ItemStack stack) {
            // Non-empty stacks that are not bookshelf books are ignored without notice.
            if(stack.isEmpty() || stack.is(ItemTags.BOOKSHELF_BOOKS)) {
                items.set(currentPage * PAGE_SIZE + slot, stack);
                setChanged();
            }
        }
        @Override
        public void setChanged() {
            BookSatchelMenu.this.setChanged();
        }

        @Override
        public boolean stillValid(Player p) {
            return BookSatchelMenu.this.stillValid(p);
        }

        @Override
        public void clearContent() {
            int base = currentPage * PAGE_SIZE;
            for(int i = 0; i < PAGE_SIZE; i++) {
                items.set(base + i, ItemStack.EMPTY);
            }
            setChanged();
        }
    }
}
