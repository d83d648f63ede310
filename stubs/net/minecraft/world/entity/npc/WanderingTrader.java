// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WanderingTrader extends AgeableMob {
    public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) { super(type, level); }
    public AgeableMob m_142606_(ServerLevel level, AgeableMob other) { return null; } // traders do not breed
}
