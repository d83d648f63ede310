// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

// Follows a player within 10 blocks holding a tempting item (stops within 2.5).
public class TemptGoal extends Goal {
    protected final PathfinderMob f_25924_;
    private final double f_25925_;
    private final Ingredient f_25934_;
    private final TargetingConditions f_148137_;
    protected Player f_25927_;
    private int f_25935_;
    /**
     * canScare is ignored here; in Minecraft, when it is true, the goal stops if a nearby player
     * moves or turns their head.
     */
    public TemptGoal(PathfinderMob mob, double speed, Ingredient items, boolean canScare) {
        f_25924_ = mob; f_25925_ = speed; f_25934_ = items;
        f_148137_ = TargetingConditions.m_148353_().m_26883_(10.0).m_26893_(e -> e instanceof Player p && (f_25934_.test(p.m_21205_()) || f_25934_.test(p.m_21206_())));
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    public boolean m_8036_() {
        if (f_25935_ > 0) { --f_25935_; return false; }
        f_25927_ = f_25924_.m_9236_().m_45949_(f_148137_, f_25924_, f_25924_.m_20185_(), f_25924_.m_20188_(), f_25924_.m_20189_());
        return f_25927_ != null;
    }
    public void m_8041_() { f_25927_ = null; f_25924_.m_21573_().m_26573_(); f_25935_ = m_186073_(100); }
    public void m_8037_() {
        f_25924_.m_21563_().m_24960_(f_25927_, f_25924_.m_8085_() + 20, f_25924_.m_8132_());
        if (f_25924_.m_20280_(f_25927_) < 6.25) f_25924_.m_21573_().m_26573_(); else f_25924_.m_21573_().m_5624_(f_25927_, f_25925_);
    }
}
