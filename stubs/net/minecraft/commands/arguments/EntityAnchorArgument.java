// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES;
        public Vec3 m_90377_(Entity e) { return this == FEET ? e.m_20182_() : e.m_146892_(); }
    }
}
