// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// Tamable mount: temper, owner, and a saddle/armour inventory (2 slots).
public abstract class AbstractHorse extends Animal {
    protected SimpleContainer f_30520_ = new SimpleContainer(2);
    protected int f_30518_;
    private boolean tamed;
    @Nullable private UUID owner;
    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }
    // The rider that steers: the first passenger, if living.
    @Nullable public LivingEntity m_6688_() { return m_146895_() instanceof LivingEntity l ? l : null; }
    public boolean m_30614_() { return tamed; }
    public void m_30651_(boolean b) { tamed = b; }
    @Nullable public UUID m_30615_() { return owner; }
    public int m_30624_() { return f_30518_; }
    public int m_7555_() { return 100; }
    public int m_30653_(int add) { f_30518_ = Mth.m_14045_(f_30518_ + add, 0, m_7555_()); return f_30518_; }
    // Tamed by the player: owner set, hearts shown (event 7).
    public boolean m_30637_(Player player) {
        owner = player.m_20148_();
        m_30651_(true);
        m_9236_().m_7605_(this, (byte) 7);
        return true;
    }
    // mobInteract: the owner sneaking opens the inventory; otherwise, unless the held item acts on the horse, the player mounts
    protected net.minecraft.world.InteractionResult m_6071_(Player player, net.minecraft.world.InteractionHand hand) {
        if (m_20160_() || m_6162_()) return super.m_6071_(player, hand);
        if (m_30614_() && player.m_6144_()) {
            if (!m_9236_().f_46443_) player.m_6658_(this, f_30520_);
            return net.minecraft.world.InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        net.minecraft.world.item.ItemStack stack = player.m_21120_(hand);
        if (!stack.m_41619_()) {
            net.minecraft.world.InteractionResult result = stack.m_41647_(player, this, hand);
            if (result.m_19077_()) return result;
        }
        // Minecraft also equips held horse armour here when none is worn; this stub goes straight
        // to mounting.
        m_6835_(player);
        return net.minecraft.world.InteractionResult.m_19078_(m_9236_().f_46443_);
    }
    protected void m_6835_(Player player) { // doPlayerRide
        if (m_9236_().f_46443_) return;
        player.m_146922_(m_146908_());
        player.m_146926_(m_146909_());
        player.m_7998_(this, false);
    }
    /**
     * The two-slot inventory is not saved here; Minecraft also writes the saddle as SaddleItem, so
     * it survives a reload there.
     */
    public void m_7380_(CompoundTag t) { super.m_7380_(t); t.m_128379_("Tame", tamed); t.m_128405_("Temper", f_30518_); if (owner != null) t.m_128362_("Owner", owner); }
    public void m_7378_(CompoundTag t) { super.m_7378_(t); tamed = t.m_128471_("Tame"); f_30518_ = t.m_128451_("Temper"); if (t.m_128403_("Owner")) owner = t.m_128342_("Owner"); }
}
