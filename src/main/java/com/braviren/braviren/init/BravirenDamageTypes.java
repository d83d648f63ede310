/*
 * Names the mod's damage types as registry keys, all made by one helper from the mod id and a
 * lowercase name. Each constant's name is its key path in upper case.
 */
package com.braviren.braviren.init;

import com.braviren.braviren.BravirenWarehouse;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * The mod's damage types; each is a data file under data/braviren/damage_type.
 */
public final class BravirenDamageTypes {
    /**
     * There are seven BYPASSES_COOLDOWN_ keys, one per damage kind, and melee has a second one
     * that also names no knockback. What each does lies in its data entry, not in the key.
     */
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_AND_NO_KNOCKBACK_MELEE = create("bypasses_cooldown_and_no_knockback_melee");
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_FIRE = create("bypasses_cooldown_fire");
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_FREEZE = create("bypasses_cooldown_freeze");
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_LIGHTNING = create("bypasses_cooldown_lightning");
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_MAGIC = create("bypasses_cooldown_magic");
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_MELEE = create("bypasses_cooldown_melee");
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_SHOOT = create("bypasses_cooldown_shoot");
    public static final ResourceKey<DamageType> CORROSION = create("corrosion");
    public static final ResourceKey<DamageType> FIRE_MAGIC = create("fire_magic");
    public static final ResourceKey<DamageType> FORCE = create("force");
    public static final ResourceKey<DamageType> FREEZE_MAGIC = create("freeze_magic");
    public static final ResourceKey<DamageType> LIGHTNING_MAGIC = create("lightning_magic");
    public static final ResourceKey<DamageType> MAGIC_EFFECT = create("magic_effect");
    public static final ResourceKey<DamageType> NECROTIC = create("necrotic");
    public static final ResourceKey<DamageType> POISON = create("poison");
    public static final ResourceKey<DamageType> PSYCHIC = create("psychic");
    public static final ResourceKey<DamageType> RADIANT = create("radiant");
    public static final ResourceKey<DamageType> THUNDER = create("thunder");

    /**
     * Builds a key in Registries.f_268580_ through ResourceKey.m_135785_ with the mod id as
     * namespace. For example, create("force") gives the location mod id:force, and two calls with
     * the same name give equal keys.
     */
    private static ResourceKey<DamageType> create(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(BravirenWarehouse.MODID, name));
    }
}
