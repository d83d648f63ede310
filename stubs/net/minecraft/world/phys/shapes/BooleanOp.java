// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    BooleanOp f_82689_ = (a, b) -> a && b; // AND
    boolean m_82701_(boolean a, boolean b);
}
