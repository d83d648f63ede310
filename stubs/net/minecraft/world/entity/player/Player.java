// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile f_36084_;
    private float exhaustion;
    public Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        f_36084_ = profile;
        m_20084_(profile.getId());
    }
    public static AttributeSupplier.Builder m_36340_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_).m_22266_(Attributes.f_22282_); } // Forge adds attack knockback
    public net.minecraft.world.inventory.AbstractContainerMenu f_36096_;
    @javax.annotation.Nullable public net.minecraft.world.entity.projectile.FishingHook f_36083_; // fishing
    private final Inventory f_36093_ = new Inventory(this);
    public Inventory m_150109_() { return f_36093_; }
    private final Abilities f_36077_ = new Abilities();
    public Abilities m_150110_() { return f_36077_; }
    public int f_36078_; // experienceLevel
    private final net.minecraft.world.item.ItemCooldowns f_36087_ = new net.minecraft.world.item.ItemCooldowns();
    public final java.util.Map<net.minecraft.stats.Stat<?>, Integer> stats = new java.util.HashMap<>();
    protected int f_20922_; // attackStrengthTicker
    public net.minecraft.world.item.ItemCooldowns m_36335_() { return f_36087_; }
    // disableShield: the shield in use cools down for 5 s and is lowered
    public void m_36384_(boolean sprinting) { f_36087_.m_41524_(m_21211_().m_41720_(), 100); m_5810_(); m_9236_().m_7605_(this, (byte) 30); }
    public void m_36246_(net.minecraft.stats.Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public void m_36334_() { f_20922_ = 0; }
    // Tick: item cooldowns; an open menu syncs, or closes once it is no longer valid.
    public void m_8119_() {
        super.m_8119_();
        f_36087_.m_41518_();
        f_20922_++;
        for (int i = 0; i < f_36093_.f_35974_.size(); i++) { ItemStack st = f_36093_.f_35974_.get(i); st.m_41720_().m_6883_(st, m_9236_(), this, i, false); }
        m_21205_().m_41720_().m_6883_(m_21205_(), m_9236_(), this, f_36093_.f_35977_, true);
        m_21206_().m_41720_().m_6883_(m_21206_(), m_9236_(), this, 40, false);
        if (!m_9236_().f_46443_ && f_36096_ != null) { if (f_36096_.m_6875_(this)) f_36096_.m_38946_(); else m_6915_(); }
    }
    // drop: the stack lands at the player's feet as an item entity.
    @javax.annotation.Nullable public net.minecraft.world.entity.item.ItemEntity m_36176_(net.minecraft.world.item.ItemStack s, boolean trace) {
        if (s.m_41619_()) return null;
        net.minecraft.world.entity.item.ItemEntity e = new net.minecraft.world.entity.item.ItemEntity(EntityType.f_20461_, m_9236_());
        e.m_6034_(m_20185_(), m_20188_() - 0.3, m_20189_());
        e.m_32045_(s);
        m_9236_().m_7967_(e);
        return e;
    }
    // attack: the held item's damage (attribute plus enchantment bonus) as a player attack; a landed hit wears the item.
    public void m_5706_(net.minecraft.world.entity.Entity target) {
        ItemStack held = m_21205_();
        float dmg = (float) m_21133_(Attributes.f_22281_) + (target instanceof LivingEntity l ? net.minecraft.world.item.enchantment.EnchantmentHelper.m_44833_(held, l.m_6336_()) : 0.0F);
        if (target.m_6469_(m_269291_().m_269075_(this), dmg)) {
            m_21335_(target);
            if (target instanceof LivingEntity l && !held.m_41619_()) held.m_41720_().m_7579_(held, l, this);
        }
        m_36334_();
    }
    public void m_6915_() { if (f_36096_ != null) f_36096_.m_6877_(this); f_36096_ = null; }
    public GameProfile m_36316_() { return f_36084_; }
    public void m_36399_(float f) { exhaustion = Math.min(exhaustion + f, 40.0F); }
    public void m_6658_(net.minecraft.world.entity.animal.horse.AbstractHorse horse, net.minecraft.world.Container inv) {}
    public boolean m_7500_() { return f_36077_.f_35937_; } // isCreative: creative mode gives instabuild
    public void m_5661_(net.minecraft.network.chat.Component message, boolean actionBar) { m_213846_(message); } // displayClientMessage
    // Right-click on an entity: the entity's own interaction (items are not used on entities here).
    // interactOn: the entity's own interaction first; if it passes, the held item's with a living entity
    public net.minecraft.world.InteractionResult m_36157_(net.minecraft.world.entity.Entity e, net.minecraft.world.InteractionHand hand) {
        ItemStack stack = m_21120_(hand), before = stack.m_41777_();
        net.minecraft.world.InteractionResult result = e.m_6096_(this, hand);
        if (result.m_19077_()) {
            if (f_36077_.f_35937_ && stack == m_21120_(hand) && stack.m_41613_() < before.m_41613_()) stack.m_41764_(before.m_41613_());
            return result;
        }
        if (!stack.m_41619_() && e instanceof LivingEntity living) {
            if (f_36077_.f_35937_) stack = before;
            net.minecraft.world.InteractionResult itemResult = stack.m_41647_(this, living, hand);
            if (itemResult.m_19077_()) {
                if (stack.m_41619_() && !f_36077_.f_35937_) m_21008_(hand, ItemStack.f_41583_);
                return itemResult;
            }
        }
        return net.minecraft.world.InteractionResult.PASS;
    }
    // hurt: an invulnerable (creative) player takes only the damage that bypasses invulnerability
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource src, float amount) {
        return (!f_36077_.f_35934_ || src.m_269533_(net.minecraft.tags.DamageTypeTags.BYPASSES_INVULNERABILITY)) && super.m_6469_(src, amount);
    }
    public boolean m_5833_() { return false; }
    public void m_7380_(CompoundTag t) { super.m_7380_(t); }
    public void m_7378_(CompoundTag t) { super.m_7378_(t); }
}
