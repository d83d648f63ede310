// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item f_41589_;
    private int f_41587_;
    @Nullable private CompoundTag f_41590_;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { f_41589_ = item == null ? null : item.m_5456_(); f_41587_ = count; }
    public boolean m_41619_() { return this == f_41583_ || f_41589_ == null || f_41589_ == Items.f_41852_ || f_41587_ <= 0; }
    public UseAnim m_41780_() { return m_41720_().m_6164_(this); } // getUseAnimation
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : f_41589_; }
    public boolean m_150930_(Item i) { return m_41720_() == i; }
    public int m_41613_() { return m_41619_() ? 0 : f_41587_; }
    public void m_41764_(int n) { f_41587_ = n; }
    public void m_41769_(int n) { f_41587_ += n; }
    public void m_41774_(int n) { f_41587_ -= n; }
    public int m_41741_() { return m_41720_().m_41459_(); }
    @Nullable public CompoundTag m_41783_() { return f_41590_; }
    /**
     * Vanilla also answers false for an empty stack that still holds a tag; this check ignores
     * emptiness.
     */
    public boolean m_41782_() { return f_41590_ != null && !f_41590_.m_128431_().isEmpty(); }
    public CompoundTag m_41784_() { if (f_41590_ == null) f_41590_ = new CompoundTag(); return f_41590_; }
    public void m_41751_(@Nullable CompoundTag t) { f_41590_ = t; }
    public boolean m_41763_() { return m_41720_().m_41465_(); }
    public int m_41776_() { return m_41720_().m_41462_(); }
    public int m_41773_() { return f_41590_ == null ? 0 : f_41590_.m_128451_("Damage"); }
    public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); }
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(f_41589_, f_41587_);
        if (f_41590_ != null) s.f_41590_ = f_41590_.m_6426_();
        return s;
    }
    public ItemStack m_255036_(int n) { if (m_41619_()) return f_41583_; ItemStack s = m_41777_(); s.m_41764_(n); return s; }
    /**
     * The stored Name is shown as plain literal text, while vanilla reads it as a JSON text
     * component.
     */
    public net.minecraft.network.chat.Component m_41786_() {
        CompoundTag d = f_41590_ == null ? null : f_41590_.m_128469_("display");
        return d != null && d.m_128441_("Name") ? net.minecraft.network.chat.Component.m_237113_(d.m_128461_("Name")) : net.minecraft.network.chat.Component.m_237115_(m_41720_().m_5524_());
    }
    public CompoundTag m_41739_(CompoundTag t) {
        t.m_128359_("id", String.valueOf(BuiltInRegistries.f_257033_.m_7981_(m_41720_())));
        t.m_128344_("Count", (byte) f_41587_);
        if (f_41590_ != null) t.m_128365_("tag", f_41590_.m_6426_());
        return t;
    }
    public static ItemStack m_41712_(CompoundTag t) {
        Item i = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(t.m_128461_("id")));
        if (i == null || i == Items.f_41852_) return f_41583_;
        ItemStack s = new ItemStack(i, t.m_128445_("Count"));
        if (t.m_128425_("tag", 10)) s.f_41590_ = t.m_128469_("tag").m_6426_();
        return s;
    }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()) && java.util.Objects.equals(a.f_41590_, b.f_41590_); }
    // Wear: the break callback runs and the stack empties when the damage reaches the maximum (creative players take none).
    public <T extends net.minecraft.world.entity.LivingEntity> void m_41622_(int amount, T entity, java.util.function.Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || !m_41763_() || entity instanceof net.minecraft.world.entity.player.Player p && p.m_7500_()) return;
        // The full amount always lands: vanilla lets Unbreaking skip some damage and counts a
        // broken-item statistic, and neither happens here.
        m_41721_(m_41773_() + amount);
        if (m_41773_() >= m_41776_()) { onBroken.accept(entity); m_41774_(1); m_41721_(0); }
    }
    public boolean m_204117_(net.minecraft.tags.TagKey<Item> tag) { return tag.members().contains(m_41720_()) || net.minecraft.tags.ItemTags.inData(tag, m_41720_()); }
    public void m_41749_(String key) { if (f_41590_ != null) { f_41590_.m_128473_(key); if (f_41590_.m_128431_().isEmpty()) f_41590_ = null; } }
    public void deserializeNBT(CompoundTag nbt) { m_41751_(m_41712_(nbt).m_41783_()); } // Forge
    public net.minecraft.world.InteractionResult m_41647_(net.minecraft.world.entity.player.Player player, net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.InteractionHand hand) { return m_41720_().m_6880_(this, player, entity, hand); } // interactLivingEntity
    public ItemStack m_41620_(int n) { int k = Math.min(n, m_41613_()); ItemStack s = m_255036_(k); m_41774_(k); return s; }
    public boolean canDisableShield(ItemStack shield, net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.entity.LivingEntity attacker) { return m_41720_().canDisableShield(this, shield, entity, attacker); }
    public boolean canPerformAction(net.minecraftforge.common.ToolAction action) { return m_41720_().canPerformAction(this, action); }
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
