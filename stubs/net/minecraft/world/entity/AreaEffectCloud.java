// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

// Only the base the mod's own cloud extends; the cloud behaviour lives in the subclass.
public class AreaEffectCloud extends Entity implements TraceableEntity {
    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); f_19794_ = true; }
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public Entity m_19749_() { return null; }
}
