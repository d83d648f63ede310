/*
 * A cancelable Forge entity event that carries a DamageSource and an isMerorDamage flag, which
 * starts false and which handlers can read or change through the accessors. The event's entity is
 * whatever source.m_7639_() returns.
 */
package com.braviren.braviren.forge;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class BravirenMerorDamageEvent extends EntityEvent
{
    private final DamageSource damageSource;
    private boolean isMerorDamage;

    public BravirenMerorDamageEvent(DamageSource source) {
        super(source.m_7639_());
        this.damageSource = source;
        isMerorDamage = false;
    }

    public DamageSource getDamageSource() {
        return damageSource;
    }

    public boolean isMerorDamage() {
        return isMerorDamage;
    }

    public void setMerorDamage(boolean merorDamage) {
        isMerorDamage = merorDamage;
    }
}
