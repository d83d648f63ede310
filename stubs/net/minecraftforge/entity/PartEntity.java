// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.entity;

import net.minecraft.world.entity.Entity;

/** A hit box belonging to a bigger entity (as the ender dragon's parts). */
public abstract class PartEntity<T extends Entity> extends Entity {
    private final T parent;

    public PartEntity(T parent) {
        super(parent.m_6095_(), parent.m_9236_());
        this.parent = parent;
    }

    public T getParent() { return parent; }
}
