/*
 * Implements a satchel item that keeps its contents in the stack's NBT as a list of item
 * compounds, each with a Slot index, under BookSatchelInventory. Using it on the server makes sure
 * the stack has a UUID, then opens BookSatchelMenu and sends the hand and stack along. A secondary
 * click on a slot or with a cursor stack moves items in or out without opening the menu. addItem
 * first totals free room, then tops up matching stacks before appending new Slot entries.
 * removeFirst takes out the entry with the lowest Slot, and capacity is 27 slots per page.
 */
package com.braviren.braviren.item;

import com.braviren.braviren.inventory.BookSatchelMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class BookSatchelItem extends Item {
    /**
     * NBT key of the list that holds the stored item compounds; every storage helper here reads
     * and writes under it.
     */
    public static final String INVENTORY_TAG = "BookSatchelInventory";
    /**
     * NBT key for the per-stack UUID, which getSatchelUUID creates when needed.
     */
    public static final String UUID_TAG = "BookSatchelUUID";
    /**
     * 27 slots per page; getInventorySize multiplies this by pageCount.
     */
    public static final int INVENTORY_SIZE = 9 * 3;

    /**
     * Clamped to at least 1 by the constructor, so capacity is never below 27.
     */
    private final int pageCount;
    private final ResourceLocation guiTexture;

    public BookSatchelItem(Item.Properties properties) {
        // Defaults to a single page and the shared satchel GUI texture.
        this(properties, 1, new ResourceLocation("braviren", "textures/gui/container/book_satchel.png"));
    }

    public BookSatchelItem(Item.Properties properties, int pageCount) {
        this(properties, pageCount, new ResourceLocation("braviren", "textures/gui/container/book_satchel.png"));
    }

    public BookSatchelItem(Item.Properties properties, int pageCount, ResourceLocation guiTexture) {
        super(properties.m_41487_(1));
        this.pageCount = Math.max(1, pageCount);
        this.guiTexture = guiTexture;
    }

    public int getPageCount() {
        return pageCount;
    }

    public ResourceLocation getGuiTexture() {
        return guiTexture;
    }

    public int getInventorySize() {
        // For example, pageCount 3 gives 81 slots. addItem reaches this through the static
        // getInventorySize when the stack's item is a satchel.
        return pageCount * INVENTORY_SIZE;
    }

    /**
     * 获取书袋 UUID，不存在则自动创建
     */
    public UUID getSatchelUUID(ItemStack stack) {
        // Writes a new random UUID into the stack before returning it, so every later call on the
        // same stack returns that value.
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128403_(UUID_TAG)) {
            UUID uuid = UUID.randomUUID();
            tag.m_128362_(UUID_TAG, uuid);
            return uuid;
        }
        return tag.m_128342_(UUID_TAG);
    }

    /**
     * 只读取 UUID，不存在则返回 null
     */
    @Nullable
    public static UUID readSatchelUUID(ItemStack stack) {
        // A stack with no tag returns null before any key lookup, and nothing is written to the
        // stack.
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128403_(UUID_TAG)) return null;
        return tag.m_128342_(UUID_TAG);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Played before the side check, so it runs on both client and server.
        playInsertSound(player);

        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // Called only for its side effect, so the stack has a UUID before the menu opens.
            getSatchelUUID(stack);

            // The extra-data writer sends the hand and the stack, giving the client the same
            // inputs that BookSatchelMenu.server receives.
            NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return stack.m_41720_().m_7626_(stack);
                }

                @Override
                public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player p) {
                    return BookSatchelMenu.server(id, playerInventory, hand);
                }
            }, buf -> {
                buf.m_130068_(hand);
                buf.m_130055_(stack);
            });
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, tooltip, tooltipFlag);
        // pageCount fills in the translation argument of the page line.
        tooltip.add(Component.m_237110_("item.braviren.book_satchel", pageCount).m_130940_(ChatFormatting.YELLOW));

        // Only non-empty decoded stacks are counted. For example, 8 stored stacks show 5 lines
        // plus one overflow line with the number 3.
        List<ItemStack> contents = getStoredItems(itemStack);
        if (!contents.isEmpty()) {
            int maxDisplay = 5;
            int count = 0;
            for (ItemStack stack : contents) {
                if (count >= maxDisplay) break;
                tooltip.add(Component.m_237113_("- ").m_7220_(stack.m_41786_()).m_130940_(ChatFormatting.GRAY));
                count++;
            }
            if (contents.size() > maxDisplay) {
                tooltip.add(Component.m_237110_("container.shulkerBox.more", contents.size() - maxDisplay)
                        .m_130940_(ChatFormatting.DARK_GRAY));
            }
        }
    }

    /**
     * A stack without a tag yields an immutable empty list. Entries that decode to an empty stack
     * are skipped.
     */
    private List<ItemStack> getStoredItems(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return List.of();
        ListTag itemsTag = tag.m_128437_(INVENTORY_TAG, 10);
        List<ItemStack> result = new ArrayList<>();
        for (int i = 0; i < itemsTag.size(); i++) {
            CompoundTag itemTag = itemsTag.m_128728_(i);
            ItemStack item = ItemStack.m_41712_(itemTag);
            if (!item.m_41619_()) result.add(item);
        }
        return result;
    }

    @Override
    public boolean m_142207_(ItemStack itemStack, Slot slot, ClickAction clickAction, Player player) {
        // Only secondary clicks are handled here; returning false leaves other clicks to normal
        // handling.
        if (clickAction != ClickAction.SECONDARY) {
            return false;
        }
        ItemStack slotStack = slot.m_7993_();

        // Empty slot: the lowest-Slot entry is taken out and offered to the slot, and whatever
        // m_150659_ hands back non-empty is added back into the satchel.
        if (slotStack.m_41619_()) {
            Optional<ItemStack> removed = removeFirst(itemStack);
            if (removed.isPresent()) {
                ItemStack result = slot.m_150659_(removed.get());
                if (!result.m_41619_()) {
                    addItem(itemStack, result);
                } else {
                    playRemoveOneSound(player);
                }
            }
        } else if (slotStack.m_204117_(ItemTags.f_244646_)) {
            // Dry run on copies of both stacks to learn how many items would fit, so the real
            // transfer below takes no more than that from the slot.
            int capacity = addItem(itemStack.m_41777_(), slotStack.m_41777_());
            // The slot gives up at most capacity items, which are then stored for real. For
            // example, 20 in the slot with room for 12 moves 12.
            int amount = addItem(itemStack, slot.m_150647_(slotStack.m_41613_(), capacity, player));
            if (amount > 0) {
                playInsertSound(player);
            }
        }
        // Returns true for every secondary click, even when nothing moved, so the click is
        // consumed.
        return true;
    }

    @Override
    public boolean m_142305_(
            ItemStack itemStack, ItemStack otherStack, Slot slot, ClickAction clickAction, Player player, SlotAccess access
    ) {
        // Also declines when m_150651_ fails for this player on this slot.
        if (clickAction != ClickAction.SECONDARY || !slot.m_150651_(player)) {
            return false;
        }
        // Empty cursor: the first stored entry goes to the cursor through access. Otherwise the
        // cursor stack is stored and m_41774_ takes the stored amount off it.
        if (otherStack.m_41619_()) {
            Optional<ItemStack> removed = removeFirst(itemStack);
            if (removed.isPresent()) {
                playRemoveOneSound(player);
                access.m_142104_(removed.get());
            }
        } else {
            int amount = addItem(itemStack, otherStack);
            if (amount > 0) {
                playInsertSound(player);
                otherStack.m_41774_(amount);
            }
        }
        return true;
    }

    /**
     * Returns how many items from stack were stored; callers take that count off the source
     * themselves. Only non-empty stacks in ItemTags.f_244646_ qualify.
     */
    private static int addItem(ItemStack satchelStack, ItemStack stack) {
        if (stack.m_41619_() || !stack.m_204117_(ItemTags.f_244646_)) {
            return 0;
        }

        CompoundTag tag = satchelStack.m_41784_();
        // Type 9 is the NBT list tag id and 10 the compound id. A list is put in place when the
        // key is missing or holds another type.
        if (!tag.m_128425_(INVENTORY_TAG, 9)) {
            tag.m_128365_(INVENTORY_TAG, new ListTag());
        }

        ListTag list = tag.m_128437_(INVENTORY_TAG, 10);

        // First pass totals the spare room in every matching stored stack, plus one full stack per
        // empty slot. For example, a stored 40 of max 64 with 2 empty slots gives 24 + 128 = 152.
        int maxAmount = 0;
        for (int i = 0; i < list.size(); i++) {
            CompoundTag itemTag = list.m_128728_(i);
            ItemStack stored = ItemStack.m_41712_(itemTag);
            if (ItemStack.m_150942_(stored, stack)) {
                maxAmount += stored.m_41741_() - stored.m_41613_();
            }
        }

        maxAmount += getEmptySlotCount(satchelStack) * stack.m_41741_();

        if (maxAmount <= 0) return 0;

        int amount = Math.min(stack.m_41613_(), maxAmount);
        int remaining = amount;

        // Second pass tops up matching entries in list order, writing each changed stack back into
        // its own compound.
        for (int i = 0; i < list.size() && remaining > 0; i++) {
            CompoundTag itemTag = list.m_128728_(i);
            ItemStack stored = ItemStack.m_41712_(itemTag);
            if (ItemStack.m_150942_(stored, stack)) {
                int space = stored.m_41741_() - stored.m_41613_();
                int move = Math.min(space, remaining);
                if (move > 0) {
                    stored.m_41769_(move);
                    stored.m_41739_(itemTag);
                    remaining -= move;
                }
            }
        }

        // Leftover items become new entries of at most one max stack each, while the Slot-tagged
        // entries stay below capacity. Each new entry gets the lowest unused Slot number.
        while (remaining > 0 && getStoredSlotCount(list) < getInventorySize(satchelStack)) {
            int move = Math.min(stack.m_41741_(), remaining);
            ItemStack newStack = stack.m_255036_(move);
            CompoundTag itemTag = new CompoundTag();
            itemTag.m_128405_("Slot", getFirstFreeSlot(list));
            newStack.m_41739_(itemTag);
            list.add(itemTag);
            remaining -= move;
        }

        // For example, inserting 70 with room for 152 stores all 70; with room for 30 it stores
        // and returns 30.
        return amount - remaining;
    }

    private static int getInventorySize(ItemStack stack) {
        // Falls back to a single page when the stack's item is not a satchel.
        return stack.m_41720_() instanceof BookSatchelItem satchel ? satchel.getInventorySize() : INVENTORY_SIZE;
    }

    /**
     * Counts only entries that carry an int Slot key, which is NBT type 3.
     */
    private static int getStoredSlotCount(ListTag list) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            if (tag.m_128425_("Slot", 3)) count++;
        }
        return count;
    }

    private static int getFirstFreeSlot(ListTag list) {
        // Checks Slot numbers 0 to 1023 in order against every entry and returns the first unused
        // one, or -1 when all are taken.
        for (int slot = 0; slot < 1024; slot++) {
            boolean occupied = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.m_128728_(i).m_128451_("Slot") == slot) {
                    occupied = true;
                    break;
                }
            }
            if (!occupied) return slot;
        }
        return -1;
    }

    private static int getEmptySlotCount(ItemStack stack) {
        int size = getInventorySize(stack);
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128425_(INVENTORY_TAG, 9)) {
            ListTag list = tag.m_128437_(INVENTORY_TAG, 10);
            // Counts list entries, not Slot values, and clamps at zero. For example, 27 slots with
            // 10 entries leaves 17.
            return Math.max(0, size - list.size());
        }
        return size;
    }

    private static Optional<ItemStack> removeFirst(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128425_(INVENTORY_TAG, 9)) return Optional.empty();

        ListTag list = tag.m_128437_(INVENTORY_TAG, 10);
        if (list.isEmpty()) return Optional.empty();

        // 找到 Slot 值最小的元素索引
        int firstIndex = -1;
        // Starting from Integer.MAX_VALUE means the first entry always wins the first comparison,
        // so firstIndex is set whenever the list has entries.
        int firstSlot = Integer.MAX_VALUE;
        for (int i = 0; i < list.size(); i++) {
            CompoundTag itemTag = list.m_128728_(i);
            int slot = itemTag.m_128451_("Slot");
            if (slot < firstSlot) {
                firstSlot = slot;
                firstIndex = i;
            }
        }
        if (firstIndex < 0) return Optional.empty();

        CompoundTag itemTag = list.m_128728_(firstIndex);
        ItemStack result = ItemStack.m_41712_(itemTag);
        // The entry is removed before the result is returned. If that empties the list, m_41749_
        // drops the key so an empty satchel carries no inventory list.
        list.remove(firstIndex);
        if (list.isEmpty()) {
            stack.m_41749_(INVENTORY_TAG);
        }

        // An entry that decodes to empty is still removed but reports nothing.
        return result.m_41619_() ? Optional.empty() : Optional.of(result);
    }

    private void playRemoveOneSound(Entity entity) {
        // Volume 0.8, with pitch 0.8 plus 0.4 times a random factor.
        entity.m_5496_(SoundEvents.f_11713_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);
    }

    private void playInsertSound(Entity entity) {
        // Same sound, volume and pitch as playRemoveOneSound.
        entity.m_5496_(SoundEvents.f_11713_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);
    }
}
