// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;

public interface CrossbowAttackMob extends RangedAttackMob {
    void m_6136_(boolean charging);
    void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float angle);
    void m_5847_();
    // getProjectileShotVector: the aim turned by angle degrees about the axis perpendicular to it.
    default Vector3f m_252851_(LivingEntity shooter, Vec3 dir, float angle) {
        Vector3f v = new Vector3f((float) dir.f_82479_, (float) dir.f_82480_, (float) dir.f_82481_).normalize();
        Vector3f axis = new Vector3f(v).cross(new Vector3f(0.0F, 1.0F, 0.0F));
        if (axis.lengthSquared() <= 1.0E-7F) axis = new Vector3f(1.0F, 0.0F, 0.0F);
        Vector3f up = new Vector3f(v).rotateAxis((float) Math.PI / 2F, axis.x, axis.y, axis.z);
        return new Vector3f(v).rotateAxis(angle * ((float) Math.PI / 180F), up.x, up.y, up.z);
    }
}
