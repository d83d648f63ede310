/*
 * Brings a PathfinderMob back to getHomePos() while its getChangeType() is 3 and m_5912_() is
 * false. It stops once m_203195_ reports the position is within 1.0 of home. m_8056_ and m_8041_
 * set and clear the goingHome flag. Each m_8037_ does nothing when the mob is more than 32*32 away
 * from home, teleports near home from 12*12 out, and otherwise paths to the home block centre.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.ChangePoseAbout;
import com.braviren.braviren.entity.Interface.HasHomePosEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class BravirenBaseTamableAnimalGoHomeGoal extends Goal {
    /**
     * The mob must implement both ChangePoseAbout and HasHomePosEntity, because every check casts
     * it to those types.
     */
    private final PathfinderMob magicSummoned;
    private final double speedModifier;

    public BravirenBaseTamableAnimalGoHomeGoal(PathfinderMob magicSummoned, double speedModifier) {
        this.magicSummoned = magicSummoned;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if(magicSummoned.m_5912_()){
            return false;
        }
        if(((ChangePoseAbout)magicSummoned).getChangeType() != 3){
            return false;
        }
        if(((HasHomePosEntity)magicSummoned).getHomePos().m_203195_(magicSummoned.m_20182_(),1.0D)){
            return false;
        }
        return true;
    }

    @Override
    public boolean m_8045_() {
        if(magicSummoned.m_5912_()){
            return false;
        }
        // unableToMove() also repeats the change-type test, and adds m_20159_() and m_21523_().
        if(unableToMove()){
            return false;
        }
        if(((ChangePoseAbout)magicSummoned).getChangeType() != 3){
            return false;
        }
        if(((HasHomePosEntity)magicSummoned).getHomePos().m_203195_(magicSummoned.m_20182_(),1.0D)){
            return false;
        }
        return true;
    }

    @Override
    public void m_8056_() {
        ((HasHomePosEntity)magicSummoned).setGoingHome(true);
    }

    @Override
    public void m_8041_() {
        ((HasHomePosEntity)magicSummoned).setGoingHome(false);
    }

    private boolean unableToMove() {
        return ((ChangePoseAbout)magicSummoned).getChangeType() != 3
                || magicSummoned.m_20159_()
                || magicSummoned.m_21523_();
    }

    /**
     * Tries up to 10 random offsets, with x and z in -3..3 and y in -1..1, and stops at the first
     * spot maybeTeleportTo accepts. If all 10 fail, the mob stays where it is until a later tick.
     */
    private void teleportTo() {
        BlockPos blockpos = ((HasHomePosEntity)this.magicSummoned).getHomePos();

        for(int i = 0; i < 10; ++i) {
            int j = this.randomIntInclusive(-3, 3);
            int k = this.randomIntInclusive(-1, 1);
            int l = this.randomIntInclusive(-3, 3);
            boolean flag = this.maybeTeleportTo(blockpos.m_123341_() + j, blockpos.m_123342_() + k, blockpos.m_123343_() + l);
            if (flag) {
                return;
            }
        }

    }

    private int randomIntInclusive(int min, int max) {
        // The bound max - min + 1 is 7 for -3..3, and adding min shifts the result back into the
        // requested range.
        return this.magicSummoned.m_217043_().m_188503_(max - min + 1) + min;
    }

    private boolean maybeTeleportTo(int x, int y, int z) {
        // An offset is rejected when both |dx| and |dz| are under 2; for example (1,0,-1) fails,
        // while (2,0,0) goes on to the walkability check.
        if (Math.abs((double)x - ((HasHomePosEntity)this.magicSummoned).getHomePos().m_123341_()) < 2.0D && Math.abs((double)z - ((HasHomePosEntity)this.magicSummoned).getHomePos().m_123343_()) < 2.0D) {
            return false;
        } else if (!this.canTeleportTo(new BlockPos(x, y, z))) {
            return false;
        } else {
            // The mob lands on the block centre at x+0.5 and z+0.5, keeping its current m_146908_
            // and m_146909_ values.
            this.magicSummoned.m_7678_((double)x + 0.5D, (double)y, (double)z + 0.5D, this.magicSummoned.m_146908_(), this.magicSummoned.m_146909_());
            return true;
        }
    }

    private boolean canTeleportTo(BlockPos pos) {
        // Only a position whose path type is WALKABLE passes.
        BlockPathTypes blockpathtypes = WalkNodeEvaluator.m_77604_(this.magicSummoned.m_9236_(), pos.m_122032_());
        if (blockpathtypes != BlockPathTypes.WALKABLE) {
            return false;
        } else {
            this.magicSummoned.m_9236_().m_8055_(pos.m_7495_());
            // The bounding box is shifted by the offset from the mob's current block to pos, and
            // m_45756_ tests the box at that spot.
            BlockPos blockpos = pos.m_121996_(this.magicSummoned.m_20183_());
            return this.magicSummoned.m_9236_().m_45756_(this.magicSummoned, this.magicSummoned.m_20191_().m_82338_(blockpos));
        }
    }

    public void m_8037_() {
        BlockPos homePos = ((HasHomePosEntity)this.magicSummoned).getHomePos();
        // Beyond 32*32 the tick returns early, so the goal keeps running without moving the mob.
        if(homePos.m_203193_(magicSummoned.m_20097_().m_252807_())>32D*32D){
            return;
        }
        // For example, a squared distance of 200 (at least 144) teleports the mob, while 100 makes
        // it path to the home block instead.
        if (this.magicSummoned.m_20238_(homePos.m_252807_()) >= 12.0D*12.0D) {
            this.teleportTo();
        } else {
            this.magicSummoned.m_21573_().m_26519_((double)homePos.m_123341_() + 0.5D, (double)homePos.m_123342_(), (double)homePos.m_123343_() + 0.5D, this.speedModifier);
        }
    }
}
