// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    @Nullable protected LivingEntity f_26050_;
    protected TargetingConditions f_26051_;
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) { this(mob, type, 10, mustSee, false, null); }
    /**
     * mustReach is ignored and interval is kept as given; Minecraft keeps mustReach for a path
     * check and stores reducedTickDelay(interval).
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int interval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> p) {
        super(mob, mustSee);
        f_26048_ = type; f_26049_ = interval;
        m_7021_(EnumSet.of(Flag.TARGET));
        f_26051_ = TargetingConditions.m_148352_().m_26883_(m_7623_()).m_26893_(p);
    }
    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0) return false;
        m_26073_();
        return f_26050_ != null;
    }
    protected AABB m_7255_(double d) { return f_26135_.m_20191_().m_82377_(d, 4.0, d); }
    protected void m_26073_() {
        if (f_26048_ != Player.class && f_26048_ != ServerPlayer.class)
            f_26050_ = f_26135_.m_9236_().m_45982_(f_26135_.m_9236_().m_6443_(f_26048_, m_7255_(m_7623_()), e -> true), f_26051_, f_26135_, f_26135_.m_20185_(), f_26135_.m_20188_(), f_26135_.m_20189_());
        else f_26050_ = f_26135_.m_9236_().m_45949_(f_26051_, f_26135_, f_26135_.m_20185_(), f_26135_.m_20188_(), f_26135_.m_20189_());
    }
    public void m_8056_() { f_26135_.m_6710_(f_26050_); super.m_8056_(); }
}
