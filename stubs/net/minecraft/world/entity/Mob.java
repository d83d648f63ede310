// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_;
    public final GoalSelector f_21346_;
    protected LookControl f_21365_;
    protected MoveControl f_21342_;
    protected JumpControl f_21343_;
    protected PathNavigation f_21344_;
    @Nullable private LivingEntity f_21362_;
    private boolean f_21353_, persistenceRequired, f_21350_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21345_ = new GoalSelector(() -> null);
        f_21346_ = new GoalSelector(() -> null);
        f_21365_ = new LookControl(this);
        f_21342_ = new MoveControl(this);
        f_21343_ = new JumpControl(this);
        f_21344_ = m_6037_(level);
        if (level != null && !level.f_46443_) m_8099_();
    }
    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_); }
    protected void m_8099_() {}
    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }
    public PathNavigation m_21573_() { return f_21344_; }
    public MoveControl m_21566_() { return f_21342_; }
    public LookControl m_21563_() { return f_21365_; }
    public JumpControl m_21569_() { return f_21343_; }
    @Nullable public LivingEntity m_5448_() { return f_21362_; }
    public void m_6710_(@Nullable LivingEntity t) { f_21362_ = t; }
    public boolean m_21525_() { return f_21353_; }
    public void m_21557_(boolean b) { f_21353_ = b; }
    public float m_21519_(EquipmentSlot s) { return s.m_20743_() == EquipmentSlot.Type.HAND ? f_21347_[s.m_20749_()] : f_21348_[s.m_20749_()]; }
    public boolean m_7252_(net.minecraft.world.item.ItemStack s) { return true; } // canHoldItem
    // Equips and makes sure the item drops on death.
    public void m_21468_(EquipmentSlot s, net.minecraft.world.item.ItemStack st) { m_8061_(s, st); m_21409_(s, 2.0F); m_21530_(); }
    private boolean canPickUpLoot;
    public void m_21553_(boolean b) { canPickUpLoot = b; }
    public boolean m_5886_(net.minecraft.world.item.ProjectileWeaponItem w) { return false; }
    // equipItemIfPossible: into its own slot when that slot is empty.
    public net.minecraft.world.item.ItemStack m_255207_(net.minecraft.world.item.ItemStack s) {
        EquipmentSlot slot = m_147233_(s);
        // Vanilla may also swap a better item into an occupied slot, dropping the old one by
        // chance; this stub refuses any occupied slot.
        if (!m_6844_(slot).m_41619_() || !m_7252_(s)) return net.minecraft.world.item.ItemStack.f_41583_;
        m_21468_(slot, s);
        return s;
    }
    protected void m_5502_(net.minecraft.world.entity.player.Player p, Mob child) {} // onOffspringSpawnedFromEgg
    public void m_21530_() { persistenceRequired = true; }
    public boolean m_21532_() { return persistenceRequired; }
    public boolean m_5912_() { return f_21350_; } // isAggressive
    public int m_8085_() { return 40; }
    /**
     * Vanilla turns the head at most yMax and xMax degrees per call; this stub ignores both and
     * snaps straight to the entity's eyes.
     */
    public void m_21391_(net.minecraft.world.entity.Entity e, float yMax, float xMax) { m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, e.m_146892_()); }
    public int m_8132_() { return 75; }
    public boolean m_6573_(net.minecraft.world.entity.player.Player p) { return false; }
    public double m_262793_(LivingEntity e) { double w = m_20205_() * 2.0F * m_20205_() * 2.0F; return w + e.m_20205_(); }
    public boolean m_217066_(LivingEntity e) { return m_20280_(e) <= m_262793_(e); }
    public boolean m_6779_(LivingEntity target) { return super.m_6779_(target); }
    public boolean m_21523_() { return false; } // no leads in the stand-in
    public boolean m_21526_() { return false; } // left-handed: handedness is not rolled in the stand-in
    @Nullable protected net.minecraft.sounds.SoundEvent m_7515_() { return null; } // ambient sound
    protected void m_213945_(net.minecraft.util.RandomSource r, net.minecraft.world.DifficultyInstance d) {}
    protected void m_213946_(net.minecraft.util.RandomSource r, net.minecraft.world.DifficultyInstance d) {} // no random enchanting of spawn equipment
    public void m_21409_(EquipmentSlot slot, float chance) { if (slot.m_20743_() == EquipmentSlot.Type.HAND) f_21347_[slot.m_20749_()] = chance; else f_21348_[slot.m_20749_()] = chance; }
    private final net.minecraft.world.entity.ai.sensing.Sensing f_21349_ = new net.minecraft.world.entity.ai.sensing.Sensing(this);
    public net.minecraft.world.entity.ai.sensing.Sensing m_21574_() { return f_21349_; }
    protected int f_21364_;
    public int m_213860_() { return f_21364_; }
    // Right-click: the mob's own interaction (no leads or name tags in the stand-in).
    public final net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player p, net.minecraft.world.InteractionHand hand) {
        return m_6084_() ? m_6071_(p, hand) : net.minecraft.world.InteractionResult.PASS;
    }
    protected net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player p, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; }
    @Nullable public SpawnGroupData m_6518_(net.minecraft.world.level.ServerLevelAccessor level, net.minecraft.world.DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) { return data; }
    protected final float[] f_21347_ = new float[2], f_21348_ = new float[4]; // hand and armour drop chances
    private final java.util.Map<net.minecraft.world.level.pathfinder.BlockPathTypes, Float> pathfindingMalus = new java.util.EnumMap<>(net.minecraft.world.level.pathfinder.BlockPathTypes.class);
    public void m_21441_(net.minecraft.world.level.pathfinder.BlockPathTypes t, float malus) { pathfindingMalus.put(t, malus); }
    // Replaces this mob by a new one of the given type at the same place (health, name, equipment when asked).
    @Nullable public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (m_213877_()) return null;
        T mob = type.m_20615_(m_9236_());
        if (mob == null) return null;
        // Vanilla also copies baby state, custom name, invulnerability, silence and equipment drop
        // chances; this stub copies only position, rotation, NoAI, persistence and, if asked,
        // equipment.
        mob.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
        mob.m_21557_(m_21525_());
        if (m_21532_()) mob.m_21530_();
        if (keepEquipment) for (EquipmentSlot slot : EquipmentSlot.values()) if (!m_6844_(slot).m_41619_()) { mob.m_8061_(slot, m_6844_(slot).m_41777_()); m_8061_(slot, net.minecraft.world.item.ItemStack.f_41583_); }
        m_9236_().m_7967_(mob);
        m_146870_();
        return mob;
    }

    // updateControlFlags: every 5 ticks the goal flags come back on (nobody rides a mob in the stand-in).
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && f_19797_ % 5 == 0) {
            for (Goal.Flag f : new Goal.Flag[]{Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK}) f_21345_.m_25360_(f, true);
            f_21346_.m_25360_(Goal.Flag.TARGET, true);
        }
    }
    // AI runs on the server from the living tick. As vanilla: selectors start/stop/tick goals every other tick,
    // in between only running goals that require every tick are ticked (hence Goal.m_183277_ halves delays).
    protected void m_6140_() {
        // Vanilla ticks Sensing at the start of this step; here f_21349_ is never ticked.
        if (f_21353_) return;
        // Vanilla takes parity from the server tick count plus the entity id, so mobs alternate;
        // this stub uses the mob's own age, so all mobs of equal age run full updates on the same
        // ticks.
        if (f_19797_ % 2 != 0 && f_19797_ > 1) {
            f_21346_.m_186081_(false);
            f_21345_.m_186081_(false);
        } else {
            f_21346_.m_25373_();
            f_21345_.m_25373_();
        }
        f_21344_.m_7638_();
        m_8024_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
        f_21343_.m_8124_();
    }
    protected void m_8024_() {}
    // Daylight, open sky and not in water (brightness is not modelled).
    protected boolean m_21527_() {
        return m_9236_().m_46461_() && !m_9236_().f_46443_ && !m_20069_() && m_9236_().m_45527_(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_()));
    }
    public void m_6863_(boolean baby) {}

    /**
     * Vanilla also saves equipment, drop chances, loot pickup and handedness; this stub saves only
     * these two flags.
     */
    public void m_7380_(CompoundTag t) {
        super.m_7380_(t);
        t.m_128379_("PersistenceRequired", persistenceRequired);
        if (f_21353_) t.m_128379_("NoAI", true);
    }
    public void m_7378_(CompoundTag t) {
        super.m_7378_(t);
        persistenceRequired = t.m_128471_("PersistenceRequired");
        f_21353_ = t.m_128471_("NoAI");
    }
}
