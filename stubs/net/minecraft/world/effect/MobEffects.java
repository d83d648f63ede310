// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Only some of the game's effects are registered here, with no behaviour beyond their attribute
 * modifiers and the ticks handled in MobEffect; darkness, for one, has no fading factor.
 */
public class MobEffects {
    public static final MobEffect f_19597_ = reg("slowness", MobEffectCategory.HARMFUL, 5926017).m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19601_ = reg("instant_health", MobEffectCategory.BENEFICIAL, 16262179);
    public static final MobEffect f_19602_ = reg("instant_damage", MobEffectCategory.HARMFUL, 4393481);
    public static final MobEffect f_19604_ = reg("nausea", MobEffectCategory.HARMFUL, 5578058);
    public static final MobEffect f_19605_ = reg("regeneration", MobEffectCategory.BENEFICIAL, 13458603);
    public static final MobEffect f_19606_ = reg("resistance", MobEffectCategory.BENEFICIAL, 10044730);
    public static final MobEffect f_19607_ = reg("fire_resistance", MobEffectCategory.BENEFICIAL, 14981690);
    public static final MobEffect f_19608_ = reg("water_breathing", MobEffectCategory.BENEFICIAL, 3035801);
    public static final MobEffect f_19609_ = reg("invisibility", MobEffectCategory.BENEFICIAL, 8356754);
    public static final MobEffect f_19610_ = reg("blindness", MobEffectCategory.HARMFUL, 2039587);
    public static final MobEffect f_19612_ = reg("hunger", MobEffectCategory.HARMFUL, 5797459);
    public static final MobEffect f_19613_ = reg("weakness", MobEffectCategory.HARMFUL, 4738376).m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0, AttributeModifier.Operation.ADDITION); // vanilla: AttackDamageMobEffect(-4)
    public static final MobEffect f_19614_ = reg("poison", MobEffectCategory.HARMFUL, 5149489);
    public static final MobEffect f_19615_ = reg("wither", MobEffectCategory.HARMFUL, 3484199);
    public static final MobEffect f_19620_ = reg("levitation", MobEffectCategory.HARMFUL, 13565951);
    public static final MobEffect f_19590_ = reg("unluck", MobEffectCategory.HARMFUL, 12624973);
    public static final MobEffect f_216964_ = reg("darkness", MobEffectCategory.HARMFUL, 2696993);

    private static MobEffect reg(String name, MobEffectCategory c, int color) {
        return Registry.m_122965_(BuiltInRegistries.f_256974_, new ResourceLocation("minecraft", name), new MobEffect(c, color));
    }
}
