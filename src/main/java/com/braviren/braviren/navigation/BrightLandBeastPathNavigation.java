/*
 * Ground navigation in which the node evaluator's m_8086_ returns WALKABLE for any coordinates, so
 * paths are planned without regard to block type. m_5532_ installs that evaluator and builds the
 * PathFinder around it. m_7636_ advances the current path once the mob's bounding box comes close
 * enough horizontally to the next node, with m_26559_ as a fallback test. createPathForLargeEntity
 * turns one target into a square of target blocks and passes them to m_26548_.
 */
package com.braviren.braviren.navigation;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrightLandBeastPathNavigation extends GroundPathNavigation {
    public BrightLandBeastPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @NotNull
    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        // Kept in f_26508_ and passed to the PathFinder, so the field and the finder share this
        // one evaluator.
        this.f_26508_ = new WalkNodeEvaluator() {
            @Override
            public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) {
                return BlockPathTypes.WALKABLE;
            }
        };
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }

    protected void m_7636_() {
        Vec3 vec3 = this.m_7475_();
        float f = this.f_26494_.m_20205_();
        // Example: m_20205_ returning 2.0 gives a threshold of 1.5; any value below about 0.667 is
        // raised to 0.5.
        this.f_26505_ = Math.max(0.5F, f * 0.75F);

        Vec3i nextPos = this.f_26496_.m_77400_();
        // Aims at the horizontal centre of the node block and keeps its y.
        Vec3 targetPos = new Vec3(nextPos.m_123341_() + 0.5, nextPos.m_123342_(), nextPos.m_123343_() + 0.5);

        AABB boundingBox = this.f_26494_.m_20191_();

        // 计算实体到目标的距离
        double dx = Math.max(0, Math.max(boundingBox.f_82288_ - targetPos.f_82479_, targetPos.f_82479_ - boundingBox.f_82291_));
        // Each gap is zero when the target lies between the box faces on that axis, otherwise the
        // distance to the nearer face; a box spanning x 1.0 to 3.0 with target x 4.5 gives dx 1.5.
        double dz = Math.max(0, Math.max(boundingBox.f_82290_ - targetPos.f_82481_, targetPos.f_82481_ - boundingBox.f_82293_));

        // Example: dx 1.2 and dz 1.0 against a threshold of 1.5 count as close enough.
        boolean withinDistance = (dx <= this.f_26505_ && dz <= this.f_26505_) ||
                (dx * dx + dz * dz <= this.f_26505_ * this.f_26505_);

        // && binds tighter than ||, so the m_264193_ and m_26559_ pair matters only when the box
        // is not yet close; m_6481_ runs afterwards in both cases.
        if (withinDistance || this.m_264193_(this.f_26496_.m_77401_().f_77282_) && this.m_26559_(vec3)) {
            this.f_26496_.m_77374_();
        }

        this.m_6481_(vec3);
    }

    // 处理大型实体的路径查找
    @Nullable
    public Path createPathForLargeEntity(BlockPos targetPos, int maxVisitedNodes, float entityWidth) {
        // 计算实体占用的方块范围
        Set<BlockPos> targetPositions = new HashSet<>();
        // Width 3.0 gives ceil(1.5) = 2, a 5 by 5 square of 25 positions; width 0 gives range 0
        // and only the target itself.
        int range = (int)Math.ceil(entityWidth / 2.0f);

        for(int x = -range; x <= range; x++) {
            for(int z = -range; z <= range; z++) {
                BlockPos pos = targetPos.m_7918_(x, 0, z);
                targetPositions.add(pos);
            }
        }

        // Every candidate shares the target's y, so the mob's height plays no part in choosing
        // targets.
        return this.m_26548_(targetPositions, 0);
    }

    /**
     * Returns false when no node follows the current one or the mob is more than 2.0 from the next
     * node, and true if m_183431_ accepts the segment to m_77380_; otherwise it compares the
     * current and following nodes.
     */
    private boolean m_26559_(Vec3 vec3) {
        if (this.f_26496_.m_77399_() + 1 >= this.f_26496_.m_77398_()) {
            return false;
        } else {
            Vec3 vec31 = Vec3.m_82539_(this.f_26496_.m_77400_());
            if (!vec3.m_82509_(vec31, 2.0)) {
                return false;
            } else if (this.m_183431_(vec3, this.f_26496_.m_77380_(this.f_26494_))) {
                return true;
            } else {
                Vec3 vec32 = Vec3.m_82539_(this.f_26496_.m_77396_(this.f_26496_.m_77399_() + 1));
                Vec3 vec33 = vec31.m_82546_(vec3);
                Vec3 vec34 = vec32.m_82546_(vec3);
                double d0 = vec33.m_82556_();
                double d1 = vec34.m_82556_();
                // The comparisons use squared lengths, so d0 < 0.5 means the current node is
                // within about 0.707 blocks.
                boolean flag = d1 < d0;
                boolean flag1 = d0 < 0.5;
                if (!flag && !flag1) {
                    return false;
                } else {
                    Vec3 vec35 = vec33.m_82541_();
                    Vec3 vec36 = vec34.m_82541_();
                    // A negative dot product means the two nodes lie on opposite sides of the mob;
                    // directions (1,0,0) and (-1,0,0) give -1 and return true.
                    return vec36.m_82526_(vec35) < 0.0;
                }
            }
        }
    }
}
