// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

/** ALLOW or DENY overrides the mobGriefing game rule. */
public class EntityMobGriefingEvent extends EntityEvent {
    public EntityMobGriefingEvent(Entity entity) { super(entity); }
}
