/*
 * A MOVE and LOOK goal for BravirenIronGoelmEntity. It starts when m_46461_() is true and
 * m_188503_(8000) returns 0, and only if a Villager is found in a box grown by 6, 2 and 6 that
 * also meets the 6.0 targeting range. m_8056_ sets tick from m_183277_(400) and calls
 * offerFlower(true). Each m_8037_ looks at the villager and decrements tick, m_8045_ runs while
 * tick is above 0, and m_8041_ calls offerFlower(false) and drops the villager.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.MagicSummoned.IronGolem.BravirenIronGoelmEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.npc.Villager;

public class BravirenIronGolemOfferFlowerGoal extends Goal {
    private static final TargetingConditions OFFER_TARGER_CONTEXT = TargetingConditions.m_148353_().m_26883_(6.0D);
    public static final int OFFER_TICKS = 400;
    private final BravirenIronGoelmEntity golem;
    private Villager villager;
    private int tick;

    public BravirenIronGolemOfferFlowerGoal(BravirenIronGoelmEntity golem) {
        this.golem = golem;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        if (!this.golem.m_9236_().m_46461_()) {
            return false;
        } else if (this.golem.m_217043_().m_188503_(8000) != 0) {
            return false;
        } else {
            this.villager = this.golem.m_9236_().m_45963_(Villager.class, OFFER_TARGER_CONTEXT, this.golem, this.golem.m_20185_(), this.golem.m_20186_(), this.golem.m_20189_(), this.golem.m_20191_().m_82377_(6.0D, 2.0D, 6.0D));
            return this.villager != null;
        }
    }

    public boolean m_8045_() {
        return this.tick > 0;
    }

    public void m_8056_() {
        this.tick = this.m_183277_(400);
        this.golem.offerFlower(true);
    }

    public void m_8041_() {
        this.golem.offerFlower(false);
        this.villager = null;
    }

    public void m_8037_() {
        // villager is non-null here, because m_8036_ starts the goal only when one was found.
        this.golem.m_21563_().m_24960_(this.villager, 30.0F, 30.0F);
        --this.tick;
    }
}
