/*
 * Builds a summoned ranged mob on MagicSummonedEntity that throws Snowball projectiles at its
 * target, with RangedAttackGoal calling back into m_6504_. A single synced byte, DATA_PUMPKIN_ID,
 * holds the pumpkin state in bit 16: the bit starts set, is saved under the "Pumpkin" key, is set
 * again by the f_42047_ or f_42055_ items, and is cleared either by m_5851_ or by the Forge
 * onSheared path. While f_46443_ is false, each m_8107_ call deals 1 damage in biomes tagged
 * f_263828_ and, if the mob-griefing event allows it, places the default state of Blocks.f_50125_
 * around its feet.
 */
package com.braviren.braviren.entity.MagicSummoned.SnowGolem;

import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.IForgeShearable;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;

public class BravirenSnowGoelmEntity extends MagicSummonedEntity implements BravirenEntity, RangedAttackMob, IForgeShearable, Shearable {

    /**
     * Only bit 16 of this byte is used, and setPumpkin leaves every other bit unchanged.
     */
    private static final EntityDataAccessor<Byte> DATA_PUMPKIN_ID = SynchedEntityData.m_135353_(BravirenSnowGoelmEntity.class, EntityDataSerializers.f_135027_);

    public BravirenSnowGoelmEntity(EntityType<? extends BravirenSnowGoelmEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.20000000298023224);
        builder = builder.m_22268_(Attributes.f_22276_, 4.0);
        builder = builder.m_22268_(Attributes.f_22277_, 48);
        return builder;
    }

    protected void m_8099_() {
        super.m_8099_();
        // RangedAttackGoal invokes m_6504_ to fire each shot; the 20 and 10.0F arguments are its
        // attack interval and attack radius.
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.25, 20, 10.0F));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0, 1.0000001E-5F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    public void m_6504_(LivingEntity target, float distanceFactor) {
        Snowball snowball = new Snowball(this.m_9236_(), this);
        // Aims 1.1 below the target's m_20188_() value, and d2 then measures from the snowball's
        // own starting height.
        double d0 = target.m_20188_() - 1.100000023841858;
        double d1 = target.m_20185_() - this.m_20185_();
        double d2 = d0 - snowball.m_20186_();
        double d3 = target.m_20189_() - this.m_20189_();
        // d4 raises the aim by 0.2 per unit of horizontal distance to allow for the drop; a target
        // 10 units away horizontally adds about 2.0 to the vertical component.
        double d4 = Math.sqrt(d1 * d1 + d3 * d3) * 0.20000000298023224;
        snowball.m_6686_(d1, d2 + d4, d3, 1.6F, 12.0F);
        // The pitch is 0.4 divided by (0.4 times a draw plus 0.8): a draw of 0 gives 0.5, and 0.5
        // gives 0.4.
        this.m_5496_(SoundEvents.f_12479_, 1.0F, 0.4F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(snowball);
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12476_;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12478_;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12477_;
    }

    /**
     * Returns a fixed 1.7F whatever the pose or dimensions.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 1.7F;
    }

    public boolean m_6126_() {
        return true;
    }

    public Vec3 m_7939_() {
        return new Vec3(0.0, 0.75F * m_20192_(), this.m_20205_() * 0.4F);
    }

    public boolean hasPumpkin() {
        // Tests bit 16 only; a byte of 0x13 has it set, 0x03 does not.
        return (this.f_19804_.m_135370_(DATA_PUMPKIN_ID) & 16) != 0;
    }

    public void setPumpkin(boolean pumpkin) {
        byte b0 = this.f_19804_.m_135370_(DATA_PUMPKIN_ID);
        if (pumpkin) {
            // OR with 16 sets the bit, and AND with -17, which is every bit except 16, clears it,
            // so clearing turns 0x13 into 0x03.
            this.f_19804_.m_135381_(DATA_PUMPKIN_ID, (byte)(b0 | 16));
        } else {
            this.f_19804_.m_135381_(DATA_PUMPKIN_ID, (byte)(b0 & -17));
        }

    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Written under "Pumpkin", the same key that m_7378_ looks for.
        tag.m_128379_("Pumpkin", this.hasPumpkin());
    }



    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The key is applied only when m_128441_ reports it, so a tag without it keeps the
        // starting value from m_8097_ with the pumpkin bit set.
        if (tag.m_128441_("Pumpkin")) {
            this.setPumpkin(tag.m_128471_("Pumpkin"));
        }

    }

    protected void m_8097_() {
        super.m_8097_();
        // A starting value of 16 means a newly created golem has its pumpkin bit set.
        this.f_19804_.m_135372_(DATA_PUMPKIN_ID, (byte)16);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item shears = itemstack.m_41720_();
        // Shears are handled through the shearing interfaces
        if (this.m_6220_() && (shears instanceof ShearsItem ||itemstack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge:shears"))) || itemstack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge:tools/shears"))))) {
            return InteractionResult.PASS;
        } else if ((itemstack.m_41720_() == Items.f_42047_ || itemstack.m_41720_() == Items.f_42055_) && this.m_6084_() && !this.hasPumpkin()) {
            // When player is null, SoundSource.BLOCKS is used as the category.
            this.m_9236_().m_6269_(null, this, SoundEvents.f_12296_, player == null ? SoundSource.BLOCKS :SoundSource.PLAYERS, 1.0F, 1.0F);
            if (!this.m_9236_().m_5776_()) {
                this.setPumpkin(true);
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else {
            return super.m_6071_(player, hand);
        }
    }

    @Deprecated
    @Override
    public void m_5851_(SoundSource category) {
        // Clears the bit and drops one f_42047_ at height 1.7F; that is one of the items m_6071_
        // accepts, so the pumpkin can be removed and put back.
        this.m_9236_().m_6269_(null, this, SoundEvents.f_12480_, category, 1.0F, 1.0F);
        if (!this.m_9236_().m_5776_()) {
            this.setPumpkin(false);
            this.m_5552_(new ItemStack(Items.f_42047_), 1.7F);
        }
    }

    @NotNull
    @Override
    public List<ItemStack> onSheared(@Nullable Player player, @NotNull ItemStack item, Level world, BlockPos pos, int fortune) {
        // Returns the item instead of dropping it: one f_42047_ stack when m_5776_() is false and
        // an empty list otherwise, while the sound and the m_146852_ event run in both cases.
        world.m_6269_(null, this, SoundEvents.f_12480_, player == null ? SoundSource.BLOCKS :SoundSource.PLAYERS, 1.0F, 1.0F);
        this.m_146852_(GameEvent.f_157781_, player);
        if (!world.m_5776_()) {
            this.setPumpkin(false);
            return Collections.singletonList(new ItemStack(Items.f_42047_));
        }
        return Collections.emptyList();
    }

    @Override
    public boolean isShearable(@NotNull ItemStack item, Level world, BlockPos pos) {
        // Ignores the item and position and defers to m_6220_, so both shearing paths use one
        // rule: m_6084_() must hold and the pumpkin bit must be set.
        return m_6220_();
    }

    @Override
    public boolean m_6220_() {
        return m_6084_() && this.hasPumpkin();
    }

    public void m_8107_() {
        super.m_8107_();
        // Everything below runs only where f_46443_ is false.
        if (!this.m_9236_().f_46443_) {

            if (this.m_9236_().m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_263828_)) {

                // Deals 1.0 damage from m_269291_().m_269549_() on each call while the golem
                // stands in a biome tagged f_263828_, whatever the griefing check below decides.
                this.m_6469_(m_269291_().m_269549_(), 1.0F);
            }

            // Returning here stops only the block placement; the biome damage above has already
            // been applied.
            if (!ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) {
                return;
            }

            BlockState blockstate = Blocks.f_50125_.m_49966_();

            // Leave a snow trail on the four corners around the feet
            for(int i = 0; i < 4; ++i) {
                // Offsets for i = 0..3 are (-0.25, -0.25), (0.25, -0.25), (-0.25, 0.25) and (0.25,
                // 0.25); near a block's centre, for example x = 5.5, both 5.25 and 5.75 floor to
                // 5, so several corners can land on the same block.
                int j = Mth.m_14107_(this.m_20185_() + (double)((float)(i % 2 * 2 - 1) * 0.25F));
                int k = Mth.m_14107_(this.m_20186_());
                int l = Mth.m_14107_(this.m_20189_() + (double)((float)(i / 2 % 2 * 2 - 1) * 0.25F));
                BlockPos blockpos = new BlockPos(j, k, l);
                // A block is placed, and the f_157797_ game event is sent, only where both
                // m_46859_ and m_60710_ pass for that position.
                if (m_9236_().m_46859_(blockpos) && blockstate.m_60710_(this.m_9236_(), blockpos)) {
                    m_9236_().m_46597_(blockpos, blockstate);
                    m_9236_().m_220407_(GameEvent.f_157797_, blockpos, GameEvent.Context.m_223719_(this, blockstate));
                }
            }

        }
    }
}
