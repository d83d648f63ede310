/*
 * Path navigation built on an AmphibiousNodeEvaluator that measures the mob's position at mid
 * height and accepts straight-line shortcuts only while m_20069_ is true. setCanOpenDoors and
 * canOpenDoors read and write the evaluator that m_5532_ stores in f_26508_, so they act on
 * whichever evaluator was built last.
 */
package com.braviren.braviren.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.AmphibiousNodeEvaluator;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public class WaterAndGroundPathNavigation extends PathNavigation {
    public WaterAndGroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    protected PathFinder m_5532_(int maxVisitedNodes) {
        this.f_26508_ = new AmphibiousNodeEvaluator(false);
        // m_77351_ is set to true on the new evaluator before the PathFinder wraps it.
        this.f_26508_.m_77351_(true);
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }

    protected boolean m_7632_() {
        return true;
    }

    protected Vec3 m_7475_() {
        // y comes from m_20227_(0.5), not from the feet position.
        return new Vec3(this.f_26494_.m_20185_(), this.f_26494_.m_20227_(0.5), this.f_26494_.m_20189_());
    }

    protected double m_183345_(Vec3 vec3) {
        return vec3.f_82480_;
    }

    protected boolean m_183431_(Vec3 from, Vec3 to) {
        if (this.f_26494_.m_20069_()) {
            // When m_20069_ is false, no direct segment is accepted, so the mob follows the nodes
            // one by one.
            return AmphibiousPathNavigation.m_262402_(this.f_26494_, from, to, false);
        }

        return false;
    }

    public boolean m_6342_(BlockPos blockPos) {
        // A position qualifies only if the block below it is not m_60795_; the block at the
        // position itself is not checked.
        return !this.f_26495_.m_8055_(blockPos.m_7495_()).m_60795_();
    }

    /**
     * The body is empty, so a call with either value changes nothing.
     */
    @Override
    public void m_7008_(boolean canFloat) {

    }

    public void setCanOpenDoors(boolean canOpenDoors) {
        this.f_26508_.m_77355_(canOpenDoors);
    }

    public boolean canOpenDoors() {
        return this.f_26508_.m_77357_();
    }
}
