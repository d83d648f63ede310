// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

// Hits an entity as a thrown attack (3 damage to blazes, 0 to others, which still knocks them back), then breaks.
public class Snowball extends ThrowableItemProjectile {
    public Snowball(EntityType<? extends Snowball> type, Level level) { super(type, level); }
    public Snowball(Level level, LivingEntity shooter) { super(EntityType.f_20477_, shooter, level); }
    protected Item m_7881_() { return Items.f_42452_; }
    protected void m_5790_(EntityHitResult hit) {
        Entity e = hit.m_82443_();
        e.m_6469_(m_269291_().m_269390_(this, m_19749_()), e instanceof Blaze ? 3 : 0);
    }
    protected void m_6532_(HitResult hit) {
        super.m_6532_(hit);
        if (!m_9236_().f_46443_) { m_9236_().m_7605_(this, (byte) 3); m_146870_(); }
    }
}
