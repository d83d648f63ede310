// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour implements net.minecraft.world.level.ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState f_49786_;
    public Block(BlockBehaviour.Properties p) {
        super(p);
        StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>(this);
        m_7926_(b);
        f_49792_ = b.m_61101_();
        m_49959_(f_49792_.m_61090_());
    }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {}
    protected final void m_49959_(BlockState s) { f_49786_ = s; }
    public final BlockState m_49966_() { return f_49786_; }
    public Item m_5456_() { return Item.f_41373_.getOrDefault(this, net.minecraft.world.item.Items.f_41852_); }
    public float m_7325_() { return f_60444_; } // explosion resistance
    public String toString() { return "Block{" + BuiltInRegistries.f_256975_.m_7981_(this) + "}"; }
}
