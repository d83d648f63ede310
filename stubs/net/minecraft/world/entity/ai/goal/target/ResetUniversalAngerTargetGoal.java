// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.GameRules;

// With universal anger on, a neutral mob hurt by a player forgets that target after a while.
public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
    private final T f_26119_;
    private int f_26121_;
    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthers) { f_26119_ = mob; }
    public boolean m_8036_() {
        return f_26119_.m_9236_().m_46469_().m_46207_(GameRules.f_46127_) && f_26119_.m_21188_() != null
                && f_26119_.m_21188_().m_6095_() == EntityType.f_20532_ && f_26119_.m_21213_() > f_26121_;
    }
    public void m_8056_() {
        f_26121_ = f_26119_.m_21213_();
        f_26119_.m_21662_();
    }
}
