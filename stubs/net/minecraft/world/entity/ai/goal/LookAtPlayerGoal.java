// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    @Nullable protected Entity f_25513_;
    protected final float f_25514_;
    private int f_25518_;
    protected final float f_25515_;
    protected final Class<? extends LivingEntity> f_25516_;
    protected final TargetingConditions f_25517_;
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float dist) { this(mob, type, dist, 0.02F); }
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float dist, float probability) {
        f_25512_ = mob; f_25516_ = type; f_25514_ = dist; f_25515_ = probability;
        m_7021_(EnumSet.of(Flag.LOOK));
        // The player check accepts every player here, while Minecraft's selector skips a player
        // riding the mob, directly or through other mounts.
        f_25517_ = type == Player.class ? TargetingConditions.m_148353_().m_26883_(dist).m_26893_(e -> true) : TargetingConditions.m_148353_().m_26883_(dist);
    }
    public boolean m_8036_() {
        if (f_25512_.m_217043_().m_188501_() >= f_25515_) return false;
        if (f_25512_.m_5448_() != null) f_25513_ = f_25512_.m_5448_();
        if (f_25516_ == Player.class) f_25513_ = f_25512_.m_9236_().m_45949_(f_25517_, f_25512_, f_25512_.m_20185_(), f_25512_.m_20188_(), f_25512_.m_20189_());
        else f_25513_ = f_25512_.m_9236_().m_45982_(f_25512_.m_9236_().m_6443_(f_25516_, f_25512_.m_20191_().m_82377_(f_25514_, 3.0, f_25514_), e -> true), f_25517_, f_25512_, f_25512_.m_20185_(), f_25512_.m_20188_(), f_25512_.m_20189_());
        return f_25513_ != null;
    }
    public boolean m_8045_() { return f_25513_ != null && f_25513_.m_6084_() && f_25512_.m_20280_(f_25513_) <= f_25514_ * f_25514_ && f_25518_ > 0; }
    public void m_8056_() { f_25518_ = m_183277_(40 + f_25512_.m_217043_().m_188503_(40)); }
    public void m_8041_() { f_25513_ = null; }
    public void m_8037_() { if (f_25513_ != null && f_25513_.m_6084_()) { f_25512_.m_21563_().m_148051_(f_25513_); f_25518_--; } }
}
