// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.items.wrapper;

import java.util.Arrays;
import java.util.List;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** The entity's equipment slots of one type, in EquipmentSlot order (hands: main, off; armour: feet … head). */
public abstract class EntityEquipmentInvWrapper extends StackSlots {
    protected final LivingEntity entity;
    protected final List<EquipmentSlot> slots;

    public EntityEquipmentInvWrapper(LivingEntity entity, EquipmentSlot.Type type) {
        this.entity = entity;
        this.slots = Arrays.stream(EquipmentSlot.values()).filter(s -> s.m_20743_() == type).toList();
    }

    @Override
    public int getSlots() { return slots.size(); }

    @Override
    public ItemStack getStackInSlot(int slot) { return entity.m_6844_(slots.get(slot)); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) { entity.m_8061_(slots.get(slot), stack); }

    @Override
    public int getSlotLimit(int slot) { return slots.get(slot).m_20743_() == EquipmentSlot.Type.ARMOR ? 1 : 64; }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return slots.get(slot).m_20743_() == EquipmentSlot.Type.HAND || LivingEntity.m_147233_(stack) == slots.get(slot);
    }
}
