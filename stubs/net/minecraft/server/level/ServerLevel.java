// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements net.minecraft.world.level.ServerLevelAccessor {
    public ServerLevel() { super(false); }
    private final ServerChunkCache f_8547_ = new ServerChunkCache(this);
    public ServerChunkCache m_7726_() { return f_8547_; }
    private final net.minecraft.server.MinecraftServer server = new net.minecraft.server.MinecraftServer() {};
    public net.minecraft.server.MinecraftServer m_7654_() { return server; }
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p && !p.m_213877_()) out.add(p);
        return out;
    }
    public List<ServerPlayer> m_8795_(java.util.function.Predicate<? super ServerPlayer> p) { // getPlayers
        List<ServerPlayer> out = m_6907_();
        out.removeIf(p.negate());
        return out;
    }
    public Iterable<Entity> m_8583_() { return entities; } // getAllEntities
    @Nullable public Entity m_8791_(UUID id) { for (Entity e : entities) if (e.m_20148_().equals(id)) return e; return null; }
    /**
     * Particles are only recorded as a level event, and count comes back unchanged, unlike
     * vanilla, which sends them to nearby players and returns how many players it sent them to.
     */
    public <T extends ParticleOptions> int m_8767_(T p, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        events.add("particles " + p.m_6012_() + " x" + count);
        return count;
    }
    public void m_8615_(long t) { dayTime = t; }
    // One game tick: due block ticks, then every entity, then removed entities leave.
    public void m_8793_(BooleanSupplier hasTime) {
        gameTime++;
        dayTime++;
        List<Object[]> due = new ArrayList<>();
        scheduledTicks.removeIf(t -> (long) t[2] <= gameTime && due.add(t));
        for (Object[] t : due) {
            BlockPos pos = (BlockPos) t[0];
            BlockState s = m_8055_(pos);
            if (s.m_60734_() == t[1]) s.m_60734_().m_213897_(s, this, pos, f_46441_);
        }
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }
}
