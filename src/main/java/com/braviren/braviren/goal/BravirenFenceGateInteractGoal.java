/*
 * Lets a moving mob open fence gates it walks past. The start check scans the 3x3 blocks at foot
 * level for a gate, and start records the vector to its centre. Each tick compares the current
 * vector with that one to tell when the gate has been passed. Subclasses call setOpen, which
 * writes only when the stored spot still holds a fence gate whose open state differs.
 */
package com.braviren.braviren.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockState;

// DoorInteractGoal for fence gates: a moving mob next to a fence gate (within 1.5 blocks) may open it, until it has passed it.
public abstract class BravirenFenceGateInteractGoal extends Goal {
    protected Mob mob;
    /**
     * Stays at the origin until a gate is found; hasGate says whether it is valid.
     */
    protected BlockPos gatePos = BlockPos.f_121853_;
    protected boolean hasGate;
    private boolean passed;
    private float gateOpenDirX;
    private float gateOpenDirZ;

    public BravirenFenceGateInteractGoal(Mob mob) {
        this.mob = mob;
    }

    protected void setOpen(boolean open) {
        BlockState state = this.mob.m_9236_().m_8055_(this.gatePos);
        // Writing only on a change avoids useless block updates. If the gate has been broken or
        // replaced, nothing is written.
        if (this.hasGate && state.m_60734_() instanceof FenceGateBlock && state.m_61143_(FenceGateBlock.f_53341_) != open)
            this.mob.m_9236_().m_7731_(this.gatePos, state.m_61124_(FenceGateBlock.f_53341_, open), 10);
    }

    public boolean m_8036_() {
        // When navigation is done, the mob isn't moving, so it never looks for gates.
        if (this.mob.m_21573_().m_26571_())
            return false;
        BlockPos feet = this.mob.m_20183_();
        for (BlockPos pos : BlockPos.m_121990_(feet.m_7918_(-1, 0, -1), feet.m_7918_(1, 0, 1))) {
            // 2.25 is 1.5 squared, measured to the block's centre. The first match in scan order
            // wins.
            if (this.mob.m_9236_().m_8055_(pos).m_60734_() instanceof FenceGateBlock && this.mob.m_20238_(pos.m_252807_()) <= 2.25D) {
                this.gatePos = pos;
                this.hasGate = true;
                return true;
            }
        }
        // Clearing hasGate makes setOpen ignore the stale position.
        this.hasGate = false;
        return false;
    }

    public boolean m_8045_() {
        return !this.passed;
    }

    public void m_8056_() {
        this.passed = false;
        // The starting vector from the mob to the gate's centre, kept for the test in tick.
        this.gateOpenDirX = (float) ((double) this.gatePos.m_123341_() + 0.5D - this.mob.m_20185_());
        this.gateOpenDirZ = (float) ((double) this.gatePos.m_123343_() + 0.5D - this.mob.m_20189_());
    }

    /**
     * Runs every tick so passing the gate is seen without delay.
     */
    public boolean m_183429_() {
        return true;
    }

    public void m_8037_() {
        float f = (float) ((double) this.gatePos.m_123341_() + 0.5D - this.mob.m_20185_());
        // The dot product turns negative once the angle to the start vector passes 90 degrees.
        // Start (1, 0) and now (-0.2, 0.1) give -0.2, so the gate counts as passed.
        float f1 = (float) ((double) this.gatePos.m_123343_() + 0.5D - this.mob.m_20189_());
        // Passed once the gate lies behind the mob relative to where it started.
        if (this.gateOpenDirX * f + this.gateOpenDirZ * f1 < 0.0F)
            this.passed = true;
    }
}
