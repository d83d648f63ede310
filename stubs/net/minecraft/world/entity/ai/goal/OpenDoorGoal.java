// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

// A closed wooden door at or just ahead of the mob is opened, and closed again a little later when asked.
public class OpenDoorGoal extends Goal {
    private final Mob f_25186_;
    private final boolean f_25187_;
    private BlockPos door;
    private int f_25188_;
    public OpenDoorGoal(Mob mob, boolean closeDoor) { f_25186_ = mob; f_25187_ = closeDoor; }
    public boolean m_8036_() {
        BlockPos at = f_25186_.m_20183_();
        for (BlockPos p : new BlockPos[]{at, BlockPos.m_274561_(f_25186_.m_20185_() + f_25186_.m_20154_().f_82479_, f_25186_.m_20186_(), f_25186_.m_20189_() + f_25186_.m_20154_().f_82481_)}) {
            BlockState s = f_25186_.m_9236_().m_8055_(p);
            if (DoorBlock.m_52817_(s) && !((DoorBlock) s.m_60734_()).m_52815_(s)) { door = p; return true; }
        }
        return false;
    }
    public void m_8056_() { f_25188_ = 20; setOpen(true); }
    public boolean m_8045_() { return f_25187_ && f_25188_ > 0; }
    public void m_8037_() { f_25188_--; }
    public void m_8041_() { if (f_25187_) setOpen(false); }
    private void setOpen(boolean open) {
        BlockState s = f_25186_.m_9236_().m_8055_(door);
        if (s.m_60734_() instanceof DoorBlock d) d.m_153165_(f_25186_, f_25186_.m_9236_(), s, door, open);
    }
}
