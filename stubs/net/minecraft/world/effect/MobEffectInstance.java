// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.effect;

import it.unimi.dsi.fastutil.ints.Int2IntFunction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect f_19502_;
    private int f_19503_, f_19504_;
    private boolean f_19506_, f_19508_, f_19509_;
    public MobEffectInstance(MobEffect e) { this(e, 0, 0); }
    public MobEffectInstance(MobEffect e, int dur) { this(e, dur, 0); }
    public MobEffectInstance(MobEffect e, int dur, int amp) { this(e, dur, amp, false, true); }
    public MobEffectInstance(MobEffect e, int dur, int amp, boolean ambient, boolean visible) { this(e, dur, amp, ambient, visible, visible); }
    public MobEffectInstance(MobEffect e, int dur, int amp, boolean ambient, boolean visible, boolean icon) {
        f_19502_ = e; f_19503_ = dur; f_19504_ = amp; f_19506_ = ambient; f_19508_ = visible; f_19509_ = icon;
    }
    public MobEffectInstance(MobEffectInstance o) { this(o.f_19502_, o.f_19503_, o.f_19504_, o.f_19506_, o.f_19508_, o.f_19509_); }
    public MobEffect m_19544_() { return f_19502_; }
    public int m_19557_() { return f_19503_; }
    public int m_19564_() { return f_19504_; }
    public boolean m_19571_() { return f_19506_; }
    public boolean m_19572_() { return f_19508_; }
    public boolean m_267633_() { return f_19503_ == -1; }
    public int m_267696_(Int2IntFunction f) { return m_267633_() || f_19503_ == 0 ? f_19503_ : f.applyAsInt(f_19503_); }
    // Merge a re-applied effect: stronger wins, equal strength keeps the longer duration.
    public boolean m_19558_(MobEffectInstance o) {
        boolean changed = false;
        // No hidden effect is kept: a weaker but longer one is dropped, while the game stores it
        // to resume later. Raw durations are compared, so an infinite -1 never counts as longer.
        if (o.f_19504_ > f_19504_) { f_19504_ = o.f_19504_; f_19503_ = o.f_19503_; changed = true; }
        else if (o.f_19504_ == f_19504_ && o.f_19503_ > f_19503_) { f_19503_ = o.f_19503_; changed = true; }
        if (o.f_19506_ != f_19506_ || o.f_19508_ != f_19508_) { f_19506_ = o.f_19506_; f_19508_ = o.f_19508_; f_19509_ = o.f_19509_; changed = true; }
        return changed;
    }
    // Returns whether the effect is still running after this tick.
    public boolean m_19552_(LivingEntity e, Runnable onChange) {
        if (f_19503_ != 0) {
            // An infinite effect passes 0 here, and 0 % k is 0, so it acts every tick, while the
            // game passes the entity's tick count.
            if (f_19502_.m_6584_(m_267633_() ? 0 : f_19503_, f_19504_)) f_19502_.m_6742_(e, f_19504_);
            if (!m_267633_()) f_19503_--;
        }
        return f_19503_ != 0;
    }
    public String m_19576_() { return f_19502_.m_19481_(); }
    public CompoundTag m_19555_(CompoundTag t) {
        t.m_128359_("forge:id", String.valueOf(BuiltInRegistries.f_256974_.m_7981_(f_19502_)));
        t.m_128344_("Amplifier", (byte) f_19504_);
        t.m_128405_("Duration", f_19503_);
        t.m_128379_("Ambient", f_19506_);
        t.m_128379_("ShowParticles", f_19508_);
        t.m_128379_("ShowIcon", f_19509_);
        return t;
    }
    public static MobEffectInstance m_19560_(CompoundTag t) {
        MobEffect e = BuiltInRegistries.f_256974_.m_7745_(new ResourceLocation(t.m_128461_("forge:id")));
        return e == null ? null : new MobEffectInstance(e, t.m_128451_("Duration"), t.m_128445_("Amplifier"), t.m_128471_("Ambient"), t.m_128471_("ShowParticles"), t.m_128471_("ShowIcon"));
    }
    public String toString() { return m_19576_() + " x " + (f_19504_ + 1) + ", Duration: " + f_19503_; }
}
