// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EndCrystal extends Entity {
    public EndCrystal(EntityType<? extends EndCrystal> type, Level level) { super(type, level); }
    protected void m_8097_() {}
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}
}
