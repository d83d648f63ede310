package com.braviren.braviren.forge;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * Posted on the Forge bus before a spell entity affects its target (the event's entity);
 * cancelling it stops the spell there.
 */
@Cancelable
public class BravirenStopSpellEvent extends EntityEvent {
    private final String spellId;
    private final Entity spellEntity;
    private final Entity owner;

    public BravirenStopSpellEvent(Entity target, String spellId, Entity spellEntity, Entity owner) {
        super(target);
        this.spellId = spellId;
        this.spellEntity = spellEntity;
        this.owner = owner;
    }

    /** The id of the spell, when known. */
    public String getSpellId() {
        return spellId;
    }

    public Entity getSpellEntity() {
        return spellEntity;
    }

    public Entity getOwner() {
        return owner;
    }
}
