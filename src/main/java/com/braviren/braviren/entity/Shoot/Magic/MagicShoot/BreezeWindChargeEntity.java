/*
 * Wind-burst projectile that, on impact, plays a burst sound and shows gust particles, toggles
 * interactive blocks and pushes nearby entities, all scaled by spellLevelExplode. The static
 * explode method takes any entity and position. It runs particles, then block effects, then the
 * entity push, in that order. The reach of both effects is twice spellLevelExplode. Hitting an
 * entity also deals spellLevelDamage with a thunder damage type. Hitting a block moves the burst
 * point 0.25 off the struck face before exploding.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicShoot;

import com.braviren.braviren.block.Interface.BravirenChangeFenceGate;
import com.braviren.braviren.block.Interface.BravirenChangeTrapDoor;
import com.braviren.braviren.entity.Shoot.Magic.MagicAboutEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ProtectionEnchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BreezeWindChargeEntity extends MagicAboutEntity implements ItemSupplier {
    /**
     * Shared calculator whose shouldDamageEntity answers false for every entity of any Explosion
     * it is handed.
     */
    public static final WindChargeExplosionDamageCalculator EXPLOSION_DAMAGE_CALCULATOR = new WindChargeExplosionDamageCalculator();

    public BreezeWindChargeEntity(EntityType<? extends BreezeWindChargeEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Turns (dx, dy, dz) into a unit vector scaled by 0.1 and stores it as the power fields; for
     * example (3, 0, 4) has length 5 and gives powers (0.06, 0, 0.08). A zero vector leaves the
     * powers as the superclass set them.
     */
    public BreezeWindChargeEntity(EntityType<? extends BreezeWindChargeEntity> entityType, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length != 0.0) {
            this.xPower = dx / length * 0.1;
            this.yPower = dy / length * 0.1;
            this.zPower = dz / length * 0.1;
        }

    }

    /**
     * Takes the owner and start position for the superclass and keeps the damage and burst levels
     * that explode and the hit handlers read later.
     */
    public BreezeWindChargeEntity(int spellLevelDamage, float spellLevelExplode, Level level, LivingEntity owner, double x, double y, double z) {
        super(BravirenEntityType.BREEZE_WIND_CHARGE.get(), owner, x, y, z, level);

        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelExplode = spellLevelExplode;
    }

    /**
     * Box is centred horizontally on the position using half the type's width, with its bottom
     * 0.15 below the position. For a height h it spans y − 0.15 to y − 0.15 + h.
     */
    protected AABB m_142242_() {
        float halfWidth = this.m_6095_().m_20680_().f_20377_ / 2.0F;
        float height = this.m_6095_().m_20680_().f_20378_;
        float offset = 0.15F;
        return new AABB(this.m_20182_().f_82479_ - (double)halfWidth, this.m_20182_().f_82480_ - 0.15000000596046448, this.m_20182_().f_82481_ - (double)halfWidth, this.m_20182_().f_82479_ + (double)halfWidth, this.m_20182_().f_82480_ - 0.15000000596046448 + (double)height, this.m_20182_().f_82481_ + (double)halfWidth);
    }

    public boolean m_7337_(Entity entity) {
        // Another wind charge gets false here; every other entity is left to the superclass.
        return entity instanceof BreezeWindChargeEntity ? false : super.m_7337_(entity);
    }

    /**
     * Other wind charges and entities of type EntityType.f_20564_ are excluded before the
     * superclass decides.
     */
    protected boolean m_5603_(Entity entity) {
        if (entity instanceof BreezeWindChargeEntity){
            return false;
        }
        else if (entity.m_6095_() == EntityType.f_20564_){
            return false;
        }
        return super.m_5603_(entity);
    }

    /**
     * The sound is played on whatever side explode is called from. Particles need a ServerLevel,
     * and the block pass checks for one itself. The entity push has no side check, so it also runs
     * on the side this is called from.
     */
    public static void explode(Entity entity, Vec3 vec3, float spellLevelExplode) {
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                BravirenSoundEvents.WIND_BURST, entity.m_5720_(), 1.0F, 1.0F);


        if (entity.m_9236_() instanceof ServerLevel serverLevel) {
            float baseRadius = spellLevelExplode;
            // A level of 2.0 or more picks the large gust particle, with a wider spread and faster
            // drift.
            boolean upgraded = baseRadius >= 2.0f;

            if (upgraded) {
                // big gust
                int count = Mth.m_14045_((int)(baseRadius * baseRadius * 5.0F + baseRadius * 5.0F), 8, 80);
                // Each coordinate is offset by spread times (random draw − 0.5), so with r = 2 the
                // points fall in a cube about 4 blocks across, centred on vec3.
                double spread = baseRadius * 2.0;
                for (int i = 0; i < count; i++) {
                    // A new RandomSource is made on each pass; each velocity component is a random
                    // draw times 0.02.
                    RandomSource rand = RandomSource.m_216327_();
                    double velX = rand.m_188583_() * 0.02;
                    double velY = rand.m_188583_() * 0.02;
                    double velZ = rand.m_188583_() * 0.02;
                    float sx = (float)(vec3.m_7096_() + (rand.m_188500_()-0.5)*spread);
                    float sy = (float)(vec3.m_7098_() + (rand.m_188500_()-0.5)*spread);
                    float sz = (float)(vec3.m_7094_() + (rand.m_188500_()-0.5)*spread);
                    // With a particle count of 0, the three values after it are sent as one
                    // particle's motion and the last as a speed factor, instead of as a random
                    // spread.
                    serverLevel.m_8767_(BravirenParticleTypes.GUST.get(),
                            sx, sy, sz, 0,
                            velX, velY, velZ, 0.0);
                }
            } else {
                // small gust
                int count = Mth.m_14045_((int)(baseRadius * baseRadius * 5.0F + baseRadius * 5.0F), 8, 80);
                // Spread is 0.8r, so r = 1 keeps particles within 0.4 of the centre on each axis.
                double spread = baseRadius * 0.8;
                for (int i = 0; i < count; i++) {
                    RandomSource rand = RandomSource.m_216327_();
                    double velX = rand.m_188583_() * 0.01;
                    double velY = rand.m_188583_() * 0.01;
                    double velZ = rand.m_188583_() * 0.01;
                    float sx = (float)(vec3.m_7096_() + (rand.m_188500_()-0.5)*spread);
                    float sy = (float)(vec3.m_7098_() + (rand.m_188500_()-0.5)*spread);
                    float sz = (float)(vec3.m_7094_() + (rand.m_188500_()-0.5)*spread);
                    serverLevel.m_8767_(BravirenParticleTypes.SMALL_GUST.get(),
                            sx, sy, sz, 0,
                            velX, velY, velZ, 0.0);
                }
            }
        }

        // Blocks are changed before entities are pushed, so the line-of-sight test in the push
        // already sees doors and gates in their new state.
        explodeAboutBlock(entity,vec3,spellLevelExplode);
        explodeAboutEntity(entity,vec3,spellLevelExplode);
    }

    /**
     * Scans a cube of ceil(2r) blocks in each direction around the block holding vec3 and keeps
     * only blocks whose centres lie within 2r. For example r = 1.5 gives reach 3 and a 7×7×7 scan
     * of 343 positions, trimmed to a sphere.
     */
    public static void explodeAboutBlock(Entity self, Vec3 vec3, float spellLevelExplode){
        if (self.m_9236_() instanceof ServerLevel serverLevel) {

            float radius = spellLevelExplode;
            float reach = radius * 2.0F;
            int range = Mth.m_14167_(reach);
            BlockPos center = BlockPos.m_274446_(vec3);
            BlockPos.m_121990_(center.m_7918_(-range, -range, -range), center.m_7918_(range, range, range)).forEach((blockPos) -> {
                double dx = (double)blockPos.m_123341_() + 0.5 - vec3.m_7096_();
                double dy = (double)blockPos.m_123342_() + 0.5 - vec3.m_7098_();
                double dz = (double)blockPos.m_123343_() + 0.5 - vec3.m_7094_();
                double distSqr = dx * dx + dy * dy + dz * dz;
                if (distSqr <= (double)(reach * reach)) {
                    BlockState blockState = serverLevel.m_8055_(blockPos);
                    Block block = blockState.m_60734_();
                    // Only the lower half is handled, so a two-block door toggles once. It also
                    // needs the static DoorBlock.m_52817_ test to pass and the f_52729_ property
                    // to be false.
                    if (block instanceof DoorBlock bravirenChangeDoor) {
                        if (blockState.m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.LOWER && DoorBlock.m_52817_(blockState) && !blockState.m_61143_(DoorBlock.f_52729_)) {
                            bravirenChangeDoor.m_153165_(null, serverLevel, blockState, blockPos, !bravirenChangeDoor.m_52815_(blockState));
                        }
                    } else if (block instanceof TrapDoorBlock && block instanceof BravirenChangeTrapDoor bravirenChangeTrapDoor) {
                        if (bravirenChangeTrapDoor.isBravirenWoodenDoor()) {
                            if (!blockState.m_61143_(TrapDoorBlock.f_57516_)) {
                                // Cycles the f_57514_ property, then writes the state with flag 2.
                                // The same property value is handed to the sound call.
                                BlockState blockState2 = blockState.m_61122_(TrapDoorBlock.f_57514_);
                                serverLevel.m_7731_(blockPos, blockState2, 2);
                                // A fluid tick is scheduled for Fluids.f_76193_ only when the new
                                // state has f_57517_ set.
                                if (blockState2.m_61143_(TrapDoorBlock.f_57517_)) {
                                    serverLevel.m_186469_(blockPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(serverLevel));
                                }
                                bravirenChangeTrapDoor.playSoundBraviren(null, serverLevel, blockPos, blockState2.m_61143_(TrapDoorBlock.f_57514_));
                            }
                        }
                    } else if (block instanceof FenceGateBlock && block instanceof BravirenChangeFenceGate bravirenChangeFenceGate) {
                        if (bravirenChangeFenceGate.isBravirenWoodenDoor()) {
                            if (!blockState.m_61143_(FenceGateBlock.f_53342_)) {
                                // The old open value picks both the sound and the game event: a
                                // gate that was open gets the close sound. The pitch is 0.9 plus
                                // 0.1 times a random float.
                                boolean open = blockState.m_61143_(FenceGateBlock.f_53341_);
                                serverLevel.m_46597_(blockPos, blockState.m_61124_(FenceGateBlock.f_53341_, !open));
                                serverLevel.m_5594_(null, blockPos, open ? bravirenChangeFenceGate.getCloseSoundBraviren() : bravirenChangeFenceGate.getOpenSoundBraviren(), SoundSource.BLOCKS, 1.0F, serverLevel.m_213780_().m_188501_() * 0.1F + 0.9F);
                                serverLevel.m_220407_(open ? GameEvent.f_157793_ : GameEvent.f_157796_, blockPos, GameEvent.Context.m_223722_(blockState));
                            }
                        }
                    } else if (block instanceof ButtonBlock buttonBlock) {
                        // A button is pressed only while its f_51045_ property is false, so one
                        // already down is left alone.
                        if (!blockState.m_61143_(ButtonBlock.f_51045_)) {
                            buttonBlock.m_51116_(blockState, serverLevel, blockPos);
                        }
                    } else if (block instanceof LeverBlock leverBlock) {
                        // Levers have no state check and flip on every burst that reaches them, so
                        // two bursts put a lever back where it was.
                        leverBlock.m_54676_(blockState, serverLevel, blockPos);
                    } else if (block instanceof BellBlock bellBlock) {
                        bellBlock.m_49712_(serverLevel, blockPos, null);
                    } else if (block instanceof AbstractCandleBlock) {
                        // Candles are acted on only when f_151895_ is true.
                        if (blockState.m_61143_(AbstractCandleBlock.f_151895_)) {
                            AbstractCandleBlock.m_151899_(null, blockState, serverLevel, blockPos);
                        }
                    }

                }
            });
        }
    }

    /**
     * Collects entities other than self in an integer box reaching 2r + 1 past vec3 on each axis.
     * Only those within 2r get a push. The push points from vec3 to the entity and is added to the
     * entity's current velocity.
     */
    public static void explodeAboutEntity(Entity self, Vec3 vec3, float spellLevelExplode){
        float radius = spellLevelExplode;
        float reach = radius * 2.0F;
        int minX = Mth.m_14107_(vec3.m_7096_() - (double)reach - 1.0);
        int maxX = Mth.m_14107_(vec3.m_7096_() + (double)reach + 1.0);
        int minY = Mth.m_14107_(vec3.m_7098_() - (double)reach - 1.0);
        int maxY = Mth.m_14107_(vec3.m_7098_() + (double)reach + 1.0);
        int minZ = Mth.m_14107_(vec3.m_7094_() - (double)reach - 1.0);
        int maxZ = Mth.m_14107_(vec3.m_7094_() + (double)reach + 1.0);
        List<Entity> entities = self.m_9236_().m_45933_(self, new AABB(minX, minY, minZ, maxX, maxY, maxZ));
        Vec3 center = new Vec3(vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_());

        for(int i = 0; i < entities.size(); ++i) {
            Entity entity = entities.get(i);
            // Entities for which m_6128_() is true are skipped entirely.
            if (!entity.m_6128_()) {
                // Ratio runs from 0 at the centre to 1 at the edge of reach; anything above 1 is
                // dropped.
                double distanceRatio = Math.sqrt(entity.m_20238_(center)) / (double)reach;
                if (!(distanceRatio > 1.0)) {
                    double dx = entity.m_20185_() - vec3.m_7096_();
                    // Primed TNT is aimed at using its m_20186_ height, and all other entities use
                    // m_20188_.
                    double dy = (entity instanceof PrimedTnt ? entity.m_20186_() : entity.m_20188_()) - vec3.m_7098_();
                    double dz = entity.m_20189_() - vec3.m_7094_();
                    double magnitude = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    // A zero-length direction is skipped, which avoids dividing by zero when the
                    // two points coincide.
                    if (!(magnitude == 0.0)) {
                        dx /= magnitude;
                        dy /= magnitude;
                        dz /= magnitude;
                        float seen = getSeenPercent(center, entity);
                        // Strength is (1 − ratio) × seen fraction: with reach 4, an entity 1 block
                        // away and fully visible gets 0.75. If half its sample points are blocked,
                        // it gets 0.375.
                        double knockback = (1.0 - distanceRatio) * (double)seen;
                        if (entity instanceof LivingEntity livingentity) {
                            // For living entities the strength is passed through
                            // ProtectionEnchantment.m_45135_ before it scales the direction.
                            knockback = ProtectionEnchantment.m_45135_(livingentity, knockback);
                        }

                        dx *= knockback;
                        dy *= knockback;
                        dz *= knockback;
                        Vec3 velocity = new Vec3(dx, dy, dz);
                        // Flags are set on the entity before its velocity is replaced by old
                        // velocity plus the push.
                        entity.f_19864_ = true;
                        entity.m_6853_(false);
                        entity.m_20256_(entity.m_20184_().m_82549_(velocity));
                    }
                }
            }
        }
    }

    // Fraction of sample points on the entity's box that have a clear line to the given point
    public static float getSeenPercent(Vec3 point, Entity entity) {
        // Samples a grid over the box at fractional steps of 1/(2·size + 1) per axis. A 0.6 × 1.8
        // × 0.6 box gives steps near 0.4545, 0.217 and 0.4545, so 3 × 5 × 3 = 45 samples. Each
        // sample casts a ray to point against block collision shapes, ignoring fluids, and counts
        // it when nothing is hit.
        AABB box = entity.m_20191_();
        double stepX = 1.0 / ((box.f_82291_ - box.f_82288_) * 2.0 + 1.0);
        double stepY = 1.0 / ((box.f_82292_ - box.f_82289_) * 2.0 + 1.0);
        double stepZ = 1.0 / ((box.f_82293_ - box.f_82290_) * 2.0 + 1.0);
        // Centres the samples on x and z: for the 0.6 width, (1 − 2 × 0.4545) / 2 ≈ 0.045 is added
        // to each sample; y gets no such shift.
        double offsetX = (1.0 - Math.floor(1.0 / stepX) * stepX) / 2.0;
        double offsetZ = (1.0 - Math.floor(1.0 / stepZ) * stepZ) / 2.0;
        // Steps turn negative only for an inverted box, which is reported as not seen at all.
        if (stepX < 0.0 || stepY < 0.0 || stepZ < 0.0) {
            return 0.0F;
        } else {
            int visible = 0;
            int total = 0;

            for(double fx = 0.0; fx <= 1.0; fx += stepX) {
                for(double fy = 0.0; fy <= 1.0; fy += stepY) {
                    for(double fz = 0.0; fz <= 1.0; fz += stepZ) {
                        double x = Mth.m_14139_(fx, box.f_82288_, box.f_82291_);
                        double y = Mth.m_14139_(fy, box.f_82289_, box.f_82292_);
                        double z = Mth.m_14139_(fz, box.f_82290_, box.f_82293_);
                        Vec3 sample = new Vec3(x + offsetX, y, z + offsetZ);
                        if (entity.m_9236_().m_45547_(new ClipContext(sample, point, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_6662_() == HitResult.Type.MISS) {
                            ++visible;
                        }

                        ++total;
                    }
                }
            }

            return (float)visible / (float)total;
        }
    }

    /**
     * Reports 0 for every pose and size.
     */
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return 0.0F;
    }

    /**
     * The burst happens at the projectile's own position on both sides. When f_46443_ is set it
     * returns after that. Otherwise a living target takes spellLevelDamage through the thunder
     * damage source built by AttackFind.
     */
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        explode(this,this.m_20182_(),spellLevelExplode);
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity target = entityHitResult.m_82443_();

        if (target instanceof LivingEntity) {
            DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.THUNDER,this,this.m_19749_());
            target.m_6469_(damageSource, (float) spellLevelDamage);
        }

    }

    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        // Moves the burst 0.25 out along the struck face's normal: a hit at (10.0, 64.0, 5.3) on
        // an upward face explodes at (10.0, 64.25, 5.3). This keeps the centre out of the block
        // for the line-of-sight test.
        Vec3i normal = blockHitResult.m_82434_().m_122436_();
        Vec3 offset = Vec3.m_82528_(normal).m_82542_(0.25, 0.25, 0.25);
        Vec3 explodePos = blockHitResult.m_82450_().m_82549_(offset);
        explode(this,explodePos,spellLevelExplode);
        // Removal happens only when m_5776_() is false.
        if (!this.m_9236_().m_5776_()) {
            this.m_146870_();
        }

    }

    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // Runs after the superclass handling, and only when m_5776_() is false.
        if (!this.m_9236_().m_5776_()) {
            this.m_146870_();
        }

    }


    public void m_8119_() {
        super.m_8119_();
    }


    protected boolean shouldBurn() {
        return false;
    }

    @Override
    public int getMaxLife() {
        // Lifetime limit used by MagicAboutEntity.
        return 240;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        // Trail uses the NULL particle type registered by the mod.
        return BravirenParticleTypes.NULL.get();
    }

    @Override
    protected ClipContext.Block getClipType() {
        // OUTLINE is the block clip mode this projectile asks the superclass to use.
        return ClipContext.Block.OUTLINE;
    }

    public ItemStack m_7846_() {
        // Always returns the shared ItemStack.f_41583_ constant, never a stored item.
        return ItemStack.f_41583_;
    }

    @Override
    protected float getInertia() {
        // Air and liquid use the same value, 1; the fireball type uses 0.95 and 0.8.
        return 1f;
    }

    @Override
    protected float getLiquidInertia() {
        return 1f;
    }


    @Override
    public int getSpellLevel() {
        // The damage level stands in as the single spell level for this projectile.
        return spellLevelDamage;
    }


    /**
     * Calculator whose only override turns off entity damage; block handling stays with
     * ExplosionDamageCalculator.
     */
    public static final class WindChargeExplosionDamageCalculator extends ExplosionDamageCalculator {
        public WindChargeExplosionDamageCalculator() {
        }

        public boolean shouldDamageEntity(Explosion explosion, Entity entity) {
            return false;
        }
    }
}
