package com.braviren.braviren.goal;

import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

// The summon's copy of BravirenBaseTamableAnimalGoHomeGoal, read through MagicSummonedEntity's own accessors.
public class MagicSummonedGoHomeGoal extends Goal {
    private final MagicSummonedEntity magicSummoned;
    private final double speedModifier;

    public MagicSummonedGoHomeGoal(MagicSummonedEntity magicSummoned, double speedModifier) {
        this.magicSummoned = magicSummoned;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if (magicSummoned.m_5912_())
            return false;
        if (magicSummoned.getChangeType() != 3)
            return false;
        return !magicSummoned.getHomePos().m_203195_(magicSummoned.m_20182_(), 0D);
    }

    @Override
    public boolean m_8045_() {
        if (magicSummoned.m_5912_() || unableToMove())
            return false;
        return !magicSummoned.getHomePos().m_203195_(magicSummoned.m_20182_(), 0D);
    }

    @Override
    public void m_8056_() {
        magicSummoned.setGoingHome(true);
    }

    @Override
    public void m_8041_() {
        magicSummoned.setGoingHome(false);
    }

    private boolean unableToMove() {
        return magicSummoned.getChangeType() != 3 || magicSummoned.m_20159_() || magicSummoned.m_21523_();
    }

    private void teleportTo() {
        BlockPos blockpos = magicSummoned.getHomePos();
        for (int i = 0; i < 10; ++i) {
            int j = this.randomIntInclusive(-3, 3);
            int k = this.randomIntInclusive(-1, 1);
            int l = this.randomIntInclusive(-3, 3);
            if (this.maybeTeleportTo(blockpos.m_123341_() + j, blockpos.m_123342_() + k, blockpos.m_123343_() + l))
                return;
        }
    }

    private int randomIntInclusive(int min, int max) {
        return this.magicSummoned.m_217043_().m_188503_(max - min + 1) + min;
    }

    private boolean maybeTeleportTo(int x, int y, int z) {
        BlockPos home = magicSummoned.getHomePos();
        if (Math.abs((double) x - home.m_123341_()) < 2.0D && Math.abs((double) z - home.m_123343_()) < 2.0D)
            return false;
        if (!this.canTeleportTo(new BlockPos(x, y, z)))
            return false;
        this.magicSummoned.m_7678_((double) x + 0.5D, (double) y, (double) z + 0.5D, this.magicSummoned.m_146908_(), this.magicSummoned.m_146909_());
        return true;
    }

    private boolean canTeleportTo(BlockPos pos) {
        if (WalkNodeEvaluator.m_77604_(this.magicSummoned.m_9236_(), pos.m_122032_()) != BlockPathTypes.WALKABLE)
            return false;
        BlockPos blockpos = pos.m_121996_(this.magicSummoned.m_20183_());
        return this.magicSummoned.m_9236_().m_45756_(this.magicSummoned, this.magicSummoned.m_20191_().m_82338_(blockpos));
    }

    @Override
    public void m_8037_() {
        BlockPos homePos = magicSummoned.getHomePos();
        if (homePos.m_203193_(magicSummoned.m_20097_().m_252807_()) > 32D * 32D)
            return;
        if (this.magicSummoned.m_20238_(homePos.m_252807_()) >= 12.0D * 12.0D)
            this.teleportTo();
        else
            this.magicSummoned.m_21573_().m_26519_((double) homePos.m_123341_() + 0.5D, (double) homePos.m_123342_(), (double) homePos.m_123343_() + 0.5D, this.speedModifier);
    }
}
