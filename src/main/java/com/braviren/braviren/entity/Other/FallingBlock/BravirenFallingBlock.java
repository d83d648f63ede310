/*
 * Drives a block entity in one of two modes held as a synced string. In RENDER_MOVE, animY (with
 * prevAnimY one step behind) rises and falls under the synced animVY and gravity until it drops
 * below -0.5. In OVERALL_MOVE, the whole entity is moved with gravity and damping and is removed
 * after a count tied to duration. Mode, animVY, duration and gravity live in SynchedEntityData,
 * get their starting values in m_8097_, and are copied to and from a CompoundTag.
 */
package com.braviren.braviren.entity.Other.FallingBlock;

import com.braviren.braviren.init.BravirenEntityType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class BravirenFallingBlock extends BaseFallingBlock {
    /**
     * Mode is synced as the enum constant's name string, and getMode turns it back into the enum.
     */
    private static final EntityDataAccessor<String> MODE = SynchedEntityData.m_135353_(BravirenFallingBlock.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Float> ANIM_V_Y = SynchedEntityData.m_135353_(BravirenFallingBlock.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DURATION = SynchedEntityData.m_135353_(BravirenFallingBlock.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> GRAVITY = SynchedEntityData.m_135353_(BravirenFallingBlock.class, EntityDataSerializers.f_135029_);

    public BravirenFallingBlock(EntityType<BravirenFallingBlock> entityType, Level world) {
        super(entityType, world);
        this.setDuration(20);
    }

    /**
     * Sets up RENDER_MOVE, where v_y becomes the starting animVY and no position is set.
     */
    public BravirenFallingBlock(Level worldIn, BlockState fallingBlockState, float v_y) {
        super(BravirenEntityType.BRAVIREN_FALLING_BLOCK.get(), worldIn);
        this.setMode(FallingMoveType.RENDER_MOVE);
        this.setBlockState(fallingBlockState);
        this.setAnimVY(v_y);
    }

    public BravirenFallingBlock(Level world, double x, double y, double z, BlockState state, int duration) {
        super(BravirenEntityType.BRAVIREN_FALLING_BLOCK.get(), world);
        this.setMode(FallingMoveType.OVERALL_MOVE);
        this.setBlockState(state);
        // y is raised by half of (1 minus m_20206_()), while f_19854_ to f_19856_ below take the
        // unshifted coordinates.
        this.m_6034_(x, y + (double)((1.0F - this.m_20206_()) / 2.0F), z);
        this.setDuration(duration);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.m_20256_(Vec3.f_82478_);
    }

    // Velocity changes are only applied while the whole entity moves
    @Override
    public void m_20334_(double x, double y, double z) {
        if (this.getMode() == FallingMoveType.OVERALL_MOVE) {
            super.m_20334_(x, y, z);
        }
    }

    public boolean m_6051_() {
        return false;
    }

    @Override
    public FallingMoveType getMode() {
        String s = this.m_20088_().m_135370_(MODE);
        // An empty string falls back to RENDER_MOVE, and any string that names no constant makes
        // valueOf throw IllegalArgumentException.
        return s.isEmpty() ? FallingMoveType.RENDER_MOVE : FallingMoveType.valueOf(s);
    }

    @Override
    public void setMode(FallingMoveType mode) {
        this.m_20088_().m_135381_(MODE, mode.toString());
    }

    public float getAnimVY() {
        return this.m_20088_().m_135370_(ANIM_V_Y);
    }

    private void setAnimVY(float v_y) {
        this.m_20088_().m_135381_(ANIM_V_Y, v_y);
    }

    public int getDuration() {
        return this.m_20088_().m_135370_(DURATION);
    }

    public void setDuration(int duration) {
        this.m_20088_().m_135381_(DURATION, duration);
    }

    public float getGravity() {
        return this.m_20088_().m_135370_(GRAVITY);
    }

    public void setGravity(float gravity) {
        this.m_20088_().m_135381_(GRAVITY, gravity);
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Mode", this.getMode().toString());
        compound.m_128350_("AnimVY", this.getAnimVY());
        compound.m_128405_("Duration", this.getDuration());
        compound.m_128350_("Gravity", this.getGravity());
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Mode is replaced only when the key exists, so data without it keeps the current mode,
        // and a stored name that matches no constant throws.
        if (compound.m_128441_("Mode")) {
            this.setMode(FallingMoveType.valueOf(compound.m_128461_("Mode")));
        }

        this.setAnimVY(compound.m_128457_("AnimVY"));
        this.setDuration(compound.m_128451_("Duration"));
        this.setGravity(compound.m_128457_("Gravity"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starting values are RENDER_MOVE, animVY 1.0, duration 20 and gravity 0.1; the getters
        // return these until a setter or loaded data changes them.
        this.m_20088_().m_135372_(MODE, FallingMoveType.RENDER_MOVE.toString());
        this.m_20088_().m_135372_(ANIM_V_Y, 1.0F);
        this.m_20088_().m_135372_(DURATION, 20);
        this.m_20088_().m_135372_(GRAVITY, 0.1F);
    }

    @Override
    public void m_8119_() {
        if (this.getMode() == FallingMoveType.RENDER_MOVE) {
            this.m_20334_(0.0, 0.0, 0.0);
        }

        super.m_8119_();
        if (this.getMode() == FallingMoveType.OVERALL_MOVE) {
            if (!this.m_20068_()) {
                // Only half of gravity is subtracted per call, and velocity is scaled by 0.98
                // after the move. With gravity 0.1 from rest, y velocity becomes -0.05 for the
                // move, then -0.049.
                this.m_20256_(this.m_20184_().m_82492_(0.0, (double)(this.getGravity() / 2.0F), 0.0));
            }

            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.98));
            // && binds tighter than ||, so removal happens once f_19797_ passes duration while
            // m_20096_ is true, or once it passes duration times 20 regardless; with duration 20
            // those limits are 20 and 400.
            if (this.m_20096_() && this.f_19797_ > this.getDuration() || this.f_19797_ > this.getDuration() * 20) {
                this.m_146870_();
            }
        } else {
            // The old animVY is applied before it is lowered. With the defaults, animY runs 1.0,
            // 1.9, 2.7 and peaks at 5.5 after ten calls. It is back near 0 on the 21st call and
            // falls below -0.5 on the 22nd, which ends the entity.
            float v_y = this.getAnimVY();
            this.prevAnimY = this.animY;
            this.animY += v_y;
            this.setAnimVY(v_y - this.getGravity());
            if (this.animY < -0.5) {
                this.m_146870_();
            }
        }

    }
}
