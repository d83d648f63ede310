package com.braviren.braviren.goal;

import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

// A summon in change type 3 (sit and wander) more than 8 from home walks back within 12, teleports near home at 12–32.
public class MagicSummonedGoHomeGoal extends Goal {
    private final MagicSummonedEntity magicSummoned;
    private final double speedModifier;

    public MagicSummonedGoHomeGoal(MagicSummonedEntity magicSummoned, double speedModifier) {
        this.magicSummoned = magicSummoned;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean m_8036_() {
        return this.magicSummoned.m_5448_() == null && this.magicSummoned.getChangeType() == 3 && !this.isHome();
    }

    public boolean m_8045_() {
        return this.m_8036_() && !this.magicSummoned.m_20159_() && !this.magicSummoned.m_21523_();
    }

    // It wanders freely within 8 blocks of home.
    private boolean isHome() {
        return this.magicSummoned.getHomePos().m_203195_(this.magicSummoned.m_20182_(), 8.0D);
    }

    public void m_8056_() {
        this.magicSummoned.setGoingHome(true);
    }

    public void m_8041_() {
        this.magicSummoned.setGoingHome(false);
        this.magicSummoned.m_21573_().m_26573_();
    }

    public void m_8037_() {
        BlockPos homePos = this.magicSummoned.getHomePos();
        double d0 = this.magicSummoned.m_20238_(homePos.m_252807_());
        if (d0 > 32.0D * 32.0D)
            return;
        if (d0 >= 12.0D * 12.0D)
            this.teleportHome(homePos);
        else
            this.magicSummoned.m_21573_().m_26519_(homePos.m_123341_() + 0.5D, homePos.m_123342_(), homePos.m_123343_() + 0.5D, this.speedModifier);
    }

    private void teleportHome(BlockPos home) {
        for (int i = 0; i < 10; ++i) {
            int x = home.m_123341_() + this.randomIntInclusive(-3, 3);
            int y = home.m_123342_() + this.randomIntInclusive(-1, 1);
            int z = home.m_123343_() + this.randomIntInclusive(-3, 3);
            BlockPos pos = new BlockPos(x, y, z);
            boolean walkable = this.magicSummoned.isBravirenFlyingMob() || WalkNodeEvaluator.m_77604_(this.magicSummoned.m_9236_(), pos.m_122032_()) == BlockPathTypes.WALKABLE;
            if (walkable && this.magicSummoned.m_9236_().m_45756_(this.magicSummoned, this.magicSummoned.m_20191_().m_82338_(pos.m_121996_(this.magicSummoned.m_20183_())))) {
                this.magicSummoned.m_7678_(x + 0.5D, y, z + 0.5D, this.magicSummoned.m_146908_(), this.magicSummoned.m_146909_());
                this.magicSummoned.m_21573_().m_26573_();
                return;
            }
        }
    }

    private int randomIntInclusive(int min, int max) {
        return this.magicSummoned.m_217043_().m_188503_(max - min + 1) + min;
    }
}
