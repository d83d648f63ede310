// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;

// A flat level: a sparse block map over stone below y=0 and air above, an entity list and scheduled block ticks; events are recorded.
public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<Object[]> scheduledTicks = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final DamageSources f_268497_ = new DamageSources(registryAccess);
    private final GameRules f_46422_ = new GameRules();
    protected long gameTime, dayTime;

    protected Level(boolean clientSide) { f_46443_ = clientSide; }
    public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return f_46441_; }
    public RegistryAccess m_9598_() { return registryAccess; }
    private final net.minecraft.world.item.crafting.RecipeManager recipeManager = new net.minecraft.world.item.crafting.RecipeManager();
    public net.minecraft.world.item.crafting.RecipeManager m_7465_() { return recipeManager; }
    public DamageSources m_269111_() { return f_268497_; }
    public net.minecraft.world.level.storage.LevelData m_6106_() { return () -> f_46422_; }
    public GameRules m_46469_() { return f_46422_; }
    private final net.minecraft.world.scores.Scoreboard f_46424_ = new net.minecraft.world.scores.Scoreboard();
    public net.minecraft.world.scores.Scoreboard m_6188_() { return f_46424_; }
    public long m_46467_() { return gameTime; }
    public int m_141937_() { return -64; } // min build height
    public static final net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> PLAINS = biome("plains"), DESERT = biome("desert");
    static { net.minecraft.tags.BiomeTags.f_263828_.members().add(DESERT.m_203334_()); } // a snow golem melts in the desert
    private static net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> biome(String id) {
        return new net.minecraft.core.Holder.Reference<>(net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256952_, new net.minecraft.resources.ResourceLocation("minecraft", id)), new net.minecraft.world.level.biome.Biome());
    }
    public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> biome = PLAINS; // the flat level's one biome, plains unless set
    public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> m_204166_(BlockPos pos) { return biome; }
    /**
     * Day here is the first half of each 24000-tick cycle; the host counts it as day while the sky
     * darkening stays below 4.
     */
    public boolean m_46461_() { return dayTime % 24000 < 12000; }
    // As the host's overworld: the sky darkens by up to 11 light levels with the time of day; the open sky gives light 15
    // less that, a covered place none (no block light); brightness f / (4 - 3f) of f = light / 15.
    public float m_220417_(BlockPos pos) {
        double d0 = ((dayTime / 24000.0 - 0.25) % 1.0 + 1.0) % 1.0, timeOfDay = (d0 * 2.0 + (0.5 - Math.cos(d0 * Math.PI) / 2.0)) / 3.0;
        int skyDarken = (int) ((1.0 - Math.max(0.0, Math.min(1.0, 0.5 + 2.0 * Math.cos(timeOfDay * Math.PI * 2.0)))) * 11.0);
        float f = (m_45527_(pos) ? 15 - skyDarken : 0) / 15.0F;
        return f / (4.0F - 3.0F * f);
    }

    // Blocks
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, (pos.m_123342_() < 0 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_()); }
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    /**
     * The flags are ignored, so no neighbour or client updates are sent; in the host, bit 1 asks
     * for neighbour updates and bit 2 sends the change to clients.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_() && pos.m_123342_() >= 0) blocks.remove(pos); else blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) old.m_60734_().m_6810_(old, this, pos, state, false);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        return true;
    }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, m_6425_(pos).m_76188_(), 3); }
    /**
     * The drop flag and the breaker are ignored, so nothing drops and no break effect or game
     * event is raised, unlike the host's destroyBlock.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) { return !m_8055_(pos).m_60795_() && m_7471_(pos, false); }
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) { return m_46961_(pos, drop); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    // As the host's tick lists: a block already waiting on a tick at that spot keeps it, and a second one is dropped.
    public void m_186460_(BlockPos pos, Block block, int delay) {
        BlockPos p = pos.m_7949_();
        if (scheduledTicks.stream().noneMatch(t -> t[0].equals(p) && t[1] == block)) scheduledTicks.add(new Object[]{p, block, gameTime + delay});
    }
    /**
     * An empty body means no fluid tick is ever scheduled, while the host queues one.
     */
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {}

    // Ray trace against block shapes (and fluids when asked), stepping along the segment.
    public net.minecraft.world.phys.BlockHitResult m_45547_(ClipContext c) {
        net.minecraft.world.phys.Vec3 from = c.m_45702_(), to = c.m_45693_(), d = to.m_82546_(from);
        int n = (int) Math.ceil(d.m_82553_() / 0.05);
        BlockPos prev = BlockPos.m_274446_(from);
        for (int i = 0; i <= n; i++) {
            net.minecraft.world.phys.Vec3 p = n == 0 ? from : from.m_82549_(d.m_82490_((double) i / n));
            BlockPos pos = BlockPos.m_274446_(p);
            BlockState st = m_8055_(pos);
            // Any fluid mode other than NONE hits every fluid here; the host's SOURCE_ONLY mode
            // picks only source fluids and its WATER mode picks only water.
            boolean hit = c.f_45685_ != ClipContext.Fluid.NONE && !st.m_60819_().m_76178_();
            if (!hit && !st.m_60795_()) for (AABB b : st.m_60734_().m_5909_(st, this, pos, null).m_83299_())
                if (b.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82400_(1.0E-7).m_82390_(p)) hit = true;
            if (hit) {
                // The face is guessed from the coordinate that changed on the last 0.05 step, and
                // the hit point is that sample point rather than the exact surface the host
                // computes.
                net.minecraft.core.Direction face = net.minecraft.core.Direction.UP;
                if (pos.m_123341_() != prev.m_123341_()) face = d.f_82479_ > 0 ? net.minecraft.core.Direction.WEST : net.minecraft.core.Direction.EAST;
                else if (pos.m_123343_() != prev.m_123343_()) face = d.f_82481_ > 0 ? net.minecraft.core.Direction.NORTH : net.minecraft.core.Direction.SOUTH;
                else if (d.f_82480_ > 0) face = net.minecraft.core.Direction.DOWN;
                return new net.minecraft.world.phys.BlockHitResult(p, face, pos, false);
            }
            prev = pos;
        }
        // A miss always reports UP here; the host takes the face nearest to the direction from the
        // end back to the start.
        return net.minecraft.world.phys.BlockHitResult.m_82426_(to, net.minecraft.core.Direction.UP, BlockPos.m_274446_(to));
    }

    // Entities
    public boolean m_7967_(Entity e) { if (e.m_213877_()) return false; entities.add(e); return true; }
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> p) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && p.test(e)) out.add(e);
        return out;
    }
    public List<Entity> m_45933_(@Nullable Entity except, AABB box) { return m_6249_(except, box, e -> true); }
    public <T extends Entity> List<T> m_6443_(Class<T> c, AABB box, Predicate<? super T> p) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (c.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && p.test(c.cast(e))) out.add(c.cast(e));
        return out;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> c, AABB box) { return m_6443_(c, box, e -> true); }
    public <T extends Entity> List<T> m_142425_(net.minecraft.world.level.entity.EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> p) { // getEntities
        List<T> out = new ArrayList<>();
        for (Entity e : entities) { T t = test.m_141992_(e); if (t != null && !e.m_213877_() && e.m_20191_().m_82381_(box) && p.test(t)) out.add(t); }
        return out;
    }
    @Nullable public Entity m_6815_(int id) { for (Entity e : entities) if (e.m_19879_() == id) return e; return null; }
    @Nullable public <T extends net.minecraft.world.entity.LivingEntity> T m_45982_(List<? extends T> list, net.minecraft.world.entity.ai.targeting.TargetingConditions c, @Nullable net.minecraft.world.entity.LivingEntity self, double x, double y, double z) {
        T best = null;
        double bd = Double.MAX_VALUE;
        for (T e : list) { double d = e.m_20275_(x, y, z); if (d < bd && c.m_26885_(self, e)) { bd = d; best = e; } }
        return best;
    }
    @Nullable public <T extends net.minecraft.world.entity.LivingEntity> T m_45963_(Class<? extends T> c, net.minecraft.world.entity.ai.targeting.TargetingConditions cond, @Nullable net.minecraft.world.entity.LivingEntity self, double x, double y, double z, AABB box) {
        return m_45982_(m_6443_(c, box, e -> true), cond, self, x, y, z);
    }
    @Nullable public Player m_45949_(net.minecraft.world.entity.ai.targeting.TargetingConditions c, @Nullable net.minecraft.world.entity.LivingEntity self, double x, double y, double z) {
        List<Player> ps = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !p.m_213877_()) ps.add(p);
        return m_45982_(ps, c, self, x, y, z);
    }
    // Sky is visible when no block stands above, up to the build height.
    public boolean m_45527_(BlockPos pos) {
        for (BlockPos p : blocks.keySet()) if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_()) return false;
        return true;
    }
    public List<Entity> allEntities() { return entities; }
    // Free of block shapes (entities do not block).
    public boolean m_45756_(@Nullable Entity e, AABB box) {
        for (BlockPos pos : BlockPos.m_121921_(box).toList()) {
            BlockState st = m_8055_(pos);
            if (!st.m_60795_()) for (AABB b : st.m_60734_().m_5909_(st, this, pos, null).m_83299_())
                if (b.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82381_(box)) return false;
        }
        return true;
    }

    // Effects seen by players: recorded as events.
    public void m_5594_(@Nullable Player p, BlockPos pos, SoundEvent s, SoundSource src, float vol, float pitch) { events.add("sound " + s + " at " + pos); }
    public void m_6263_(@Nullable Player p, double x, double y, double z, SoundEvent s, SoundSource src, float vol, float pitch) { events.add("sound " + s + " at " + x + "," + y + "," + z); }
    public void m_6269_(@Nullable Player p, Entity e, SoundEvent s, SoundSource src, float vol, float pitch) { events.add("sound " + s + " at " + e); }
    public void m_142346_(@Nullable Entity e, GameEvent ev, BlockPos pos) { events.add("gameEvent " + ev + " at " + pos); }
    public void m_220407_(GameEvent ev, BlockPos pos, GameEvent.Context c) { events.add("gameEvent " + ev + " at " + pos); }
    public void m_46796_(int type, BlockPos pos, int data) { events.add("levelEvent " + type + " at " + pos); }
    public void m_5898_(@Nullable Player p, int type, BlockPos pos, int data) { m_46796_(type, pos, data); }
    public void m_7785_(double x, double y, double z, SoundEvent s, SoundSource src, float vol, float pitch, boolean delayed) {} // heard only on a client
    public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { events.add("particle " + p.m_6012_()); }
    public void m_7107_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { events.add("particle " + p.m_6012_()); }
    public void m_6485_(ParticleOptions p, boolean force, double x, double y, double z, double dx, double dy, double dz) { m_7107_(p, x, y, z, dx, dy, dz); } // addAlwaysVisibleParticle
    public void m_7605_(Entity e, byte event) { events.add("entityEvent " + event + " " + e); }

    // Explosion: damages and pushes entities in range, breaks blocks when the interaction asks.
    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction i) {
        return m_255391_(source, x, y, z, radius, false, i);
    }
    public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction i) {
        Explosion.BlockInteraction b = switch (i) {
            case NONE -> Explosion.BlockInteraction.KEEP;
            // mobGriefing is read straight from the rules; under Forge the host fires the mob
            // griefing event, which may override the rule.
            case MOB -> f_46422_.m_46207_(GameRules.f_46132_) ? Explosion.BlockInteraction.DESTROY : Explosion.BlockInteraction.KEEP;
            default -> Explosion.BlockInteraction.DESTROY;
        };
        Explosion e = new Explosion(this, source, null, x, y, z, radius, fire, b);
        e.m_46061_();
        e.m_46075_(true);
        events.add("explosion r=" + radius + " at " + x + "," + y + "," + z);
        return e;
    }
    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
