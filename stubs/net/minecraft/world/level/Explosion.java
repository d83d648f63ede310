// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

// Entities: full exposure is assumed (no ray casts): damage and push fall off linearly to twice the radius.
public class Explosion {
    private final Level f_46012_;
    @Nullable private final Entity f_46016_;
    private final DamageSource f_46019_;
    private final double f_46013_, f_46014_, f_46015_;
    private final float f_46017_;
    private final BlockInteraction f_46010_;
    private final List<BlockPos> f_46020_ = new ArrayList<>();

    public Explosion(Level level, @Nullable Entity source, @Nullable DamageSource dmg, double x, double y, double z, float radius, boolean fire, BlockInteraction b) {
        f_46012_ = level; f_46016_ = source; f_46013_ = x; f_46014_ = y; f_46015_ = z; f_46017_ = radius; f_46010_ = b;
        f_46019_ = dmg != null ? dmg : level.m_269111_().m_269093_(this);
    }
    @Nullable public Entity m_253049_() { return f_46016_; }
    @Nullable public LivingEntity m_252906_() {
        return f_46016_ instanceof LivingEntity l ? l : f_46016_ instanceof net.minecraft.world.entity.TraceableEntity t && t.m_19749_() instanceof LivingEntity l2 ? l2 : null;
    }
    private Vec3 center() { return new Vec3(f_46013_, f_46014_, f_46015_); }

    public void m_46061_() {
        // As the host: rays from the centre through the faces of a 16-cube lose strength with each step and with the
        // resistance of each block they pass (the source entity may change it); a block is broken while a ray holds.
        if (f_46010_ != BlockInteraction.KEEP) for (int i = 0; i < 16; i++) for (int j = 0; j < 16; j++) for (int k = 0; k < 16; k++) {
            if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) continue;
            Vec3 step = new Vec3(i / 15.0 * 2 - 1, j / 15.0 * 2 - 1, k / 15.0 * 2 - 1).m_82541_().m_82490_(0.3);
            double x = f_46013_, y = f_46014_, z = f_46015_;
            for (float f = f_46017_ * (0.7F + f_46012_.f_46441_.m_188501_() * 0.6F); f > 0.0F; f -= 0.22500001F) {
                BlockPos p = BlockPos.m_274561_(x, y, z);
                net.minecraft.world.level.block.state.BlockState st = f_46012_.m_8055_(p);
                if (!st.m_60795_()) {
                    float resistance = st.m_60734_().m_7325_();
                    if (f_46016_ != null) resistance = f_46016_.m_7077_(this, f_46012_, p, st, st.m_60819_(), resistance);
                    f -= (resistance + 0.3F) * 0.3F;
                    if (f > 0.0F && !f_46020_.contains(p)) f_46020_.add(p);
                }
                x += step.f_82479_; y += step.f_82480_; z += step.f_82481_;
            }
        }
        float d = f_46017_ * 2.0F;
        Vec3 center = center();
        for (Entity e : f_46012_.m_45933_(f_46016_, new AABB(f_46013_ - d - 1, f_46014_ - d - 1, f_46015_ - d - 1, f_46013_ + d + 1, f_46014_ + d + 1, f_46015_ + d + 1))) {
            double dist = Math.sqrt(e.m_20238_(center)) / d;
            if (dist > 1.0) continue;
            Vec3 dir = new Vec3(e.m_20185_() - f_46013_, e.m_20188_() - f_46014_, e.m_20189_() - f_46015_);
            if (dir.m_82553_() == 0) continue;
            double impact = 1.0 - dist;
            // Knockback is not lowered by Blast Protection here; the host passes a living entity's
            // push through ProtectionEnchantment's dampener.
            e.m_6469_(f_46019_, (float) ((int) ((impact * impact + impact) / 2.0 * 7.0 * d + 1.0)));
            e.m_20256_(e.m_20184_().m_82549_(dir.m_82541_().m_82490_(impact)));
        }
    }
    /**
     * Only sets each gathered block to air with flags 3, ignoring the particles flag and the fire
     * flag taken by the constructor; the host's finalize step also plays the sound, shows
     * particles, drops the blocks' loot and places fire when asked.
     */
    public void m_46075_(boolean particles) {
        for (BlockPos p : f_46020_) f_46012_.m_7731_(p, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
    }
    public enum BlockInteraction { KEEP, DESTROY, DESTROY_WITH_DECAY }
}
