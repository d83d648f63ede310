/*
 * Moves a TamableAnimal toward a Mob whose m_20148_() equals the animal's m_21805_(), and only
 * while tameMob.m_5448_() is null. m_8036_ searches a box grown by 64 on each axis, keeps the
 * nearest match and stores it in owner. m_8045_ rechecks that match and a distance window. m_8037_
 * repaths to owner every m_183277_(10) ticks, and m_8041_ clears owner.
 */
package com.braviren.braviren.goal;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class BravirenAnimalFollowMobOwnerGoal extends Goal {
    private final TamableAnimal tameMob;
    @Nullable
    private Mob owner;
    private final double speedModifier;
    private int timeToRecalcPath;
    public BravirenAnimalFollowMobOwnerGoal(TamableAnimal tameMob, double speedModifier) {
        this.tameMob = tameMob;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if(tameMob.m_5448_()!=null){
            return false;
        }
        List<Mob> list = tameMob.m_9236_().m_45976_(Mob.class, tameMob.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
        Mob closetOwner = null;
        double d0 = Double.MAX_VALUE;

        // Because the test is !(d1 > d0), a later mob at an equal distance replaces an earlier
        // one, so ties go to the last match in the list.
        for (Mob tameMob2 : list) {
            double d1 = this.tameMob.m_20280_(tameMob2);
            if (!(d1 > d0) && tameMob2.m_20148_().equals(this.tameMob.m_21805_())) {
                d0 = d1;
                closetOwner = tameMob2;
            }
        }
        // The goal starts only when d0 is at least 8*8 = 64; for example, a match at d0 = 50
        // returns false, while one at d0 = 100 becomes owner.
        if (closetOwner == null) {
            return false;
        } else if (d0 < 8.0D*8.0D) {
            return false;
        } else {
            this.owner = closetOwner;
            return true;
        }
    }

    public boolean m_8045_() {
        if(tameMob.m_5448_() != null){
            return false;
        }else if (!this.owner.m_6084_()) {
            return false;
        } else if (tameMob.m_21824_()) {
            return false;
        } else if (!owner.m_20148_().equals(((OwnableEntity)this.tameMob).m_21805_())) {
            return false;
        } else if (!(owner instanceof Mob)) {
            return false;
        } else if (this.tameMob.m_5448_() != null){
            return false;
        }
        else {
            // The start needs d0 of 64 or more, but running stops only below 18. A mob at d0 = 30
            // therefore keeps following even though it could not start there.
            double d0 = this.tameMob.m_20280_(this.owner);
            // The goal keeps running while d0 is between 18 and 64*64 = 4096, inclusive at both
            // ends, as far as its start looks for the owner.
            return !(d0 < 18.0D) && !(d0 > 64.0D*64.0D);
        }
    }

    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    public void m_8041_() {
        this.owner = null;
    }

    public void m_8037_() {
        if(this.owner != null){
            // m_8056_ zeroes the counter, so the first tick repaths at once; after that the
            // counter counts down from m_183277_(10).
            if (--this.timeToRecalcPath <= 0) {
                this.timeToRecalcPath = this.m_183277_(10);
                this.tameMob.m_21573_().m_5624_(this.owner, this.speedModifier);
            }
        }
    }
}
