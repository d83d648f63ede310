// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
    public AgeableMob m_142606_(ServerLevel level, AgeableMob other) { return null; } // no breeding in the stand-in
}
