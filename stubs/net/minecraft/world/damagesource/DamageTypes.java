// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    ResourceKey<DamageType> f_268722_ = key("generic");
    ResourceKey<DamageType> f_268515_ = key("magic");
    ResourceKey<DamageType> f_268530_ = key("indirect_magic");
    ResourceKey<DamageType> f_268566_ = key("indirect_magic");
    ResourceKey<DamageType> f_268641_ = key("wither_skull");
    ResourceKey<DamageType> f_268468_ = key("falling_block");
    ResourceKey<DamageType> f_268526_ = key("wither");
    ResourceKey<DamageType> f_268724_ = key("generic_kill");
    ResourceKey<DamageType> f_268565_ = key("explosion");
    ResourceKey<DamageType> f_268448_ = key("player_explosion");
    ResourceKey<DamageType> f_268464_ = key("mob_attack");
    ResourceKey<DamageType> f_268546_ = key("on_fire");
    ResourceKey<DamageType> f_268631_ = key("in_fire");
    ResourceKey<DamageType> f_268433_ = key("ender_pearl");
    ResourceKey<DamageType> f_268659_ = key("player_attack");

    private static ResourceKey<DamageType> key(String n) { return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", n)); }
}
