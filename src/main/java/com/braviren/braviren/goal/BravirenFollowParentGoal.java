/*
 * Makes a baby animal walk after the nearest adult of exactly its own class. The start check
 * searches an 8x4x8 box around it, picks the closest adult, and refuses if that adult is already
 * within 3 blocks. The goal runs until the baby grows up, the parent dies, or the distance leaves
 * the 3..16 block band. Meanwhile it repaths on a delay built from 10 ticks.
 */
package com.braviren.braviren.goal;

import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;

// FollowParentGoal for the mod's animals: a baby walks after the nearest adult of its kind within 8 blocks.
public class BravirenFollowParentGoal extends Goal {
    private final Animal animal;
    private Animal parent;
    private final double speedModifier;
    private int timeToRecalcPath;

    public BravirenFollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    public boolean m_8036_() {
        // A negative m_146764_ value marks a baby; 0 or more means the goal never runs.
        if (this.animal.m_146764_() >= 0)
            return false;
        List<? extends Animal> list = this.animal.m_9236_().m_45976_(this.animal.getClass(), this.animal.m_20191_().m_82377_(8.0D, 4.0D, 8.0D));
        Animal nearest = null;
        double d0 = Double.MAX_VALUE;
        for (Animal other : list) {
            // The baby itself is in the list, but its negative value keeps it out.
            if (other.m_146764_() >= 0) {
                double d1 = this.animal.m_20280_(other);
                // Using <= means a tie goes to the later entry.
                if (d1 <= d0) {
                    d0 = d1;
                    nearest = other;
                }
            }
        }
        // 9 is 3 squared, so a parent already this close isn't followed.
        if (nearest == null || d0 < 9.0D)
            return false;
        this.parent = nearest;
        return true;
    }

    public boolean m_8045_() {
        if (this.animal.m_146764_() >= 0 || !this.parent.m_6084_())
            return false;
        double d0 = this.animal.m_20280_(this.parent);
        // Continues between squared distances 9 and 256, that is, 3 to 16 blocks, both ends
        // included.
        return !(d0 < 9.0D) && !(d0 > 256.0D);
    }

    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    public void m_8041_() {
        this.parent = null;
    }

    public void m_8037_() {
        // Repaths at once on the first tick, because start zeroed the counter.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.animal.m_21573_().m_5624_(this.parent, this.speedModifier);
        }
    }
}
