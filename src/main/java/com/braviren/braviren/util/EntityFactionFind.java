package com.braviren.braviren.util;

import java.util.Set;
import com.braviren.braviren.entity.Interface.FactionEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.Enemy;

// Creature kinds by entity type id; machines by the entity-type tag braviren:machines.
public final class EntityFactionFind {
    private static final Set<String> CONSTRUCTS = Set.of("minecraft:iron_golem", "minecraft:snow_golem", "braviren:braviren_iron_golem", "braviren:braviren_snow_golem");
    private static final TagKey<EntityType<?>> MACHINES = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren", "machines"));
    private static final Set<String> OOZES = Set.of("minecraft:slime", "minecraft:magma_cube");
    private static final Set<String> HUMANOIDS = Set.of("minecraft:player", "minecraft:villager", "minecraft:wandering_trader", "minecraft:pillager",
            "minecraft:vindicator", "minecraft:evoker", "minecraft:illusioner", "minecraft:witch", "minecraft:zombie", "minecraft:husk",
            "minecraft:drowned", "minecraft:zombie_villager", "minecraft:skeleton", "minecraft:stray", "minecraft:wither_skeleton",
            "minecraft:piglin", "minecraft:piglin_brute", "minecraft:zombified_piglin", "braviren:human", "braviren:braviren_zombie");

    private EntityFactionFind() {
    }

    private static String id(LivingEntity e) {
        ResourceLocation id = EntityType.m_20613_(e.m_6095_());
        return String.valueOf(id);
    }

    public static boolean isConstruct(LivingEntity e) {
        return CONSTRUCTS.contains(id(e));
    }

    public static boolean isMachine(LivingEntity e) {
        return e.m_6095_().m_204039_(MACHINES);
    }

    // The mob counts the target as its own faction (FactionEntity), so it will not target it.
    public static boolean isFaction(PathfinderMob mob, LivingEntity target) {
        return mob instanceof FactionEntity f && f.isFriendFaction(target);
    }

    public static boolean isOoze(LivingEntity e) {
        return OOZES.contains(id(e));
    }

    public static boolean isHumanoid(LivingEntity e) {
        return HUMANOIDS.contains(id(e));
    }

    // The mob wants to fight the target: not of its faction, and either hunting the mob or a monster while the mob is not.
    public static boolean isHateFaction(PathfinderMob mob, LivingEntity target) {
        if (target == mob || isFaction(mob, target)) return false;
        return (target instanceof Mob hunter && hunter.m_5448_() == mob)
                || (target instanceof Enemy && !(mob instanceof Enemy));
    }
}
