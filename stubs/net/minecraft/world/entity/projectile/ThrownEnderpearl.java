// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

// On hit: a player owner is moved here and takes 5 fall damage; any other owner is just moved.
public class ThrownEnderpearl extends ThrowableItemProjectile {
    public ThrownEnderpearl(EntityType<? extends ThrownEnderpearl> type, Level level) { super(type, level); }
    public ThrownEnderpearl(Level level, LivingEntity shooter) { super(EntityType.f_20484_, shooter, level); }
    protected Item m_7881_() { return Items.f_42584_; }
    protected void m_6532_(HitResult hit) {
        super.m_6532_(hit);
        if (m_9236_().f_46443_ || m_213877_()) return;
        Entity owner = m_19749_();
        if (owner instanceof ServerPlayer p && p.m_9236_() == m_9236_() && !p.m_5803_()) {
            if (p.m_20159_()) p.m_142098_(m_20185_(), m_20186_(), m_20189_()); else p.m_6021_(m_20185_(), m_20186_(), m_20189_());
            p.m_183634_();
            p.m_6469_(m_269291_().m_268989_(), 5.0F);
        } else if (owner != null) {
            owner.m_6021_(m_20185_(), m_20186_(), m_20189_());
            owner.m_183634_();
        }
        m_146870_();
    }
}
