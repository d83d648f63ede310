// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** A carried stack clicked onto a slot's stack in a menu; cancel = the menu does nothing more. */
@Cancelable
public class ItemStackedOnOtherEvent extends Event {
    private final ItemStack carriedItem;
    private final ItemStack stackedOnItem;
    private final Slot slot;
    private final Player player;

    public ItemStackedOnOtherEvent(ItemStack carriedItem, ItemStack stackedOnItem, Slot slot, Player player) {
        this.carriedItem = carriedItem;
        this.stackedOnItem = stackedOnItem;
        this.slot = slot;
        this.player = player;
    }

    public ItemStack getCarriedItem() { return carriedItem; }

    public ItemStack getStackedOnItem() { return stackedOnItem; }

    public Slot getSlot() { return slot; }

    public Player getPlayer() { return player; }
}
