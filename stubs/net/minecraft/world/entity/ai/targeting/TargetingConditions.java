// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = m_148352_();
    private final boolean f_148347_;
    private double f_26873_ = -1.0;
    @Nullable private Predicate<LivingEntity> f_26879_;
    private TargetingConditions(boolean combat) { f_148347_ = combat; }
    public static TargetingConditions m_148352_() { return new TargetingConditions(true); }
    public static TargetingConditions m_148353_() { return new TargetingConditions(false); }
    public TargetingConditions m_26883_(double range) { f_26873_ = range; return this; }
    public TargetingConditions m_26893_(@Nullable Predicate<LivingEntity> p) { f_26879_ = p; return this; }
    // No line-of-sight test in the stand-in (no block occlusion).
    public boolean m_26885_(@Nullable LivingEntity self, LivingEntity target) {
        if (self == target || !target.m_6084_()) return false;
        if (f_26879_ != null && !f_26879_.test(target)) return false;
        if (self != null) {
            if (f_148347_ && (!self.m_6779_(target) || !target.m_142066_() || self.m_7307_(target))) return false;
            // This stub uses the plain range; Minecraft scales it by how visible the target is
            // (invisibility, worn mob heads) and never lets it fall below 2 blocks.
            if (f_26873_ > 0 && self.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) > f_26873_ * f_26873_) return false;
        }
        return true;
    }
}
