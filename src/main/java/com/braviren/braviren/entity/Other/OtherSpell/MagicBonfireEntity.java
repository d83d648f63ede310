/*
 * A spell bonfire that cooks held items, burns nearby creatures and ends its owner's concentration
 * when it goes out. It registers three synced values in the synched-data setup: the soul-fire
 * flag, the cook cooldown and the attack tick. These are written to and read from the save tag,
 * and the client reads them to choose particles and textures. The server counts both counters down
 * each tick while the client adds crackle, sparks and smoke. Every ten life ticks after the first
 * twenty, both sides scan the area and call dealDamageTo on each living entity, and the entity is
 * removed once its life counter reaches getMaxLife.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class MagicBonfireEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout, ConcentrationSpellEntity {
    /**
     * Synced so the client can pick soul-fire particles and textures; the two counters below are
     * synced for the same reason but are only decremented on the server.
     */
    private static final EntityDataAccessor<Boolean> IS_SOUL_FIRE = SynchedEntityData.m_135353_(MagicBonfireEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> COOK_COOLDOWN = SynchedEntityData.m_135353_(MagicBonfireEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(MagicBonfireEntity.class, EntityDataSerializers.f_135028_);

    public MagicBonfireEntity(EntityType<? extends MagicBonfireEntity> type, Level level) {
        super(type, level);
        this.m_252801_();
    }

    public MagicBonfireEntity(Level level, LivingEntity owner) {
        this(BravirenEntityType.MAGIC_BONFIRE.get(), level);
        this.setOwnerUUID(owner.m_20148_());
        this.m_252801_();
    }

    public int getBaseSpellLevelDamage() {
        return 1;
    }

    public int getMaxStart() {
        return 20;
    }


    public boolean m_6087_() {
        return true;
    }

    public boolean m_271807_() {
        return false;
    }
    public int getMaxLife()
    {
        return 1200;
    }
    /**
     * Collision with and by this entity is reported only while it is alive.
     */
    public boolean m_7337_(Entity pEntity) {
        return this.m_6084_();
    }
    public boolean m_5829_() {
        return this.m_6084_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // A dead bonfire, an active cooldown, an empty hand, no matching recipe or an empty result
        // all fall through to the default interaction, so only a successful cook returns SUCCESS.
        if (!this.m_6084_()) return super.m_6096_(player, hand);
        if (this.getCookCooldown() == 0)
        {
            ItemStack itemstack = player.m_21120_(hand);
            if (!itemstack.m_41619_()) {
                // The recipe is matched against a copy of the held stack, so the lookup never
                // changes what the player holds; afterwards exactly one item is removed, and none
                // in creative mode.
                SimpleContainer inventory = new SimpleContainer(itemstack.m_41777_());
                Optional<CampfireCookingRecipe> recipe = m_9236_().m_7465_().m_44015_(RecipeType.f_44111_, inventory, m_9236_());
                if (recipe.isPresent()) {
                    CampfireCookingRecipe campfiresmeltingrecipe = recipe.get();
                    ItemStack result = campfiresmeltingrecipe.m_5874_(inventory, m_9236_().m_9598_());
                    if (!result.m_41619_()) {
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                        m_19983_(result);
                        int cookTime = campfiresmeltingrecipe.m_43753_();
                        // The cooldown is a fifth of the recipe's cooking time: a 600-tick recipe
                        // blocks the next cook for 120 ticks, counted down in the tick.
                        this.setCookCooldown(cookTime / 5);

                        this.m_5496_(SoundEvents.f_11784_, 0.5F, 1.0F);
                        // Particles are sent from the server so every nearby client sees the
                        // burst.
                        if (m_9236_() instanceof ServerLevel level) {
                            for (int i = 0; i < 20; i++) {
                                double x = this.m_20185_() + (this.getRandom().m_188500_() - 0.5);
                                double y = this.m_20186_() + 0.5 + this.getRandom().m_188500_() * 0.8;
                                double z = this.m_20189_() + (this.getRandom().m_188500_() - 0.5);
                                level.m_8767_(this.isSoulFire() ? ParticleTypes.f_123745_ : ParticleTypes.f_123744_, x, y, z, 1, 0, 0.02, 0, 0.0);
                                // 增加上升烟雾
                                if (i % 2 == 0) level.m_8767_(ParticleTypes.f_123777_, x, y + 0.3, z, 1, 0, 0.03, 0, 0.0);
                            }
                        }
                        return InteractionResult.SUCCESS;
                    }
                }
            }
        }
        return super.m_6096_(player, hand);
    }
    @Override
    public void m_8119_() {
        super.m_8119_();

        // Both counters are decremented only on the server and are held at zero or above; the
        // synced values carry them to clients.
        if (!m_9236_().m_5776_()) {
            this.setCookCooldown(Math.max(0, this.getCookCooldown() - 1));
            this.setAttackTick(Math.max(0, this.getAttackTick() - 1));
        }

        // 烹饪冷却即将结束时由服务端生成粒子
        if (this.getCookCooldown() > 0 && this.getCookCooldown() == 1 && m_9236_() instanceof ServerLevel serverLevel) {
            for (int i = 0; i < 20; i++) {
                double x = this.m_20185_() + (this.getRandom().m_188500_() - 0.5);
                double y = this.m_20186_() + 0.5 + this.getRandom().m_188500_() * 0.8;
                double z = this.m_20189_() + (this.getRandom().m_188500_() - 0.5);
                serverLevel.m_8767_(this.isSoulFire() ? ParticleTypes.f_123745_ : ParticleTypes.f_123744_, x, y, z, 1, 0, 0.02, 0, 0.0);
                if (i % 2 == 0) serverLevel.m_8767_(ParticleTypes.f_123777_, x, y + 0.3, z, 1, 0, 0.03, 0, 0.0);
            }
        }

        // Ambient effects are client-only and random: a crackle at most every 10 ticks with a
        // one-in-ten chance, sparks with a one-in-five chance per tick, and smoke with an 11%
        // chance per tick.
        if (m_9236_().m_5776_()) {
            // 增加木头噼啪声
            if (this.f_19797_ % 10 == 0 && this.f_19796_.m_188503_(10) == 0) {
                m_9236_().m_7785_(this.m_20185_() + 0.5, this.m_20186_() + 0.5, this.m_20189_() + 0.5, SoundEvents.f_11784_, SoundSource.BLOCKS, 0.5F + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7F + 0.6F, false);
            }
            // 增加火星
            if (this.f_19796_.m_188503_(5) == 0) {
                int sparkCount = this.f_19796_.m_188503_(1) + 1;
                for (int i = 0; i < sparkCount; i++) {
                    double particleX = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5) * 0.8;
                    double particleY = this.m_20186_() + 0.5 + this.f_19796_.m_188501_() * 0.3;
                    double particleZ = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5) * 0.8;
                    m_9236_().m_7106_(ParticleTypes.f_123756_, particleX, particleY, particleZ, this.f_19796_.m_188501_()/2, 0.00005D, this.f_19796_.m_188501_()/2);
                }
            }
            // 烟雾
            boolean campfire = m_9236_().m_8055_(m_20183_().m_7495_()).m_60713_(Blocks.f_50335_);
            if (this.f_19796_.m_188501_() < 0.11f) {
                int smokeCount = this.f_19796_.m_188503_(2) + 2;
                for (int i = 0; i < smokeCount; i++) {
                    m_9236_().m_6485_(campfire ? ParticleTypes.f_123778_ : ParticleTypes.f_123777_, true, this.m_20185_() + this.f_19796_.m_188500_() / 3.0 * (this.f_19796_.m_188499_() ? 1 : -1), this.m_20186_() + this.f_19796_.m_188500_() + this.f_19796_.m_188500_(), this.m_20189_() + this.f_19796_.m_188500_() / 3.0 * (this.f_19796_.m_188499_() ? 1 : -1), 0.0, 0.07D, 0.0);
                    m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_() + this.f_19796_.m_188500_() / 4.0 * (this.f_19796_.m_188499_() ? 1 : -1), this.m_20186_() + 0.4, this.m_20189_() + this.f_19796_.m_188500_() / 4.0 * (this.f_19796_.m_188499_() ? 1 : -1), 0, 0.005D, 0.0);
                }
            }
            // 烤肉粒子
            if (this.getCookCooldown() > 0) {
                if (this.f_19796_.m_188501_() < 0.2f) {
                    // Picks one of four horizontal directions and offsets 5/16 of a block against
                    // it and along its rotated neighbour, placing the puff near a corner of the
                    // fire.
                    Direction randomDir = Direction.m_122407_(this.f_19796_.m_188503_(4));
                    float offset = 5f/16f;
                    double x = this.m_20185_() - randomDir.m_122429_() * offset + randomDir.m_122427_().m_122429_() * offset;
                    double y = this.m_20186_() + 0.5;
                    double z = this.m_20189_() - randomDir.m_122431_() * offset + randomDir.m_122427_().m_122431_() * offset;
                    for (int i = 0; i < 4; i++) {
                        m_9236_().m_7106_(ParticleTypes.f_123762_, x, y, z, 0.0, 0.0005D, 0.0);
                    }
                }
            }
        }
        // Every 10 life ticks past tick 20, the search box is the bounding box shrunk by half the
        // mob size, widened by 1.5 on all sides and raised by 1.5. This runs on both sides, but
        // only the server sets the attack tick. The hurt flag turns true when any entity passes
        // the checks in dealDamageTo, even if the hit itself is rejected.
        if (this.getLifeTick() % 10 == 0 && this.getLifeTick() > 20) {
            boolean hurt = false;
            List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_165897_(Main.mobWidth(this) / 2.0F, Main.mobHeight(this) / 2.0F, Main.mobWidth(this) / 2.0F).m_82377_(1.5, 1.5, 1.5).m_82386_(0, 1.5, 0));
            for(LivingEntity livingEntity :list)
            {
                boolean dim = dealDamageTo(livingEntity);
                if (dim) hurt = true;
            }
            if (hurt) {
                if (!m_9236_().m_5776_()) this.setAttackTick(10);
                this.m_216990_(SoundEvents.f_11784_);
            }
        }

        // Reaching the life limit clears owner and target before the entity is removed.
        if (this.getLifeTick() >= this.getMaxLife()) {
            this.setOwnerUUID(UUID.fromString("00000000-0000-0000-0000-000000000000"));
            this.setTarget(null);
            this.m_146870_();
        }
    }

    /**
     * Returns true for any living, non-invulnerable target other than the owner that the attack
     * check allows, whether or not the damage lands; every other target returns false.
     */
    public boolean dealDamageTo(LivingEntity target) {
        LivingEntity owner = this.m_269323_();
        if(target.m_6084_() && !target.m_20147_() && target != owner)
        {
            if(AttackFind.FindCanNotAttack(this.m_269323_(), target)) return false;

            // With no owner, the damage source is rebuilt without the owner argument.
            DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_AND_NO_KNOCKBACK_MELEE, this, this.m_269323_());
            if(owner == null)
            {
                damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_AND_NO_KNOCKBACK_MELEE, this);
            }
            //1+(SL-1)/2d8
            //1+(SL-2)/2d8+0.5d8
            float damage = (this.getSpellLevel() > 1 && this.getSpellLevel() % 2 == 1) ?
                    Main.rollDice(1 + (this.getSpellLevel() - 2) / 2, 8, target.m_217043_()) + Main.rollDice(1, 8, target.m_217043_()) * 0.5f :
                    Main.rollDice((1 + (this.getSpellLevel() - 1) / 2), 8, target.m_217043_());
            // The rolled dice total is divided by 12. At level 3, a d8 roll of 5 plus half of a
            // second roll of 4 totals 7, a hit of about 0.58. Level 4 rolls 2d8, so a total of 9
            // gives 0.75.
            boolean dim = target.m_6469_(damageSource, damage/12F);
            if (dim)
            {
                // Only a landed hit sets the target on fire, for 6 + 3 × level seconds (15 at
                // level 3), and shows particles matching the fire kind.
                target.m_20254_(6 + this.getSpellLevel() * 3);
                if (m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 10; i++)
                    {
                        serverLevel.m_8767_(this.isSoulFire() ? ParticleTypes.f_123745_ : ParticleTypes.f_123744_, target.m_20208_(0.5), target.m_20187_(), target.m_20262_(0.5), 0, 0, 0, 0, 0.0);
                    }
                }
            }
            return true;
        }
        return false;
    }
    public ResourceLocation getTextureLocation() {
        // The cast applies to the game time before the modulo, so the frame is (time mod 16) / 2:
        // time 37 gives 5 / 2 = frame 2, giving eight frames of two ticks each.
        int frame = (int) this.m_9236_().m_46467_() % 16 / 2;
        return new ResourceLocation("braviren", "textures/entity/other/magic_bonfire/magic_" + (this.isSoulFire() ? "soul_" : "") + "bonfire_" + frame + ".png");
    }

    public ResourceLocation getOtherTextureLocation() {
        // A single unanimated texture, chosen only by fire kind.
        return new ResourceLocation("braviren", "textures/entity/other/magic_bonfire/magic_" + (this.isSoulFire() ? "soul_" : "") + "bonfire.png");
    }

    public void setSoulFire(boolean value) {
        this.m_20088_().m_135381_(IS_SOUL_FIRE, value);
    }

    public boolean isSoulFire() {
        return this.m_20088_().m_135370_(IS_SOUL_FIRE);
    }

    public int getCookCooldown() { return this.m_20088_().m_135370_(COOK_COOLDOWN); }

    public void setCookCooldown(int value) { this.m_20088_().m_135381_(COOK_COOLDOWN, value); }

    public void setAttackTick(int value) { this.m_20088_().m_135381_(ATTACK_TICK, value); }

    public int getAttackTick() { return this.m_20088_().m_135370_(ATTACK_TICK); }

    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("IsSoulFire", this.isSoulFire());
        // The counters are saved as they are, so a reloaded bonfire keeps its cooking cooldown and
        // attack timer.
        tag.m_128405_("CookCooldown", this.getCookCooldown());
        tag.m_128405_("AttackTick", this.getAttackTick());
    }

    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setSoulFire(tag.m_128471_("IsSoulFire"));
        this.setCookCooldown(tag.m_128451_("CookCooldown"));
        this.setAttackTick(tag.m_128451_("AttackTick"));
    }

    /**
     * Registers the three synced values with defaults: normal fire and both counters at zero.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(IS_SOUL_FIRE, false);
        this.m_20088_().m_135372_(COOK_COOLDOWN, 0);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
    }

    @Override
    public boolean endConcentration()
    {
        // Owner-side concentration state is cleared only while an owner is present; a player owner
        // also has the capability target reset and synced before the end message names the bonfire
        // spell.
        if (this.m_269323_() != null)
        {
            SpellType.setConcentrationSpellTypeBraviren(this.m_269323_(), "");
            if (this.m_269323_() instanceof Player mobEntity) {
                mobEntity.getCapability(BravirenPlayerData.CAPABILITY, null).ifPresent(capability -> {
                    capability.setConcentrationSpellTarget("");
                    capability.syncPlayerVariables(mobEntity);
                });
            }
            SpellType.setConcentrationSpellTargetBraviren(this.m_269323_(), UUID.fromString("00000000-0000-0000-0000-000000000000"));
            SpellType.endConcentrationMessage(this.m_269323_(), SpellType.BRAVIREN_CREATE_BONFIRE.magicSpellGet(1,null,null).getSpellName());
        }

        this.setOwnerUUID(UUID.fromString("00000000-0000-0000-0000-000000000000"));
        this.setTarget(null);
        if (!m_9236_().m_5776_()) {
            // Instead of removing the entity at once, this raises the life counter to at least ten
            // below the limit, so the tick removes it when the counter reaches getMaxLife; a
            // counter already higher is left as it is.
            this.setLifeTick(Math.max(this.getLifeTick(), this.getMaxLife() - 10)); //加入消失效果
        }

        return true;
    }
}
