// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity extends net.minecraftforge.common.capabilities.CapabilityProvider<Entity> {
    private static int NEXT_ID;
    private final EntityType<?> f_19847_;
    private int f_19848_ = ++NEXT_ID;
    private Level f_19853_;
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    protected UUID f_19820_ = UUID.randomUUID();
    private Vec3 f_19825_ = Vec3.f_82478_;
    private BlockPos f_19826_ = BlockPos.f_121853_;
    private Vec3 f_19827_ = Vec3.f_82478_;
    private AABB f_19828_;
    private EntityDimensions f_19815_;
    private float f_19857_, f_19858_;
    public float f_19859_, f_19860_;
    public double f_19854_, f_19855_, f_19856_, f_19790_, f_19791_, f_19792_;
    public int f_19797_;
    public int f_19802_;
    public float f_19789_;
    public boolean f_19794_;
    private boolean f_19861_;
    private boolean noGravity, silent;
    private int f_19831_;
    private boolean invulnerable;
    private CompoundTag persistentData;
    @Nullable private Entity.RemovalReason f_146795_;
    protected Vec3 f_19865_ = Vec3.f_82478_;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        f_19847_ = type;
        f_19853_ = level;
        f_19815_ = type.m_20680_();
        f_19804_ = new SynchedEntityData(this);
        m_8097_();
        m_6034_(0, 0, 0);
    }
    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public void m_7350_(EntityDataAccessor<?> key) {}
    public void m_7822_(byte id) {}
    public float m_213856_() { return f_19853_.m_220417_(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_())); } // light-level dependent value at the eyes

    public EntityType<?> m_6095_() { return f_19847_; }
    public int m_19879_() { return f_19848_; }
    public void m_20234_(int id) { f_19848_ = id; }
    public Level m_9236_() { return f_19853_; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public RandomSource m_217043_() { return f_19796_; }
    public UUID m_20148_() { return f_19820_; }
    public void m_20084_(UUID id) { f_19820_ = id; }
    public String m_20149_() { return f_19820_.toString(); }
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public DamageSources m_269291_() { return f_19853_.m_269111_(); }

    // Position and size
    public double m_20185_() { return f_19825_.f_82479_; }
    public double m_20186_() { return f_19825_.f_82480_; }
    public double m_20189_() { return f_19825_.f_82481_; }
    public Vec3 m_20182_() { return f_19825_; }
    public Vec3 m_20318_(float t) { return new Vec3(f_19854_ + (m_20185_() - f_19854_) * t, f_19855_ + (m_20186_() - f_19855_) * t, f_19856_ + (m_20189_() - f_19856_) * t); } // getPosition
    public BlockPos m_20183_() { return f_19826_; }
    public void m_6034_(double x, double y, double z) { m_20343_(x, y, z); m_20011_(m_142242_()); }
    protected AABB m_142242_() { return f_19815_.m_20384_(m_20185_(), m_20186_(), m_20189_()); } // makeBoundingBox
    public void m_146884_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public final void m_20343_(double x, double y, double z) {
        if (f_19825_.f_82479_ != x || f_19825_.f_82480_ != y || f_19825_.f_82481_ != z) { f_19825_ = new Vec3(x, y, z); f_19826_ = BlockPos.m_274561_(x, y, z); }
    }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        f_19854_ = f_19790_ = x; f_19855_ = f_19791_ = y; f_19856_ = f_19792_ = z;
        m_146922_(yRot); m_146926_(xRot); f_19859_ = yRot; f_19860_ = xRot; m_6034_(x, y, z);
    }
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, m_146908_(), m_146909_()); }
    public AABB m_20191_() { return f_19828_; }
    public void m_20011_(AABB b) { f_19828_ = b; }
    public EntityDimensions m_6972_(Pose p) { return f_19847_.m_20680_(); }
    public void m_6210_() { f_19815_ = m_6972_(Pose.STANDING); m_20011_(m_142242_()); }
    public float m_20205_() { return f_19815_.f_20377_; }
    public float m_20206_() { return f_19815_.f_20378_; }
    protected float m_6431_(Pose p, EntityDimensions d) { return d.f_20378_ * 0.85F; } // getStandingEyeHeight
    public float m_20192_() { return m_6431_(Pose.STANDING, f_19815_); }
    public double m_6049_() { return 0.0D; } // getMyRidingOffset (riders are not positioned in the stand-in)
    public double m_20188_() { return m_20186_() + m_20192_(); }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    /**
     * The partial tick is ignored and the current eye position returned, while the game
     * interpolates from the previous tick's position.
     */
    public Vec3 m_20299_(float partial) { return m_146892_(); }
    public double m_20280_(Entity e) { return m_20238_(e.m_20182_()); }
    public double m_20238_(Vec3 v) { return f_19825_.m_82557_(v); }
    public double m_20275_(double x, double y, double z) { return f_19825_.m_82531_(x, y, z); }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }

    // Motion and rotation
    public Vec3 m_20184_() { return f_19827_; }
    public void m_20256_(Vec3 v) { f_19827_ = v; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    /**
     * Only the velocity changes here, while the game's push also sets hasImpulse.
     */
    public void m_5997_(double x, double y, double z) { m_20256_(f_19827_.m_82520_(x, y, z)); }
    // push(Entity): both are pushed apart, by up to 0.05 a tick each, when pushable
    public void m_7334_(Entity e) {
        // Neither entity's noPhysics flag nor a shared vehicle stops the push here, while both do
        // in the game.
        double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_(), d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01) return;
        d = Math.sqrt(d); dx /= d; dz /= d;
        double f = Math.min(1.0, 1.0 / d) * 0.05;
        if (!m_20160_() && m_6094_()) m_5997_(-dx * f, 0, -dz * f);
        if (!e.m_20160_() && e.m_6094_()) e.m_5997_(dx * f, 0, dz * f);
    }
    // Moves without collision (no physics in the stand-in); lands on a solid block below.
    public void m_6478_(MoverType type, Vec3 v) {
        if (f_19865_.m_82556_() > 1.0E-7) { v = v.m_82542_(f_19865_.f_82479_, f_19865_.f_82480_, f_19865_.f_82481_); f_19865_ = Vec3.f_82478_; m_20256_(Vec3.f_82478_); } // stuck in a block (cobweb, paralysis)
        double y0 = m_20186_();
        m_6034_(m_20185_() + v.f_82479_, y0 + v.f_82480_, m_20189_() + v.f_82481_);
        boolean ground = false; // the first solid block passed on the way down stops the fall
        if (v.f_82480_ <= 0) for (int y = (int) Math.floor(y0 - 1.0E-3); !ground && y >= (int) Math.floor(m_20186_() - 1.0E-3); y--) {
            ground = !f_19853_.m_8055_(BlockPos.m_274561_(m_20185_(), y, m_20189_())).m_60795_();
            if (ground && m_20186_() < y + 1) m_6034_(m_20185_(), y + 1, m_20189_());
        }
        f_19861_ = ground;
    }
    public float m_146908_() { return f_19857_; }
    public float m_146909_() { return f_19858_; }
    public void m_146922_(float f) { f_19857_ = f; }
    public void m_146926_(float f) { f_19858_ = f; }
    public float m_6080_() { return 0.0F; }
    public void m_5616_(float f) {}
    public Vec3 m_20154_() { return m_20252_(1.0F); }
    protected final Vec3 m_20171_(float xRot, float yRot) {
        float x = xRot * 0.017453292F, y = -yRot * 0.017453292F;
        return new Vec3(Mth.m_14031_(y) * Mth.m_14089_(x), -Mth.m_14031_(x), Mth.m_14089_(y) * Mth.m_14089_(x));
    }
    /**
     * The partial tick is ignored, so the current rotation is used, while the game interpolates
     * from the previous tick's rotation.
     */
    public Vec3 m_20252_(float partial) {
        float x = m_146909_() * 0.017453292F, y = -m_146908_() * 0.017453292F;
        float cy = Mth.m_14089_(y), sy = Mth.m_14031_(y), cx = Mth.m_14089_(x), sx = Mth.m_14031_(x);
        return new Vec3(sy * cx, -sx, cy * cx);
    }
    public boolean m_20096_() { return f_19861_; }
    public void m_6853_(boolean b) { f_19861_ = b; }
    /**
     * Any non-empty fluid at the block position counts, lava included, while the game tracks
     * contact with water-tagged fluid each tick.
     */
    public boolean m_20069_() { return f_19853_.m_6425_(m_20183_()).m_76178_() == false; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean b) { noGravity = b; }
    public boolean m_20067_() { return silent; }
    public BlockState m_20075_() { return f_19853_.m_8055_(m_20183_()); }
    public void m_7601_(BlockState state, Vec3 mul) { f_19789_ = 0; f_19865_ = mul; }
    public PushReaction m_7752_() { return PushReaction.NORMAL; }

    // Tick
    private boolean shiftKeyDown;
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean b) { shiftKeyDown = b; }
    public boolean m_20070_() { return m_20069_(); } // in water or rain: the stand-in has no weather
    public void m_8119_() { m_6075_(); }
    public void m_6075_() {
        f_19854_ = f_19790_ = m_20185_(); f_19855_ = f_19791_ = m_20186_(); f_19856_ = f_19792_ = m_20189_();
        f_19859_ = m_146908_(); f_19860_ = m_146909_();
        // A fire-immune entity keeps its fire ticks here, while the game removes 4 a tick; the
        // game also clears fire on the client instead of counting it down.
        if (f_19831_ > 0 && !m_5825_()) { if (f_19831_ % 20 == 0) m_6469_(m_269291_().m_269549_(), 1.0F); f_19831_--; }
        // The void limit is fixed at -128, the overworld's value, while the game uses the level's
        // minimum build height minus 64, which is -64 in the nether.
        if (m_20186_() < -128) m_146870_();
        f_19797_++;
    }

    // Fire
    public boolean m_5825_() { return f_19847_.m_20672_(); }
    /**
     * Fire Protection does not shorten the burn here, while it does for living entities in the
     * game.
     */
    public void m_20254_(int seconds) { f_19831_ = Math.max(f_19831_, seconds * 20); }
    public int m_20094_() { return f_19831_; }
    public boolean m_6060_() { return f_19831_ > 0 && !m_5825_(); }
    public void m_20095_() { f_19831_ = 0; }

    // Damage
    public boolean m_6469_(DamageSource src, float amount) { return false; }
    /**
     * An invulnerable entity here resists every source, even those meant to bypass
     * invulnerability, and fire immunity gives no protection from fire damage, unlike the game.
     */
    public boolean m_6673_(DamageSource src) { return f_146795_ != null || invulnerable; }
    public boolean m_20147_() { return invulnerable; }
    public boolean m_6084_() { return f_146795_ == null; }
    public boolean m_7307_(Entity other) { net.minecraft.world.scores.Team t = m_5647_(); return t != null && t == other.m_5647_(); } // isAlliedTo: same team
    private final java.util.List<Entity> f_19823_ = new java.util.ArrayList<>();
    public java.util.List<Entity> m_20197_() { return f_19823_; }
    public boolean f_19811_;
    public AABB m_6921_() { return m_20191_(); }
    public boolean m_6000_(double x, double y, double z) { double d = m_20191_().m_82309_() * 64.0; return m_20275_(x, y, z) < d * d; }
    @Nullable private Entity f_19824_;
    private boolean invisible;
    private int f_146808_;
    /**
     * Only riding itself or its own rider is refused here; the game also checks canRide and
     * canAddPassenger unless forced, and refuses a vehicle whose chain of vehicles includes this
     * entity.
     */
    public boolean m_7998_(Entity v, boolean force) { if (v == this || v.f_19823_.contains(this)) return false; m_20153_(); f_19824_ = v; v.f_19823_.add(this); return true; }
    public void m_20153_() { if (f_19824_ != null) { f_19824_.f_19823_.remove(this); f_19824_ = null; } }
    public void m_8127_() { m_20153_(); }
    public boolean m_20159_() { return f_19824_ != null; }
    public boolean m_20160_() { return !f_19823_.isEmpty(); }
    protected void m_20101_() {} // blocks' entityInside callbacks are not modelled
    private float f_19793_ = 0.6F; // max step-up height (no collision stepping in the stand-in)
    public void m_274367_(float h) { f_19793_ = h; }
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player p, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; }
    @Nullable public Entity m_146895_() { return f_19823_.isEmpty() ? null : f_19823_.get(0); }
    @Nullable public LivingEntity m_6688_() { return null; }
    @Nullable public net.minecraft.server.MinecraftServer m_20194_() { return null; } // no server object in the stand-in
    public boolean m_6072_() { return true; }
    public boolean m_20072_() { return m_20069_(); } // no bubble columns
    public void m_213846_(net.minecraft.network.chat.Component message) {} // only players receive messages
    @Nullable public Entity m_20202_() { return f_19824_; }
    public boolean m_20145_() { return invisible; }
    public int m_146888_() { return f_146808_; }
    public void m_146917_(int t) { f_146808_ = t; }
    public boolean m_146890_() { return f_146808_ >= 140; }
    @Nullable private net.minecraft.network.chat.Component customName;
    public void m_6593_(@Nullable net.minecraft.network.chat.Component c) { customName = c; }
    @Nullable public net.minecraft.network.chat.Component m_7770_() { return customName; }
    public net.minecraft.network.chat.Component m_7755_() { return customName != null ? customName : net.minecraft.network.chat.Component.m_237115_(f_19847_.m_20675_()); }
    public net.minecraft.network.chat.Component m_5446_() { return m_7755_(); }
    public boolean m_5833_() { return false; }
    public boolean m_6087_() { return false; }
    public void m_6123_(net.minecraft.world.entity.player.Player p) {}
    public void m_19970_(LivingEntity attacker, Entity target) {}
    public float m_7077_(net.minecraft.world.level.Explosion e, net.minecraft.world.level.BlockGetter level, BlockPos pos, BlockState state, net.minecraft.world.level.material.FluidState fluid, float resistance) { return resistance; }
    public boolean m_6094_() { return false; }
    public boolean f_19864_;
    public boolean f_19812_; // hasImpulse
    public void m_183634_() { f_19789_ = 0.0F; }
    public void m_5834_() { f_19864_ = true; }
    public boolean m_7337_(Entity e) { return false; }
    public boolean m_6128_() { return false; }
    public float m_6143_() { return 0.0F; }
    @Nullable public net.minecraft.world.scores.Team m_5647_() { return f_19853_.m_6188_().m_83500_(m_20149_()); }
    public void m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor a, Vec3 to) {
        Vec3 d = to.m_82546_(a.m_90377_(this));
        // Only body yaw and pitch change here, while the game also turns the head and copies both
        // angles to the previous-tick rotation.
        m_146926_(Mth.m_14177_((float) -(Mth.m_14136_(d.f_82480_, d.m_165924_()) * 57.2957763671875)));
        m_146922_(Mth.m_14177_((float) (Mth.m_14136_(d.f_82481_, d.f_82479_) * 57.2957763671875) - 90.0F));
    }
    public void m_20090_() { m_6034_(m_20185_(), m_20186_(), m_20189_()); }
    public void m_252801_() { m_6210_(); }
    public void m_6027_(double x, double y, double z) { m_7678_(x, y, z, m_146908_(), m_146909_()); }
    public void m_19915_(float yRot, float xRot) { m_146922_(yRot % 360.0F); m_146926_(xRot % 360.0F); }
    public double m_20227_(double s) { return m_20186_() + m_20206_() * s; }
    public double m_20208_(double s) { return m_20185_() + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * s; }
    public double m_20187_() { return m_20186_() + m_20206_() * f_19796_.m_188500_(); }
    public double m_20262_(double s) { return m_20189_() + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * s; }
    public BlockPos m_20097_() { return BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2, m_20189_()); }

    // Removal
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    /**
     * Removal leaves riding links as they are here, while the game dismounts the passengers, and
     * the entity itself when the reason destroys it.
     */
    public void m_142687_(RemovalReason r) { if (f_146795_ == null) f_146795_ = r; if (r.destroy) invalidateCaps(); }
    public boolean m_213877_() { return f_146795_ != null; }
    @Nullable public RemovalReason m_146911_() { return f_146795_; }

    public void m_5496_(SoundEvent s, float vol, float pitch) { if (!silent) f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), s, m_5720_(), vol, pitch); }
    public net.minecraft.sounds.SoundSource m_5720_() { return net.minecraft.sounds.SoundSource.NEUTRAL; }
    public void m_216990_(SoundEvent s) { m_5496_(s, 1.0F, 1.0F); }
    @Nullable public net.minecraft.world.entity.item.ItemEntity m_5552_(net.minecraft.world.item.ItemStack stack, float yOffset) {
        net.minecraft.world.entity.item.ItemEntity e = m_19983_(stack);
        if (e != null) e.m_6034_(m_20185_(), m_20186_() + yOffset, m_20189_());
        return e;
    }
    public void m_146852_(net.minecraft.world.level.gameevent.GameEvent ev, @Nullable Entity cause) { f_19853_.m_220407_(ev, m_20183_(), net.minecraft.world.level.gameevent.GameEvent.Context.m_223719_(cause, null)); }
    // spawnAtLocation: the stack drops where this entity is
    @Nullable public net.minecraft.world.entity.item.ItemEntity m_19983_(net.minecraft.world.item.ItemStack stack) {
        // No pickup delay is set and drops are never captured for Forge's drop event here, while
        // the game gives a 10-tick delay and collects drops into an active capture list.
        if (stack.m_41619_() || f_19853_.m_5776_()) return null;
        net.minecraft.world.entity.item.ItemEntity e = new net.minecraft.world.entity.item.ItemEntity(EntityType.f_20461_, f_19853_);
        e.m_6034_(m_20185_(), m_20186_(), m_20189_());
        e.m_32045_(stack);
        f_19853_.m_7967_(e);
        return e;
    }

    // NBT
    public CompoundTag m_20240_(CompoundTag tag) {
        // These keys differ from the game's format, which keeps Pos, Motion and Rotation as lists
        // and Fire as a short, so saves from one do not load in the other.
        tag.m_128347_("X", m_20185_()); tag.m_128347_("Y", m_20186_()); tag.m_128347_("Z", m_20189_());
        tag.m_128347_("MX", f_19827_.f_82479_); tag.m_128347_("MY", f_19827_.f_82480_); tag.m_128347_("MZ", f_19827_.f_82481_);
        tag.m_128350_("YRot", m_146908_()); tag.m_128350_("XRot", m_146909_());
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128405_("Fire", f_19831_);
        tag.m_128379_("OnGround", f_19861_);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", f_19820_);
        if (noGravity) tag.m_128379_("NoGravity", true);
        if (silent) tag.m_128379_("Silent", true);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        tag.m_128365_("ForgeCaps", serializeCaps());
        m_7380_(tag);
        return tag;
    }
    public void m_20258_(CompoundTag tag) {
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
        m_20334_(tag.m_128459_("MX"), tag.m_128459_("MY"), tag.m_128459_("MZ"));
        f_19789_ = tag.m_128457_("FallDistance");
        f_19831_ = tag.m_128451_("Fire");
        f_19861_ = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) f_19820_ = tag.m_128342_("UUID");
        noGravity = tag.m_128471_("NoGravity");
        silent = tag.m_128471_("Silent");
        if (tag.m_128425_("ForgeData", 10)) persistentData = tag.m_128469_("ForgeData");
        deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }
    public String toString() { return getClass().getSimpleName() + "['" + f_19847_ + "'/" + f_19848_ + ", x=" + m_20185_() + ", y=" + m_20186_() + ", z=" + m_20189_() + "]"; }

    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);
        private final boolean destroy, save;
        RemovalReason(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }
    }
}
