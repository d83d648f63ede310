/*
 * Registers the mod's mob effects in a Forge deferred register. Most have their own effect class.
 * Some reuse one of those classes under a second name, and the rest are BaseMobEffect or
 * BaseMobEffectTick instances given only a category and a colour.
 */
package com.braviren.braviren.init;

import com.braviren.braviren.BravirenWarehouse;
import com.braviren.braviren.effect.*;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class BravirenMobEffects {
    /**
     * Each RegistryObject stays empty until Forge's registry event runs its supplier, so calling
     * get() on one earlier fails.
     */
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, BravirenWarehouse.MODID);

    // Effects with a class of their own.
    public static final RegistryObject<MobEffect> ANALYTICAL_EYE = REGISTRY.register("analytical_eye", AnalyticalEyeMobEffect::new);
    public static final RegistryObject<MobEffect> COLD_ABSORPTION = REGISTRY.register("cold_absorption", ColdAbsorptionMobEffect::new);
    public static final RegistryObject<MobEffect> CURSED_ADDITIONAL_DAMAGE = REGISTRY.register("cursed_additional_damage", CursedAdditionalDamageMobEffect::new);
    public static final RegistryObject<MobEffect> DEADLY_POISON = REGISTRY.register("deadly_poison", DeadlyPoisonMobEffect::new);
    public static final RegistryObject<MobEffect> EXPLOSION = REGISTRY.register("explosion", ExplosionMobEffect::new);
    public static final RegistryObject<MobEffect> MAGIC_INVISIBILITY = REGISTRY.register("magic_invisibility", MagicInvisibilityMobEffect::new);
    public static final RegistryObject<MobEffect> MIRROR_IMAGE = REGISTRY.register("mirror_image", MirrorImageMobEffect::new);
    public static final RegistryObject<MobEffect> PARALYZED = REGISTRY.register("paralyzed", ParalyzedMobEffect::new);
    public static final RegistryObject<MobEffect> PRONE = REGISTRY.register("prone", ProneMobEffect::new);
    public static final RegistryObject<MobEffect> SPELL_REACTION_LOCK = REGISTRY.register("spell_reaction_lock", SpellReactionLockMobEffect::new);
    public static final RegistryObject<MobEffect> TRUE_INVISIBLE = REGISTRY.register("true_invisible", TrueInvisibilityMobEffect::new);

    // Entries callers name with no class of their own. Freeze absorption is the cold absorption effect and
    // holding a mob paralyses it, so those two are built from those classes; the others are markers whose
    // behaviour lives in the entities that apply them.
    public static final RegistryObject<MobEffect> FREEZE_ABSORPTION = REGISTRY.register("freeze_absorption", ColdAbsorptionMobEffect::new);
    /**
     * Like FREEZE_ABSORPTION above, this entry shares a class but is registered apart, so it is a
     * distinct effect. A mob with HOLD_MOB does not count as having PARALYZED, and each can be
     * applied and removed on its own.
     */
    public static final RegistryObject<MobEffect> HOLD_MOB = REGISTRY.register("hold_mob", ParalyzedMobEffect::new);
    /**
     * The int after the category is the effect's colour as a packed RGB value.
     */
    public static final RegistryObject<MobEffect> ABACK = REGISTRY.register("aback", () -> new BaseMobEffect(MobEffectCategory.HARMFUL, 0x5B3A73));
    /**
     * BLEEDING is the only entry built from BaseMobEffectTick; every other marker here uses
     * BaseMobEffect.
     */
    public static final RegistryObject<MobEffect> BLEEDING = REGISTRY.register("bleeding", () -> new BaseMobEffectTick(MobEffectCategory.HARMFUL, 0x8A0303));
    public static final RegistryObject<MobEffect> COUNTERSPELL = REGISTRY.register("counterspell", () -> new BaseMobEffect(MobEffectCategory.BENEFICIAL, 0x4FB3E8));
    public static final RegistryObject<MobEffect> INVISIBLE_PASSAGE = REGISTRY.register("invisible_passage", TrueInvisibilityMobEffect::new); // a true invisibility, as TRUE_INVISIBLE is
    public static final RegistryObject<MobEffect> PHANTASMAL_KILLER = REGISTRY.register("phantasmal_killer", () -> new BaseMobEffect(MobEffectCategory.HARMFUL, 0x2E1A47));
    public static final RegistryObject<MobEffect> QUAKE = REGISTRY.register("quake", () -> new BaseMobEffect(MobEffectCategory.HARMFUL, 0x7A5C3A));
    /**
     * TRUESIGHT's colour is written in decimal while the others use hex, but it is the same kind
     * of packed RGB int.
     */
    public static final RegistryObject<MobEffect> TRUESIGHT = REGISTRY.register("truesight", () -> new BaseMobEffect(MobEffectCategory.BENEFICIAL, 12961221));
}
