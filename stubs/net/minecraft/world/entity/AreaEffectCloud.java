// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

// Only the base the mod's own cloud extends; the cloud behaviour lives in the subclass. Of the host's
// own cloud tick only its end stands here: it reads its own fields, 600 ticks after a wait of 20.
public class AreaEffectCloud extends Entity implements TraceableEntity {
    private final int duration = 600, waitTime = 20;
    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); f_19794_ = true; }
    public void m_8119_() { super.m_8119_(); if (!m_9236_().f_46443_ && f_19797_ >= waitTime + duration) m_146870_(); }
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public Entity m_19749_() { return null; }
}
