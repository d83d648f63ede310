// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

// Vanilla damage-type tags with their vanilla member keys.
public final class DamageTypeTags {
    public static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> MEMBERS = new HashMap<>();
    public static final TagKey<DamageType> f_268549_ = bind("is_fire", "in_fire", "on_fire", "lava", "hot_floor", "fireball", "unattributed_fireball");

    private static TagKey<DamageType> bind(String name, String... types) {
        TagKey<DamageType> tag = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", name));
        Set<ResourceKey<DamageType>> keys = new java.util.HashSet<>();
        for (String t : types) keys.add(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", t)));
        MEMBERS.put(tag, keys);
        return tag;
    }
}
