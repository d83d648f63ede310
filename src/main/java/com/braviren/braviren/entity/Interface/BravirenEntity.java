package com.braviren.braviren.entity.Interface;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

/**
 * Shared hooks of the mod's own creatures.
 */
public interface BravirenEntity {
    /** The box a melee attack reaches; by default the entity's own box. */
    default AABB getAttackBoundingBox() {
        return ((Entity) this).m_20191_();
    }

    /** Whether sunlight (Sunbeam) hurts it as it hurts the undead. */
    default boolean hasSunlightFear() {
        return false;
    }

    default boolean isBravirenFlyingMob() {
        return false;
    }

    /** Whether damage types (necrotic, psychic, poison …) change the damage it takes. */
    default boolean SpecialDamageTypeChangeAmount() {
        return true;
    }
}
