package com.braviren.braviren.entity.Interface;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ShieldItem;

/**
 * A mob that raises a shield.
 */
public interface UseShieldEntity {
    /** Knocks the shield down: it cannot block for a while. */
    void disableShield();

    /** Blocks the shield for at least tick ticks (0: no effect). */
    void disableShieldBreak(int tick);

    /** A chance, by shield level, that a blocked hit knocks the shield down. */
    void disableShieldTry();

    int getShieldLevel();

    boolean isDamageSourceBlocks(DamageSource damageSource);

    boolean shieldCanUse();

    /** Raises a held shield while a target is within 4 blocks and the shield can be used; lowers it otherwise. */
    default void useBlockingItem(Mob mob) {
        InteractionHand hand = mob.m_21206_().m_41720_() instanceof ShieldItem ? InteractionHand.OFF_HAND
                : mob.m_21205_().m_41720_() instanceof ShieldItem ? InteractionHand.MAIN_HAND : null;
        LivingEntity target = mob.m_5448_();
        boolean raise = hand != null && shieldCanUse() && target != null && mob.m_20280_(target) < 16.0D;
        boolean raised = mob.m_6117_() && mob.m_21211_().m_41720_() instanceof ShieldItem;
        if (raise && !raised && !mob.m_6117_()) {
            mob.m_6672_(hand);
        } else if (!raise && raised) {
            mob.m_5810_();
        }
    }
}
