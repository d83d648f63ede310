// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

/** Filled when the mod bus posts RegisterEvent (DeferredRegister) and by vanilla constants that register themselves. */
public class BuiltInRegistries {
    public static final Registry<Registry<?>> f_257047_ = new Registry<>(ResourceKey.m_135788_(new ResourceLocation("root"))); // REGISTRY
    public static final Registry<Block> f_256975_ = make(Registries.f_256747_, "air");
    public static final Registry<Item> f_257033_ = make(Registries.f_256913_, "air");
    /**
     * No default here; vanilla's entity type registry answers pig for unknown ids.
     */
    public static final Registry<EntityType<?>> f_256780_ = make(Registries.f_256939_, null);
    public static final Registry<MobEffect> f_256974_ = make(Registries.f_256929_, null);
    public static final Registry<Potion> f_256980_ = make(Registries.f_256973_, "empty");
    public static final Registry<ParticleType<?>> f_257034_ = make(Registries.f_256890_, null);
    public static final Registry<MenuType<?>> f_256818_ = make(Registries.f_256798_, null);
    public static final Registry<Enchantment> f_256876_ = make(Registries.f_256762_, null);
    public static final Registry<Attribute> f_256951_ = make(Registries.f_256728_, null);

    private static <T> Registry<T> make(ResourceKey<Registry<T>> key, String defaultId) {
        return Registry.m_122965_(f_257047_, key.m_135782_(), new Registry<>(key, defaultId == null ? null : new ResourceLocation(defaultId)));
    }
}
