/*
 * Provides an entity that shows a block state and carries a vertical render offset. The block
 * state is synced and starts empty, and reading it falls back to a fixed block's default state.
 * Save and load store the block by its registry name, together with animY. Subclasses choose the
 * move mode.
 */
package com.braviren.braviren.entity.Other.FallingBlock;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * An entity drawn as a block. OVERALL_MOVE moves the whole entity; RENDER_MOVE keeps it in place and
 * only moves the drawn block by animY.
 */
public abstract class BaseFallingBlock extends Entity {
    /**
     * Render offset of the drawn block; prevAnimY is the previous tick's value, used for
     * interpolation.
     */
    public float animY;
    public float prevAnimY;
    private static final EntityDataAccessor<Optional<BlockState>> BLOCK_STATE = SynchedEntityData.m_135353_(BaseFallingBlock.class, EntityDataSerializers.f_135034_);

    public BaseFallingBlock(EntityType<? extends BaseFallingBlock> type, Level level) {
        super(type, level);
    }

    public BlockState getBlockState() {
        // An unset state reads as the fallback block's default state, so callers never receive
        // null.
        return this.m_20088_().m_135370_(BLOCK_STATE).orElse(Blocks.f_50016_.m_49966_());
    }

    public void setBlockState(BlockState state) {
        this.m_20088_().m_135381_(BLOCK_STATE, Optional.of(state));
    }

    public abstract FallingMoveType getMode();

    public abstract void setMode(FallingMoveType mode);

    @Override
    protected void m_8097_() {
        // Registers the synced block state as empty until setBlockState is called.
        this.m_20088_().m_135372_(BLOCK_STATE, Optional.empty());
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only the block is saved, not its properties, so a non-default state comes back as that
        // block's default state on load.
        tag.m_128359_("Block", BuiltInRegistries.f_256975_.m_7981_(getBlockState().m_60734_()).toString());
        tag.m_128350_("AnimY", animY);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        setBlockState(BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(tag.m_128461_("Block"))).m_49966_());
        // Sets prevAnimY equal to animY, so the first frame after loading does not interpolate
        // from a stale value.
        animY = prevAnimY = tag.m_128457_("AnimY");
    }

    public enum FallingMoveType {
        OVERALL_MOVE,
        RENDER_MOVE
    }
}
