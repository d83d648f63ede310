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
    public static final TagKey<DamageType> f_268549_ = bind("is_fall", "fall", "stalagmite");
    public static final TagKey<DamageType> f_268490_ = bind("bypasses_armor", "on_fire", "in_wall", "cramming", "drown", "fly_into_wall", "generic", "wither", "dragon_breath", "starve", "fall", "freeze", "stalagmite", "magic", "indirect_magic", "out_of_world", "generic_kill", "sonic_boom", "outside_border");
    public static final TagKey<DamageType> f_276146_ = bind("bypasses_shield", "falling_anvil", "falling_stalactite");
    // Read by the stand-in's LivingEntity and Player only (the mod names none).
    public static final TagKey<DamageType> IS_FIRE = bind("is_fire", "in_fire", "on_fire", "lava", "hot_floor", "fireball", "unattributed_fireball");
    public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = bind("bypasses_invulnerability", "out_of_world", "generic_kill");
    public static final TagKey<DamageType> BYPASSES_COOLDOWN = bind("bypasses_cooldown");
    public static final TagKey<DamageType> NO_KNOCKBACK = bind("no_knockback", "explosion", "player_explosion", "bad_respawn_point");

    private static TagKey<DamageType> bind(String name, String... types) {
        TagKey<DamageType> tag = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", name));
        Set<ResourceKey<DamageType>> keys = new java.util.HashSet<>();
        for (String t : types) keys.add(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", t)));
        // Data packs add to the tag: every data/minecraft/tags/damage_type/<name>.json on the class path.
        try {
            for (java.net.URL url : java.util.Collections.list(DamageTypeTags.class.getClassLoader().getResources("data/minecraft/tags/damage_type/" + name + ".json")))
                try (java.io.Reader r = new java.io.InputStreamReader(url.openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
                    // Only the values list is read: replace is ignored and each entry must be a
                    // plain id, whereas vanilla tag files may clear earlier entries, name other
                    // tags with # or give objects with an id and a required flag.
                    for (com.google.gson.JsonElement v : com.google.gson.JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values"))
                        keys.add(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(v.getAsString())));
                }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        MEMBERS.put(tag, keys);
        return tag;
    }
}
