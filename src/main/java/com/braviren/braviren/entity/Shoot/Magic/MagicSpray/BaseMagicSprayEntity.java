/*
 * Drives a short-lived cone spray attached to its caster: each update it follows the caster, draws
 * cone and bolt particles on fixed ticks, and on the single getUseLife tick applies its effect to
 * blocks and living targets inside the cone. The spray's life, reach, angle, colors and timing
 * come from overridable getters, so subclasses change behaviour by overriding handleBlock,
 * useMagicTo, the particle type and the three beamLight colors. Block work and entity hits happen
 * once per spray, on the server; cone particles are only spawned on the client.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicSpray;

import com.braviren.braviren.client.particle.ElementBoltParticle;
import com.braviren.braviren.entity.Shoot.Magic.MagicAboutEntity;
import com.braviren.braviren.forge.BravirenStopSpellEvent;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.util.Main;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.entity.PartEntity;

public abstract class BaseMagicSprayEntity extends MagicAboutEntity {

    public BaseMagicSprayEntity(EntityType<? extends MagicAboutEntity> pType, Level pLevel) {
        super(pType, pLevel);
    }

    public BaseMagicSprayEntity(EntityType<? extends MagicAboutEntity> pType, double pPosX, double pPosY, double pPosZ, double pMotionX, double pMotionY, double pMotionZ, Level pLevel) {
        super(pType, pPosX, pPosY, pPosZ, pMotionX, pMotionY, pMotionZ, pLevel);
    }

    public BaseMagicSprayEntity(EntityType<? extends MagicAboutEntity> pType, LivingEntity pShooter, double pMotionX, double pMotionY, double pMotionZ, Level pLevel) {
        super(pType, pShooter, pMotionX, pMotionY, pMotionZ, pLevel);
    }

    /**
     * Calls that set the movement vector have no effect, so only the parent class or the position
     * sync in m_8119_ can move the spray.
     */
    @Override
    public void m_20256_(Vec3 deltaMovement) {

    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // On the server, a spray more than getMaxReach (9) blocks from its caster calls lastBreak
        // and removes itself.
        if (this.m_19749_() != null && this.m_20182_().m_82554_(this.m_19749_().m_20182_()) > getMaxReach() && !this.m_9236_().m_5776_()) {
            lastBreak();
            m_146870_();
        }
        if (showParticle()) {
            Vec3 motion = this.m_20184_();
            double posX = this.m_20185_() + motion.f_82479_;
            double posY = this.m_20186_() + motion.f_82480_;
            double posZ = this.m_20189_() + motion.f_82481_;
            ParticleOptions data = this.getTrailParticle();
            if (data != null) {
                this.m_9236_().m_7106_(data, posX, posY + this.m_20206_() / 2.0F, posZ, 0.0D, 0.0D, 0.0D);
            }
        }
        // While life is at most getMaxLife (20), the spray is moved each update to the caster's x
        // and z, at half the caster's height, so the cone stays attached to the caster.
        if (this.life <= getMaxLife() && this.m_19749_() != null) {
            this.m_6027_(this.m_19749_().m_20185_(), this.m_19749_().m_20227_(0.5), this.m_19749_().m_20189_());
        }
        if (this.m_9236_().m_5776_()) {
            spawnConeParticles(this.life);
        }
        // Exact equality makes the bolt burst fire once, at tick 3 by default.
        if (this.life == getStripeStart()) {
            spawnBoltParticles();
        }
        // The hit logic runs once per spray, at tick 10 by default, after the bolts (tick 3) and
        // inside the stripe window (3 to 15).
        if (this.life == getUseLife()) {
            handleBlockInteraction();
            Entity caster = this.m_19749_();
            if (caster != null) {
                // The search box is the spray's bounding box, shrunk by half its width and height
                // and then grown by getMaxReach on every axis; the filters below do the exact
                // range, cone and sight tests.
                List<Entity> candidates = this.m_9236_().m_45976_(Entity.class,
                        this.m_20191_()
                                .m_165897_(Main.mobWidth(this) / 2.0F, Main.mobHeight(this) / 2.0F, Main.mobWidth(this) / 2.0F)
                                .m_82377_(getMaxReach(), getMaxReach(), getMaxReach())
                );
                Set<LivingEntity> hitTargets = new HashSet<>();
                for (Entity entity : candidates) {
                    if (entity == caster) continue;
                    // Distance is measured from the caster, not from the spray, so the cone starts
                    // at the caster.
                    if (entity.m_20270_(caster) > getMaxReach()) continue;
                    if (!Main.isIn3DCone(caster, entity.m_20182_(), getSpellAngle())) continue;
                    if (!Main.hasLineOfSightEntity(entity, caster)) continue;
                    // A multipart entity is hit through its LivingEntity parent. A parent with
                    // several parts in the cone is passed to useMagicTo only once.
                    if (entity instanceof LivingEntity living) {
                        if (hitTargets.add(living)) {
                            useMagicTo(living);
                        }
                    } else if (entity instanceof PartEntity<?> part && part.getParent() instanceof LivingEntity living) {
                        if (hitTargets.add(living)) {
                            useMagicTo(living);
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the cone in slices from the caster's eye out to getMaxReach, using a lateral grid
     * spaced 0.5 blocks apart. It casts a ray to each grid point and hands the cell it reaches to
     * handleBlock. Mob casters need game rule f_46132_ on.
     */
    protected void handleBlockInteraction() {
        Entity caster = this.m_19749_();
        if (caster == null || this.m_9236_().m_5776_()) {
            return;
        }
        if (caster instanceof Mob && !this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            return;
        }
        Level level = this.m_9236_();
        Vec3 origin = caster.m_146892_();
        Vec3 direction = caster.m_20252_(1.0F);
        // A zero view vector would leave no cone axis, so no blocks are touched.
        if (direction.m_82556_() < 1.0E-6) {
            return;
        }
        direction = direction.m_82541_();
        Vec3 up = new Vec3(0.0D, 1.0D, 0.0D);
        // Looking straight up or down makes the cross product with world up zero; the x axis is
        // used instead so the lateral grid still has two directions.
        Vec3 right = direction.m_82537_(up);
        if (right.m_82556_() < 1.0E-6) {
            right = new Vec3(1.0D, 0.0D, 0.0D);
        }
        right = right.m_82541_();
        Vec3 localUp = right.m_82537_(direction).m_82541_();
        double maxReach = getMaxReach();
        double coneAngleRad = Math.toRadians(getSpellAngle() * 0.5F);
        double baseRadius = Math.tan(coneAngleRad);
        // With reach 9 this gives 18 slices 0.5 blocks apart; at the far slice the radius is about
        // 9 times tan(11.25°), roughly 1.79, so samples is 4 and the grid runs from -2 to 2 blocks
        // on each axis.
        int steps = Mth.m_14165_(maxReach * 2.0D);
        Set<BlockPos> checked = new HashSet<>();
        for (int i = 1; i <= steps; i++) {
            double ratio = i / (double) steps;
            double distance = maxReach * ratio;
            double radius = baseRadius * distance;
            // Near the caster the radius is tiny (about 0.1 at distance 0.5), but samples stays at
            // least 1, and the circle test then keeps only the centre point.
            int samples = Math.max(1, Mth.m_14165_(radius * 2.0D));
            for (int x = -samples; x <= samples; x++) {
                for (int y = -samples; y <= samples; y++) {
                    double lx = x * 0.5D;
                    double ly = y * 0.5D;
                    if ((lx * lx + ly * ly) > (radius * radius)) {
                        continue;
                    }
                    Vec3 sample = origin
                            .m_82549_(direction.m_82490_(distance))
                            .m_82549_(right.m_82490_(lx))
                            .m_82549_(localUp.m_82490_(ly));
                    BlockHitResult hit = level.m_45547_(new ClipContext(
                            origin,
                            sample,
                            ClipContext.Block.COLLIDER,
                            ClipContext.Fluid.NONE,
                            caster
                    ));
                    // When the ray is blocked, the cell on the near side of the struck face is
                    // handled, so fire or frost lands in front of the surface rather than inside
                    // it; the checked set keeps any cell from being handled twice in one call.
                    if (hit.m_6662_() == HitResult.Type.BLOCK) {
                        BlockPos pos = hit.m_82425_();
                        Direction face = hit.m_82434_();
                        BlockPos offset = pos.m_121945_(face);
                        if (checked.add(offset)) {
                            handleBlock(offset, level.m_8055_(offset));
                        }
                    } else {
                        // An unblocked ray handles the cell that holds the sample point itself.
                        BlockPos pos = BlockPos.m_274446_(sample);
                        if (checked.add(pos)) {
                            handleBlock(pos, level.m_8055_(pos));
                        }
                    }
                }
            }
        }
    }

    /**
     * Default block effect, shared with the frost spray: puts out fire and then freezes the cell,
     * in that order.
     */
    protected void handleBlock(BlockPos pos, BlockState state) {
        Main.extinguishFire(this.m_9236_(), pos, this.m_19749_());
        Main.freezeBlock(this.m_9236_(), pos, this.m_19749_());
    }

    /**
     * Subclasses call this first and then apply damage; a listener that cancels the event stops
     * the cooldown reset below.
     */
    public void useMagicTo(LivingEntity target) {
        BravirenStopSpellEvent event = new BravirenStopSpellEvent(target, null, this, m_19749_());
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return;
        }
        // Clearing f_19802_ lets the hit land even if the target was hurt a moment before.
        if (this.noDamageCooldown()) {
            target.f_19802_ = 0;
        }
    }

    /**
     * Scatters getParticleCount particles per update through a slice of the cone whose depth
     * follows the spray's life, giving a moving front.
     */
    private void spawnConeParticles(int lifeTick) {
        Entity caster = this.m_19749_();
        if (caster == null) return;
        if (getTrailParticle() == null) return;

        Vec3 casterPos = caster.m_20182_();

        Vec3 dir = caster.m_20252_(1.0F);

        if (dir.m_82556_() < 1.0e-6) {
            dir = new Vec3(0.0D, 0.0D, 1.0D);
        }
        dir = dir.m_82541_();

        Vec3 worldUp = new Vec3(0.0D, 1.0D, 0.0D);
        Vec3 right = dir.m_82537_(worldUp).m_82541_();
        if (right.m_82556_() < 1.0e-6) {
            right = new Vec3(1.0D, 0.0D, 0.0D);
        }
        Vec3 up = right.m_82537_(dir).m_82541_();

        // Particles start at 70% of the caster's height and 0.4 blocks ahead along the view
        // direction.
        Vec3 origin = casterPos
                .m_82520_(0.0D, caster.m_20206_() * 0.7D, 0.0D)
                .m_82549_(dir.m_82490_(0.4D));

        float range = (float) getMaxReach();
        float halfAngleRad = (float) Math.toRadians(getSpellAngle() * 0.5F);
        float radiusAtFar = range * (float) Math.tan(halfAngleRad);

        int fadeStart = getStripeStart();
        int fadeStop = getStripeStop();
        // Maps life 3 to 0 and life 15 to 1; for example life 9 gives (9 - 3) / 12 = 0.5. Values
        // below 3 are negative and get clamped to 0 below.
        float progress = (float) (lifeTick - fadeStart) / (float) (fadeStop - fadeStart);

        int particles = getParticleCount();
        RandomSource random = this.f_19796_;
        // Higher spell levels give particles more random drift: level 0 gives 0.02, level 4 gives
        // 0.04.
        float speed = 0.02F + getSpellLevel() * 0.005f;

        for (int i = 0; i < particles; i++) {
            // Depth is jittered by up to ±0.15 around progress and clamped to [0, 1], so the front
            // is a band rather than a flat disk.
            float tDepth = Mth.m_14036_(progress + (random.m_188501_() - 0.5F) * 0.3F, 0.0F, 1.0F);

            float dist = tDepth * range;
            float radiusAtDist = radiusAtFar * tDepth;
            float angle = random.m_188501_() * (float) (Math.PI * 2.0);
            // The square root of a uniform value spreads points evenly over the disk's area
            // instead of bunching them at the centre.
            float dr = radiusAtDist * (float) Math.sqrt(random.m_188501_());

            // 从中心向外辐射的方向
            Vec3 radialDir = right.m_82490_(Mth.m_14089_(angle)).m_82549_(up.m_82490_(Mth.m_14031_(angle)));
            Vec3 pos = origin.m_82549_(dir.m_82490_(dist)).m_82549_(radialDir.m_82490_(dr));

            // 粒子速度为轻微的随机扰动
            Vec3 vel = new Vec3(
                    (random.m_188501_() - 0.5F) * speed,
                    (random.m_188501_() - 0.5F) * speed * 0.5F,
                    (random.m_188501_() - 0.5F) * speed
            );

            // Points the caster cannot see get no particle, so the cone does not show through
            // walls.
            if (Main.hasLineOfSightPos(new Vec3(pos.f_82479_, pos.f_82480_, pos.f_82481_), caster)) {
                m_9236_().m_7106_(getTrailParticle(), pos.f_82479_, pos.f_82480_, pos.f_82481_, vel.f_82479_, vel.f_82480_, vel.f_82481_);
            }
        }
    }

    /**
     * One-time burst of bolt particles from the cone origin to random points in the cone; bolts to
     * points the caster cannot see are skipped.
     */
    private void spawnBoltParticles() {
        Entity caster = this.m_19749_();
        if (caster == null) return;

        Vec3 casterPos = caster.m_20182_();

        Vec3 dir = caster.m_20252_(1.0F);

        if (dir.m_82556_() < 1.0e-6) {
            dir = new Vec3(0.0D, 0.0D, 1.0D);
        }
        dir = dir.m_82541_();

        Vec3 worldUp = new Vec3(0.0D, 1.0D, 0.0D);
        Vec3 right = dir.m_82537_(worldUp);
        if (right.m_82556_() < 1.0e-6) {
            right = new Vec3(1.0D, 0.0D, 0.0D);
        }
        right = right.m_82541_();
        Vec3 up = right.m_82537_(dir).m_82541_();

        Vec3 origin = casterPos.m_82520_(0.0D, caster.m_20206_() * 0.7D, 0.0D)
                .m_82549_(dir.m_82490_(0.4D));

        // 锥体参数
        float range = (float) getMaxReach();
        float halfAngleRad = (float) Math.toRadians(getSpellAngle() * 0.5F);
        float radiusAtFar = range * (float) Math.tan(halfAngleRad);

        int particles = getParticleCount();
        RandomSource random = this.f_19796_;

        for (int i = 0; i < particles; i++) {
            // Depth is drawn from [0.25, 1), so bolts never end in the first quarter of the reach.
            float tDepth = 0.25F + random.m_188501_() * 0.75F;

            float dist = tDepth * range;
            float radiusAtDist = radiusAtFar * tDepth;
            float angle = random.m_188501_() * (float) (Math.PI * 2.0);
            float dr = radiusAtDist * (float) Math.sqrt(random.m_188501_());

            Vec3 radialDir = right.m_82490_(Mth.m_14089_(angle)).m_82549_(up.m_82490_(Mth.m_14031_(angle)));
            Vec3 target = origin.m_82549_(dir.m_82490_(dist)).m_82549_(radialDir.m_82490_(dr));
            if (!Main.hasLineOfSightPos(target, caster)) {
                continue;
            }
            // Each bolt is spawned at the origin and given its full vector to the target, so the
            // particle carries both length and direction.
            Vec3 boltVec = target.m_82546_(origin);

            // Short bolts take colors near beamLightI, middle ones near beamLightII, and the
            // longest near beamLightIII.
            float[] col = gradientColor(beamLightI(), beamLightII(), beamLightIII(), tDepth);
            // Scale grows with depth, from 0.94 at depth 0.25 up toward 1.2.
            float scale = 0.85F + tDepth * 0.35F;
            ElementBoltParticle.BoltParticleOptions opts = new ElementBoltParticle.BoltParticleOptions(
                    col[0], col[1], col[2], scale,
                    (float) boltVec.f_82479_, (float) boltVec.f_82480_, (float) boltVec.f_82481_);

            m_9236_().m_7106_(opts, origin.f_82479_, origin.f_82480_, origin.f_82481_, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Two-segment linear blend of packed 0xRRGGBB colors, done per channel; t below 0.5 blends
     * start to mid, and anything else blends mid to end. For example t = 0.25 with 0xFF7F00 and
     * 0xFFED00 gives lt 0.5, green lerp(0.5, 127, 237) = 182, so the result is about (1.0, 0.714,
     * 0.0).
     */
    private static float[] gradientColor(int startRgb, int midRgb, int endRgb, float t) {
        int r, g, b;
        if (t < 0.5f) {
            float lt = t / 0.5f;
            r = (int) Mth.m_14179_(lt, (startRgb >> 16) & 0xFF, (midRgb >> 16) & 0xFF);
            g = (int) Mth.m_14179_(lt, (startRgb >> 8) & 0xFF, (midRgb >> 8) & 0xFF);
            b = (int) Mth.m_14179_(lt, startRgb & 0xFF, midRgb & 0xFF);
        } else {
            float lt = (t - 0.5f) / 0.5f;
            r = (int) Mth.m_14179_(lt, (midRgb >> 16) & 0xFF, (endRgb >> 16) & 0xFF);
            g = (int) Mth.m_14179_(lt, (midRgb >> 8) & 0xFF, (endRgb >> 8) & 0xFF);
            b = (int) Mth.m_14179_(lt, midRgb & 0xFF, endRgb & 0xFF);
        }
        return new float[]{r / 255f, g / 255f, b / 255f};
    }

    @Override
    protected boolean shouldTail() {
        return false;
    }

    /**
     * The three beamLight colors are the start, middle and end stops that gradientColor uses for
     * bolt colors.
     */
    public int beamLightI() {
        return 0xFF7F00;
    }

    public int beamLightII() {
        return 0xFFED00;
    }

    public int beamLightIII() {
        return 0xFF1500;
    }

    /**
     * getStripeStart and getStripeStop set the life window over which cone particles move from the
     * caster to full reach; they must differ or the progress division is by zero.
     */
    public int getStripeStart() {
        return 3;
    }

    public int getStripeStop() {
        return 15;
    }

    /**
     * Tick on which blocks and entities are affected; getCircleStop follows it.
     */
    public int getUseLife() {
        return 10;
    }

    public int getParticleCount() {
        return 4;
    }

    public float getSpellAngle() {
        return 22.5F;
    }

    public int getStripCount() {
        return 10;
    }

    public float getInnerCircleRadius() {
        return 0.5F;
    }

    public float getOuterCircleRadius() {
        return 0.25F;
    }

    public float getRingSpawnRadiusMult() {
        return 1.6F;
    }

    public float getPointRadiusMul() {
        return 0.08F;
    }

    public int getCircleStart() {
        return 5;
    }

    public int getCircleStop() {
        return getUseLife();
    }

    /**
     * 环形粒子半径随生命周期的缩放因子
     * - 起步阶段（0~circleStart）：从 spawnRadiusMult 缓出到 1.0
     * - 飞行阶段（circleStart~circleStop）：从 1.0 缓入收缩到 pointRadiusMul
     * - 末段（circleStop~maxLife）：保持 pointRadiusMul
     */
    public float computeRingRadiusMul(float life) {
        int circleStart = getCircleStart();
        int circleStop = getCircleStop();

        // With the defaults (start 5, stop 10), life 2 gives t 0.4, eased 0.64 and 1.6 + 0.64 ×
        // (1.0 - 1.6) = 1.216; life 7.5 gives t 0.5, eased 0.25 and 0.77.
        if (life <= circleStart) {
            // 极短起步阶段：从 spawnRadiusMult 缓出到 1.0
            float t = Mth.m_14036_(life / Math.max(1, circleStart), 0.0f, 1.0f);
            float eased = easeOutQuad(t);
            return Mth.m_14179_(eased, getRingSpawnRadiusMult(), 1.0f);
        } else if (life <= circleStop) {
            // 飞行阶段：从 1.0 缓入收敛到 pointRadiusMul
            float t = Mth.m_14036_((life - circleStart) / Math.max(1, (circleStop - circleStart)), 0.0f, 1.0f);
            float eased = easeInQuad(t);
            return Mth.m_14179_(eased, 1.0f, getPointRadiusMul());
        } else {
            // 末段：保持为点状
            return getPointRadiusMul();
        }
    }

    private static float easeOutQuad(float t) {
        return 1.0f - (1.0f - t) * (1.0f - t);
    }

    private static float easeInQuad(float t) {
        return t * t;
    }

    /**
     * When true, useMagicTo clears the target's hurt cooldown before subclasses deal damage.
     */
    public boolean noDamageCooldown() {
        return true;
    }

    /**
     * Gates the single trail particle in m_8119_; off by default.
     */
    public boolean showParticle() {
        return false;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return (ParticleOptions) BravirenParticleTypes.NULL.get();
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack stack = getItemRaw();
        // An empty stored stack is replaced by a fresh stack of Items.f_41852_, so callers never
        // get the empty stack back.
        return stack.m_41619_() ? new ItemStack(Items.f_41852_) : stack;
    }

    public ResourceLocation TextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/beam/ray.png");
    }

    /**
     * Number of updates during which the spray keeps snapping to its caster.
     */
    @Override
    public int getMaxLife() {
        return 20;
    }

    /**
     * Used as the leash distance to the caster, the entity search radius and the cone length for
     * blocks and particles.
     */
    public int getMaxReach() {
        return 9;
    }

    @Override
    protected float getInertia() {
        return 1.0f;
    }

    @Override
    protected float getLiquidInertia() {
        return 1.0f;
    }
}
