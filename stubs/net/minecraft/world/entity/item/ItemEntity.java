// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's item entity, this stub keeps and saves only the stack: no age, pickup delay,
 * merging or despawning.
 */
public class ItemEntity extends Entity {
    private ItemStack stack = ItemStack.f_41583_;
    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    protected void m_8097_() {}
    public ItemStack m_32055_() { return stack; }
    public void m_32045_(ItemStack s) { stack = s; }
    protected void m_7380_(CompoundTag tag) { if (!stack.m_41619_()) tag.m_128365_("Item", stack.m_41739_(new CompoundTag())); }
    protected void m_7378_(CompoundTag tag) { m_32045_(ItemStack.m_41712_(tag.m_128469_("Item"))); }
}
