// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

// A fire-immune flying monster (its fireball AI is not modelled; the mod's summoned Blaze has its own).
public class Blaze extends Monster {
    public Blaze(EntityType<? extends Blaze> type, Level level) { super(type, level); }
}
