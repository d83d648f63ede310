// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157793_ = new GameEvent("block_close");
    public static final GameEvent f_157796_ = new GameEvent("block_open");
    public static final GameEvent f_157781_ = new GameEvent("shear");
    public static final GameEvent f_157797_ = new GameEvent("block_place");
    private final String f_157820_;
    /**
     * Takes no notification radius, which Minecraft's game events carry.
     */
    public GameEvent(String name) { f_157820_ = name; }
    public record Context(@javax.annotation.Nullable net.minecraft.world.entity.Entity f_223711_, @javax.annotation.Nullable net.minecraft.world.level.block.state.BlockState f_223712_) {
        public static Context m_223719_(@javax.annotation.Nullable net.minecraft.world.entity.Entity e, @javax.annotation.Nullable net.minecraft.world.level.block.state.BlockState s) { return new Context(e, s); }
        public static Context m_223722_(@javax.annotation.Nullable net.minecraft.world.level.block.state.BlockState s) { return new Context(null, s); }
    }
    public String toString() { return "Game Event{ " + f_157820_ + "}"; }
}
