// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.effect;

import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class MobEffect {
    private final MobEffectCategory f_19447_;
    private final int f_19448_;
    public MobEffect(MobEffectCategory category, int color) { f_19447_ = category; f_19448_ = color; }
    public MobEffectCategory m_19483_() { return f_19447_; }
    public int m_19484_() { return f_19448_; }
    public boolean m_19486_() { return f_19447_ == MobEffectCategory.BENEFICIAL; }
    public String m_19481_() {
        ResourceLocation id = BuiltInRegistries.f_256974_.m_7981_(this);
        return id == null ? "effect.unregistered" : "effect." + id.m_135827_() + "." + id.m_135815_();
    }
    private final java.util.Map<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> f_19446_ = new java.util.HashMap<>();
    public MobEffect m_19472_(net.minecraft.world.entity.ai.attributes.Attribute a, String uuid, double amount, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation op) {
        f_19446_.put(a, new net.minecraft.world.entity.ai.attributes.AttributeModifier(java.util.UUID.fromString(uuid), m_19481_(), amount, op));
        return this;
    }
    // The effect's modifiers, scaled by amplifier + 1, go on while it runs and come off when it ends.
    public void m_6385_(LivingEntity e, net.minecraft.world.entity.ai.attributes.AttributeMap map, int amp) {
        f_19446_.forEach((a, m) -> { var i = map.m_22146_(a); if (i != null) { i.m_22130_(m); i.m_22125_(new net.minecraft.world.entity.ai.attributes.AttributeModifier(m.m_22209_(), m_19481_() + " " + amp, m.m_22218_() * (amp + 1), m.m_22217_())); } });
    }
    public void m_6386_(LivingEntity e, net.minecraft.world.entity.ai.attributes.AttributeMap map, int amp) {
        f_19446_.forEach((a, m) -> { var i = map.m_22146_(a); if (i != null) i.m_22130_(m); });
    }
    public boolean m_8093_() { return this == MobEffects.f_19601_ || this == MobEffects.f_19602_; }
    // Vanilla ticking effects fire on an interval; others never tick.
    public boolean m_6584_(int duration, int amp) {
        int k = this == MobEffects.f_19605_ ? 50 >> amp : this == MobEffects.f_19614_ ? 25 >> amp : this == MobEffects.f_19615_ ? 40 >> amp : -1;
        if (k == -1) return this == MobEffects.f_19612_;
        return k <= 0 || duration % k == 0;
    }
    public void m_6742_(LivingEntity e, int amp) {
        if (this == MobEffects.f_19605_) { if (e.m_21223_() < e.m_21233_()) e.m_5634_(1.0F); }
        else if (this == MobEffects.f_19614_) { if (e.m_21223_() > 1.0F) e.m_6469_(e.m_269291_().m_269425_(), 1.0F); }
        else if (this == MobEffects.f_19615_) e.m_6469_(e.m_269291_().m_269251_(), 1.0F);
        else if (this == MobEffects.f_19612_ && e instanceof Player p) p.m_36399_(0.005F * (amp + 1));
        else if (this == MobEffects.f_19601_ || this == MobEffects.f_19602_) m_19461_(null, null, e, amp, 1.0);
    }
    // Instant Health heals and Instant Damage hurts, the other way round for the undead (isInvertedHealAndHarm).
    public void m_19461_(@Nullable Entity src, @Nullable Entity indirect, LivingEntity e, int amp, double health) {
        boolean inverted = e.m_6336_() == net.minecraft.world.entity.MobType.f_21641_;
        // Healing here is the float product of 4 << amp and health, while the game rounds it to a
        // whole number first, so health 0.3 at amplifier 0 heals 1 there but 1.2 here.
        if (this == (inverted ? MobEffects.f_19602_ : MobEffects.f_19601_)) e.m_5634_((float) Math.max(4 << amp, 0) * (float) health);
        else if (this == MobEffects.f_19601_ || this == MobEffects.f_19602_) {
            int d = (int) (health * (6 << amp) + 0.5);
            e.m_6469_(src == null ? e.m_269291_().m_269425_() : e.m_269291_().m_269104_(src, indirect), d);
        } else m_6742_(e, amp);
    }
}
