// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

// Biome tags; Level binds the stand-in's biomes to them.
public final class BiomeTags {
    public static final TagKey<Biome> f_263828_ = TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("minecraft", "snow_golem_melts"));
}
