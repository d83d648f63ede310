// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> f_20961_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
    private final AttributeMap f_20943_;
    private final Map<MobEffect, MobEffectInstance> f_20945_ = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public int f_20919_;
    public int f_20916_;
    public float f_20885_, f_20883_;
    protected boolean f_20899_;
    @Nullable private LivingEntity f_20950_;
    private int f_20951_;
    @Nullable private LivingEntity f_20949_;
    protected int f_20889_;
    private float f_20898_;
    @Nullable private DamageSource lastDamageSource;
    protected boolean f_20890_;
    @Nullable protected net.minecraft.sounds.SoundEvent m_7975_(DamageSource src) { return null; } // hurt sound
    @Nullable protected net.minecraft.sounds.SoundEvent m_5592_() { return null; } // death sound
    private final net.minecraft.world.damagesource.CombatTracker f_20944_ = new net.minecraft.world.damagesource.CombatTracker(this);
    public net.minecraft.world.damagesource.CombatTracker m_21231_() { return f_20944_; }
    private float absorption;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        f_20943_ = new AttributeMap(DefaultAttributes.m_22297_(type));
        m_21153_(m_21233_());
        for (EquipmentSlot s : EquipmentSlot.values()) equipment.put(s, ItemStack.f_41583_);
    }
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }
    protected void m_8097_() { f_19804_.m_135372_(f_20961_, 1.0F); }

    // Health and attributes
    public float m_21223_() { return f_19804_.m_135370_(f_20961_); }
    public void m_21153_(float h) { f_19804_.m_135381_(f_20961_, Math.max(0.0F, Math.min(h, m_21233_()))); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    /**
     * No Forge heal event here; vanilla Forge lets listeners change or cancel the amount.
     */
    public void m_5634_(float amount) { if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount); }
    public float m_6103_() { return absorption; }
    public void m_7911_(float f) { absorption = Math.max(0.0F, f); }
    public AttributeMap m_21204_() { return f_20943_; }
    @Nullable public AttributeInstance m_21051_(Attribute a) { return f_20943_.m_22146_(a); }
    public double m_21133_(Attribute a) { return f_20943_.m_22181_(a); }
    public double m_21172_(Attribute a) { return f_20943_.m_22185_(a); }
    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); }
    public MobType m_6336_() { return MobType.f_21640_; }
    public boolean m_21224_() { return m_21223_() <= 0.0F; }
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }
    public boolean m_5801_() { return true; }
    public boolean m_142066_() { return true; }
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    protected int f_20891_;
    public int m_21216_() { return f_20891_; } // getNoActionTime
    public boolean f_20911_;
    public int f_20913_;
    /**
     * Fixed 6-tick swing; vanilla's length changes with Haste and Mining Fatigue, and the server
     * broadcasts the swing.
     */
    public void m_6674_(InteractionHand h) { if (!f_20911_ || f_20913_ >= 3 || f_20913_ < 0) { f_20913_ = -1; f_20911_ = true; f_20912_ = h; } }
    // Swing progress over 6 ticks.
    protected void m_21203_() { if (f_20911_ && ++f_20913_ >= 6) { f_20913_ = 0; f_20911_ = false; } else if (!f_20911_) f_20913_ = 0; f_20920_ = f_20921_; f_20921_ = f_20913_ / 6.0F; }
    public float f_20884_, f_20886_, f_20921_, f_20920_;
    public InteractionHand f_20912_ = InteractionHand.MAIN_HAND;
    public float m_21324_(float partial) { return f_20920_ + (f_20921_ - f_20920_) * partial; }
    public boolean m_6162_() { return false; }
    public float m_6134_() { return m_6162_() ? 0.5F : 1.0F; }
    public boolean m_20145_() { return super.m_20145_() || m_21023_(MobEffects.f_19609_); }
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
    public boolean m_6087_() { return !m_213877_(); }
    public boolean m_6094_() { return m_6084_() && !m_5833_(); } // isPushable
    public boolean m_142582_(Entity e) {
        // Vanilla also returns false when the eyes are over 128 blocks apart.
        return e.m_9236_() == m_9236_() && m_9236_().m_45547_(new net.minecraft.world.level.ClipContext(m_146892_(), e.m_146892_(), net.minecraft.world.level.ClipContext.Block.COLLIDER, net.minecraft.world.level.ClipContext.Fluid.NONE, this)).m_6662_() == net.minecraft.world.phys.HitResult.Type.MISS;
    }
    /**
     * No Peaceful check; vanilla refuses players as targets on Peaceful difficulty.
     */
    public boolean m_6779_(LivingEntity target) { return target.m_6084_() && !target.m_20147_(); }

    // Damage
    public boolean m_6469_(DamageSource src, float amount) {
        // No Forge attack event fires first, unlike vanilla Forge, and no hurt or death sound
        // plays.
        if (m_6673_(src) || m_9236_().f_46443_ || m_21224_()) return false;
        if (src.m_269533_(net.minecraft.tags.DamageTypeTags.IS_FIRE) && m_21023_(MobEffects.f_19607_)) return false;
        boolean fresh = true;
        // A raised shield facing the source takes the hit instead (it may wear) and pushes a melee attacker back.
        boolean blocked = amount > 0.0F && m_21275_(src);
        if (blocked) { m_7909_(amount); amount = 0.0F; if (src.m_7640_() instanceof LivingEntity l) m_6728_(l); }
        if (f_19802_ > 10 && !src.m_269533_(net.minecraft.tags.DamageTypeTags.BYPASSES_COOLDOWN)) {
            if (amount <= f_20898_) return false;
            m_6475_(src, amount - f_20898_);
            f_20898_ = amount;
            fresh = false;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(src, amount);
            f_20916_ = 10;
        }
        Entity attacker = src.m_7639_();
        if (attacker instanceof LivingEntity l) m_6703_(l);
        if (attacker instanceof Player) f_20889_ = 100;
        lastDamageSource = src;
        // No Totem of Undying check; vanilla lets a held totem cancel the death first.
        if (m_21224_()) m_6667_(src);
        else if (fresh && !blocked && attacker != null && !src.m_269533_(net.minecraft.tags.DamageTypeTags.NO_KNOCKBACK)) {
            double dx = attacker.m_20185_() - m_20185_(), dz = attacker.m_20189_() - m_20189_();
            m_147240_(0.4, dx, dz);
        }
        return !blocked;
    }
    protected void m_6475_(DamageSource src, float amount) {
        if (m_6673_(src)) return;
        // Forge's LivingHurtEvent does not fire before armour here, and the combat tracker records
        // nothing, unlike vanilla Forge.
        amount = m_21161_(src, amount);
        amount = m_6515_(src, amount);
        float absorbed = Math.min(amount, m_6103_());
        m_7911_(m_6103_() - absorbed);
        amount -= absorbed;
        amount = net.minecraftforge.common.ForgeHooks.onLivingDamage(this, src, amount);
        if (amount != 0.0F) m_21153_(m_21223_() - amount);
    }
    // Armour: vanilla CombatRules.getDamageAfterAbsorb.
    protected float m_21161_(DamageSource src, float amount) {
        if (src.m_269533_(net.minecraft.tags.DamageTypeTags.f_268490_)) return amount;
        m_6472_(src, amount);
        float armor = m_21230_(), tough = (float) m_21133_(Attributes.f_22285_);
        float f = 2.0F + tough / 4.0F, g = Math.max(armor - amount / f, armor * 0.2F);
        g = Math.min(g, 20.0F);
        return amount * (1.0F - g / 25.0F);
    }
    protected void m_6472_(DamageSource src, float amount) {} // hurtArmor: the armour worn takes its wear
    protected float m_6515_(DamageSource src, float amount) {
        // Only Resistance applies, 20% per level; vanilla also cuts damage by Protection
        // enchantments.
        MobEffectInstance res = m_21124_(MobEffects.f_19606_);
        return res == null ? amount : Math.max(amount * (25 - (res.m_19564_() + 1) * 5) / 25.0F, 0.0F);
    }
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        Vec3 v = m_20184_(), d = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(v.f_82479_ / 2 - d.f_82479_, m_20096_() ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_, v.f_82481_ / 2 - d.f_82481_);
    }
    public void m_6667_(DamageSource src) {
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
        // Only custom loot with no looting; vanilla drops the full loot table, fires Forge's death
        // event and sets the dying pose.
        if (!m_9236_().f_46443_) m_7472_(src, 0, f_20889_ > 0);
        Entity killer = src.m_7639_();
        if (killer instanceof LivingEntity l) l.m_5993_(this, 0, src);
        m_9236_().m_7605_(this, (byte) 3);
    }
    protected void m_7909_(float damage) {} // hurtCurrentlyUsedShield
    public ItemStack m_6298_(ItemStack weapon) { return ItemStack.f_41583_; } // getProjectile: none by default
    protected void m_6728_(LivingEntity attacker) { attacker.m_147240_(0.5, m_20185_() - attacker.m_20185_(), m_20189_() - attacker.m_20189_()); }
    public boolean m_213824_() { return m_21205_().m_41720_() instanceof net.minecraft.world.item.AxeItem; } // canDisableShield
    protected void m_7472_(DamageSource src, int looting, boolean hitByPlayer) {} // dropCustomDeathLoot
    public boolean canDrownInFluidType(net.minecraftforge.fluids.FluidType type) { return true; } // Forge
    public void m_5993_(Entity killed, int score, DamageSource src) {}
    @Nullable public DamageSource m_21225_() { return lastDamageSource; }
    @Nullable public LivingEntity m_21188_() { return f_20950_; }
    public void m_6703_(@Nullable LivingEntity e) { f_20950_ = e; f_20951_ = f_19797_; }
    public int m_21213_() { return f_20951_; }
    @Nullable public LivingEntity m_21214_() { return f_20949_; }
    private int f_20952_;
    /**
     * A non-living target keeps the old one; vanilla sets it to null.
     */
    public void m_21335_(Entity e) { if (e instanceof LivingEntity l) f_20949_ = l; f_20952_ = f_19797_; }
    public int m_21215_() { return f_20952_; }
    public boolean m_7327_(Entity target) {
        // Vanilla's LivingEntity only records the target and returns false; its Mob subclass makes
        // the attack.
        float dmg = (float) m_21133_(Attributes.f_22281_);
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), dmg);
        if (hurt) m_21335_(target);
        return hurt;
    }

    // Effects
    public boolean m_7292_(MobEffectInstance e) { return m_147207_(e, null); }
    public boolean m_147207_(MobEffectInstance e, @Nullable Entity source) {
        if (!m_7301_(e)) return false;
        MobEffectInstance old = f_20945_.get(e.m_19544_());
        if (old == null) { f_20945_.put(e.m_19544_(), e); if (!m_9236_().f_46443_) e.m_19544_().m_6385_(this, f_20943_, e.m_19564_()); return true; }
        if (!old.m_19558_(e)) return false;
        onEffectUpdated(old);
        return true;
    }
    // onEffectUpdated / onEffectRemoved: the effect's attribute modifiers follow its amplifier.
    private void onEffectUpdated(MobEffectInstance e) { if (!m_9236_().f_46443_) { e.m_19544_().m_6386_(this, f_20943_, e.m_19564_()); e.m_19544_().m_6385_(this, f_20943_, e.m_19564_()); } }
    private void onEffectRemoved(MobEffectInstance e) { if (!m_9236_().f_46443_) e.m_19544_().m_6386_(this, f_20943_, e.m_19564_()); }
    public boolean m_7301_(MobEffectInstance e) {
        return !(m_6336_() == MobType.f_21641_ && (e.m_19544_() == MobEffects.f_19605_ || e.m_19544_() == MobEffects.f_19614_));
    }
    public boolean m_21195_(MobEffect e) { MobEffectInstance i = f_20945_.remove(e); if (i != null) onEffectRemoved(i); return i != null; }
    public boolean m_21023_(MobEffect e) { return f_20945_.containsKey(e); }
    @Nullable public MobEffectInstance m_21124_(MobEffect e) { return f_20945_.get(e); }
    public Collection<MobEffectInstance> m_21220_() { return f_20945_.values(); }
    protected void m_21217_() {
        Iterator<MobEffect> it = f_20945_.keySet().iterator();
        for (MobEffect key : new java.util.ArrayList<>(f_20945_.keySet())) {
            MobEffectInstance inst = f_20945_.get(key);
            if (inst != null && !inst.m_19552_(this, () -> onEffectUpdated(inst)) && f_20945_.get(key) == inst) { f_20945_.remove(key); onEffectRemoved(inst); }
        }
    }

    // Equipment
    public ItemStack m_6844_(EquipmentSlot s) { return equipment.get(s); }
    public void m_8061_(EquipmentSlot s, ItemStack st) { equipment.put(s, st); }
    public Iterable<ItemStack> m_6168_() { return java.util.List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD)); }
    /**
     * Only the item is checked; vanilla also asks a block item's block, such as a carved pumpkin.
     */
    public static EquipmentSlot m_147233_(ItemStack s) { return s.m_41720_() instanceof net.minecraft.world.item.Equipable e ? e.m_40402_() : EquipmentSlot.MAINHAND; }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand h) { return m_6844_(h == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand h, ItemStack s) { m_8061_(h == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, s); }

    // Movement flags
    public void m_6862_(boolean b) { f_20899_ = b; }
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand useHand = InteractionHand.MAIN_HAND;
    public ItemStack m_21211_() { return f_20935_; }
    // Using an item: started by use, ticked each tick (onUseTick), finished when the time runs out or released early.
    public void m_6672_(InteractionHand hand) {
        ItemStack s = m_21120_(hand);
        if (!s.m_41619_() && !m_6117_()) { f_20935_ = s; f_20936_ = s.m_41720_().m_8105_(s); useHand = hand; }
    }
    public boolean m_6117_() { return !f_20935_.m_41619_(); }
    public InteractionHand m_7655_() { return useHand; }
    public int m_21252_() { return f_20936_; }
    public void m_5810_() { f_20935_ = ItemStack.f_41583_; f_20936_ = 0; }
    public void m_6074_() { m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE); } // kill
    public void m_21253_() { if (m_6117_()) f_20935_.m_41720_().m_5551_(f_20935_, m_9236_(), this, f_20936_); m_5810_(); }
    protected void m_21329_() {
        if (!m_6117_()) return;
        // Needs this exact stack object; vanilla only needs the same item and then takes the
        // hand's stack.
        if (m_21120_(useHand) != f_20935_) { m_5810_(); return; }
        f_20935_.m_41720_().m_5929_(m_9236_(), this, f_20935_, f_20936_);
        // Vanilla does not finish items used on release, such as crossbows, here.
        if (m_6117_() && --f_20936_ == 0 && !m_9236_().f_46443_) {
            ItemStack result = f_20935_.m_41720_().m_5922_(f_20935_, m_9236_(), this);
            if (result != f_20935_) m_21008_(useHand, result);
            m_5810_();
        }
    }
    private final Map<EquipmentSlot, net.minecraft.world.item.Item> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    // Equipment changes: the old item's attribute modifiers come off, the new item's go on.
    private void detectEquipmentUpdates() {
        for (EquipmentSlot s : EquipmentSlot.values()) {
            net.minecraft.world.item.Item old = lastEquipment.get(s), now = m_6844_(s).m_41720_();
            if (old == now) continue;
            if (old != null) old.m_7167_(s).forEach((a, m) -> { AttributeInstance i = m_21051_(a); if (i != null) i.m_22130_(m); });
            now.m_7167_(s).forEach((a, m) -> { AttributeInstance i = m_21051_(a); if (i != null) { i.m_22130_(m); i.m_22118_(m); } });
            lastEquipment.put(s, now);
        }
    }
    protected int f_204807_; // autoSpinAttackTicks
    public void m_204079_(int ticks) { f_204807_ = ticks; }
    /**
     * Armour slots also send 47; vanilla sends a separate event per armour slot.
     */
    public void m_21166_(EquipmentSlot slot) { m_9236_().m_7605_(this, (byte) (slot == EquipmentSlot.OFFHAND ? 48 : 47)); }
    public void m_21190_(InteractionHand hand) { m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public float m_6080_() { return f_20885_; }
    public void m_5616_(float f) { f_20885_ = f; }
    public void m_5618_(float f) { f_20883_ = f; }
    public boolean m_5803_() { return false; } // no beds in the stand-in
    public void m_142098_(double x, double y, double z) { m_8127_(); m_6021_(x, y, z); }
    // Blocked by a raised shield when the attack comes from in front.
    public boolean m_21275_(DamageSource src) {
        Vec3 from = src.m_7270_();
        if (!m_6117_() || m_21211_().m_41720_().m_6164_(m_21211_()) != net.minecraft.world.item.UseAnim.BLOCK || from == null) return false;
        Vec3 d = m_20182_().m_82546_(from).m_82541_();
        return new Vec3(d.f_82479_, 0.0, d.f_82481_).m_82526_(m_20252_(1.0F)) < 0.0;
    }

    // Tick: effects, invulnerability countdown, simple motion with gravity and drag.
    public void m_8119_() {
        super.m_8119_();
        m_21329_();
        detectEquipmentUpdates();
        m_8107_();
        if (m_21224_()) m_6153_();
    }
    public void m_6075_() {
        super.m_6075_();
        if (f_19802_ > 0) f_19802_--;
        if (f_20916_ > 0) f_20916_--;
        if (!m_9236_().f_46443_) m_21217_();
        if (f_20889_ > 0) f_20889_--;
    }
    public void m_8107_() {
        if (!m_21224_()) m_6140_();
        Vec3 v = m_20184_();
        // Fixed jump of 0.42; vanilla adds Jump Boost and the block's jump factor.
        if (f_20899_ && m_20096_()) v = new Vec3(v.f_82479_, 0.42, v.f_82481_);
        if (f_19794_) m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_); // through blocks, drag as in the air
        else m_6478_(MoverType.SELF, v);
        if (m_20184_() == Vec3.f_82478_) v = Vec3.f_82478_; // the move stopped it (stuck in a block)
        double vy = m_20096_() && v.f_82480_ < 0 ? 0 : m_20068_() ? v.f_82480_ * 0.98 : (v.f_82480_ - 0.08) * 0.98;
        // Vanilla takes ground drag from the block underneath; 0.546 is plain-block friction 0.6
        // times 0.91.
        float drag = m_20096_() ? 0.546F : 0.91F;
        m_20334_(v.f_82479_ * drag, vy, v.f_82481_ * drag);
        f_267362_.m_267566_(Math.min((float) Math.sqrt((m_20185_() - f_19854_) * (m_20185_() - f_19854_) + (m_20189_() - f_19856_) * (m_20189_() - f_19856_)) * 4.0F, 1.0F), 0.4F);
    }
    protected void m_6140_() {}
    protected void m_6153_() {
        // No event 60; vanilla broadcasts it for the death smoke before removing the entity.
        if (++f_20919_ >= 20 && !m_9236_().f_46443_) m_142687_(RemovalReason.KILLED);
    }

    // NBT
    public void m_7380_(CompoundTag t) {
        t.m_128350_("Health", m_21223_());
        t.m_128350_("AbsorptionAmount", absorption);
        t.m_128376_("HurtTime", (short) f_20916_);
        t.m_128376_("DeathTime", (short) f_20919_);
        if (!f_20945_.isEmpty()) {
            ListTag l = new ListTag();
            for (MobEffectInstance e : f_20945_.values()) l.add(e.m_19555_(new CompoundTag()));
            t.m_128365_("ActiveEffects", l);
        }
        ListTag base = new ListTag();
        // Only these four bases are saved, without modifiers; vanilla saves every attribute with
        // its modifiers.
        for (Attribute a : new Attribute[]{Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22284_}) {
            AttributeInstance i = m_21051_(a);
            if (i != null) { CompoundTag c = new CompoundTag(); c.m_128359_("Name", a.m_22087_()); c.m_128347_("Base", i.m_22115_()); base.add(c); }
        }
        t.m_128365_("Attributes", base);
    }
    public void m_7378_(CompoundTag t) {
        ListTag base = t.m_128437_("Attributes", 10);
        for (int k = 0; k < base.size(); k++) {
            CompoundTag c = base.m_128728_(k);
            for (Attribute a : new Attribute[]{Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22284_})
                if (a.m_22087_().equals(c.m_128461_("Name")) && m_21051_(a) != null) m_21051_(a).m_22100_(c.m_128459_("Base"));
        }
        absorption = t.m_128457_("AbsorptionAmount");
        if (t.m_128425_("ActiveEffects", 9)) {
            ListTag l = t.m_128437_("ActiveEffects", 10);
            for (int k = 0; k < l.size(); k++) { MobEffectInstance e = MobEffectInstance.m_19560_(l.m_128728_(k)); if (e != null) { f_20945_.put(e.m_19544_(), e); e.m_19544_().m_6385_(this, f_20943_, e.m_19564_()); } } // modifiers are not saved here
        }
        if (t.m_128425_("Health", 99)) m_21153_(t.m_128457_("Health"));
        f_20916_ = t.m_128448_("HurtTime");
        f_20919_ = t.m_128448_("DeathTime");
    }
}
