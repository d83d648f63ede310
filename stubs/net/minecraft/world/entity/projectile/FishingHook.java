// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

// The bobber: flies from the rod and hooks the first entity it hits, or floats in water until a fish bites for a moment.
public class FishingHook extends Projectile {
    private static final SoundEvent SPLASH = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.fishing_bobber.splash"));
    @Nullable private Entity f_37097_; // hookedIn
    private int wait, nibble;
    public FishingHook(EntityType<? extends FishingHook> type, Level level) { super(type, level); }
    public FishingHook(Player player, Level level) {
        this(EntityType.f_20533_, level);
        m_5602_(player);
        m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
        m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.1F, 1.0F);
        player.f_36083_ = this;
    }
    public void m_8119_() {
        super.m_8119_();
        if (!(m_19749_() instanceof Player owner) || !owner.m_6084_() || m_20280_(owner) > 1024.0
                || !(owner.m_21205_().m_41720_() instanceof FishingRodItem || owner.m_21206_().m_41720_() instanceof FishingRodItem)) { m_146870_(); return; }
        if (f_37097_ != null) {
            if (f_37097_.m_6084_()) { m_6034_(f_37097_.m_20185_(), f_37097_.m_20227_(0.8), f_37097_.m_20189_()); return; }
            f_37097_ = null;
        }
        if (m_20069_()) { // floating: after a wait a fish bites, and stays on the hook for 20-40 ticks
            // Velocity is zeroed, so the bobber does not bob or drift in water as it does in
            // Minecraft.
            m_20256_(Vec3.f_82478_);
            if (nibble > 0) nibble--;
            else if (wait <= 0) wait = 100 + f_19796_.m_188503_(500);
            else if (--wait == 0) {
                nibble = 20 + f_19796_.m_188503_(20);
                m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SPLASH, SoundSource.NEUTRAL, 0.25F, 1.0F);
            }
            return;
        }
        if (m_20096_()) return;
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() == HitResult.Type.ENTITY) { f_37097_ = ((EntityHitResult) hit).m_82443_(); return; }
        Vec3 v = m_20184_();
        if (hit.m_6662_() == HitResult.Type.BLOCK) { m_6034_(hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_); m_20256_(Vec3.f_82478_); m_6853_(true); return; }
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        m_20256_(v.m_82490_(0.92).m_82520_(0.0, -0.03, 0.0));
    }
    // retrieve: pulls the hooked entity (5 wear, 3 for an item), lands a biting fish (1), or frees a grounded hook (2).
    public int m_37156_(ItemStack rod) {
        Entity owner = m_19749_();
        int wear = 0;
        if (owner == null || m_9236_().f_46443_) return 0;
        Vec3 toOwner = owner.m_20182_().m_82546_(m_20182_());
        if (f_37097_ != null) {
            Vec3 d = owner.m_20182_().m_82546_(f_37097_.m_20182_()).m_82490_(0.1);
            f_37097_.m_20256_(f_37097_.m_20184_().m_82549_(d));
            wear = f_37097_ instanceof ItemEntity ? 3 : 5;
        } else if (nibble > 0) {
            // Unlike Minecraft, which rolls the fishing loot table and also drops experience, a
            // bite here always yields one fixed item.
            ItemEntity fish = new ItemEntity(EntityType.f_20461_, m_9236_());
            fish.m_6034_(m_20185_(), m_20186_(), m_20189_());
            fish.m_32045_(new ItemStack(Items.f_42526_));
            fish.m_20256_(new Vec3(toOwner.f_82479_ * 0.1, toOwner.f_82480_ * 0.1 + Math.sqrt(toOwner.m_82553_()) * 0.08, toOwner.f_82481_ * 0.1));
            m_9236_().m_7967_(fish);
            wear = 1;
        }
        if (m_20096_()) wear = 2;
        m_146870_();
        return wear;
    }
    public void m_142687_(Entity.RemovalReason r) {
        super.m_142687_(r);
        if (m_19749_() instanceof Player p && p.f_36083_ == this) p.f_36083_ = null;
    }
    protected void m_8097_() {}
}
