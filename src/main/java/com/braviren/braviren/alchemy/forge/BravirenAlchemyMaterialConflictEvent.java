/*
 * Forge event that carries one material stack and a conflict flag that starts out false. Listeners
 * can change the flag with setBooleanConflictWith, and isConflictWith then reports the last value
 * that was set.
 */
package com.braviren.braviren.alchemy.forge;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class BravirenAlchemyMaterialConflictEvent extends Event {
    private final ItemStack material;
    private boolean conflictWith;

    public BravirenAlchemyMaterialConflictEvent(ItemStack material) {
        this.material = material;
        this.conflictWith = false;
    }

    public ItemStack getMaterial() {
        return this.material;
    }

    public boolean isConflictWith(ItemStack itemStack) {
        return this.conflictWith;
    }

    public void setBooleanConflictWith(boolean bl) {
        this.conflictWith = bl;
    }
}
