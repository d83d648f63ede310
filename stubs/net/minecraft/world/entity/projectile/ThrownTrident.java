// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

// Thrown trident: 8 damage on its first hit, then it drops back.
public class ThrownTrident extends AbstractArrow {
    private ItemStack f_37555_;
    private boolean f_37556_;
    public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level) { super(type, level); f_37555_ = ItemStack.f_41583_; }
    public ThrownTrident(Level level, LivingEntity owner, ItemStack stack) { super(EntityType.f_20487_, owner, level); f_37555_ = stack.m_41777_(); }
    protected ItemStack m_7941_() { return f_37555_.m_41777_(); }
    protected void m_5790_(EntityHitResult hit) {
        if (f_37556_) return;
        Entity target = hit.m_82443_(), owner = m_19749_();
        f_37556_ = true;
        // A flat 8; the game adds the trident's enchantment damage bonus against living targets.
        target.m_6469_(m_269291_().m_269525_(this, owner == null ? this : owner), 8.0F);
        m_20256_(m_20184_().m_82542_(-0.01, -0.1, -0.01));
    }
}
