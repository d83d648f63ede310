// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public final class EntitySelector {
    // pushableBy: entities that can be pushed (no teams' collision rules in the stand-in)
    public static Predicate<Entity> m_20421_(Entity entity) {
        return e -> e != entity && e.m_6094_();
    }
}
