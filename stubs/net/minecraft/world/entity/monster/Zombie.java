// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    @Override
    public MobType m_6336_() { return MobType.f_21641_; } // undead
    // aiStep: in the sun it catches fire unless a helmet shades it.
    public void m_8107_() {
        if (m_6084_() && m_21527_() && m_6844_(net.minecraft.world.entity.EquipmentSlot.HEAD).m_41619_()) m_20254_(8);
        super.m_8107_();
    }
}
