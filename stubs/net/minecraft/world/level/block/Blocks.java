// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = reg("air", new AirBlock(BlockBehaviour.Properties.m_284310_().m_280170_().m_60910_()));
    public static final Block f_50069_ = reg("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50083_ = reg("fire", new BaseFireBlock(BlockBehaviour.Properties.m_284310_().m_280170_().m_60910_()) {});
    // Snow layer: stays only on top of a block.
    public static final Block f_50125_ = reg("snow", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(0.1F, 0.1F)) {
        // Here any non-air block below holds the snow, while Minecraft's snow layer also refuses
        // ice and otherwise needs a full top face or a full snow stack below.
        public boolean m_7898_(net.minecraft.world.level.block.state.BlockState s, net.minecraft.world.level.LevelReader level, net.minecraft.core.BlockPos pos) { return !level.m_8055_(pos.m_7495_()).m_60795_(); }
    });
    public static final Block f_50126_ = reg("ice", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(0.5F, 0.5F)));
    public static final Block f_50449_ = reg("frosted_ice", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(0.5F, 0.5F)));
    public static final Block f_50335_ = reg("hay_block", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(0.5F, 0.5F)));
    public static final Block f_49990_ = reg("water", new Block(BlockBehaviour.Properties.m_284310_().m_280170_().m_60910_().m_60913_(100.0F, 100.0F)) {
        // Every water state gives the one source fluid state, while Minecraft's liquid block picks
        // a fluid state by its level property.
        public net.minecraft.world.level.material.FluidState m_5888_(net.minecraft.world.level.block.state.BlockState s) { return net.minecraft.world.level.material.Fluids.f_76193_.m_76145_(); }
    });
    public static final Block f_50112_ = reg("poppy", new Block(BlockBehaviour.Properties.m_284310_().m_60910_()));
    public static final Block f_50143_ = reg("carved_pumpkin", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.0F, 1.0F)));

    private static Block reg(String id, Block b) { return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation("minecraft", id), b); }
}
