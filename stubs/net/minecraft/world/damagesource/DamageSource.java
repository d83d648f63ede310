// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final Holder<DamageType> f_268466_;
    @Nullable private final Entity f_19372_, f_19373_;
    @Nullable private final Vec3 f_268694_;
    public DamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity causing, @Nullable Vec3 pos) {
        f_268466_ = type; f_19372_ = direct; f_19373_ = causing; f_268694_ = pos;
    }
    public DamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) { this(type, direct, causing, null); }
    public DamageSource(Holder<DamageType> type, @Nullable Entity e) { this(type, e, e); }
    public DamageSource(Holder<DamageType> type) { this(type, null, null); }
    @Nullable public Entity m_7640_() { return f_19372_; }
    @Nullable public Entity m_7639_() { return f_19373_; }
    @Nullable public Vec3 m_7270_() { return f_268694_ != null ? f_268694_ : f_19372_ != null ? f_19372_.m_20182_() : null; }
    public String m_19385_() { return f_268466_.m_203334_().f_268677_(); }
    public DamageType m_269415_() { return f_268466_.m_203334_(); }
    public boolean m_276093_(ResourceKey<DamageType> key) { return f_268466_.m_203565_(key); }
    /**
     * Membership is read from DamageTypeTags.MEMBERS, not from the tags bound to the type's holder
     * as in Minecraft; a tag missing from that map gives false.
     */
    public boolean m_269533_(net.minecraft.tags.TagKey<DamageType> tag) { return net.minecraft.tags.DamageTypeTags.MEMBERS.getOrDefault(tag, java.util.Set.of()).stream().anyMatch(this::m_276093_); }
    public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
