// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    // Blocks first along the motion, then the nearest entity box crossed before the block.
    public static HitResult m_278158_(Entity e, Predicate<Entity> p) {
        Vec3 v = e.m_20184_(), from = e.m_20182_(), to = from.m_82549_(v);
        HitResult hit = e.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, e));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        HitResult eh = m_37304_(e.m_9236_(), e, from, to, e.m_20191_().m_82369_(v).m_82400_(1.0), p);
        return eh != null ? eh : hit;
    }
    @Nullable
    public static EntityHitResult m_37304_(Level level, Entity self, Vec3 from, Vec3 to, AABB box, Predicate<Entity> p) {
        double best = Double.MAX_VALUE;
        Entity found = null;
        for (Entity e : level.m_6249_(self, box, p)) {
            Optional<Vec3> at = e.m_20191_().m_82400_(0.3).m_82371_(from, to);
            if (at.isPresent() && from.m_82557_(at.get()) < best) { best = from.m_82557_(at.get()); found = e; }
        }
        return found == null ? null : new EntityHitResult(found);
    }
    // getMobArrow: the arrow the held ammunition makes (a plain arrow for anything else).
    public static AbstractArrow m_37300_(net.minecraft.world.entity.LivingEntity shooter, net.minecraft.world.item.ItemStack ammo, float velocity) {
        net.minecraft.world.item.ArrowItem item = (net.minecraft.world.item.ArrowItem) (ammo.m_41720_() instanceof net.minecraft.world.item.ArrowItem ? ammo.m_41720_() : net.minecraft.world.item.Items.f_42412_);
        // Velocity is ignored here; the game also applies the shooter's enchantment effects to the
        // arrow and copies a tipped arrow's effects.
        return item.m_6394_(shooter.m_9236_(), ammo, shooter);
    }
    public static void m_37284_(Entity e, float rate) {
        Vec3 v = e.m_20184_();
        if (v.m_82556_() == 0) return;
        // The game eases toward this rotation by rate; here it is set outright.
        e.m_146922_((float) (Math.atan2(v.f_82481_, v.f_82479_) * 57.2957763671875) + 90.0F);
        e.m_146926_((float) (Math.atan2(v.m_165924_(), v.f_82480_) * 57.2957763671875) - 90.0F);
    }
}
