package com.braviren.braviren.util;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

// Creature kinds by entity type id.
public final class EntityFactionFind {
    private static final Set<String> CONSTRUCTS = Set.of("minecraft:iron_golem", "minecraft:snow_golem", "braviren:braviren_iron_golem", "braviren:braviren_snow_golem");
    private static final Set<String> MACHINES = Set.of();
    private static final Set<String> OOZES = Set.of("minecraft:slime", "minecraft:magma_cube");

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
        return MACHINES.contains(id(e));
    }

    // The mob counts the target as its own faction (FactionEntity), so it will not target it.
    public static boolean isFaction(net.minecraft.world.entity.PathfinderMob mob, LivingEntity target) {
        return mob instanceof com.braviren.braviren.entity.Interface.FactionEntity f && f.isFriendFaction(target);
    }

    public static boolean isOoze(LivingEntity e) {
        return OOZES.contains(id(e));
    }
}
