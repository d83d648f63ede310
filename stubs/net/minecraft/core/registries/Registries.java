// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

public class Registries {
    public static final ResourceKey<Registry<Block>> f_256747_ = key("block");
    public static final ResourceKey<Registry<Item>> f_256913_ = key("item");
    public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = key("entity_type");
    public static final ResourceKey<Registry<MobEffect>> f_256929_ = key("mob_effect");
    public static final ResourceKey<Registry<Potion>> f_256973_ = key("potion");
    public static final ResourceKey<Registry<ParticleType<?>>> f_256890_ = key("particle_type");
    public static final ResourceKey<Registry<MenuType<?>>> f_256798_ = key("menu");
    public static final ResourceKey<Registry<Enchantment>> f_256762_ = key("enchantment");
    public static final ResourceKey<Registry<Attribute>> f_256728_ = key("attribute");
    public static final ResourceKey<Registry<net.minecraft.world.level.biome.Biome>> f_256952_ = key("worldgen/biome"); // data-driven
    public static final ResourceKey<Registry<DamageType>> f_268580_ = key("damage_type"); // data-driven: lives in RegistryAccess

    private static <T> ResourceKey<Registry<T>> key(String name) { return ResourceKey.m_135788_(new ResourceLocation("minecraft", name)); }
}
