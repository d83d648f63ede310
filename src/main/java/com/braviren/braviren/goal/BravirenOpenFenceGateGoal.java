/*
 * Opens a fence gate with setOpen(true) on start and closes it with setOpen(false) on stop. With
 * closeDoor true, the goal keeps running while forgetTime, set to 20 and decremented each tick,
 * stays positive and the parent allows; with closeDoor false, m_8045_ is false at once.
 */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.Mob;

public class BravirenOpenFenceGateGoal extends BravirenFenceGateInteractGoal
{
    private final boolean closeDoor;
    private int forgetTime;

    public BravirenOpenFenceGateGoal(Mob mob, boolean closeDoor) {
        super(mob);
        this.mob = mob;
        this.closeDoor = closeDoor;
    }

    public boolean m_8045_() {
        return this.closeDoor && this.forgetTime > 0 && super.m_8045_();
    }

    public void m_8056_() {
        this.forgetTime = 20;
        this.setOpen(true);
    }

    public void m_8041_() {
        this.setOpen(false);
    }

    public void m_8037_() {
        --this.forgetTime;
        super.m_8037_();
    }
}
