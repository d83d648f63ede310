/*
 * Moves a summoned mob back to its owner while its change type is 2. The goal starts once the
 * owner is at least startDistance away and repaths toward it on a delay built from 10 ticks. Past
 * 12 blocks it tries random spots around the owner instead of walking. It ends within
 * stopDistance, when navigation is done, or when the mob can no longer move. The owner field is
 * set only by the start check and cleared on stop, so tick and the continue check rely on it in
 * between.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

// FollowOwnerGoal for summons: only in change type 2 (follow); teleports to the owner from 12 blocks.
public class BravirenChangeFollowOwnerGoal extends Goal {
    /**
     * The summon being moved; its change type, passenger state and leash state all gate the goal.
     */
    private final MagicSummonedEntity mob;
    private LivingEntity owner;
    private final double speedModifier;
    private final float stopDistance;
    private final float startDistance;
    private final boolean canFly;
    /**
     * Ticks left until the next path or teleport attempt; counted down in tick.
     */
    private int timeToRecalcPath;

    public BravirenChangeFollowOwnerGoal(MagicSummonedEntity mob, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.canFly = canFly;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * The owner must exist and fail the m_5833_ check. Distances are compared squared: with
     * startDistance 10 the goal starts only at 100 or more, that is, 10 blocks away.
     */
    public boolean m_8036_() {
        LivingEntity livingentity = this.mob.m_269323_();
        if (livingentity == null || livingentity.m_5833_() || this.unableToMove())
            return false;
        if (this.mob.m_20280_(livingentity) < (double) (this.startDistance * this.startDistance))
            return false;
        this.owner = livingentity;
        return true;
    }

    public boolean m_8045_() {
        if (this.mob.m_21573_().m_26571_() || this.unableToMove())
            return false;
        // Keeps following while farther than stopDistance. For example, stopDistance 2 ends the
        // goal at a squared distance of 4 or less.
        return this.mob.m_20280_(this.owner) > (double) (this.stopDistance * this.stopDistance);
    }

    /**
     * Any change type other than 2 counts as unable to move, so switching type mid-follow ends the
     * goal at the next continue check.
     */
    private boolean unableToMove() {
        return this.mob.getChangeType() != 2 || this.mob.m_20159_() || this.mob.m_21523_();
    }

    public void m_8056_() {
        // With zero, the pre-decrement in tick gives -1, so the first tick acts at once.
        this.timeToRecalcPath = 0;
    }

    /**
     * Drops the owner and halts navigation so the mob doesn't keep walking a stale path.
     */
    public void m_8041_() {
        this.owner = null;
        this.mob.m_21573_().m_26573_();
    }

    public void m_8037_() {
        this.mob.m_21563_().m_24960_(this.owner, 10.0F, (float) this.mob.m_8132_());
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            // A teleport that finds no spot leaves the mob where it is until the next recompute.
            if (this.mob.m_20280_(this.owner) >= 144.0D)
                this.teleportToOwner();
            else
                this.mob.m_21573_().m_5624_(this.owner, this.speedModifier);
        }
    }

    private void teleportToOwner() {
        BlockPos blockpos = this.owner.m_20183_();
        // Up to ten tries at offsets of -3..3 on X and Z and -1..1 on Y around the owner's block.
        // Nothing happens if all ten fail.
        for (int i = 0; i < 10; ++i) {
            int j = this.randomIntInclusive(-3, 3);
            int k = this.randomIntInclusive(-1, 1);
            int l = this.randomIntInclusive(-3, 3);
            if (this.maybeTeleportTo(blockpos.m_123341_() + j, blockpos.m_123342_() + k, blockpos.m_123343_() + l))
                return;
        }
    }

    private boolean maybeTeleportTo(int x, int y, int z) {
        // Refuses spots within 2 blocks of the owner on both X and Z. With the owner at x 10.5 and
        // z 10.5, block (11, y, 10) is refused, while (13, y, 10) may pass.
        if (Math.abs((double) x - this.owner.m_20185_()) < 2.0D && Math.abs((double) z - this.owner.m_20189_()) < 2.0D)
            return false;
        if (!this.canTeleportTo(new BlockPos(x, y, z)))
            return false;
        // Centres the mob on the block and keeps its rotation. Stopping navigation afterwards
        // keeps an old path from pulling it away.
        this.mob.m_7678_((double) x + 0.5D, y, (double) z + 0.5D, this.mob.m_146908_(), this.mob.m_146909_());
        this.mob.m_21573_().m_26573_();
        return true;
    }

    private boolean canTeleportTo(BlockPos pos) {
        // Flyers may appear over anything that is not solid; walkers need walkable ground.
        if (!this.canFly && WalkNodeEvaluator.m_77604_(this.mob.m_9236_(), pos.m_122032_()) != BlockPathTypes.WALKABLE)
            return false;
        // Shifts the mob's current box by the block difference, so the m_45756_ test checks the
        // box where it would stand.
        BlockPos offset = pos.m_121996_(this.mob.m_20183_());
        return this.mob.m_9236_().m_45756_(this.mob, this.mob.m_20191_().m_82338_(offset));
    }

    /**
     * Gives min..max with both ends included. For -3..3 the bound is 7, which gives 0..6, then
     * shifted by -3.
     */
    private int randomIntInclusive(int min, int max) {
        return this.mob.m_217043_().m_188503_(max - min + 1) + min;
    }
}
