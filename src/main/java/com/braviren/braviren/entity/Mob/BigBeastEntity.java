/*
 * A large breedable animal with its own move control, look control and navigation, a melee goal, a
 * widened attack box, and a ground effect tied to its walk cycle. m_8107_ keeps the current target
 * in view. It drops targets that fail m_6084_, and players for whom m_7500_ or m_5833_ is true.
 * While on the ground, m_267780_ is true, health is above a quarter of max, and m_6162_ is false,
 * it gives QUAKE to nearby living entities at two points of each walk cycle. Each attack first
 * broadcasts entity event 101, which m_7822_ turns into the attack animation.
 */
package com.braviren.braviren.entity.Mob;

import com.braviren.braviren.control.GiantLookControl;
import com.braviren.braviren.control.GiantMoveControl;
import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.navigation.BrightLandBeastPathNavigation;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class BigBeastEntity extends Animal implements BravirenEntity {

	public AnimationState attackAnimationState = new AnimationState();
	public BigBeastEntity(EntityType<? extends BigBeastEntity> type, Level world) {
		super(type, world);
		// Replaces the controls set up by the superclass constructor with the Giant variants.
		f_21342_ = new GiantMoveControl(this);
		f_21365_ = new GiantLookControl(this, 1);
	}

	protected PathNavigation m_6037_(Level level) {
		return new BrightLandBeastPathNavigation(this, m_9236_());
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder attributeMap = Mob.m_21552_();
		// Starts from Mob's builder and overrides five attributes, including 400 for f_22276_ and
		// 15 for f_22281_.
		attributeMap = attributeMap.m_22268_(Attributes.f_22279_, 0.25D);
		attributeMap = attributeMap.m_22268_(Attributes.f_22276_, 400D);
		attributeMap = attributeMap.m_22268_(Attributes.f_22278_, 1D);
		attributeMap = attributeMap.m_22268_(Attributes.f_22281_, 15.0D);
		attributeMap = attributeMap.m_22268_(Attributes.f_22277_, 32D);
		return attributeMap;
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2D, true));
		this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
	}

	protected SoundEvent m_7515_() {
		return SoundEvents.f_11830_;
	}

	protected SoundEvent m_7975_(DamageSource ds) {
		return SoundEvents.f_11832_;
	}

	protected SoundEvent m_5592_() {
		return SoundEvents.f_11831_;
	}

	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		this.m_5496_(SoundEvents.f_11834_, 5, 1);
	}

	protected float m_6121_() {
		return 5F;
	}

	public void m_8119_() {
		super.m_8119_();
	}

	/**
	 * Any edible item can be used to breed this animal.
	 */
	public boolean m_6898_(ItemStack itemStack) {
		Item item = itemStack.m_41720_();
		return item.m_41472_();
	}

	@Override
	public AABB getAttackBoundingBox() {
		// With scale 0.1, m_165897_ receives 0.2 on every axis.
		float scale = 0.1F;

		// Get the base bounding box
		AABB box;
		Entity vehicle = this.m_20202_();
		// While riding, the box spans the horizontal extent of both this entity and its vehicle,
		// so reach covers the mount's footprint.
		if (vehicle != null) {
			AABB vehicleBox = vehicle.m_20191_();
			AABB myBox = this.m_20191_();
			// Merge with the vehicle's box horizontally, keep own Y
			box = new AABB(
					Math.min(myBox.f_82288_, vehicleBox.f_82288_), myBox.f_82289_, Math.min(myBox.f_82290_, vehicleBox.f_82290_),
					Math.max(myBox.f_82291_, vehicleBox.f_82291_), myBox.f_82292_, Math.max(myBox.f_82293_, vehicleBox.f_82293_)
			);
		} else {
			box = this.m_20191_();
		}

		// Extend horizontally by a fixed amount
		box = box.m_82377_(
				Math.sqrt(2.04f) - 0.6f,
				0,
				Math.sqrt(2.04f) - 0.6f
		);

		// Shrink based on scale
		box = box.m_165897_(2 * scale, 2 * scale, 2 * scale);
		// Worked example: sqrt(2.04) - 0.6 is about 0.828, so each horizontal side grows by about
		// 0.828 and then shrinks by 0.2, a net of about 0.628. The height loses 0.2 at each end.
		return box;
	}

	@Override
	public boolean m_217066_(LivingEntity e) {
		// A target counts as in reach only when its box intersects getAttackBoundingBox().
		return this.getAttackBoundingBox().m_82381_(e.m_20191_());
	}

	@Nullable
	@Override
	public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob otherParent) {
		// Ignores the other parent and creates a fresh BIG_BEAST in the given level.
		return BravirenEntityType.BIG_BEAST.get().m_20615_(serverLevel);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		this.m_21203_();
		this.updateNoActionTime();



		if (this.m_5448_() != null) {
			// The 360-degree limits let head and body turn fully toward the target in a single
			// call.
			this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
			this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
		}

		// Clears the target when it fails m_6084_, or when it is a player with m_7500_ or m_5833_
		// true.
		if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())))) {
			this.m_6710_(null);
		}
		if(this.f_267362_.m_267780_() && this.m_20096_() && this.m_21223_() > this.m_21233_() / 4 && !this.m_6162_()){
			// Calculate the shaking intensity based on the walkAnimation's position
			float f1 = (float) Math.cos(this.f_267362_.m_267756_() * 0.8F - 1.5F);

			// The cosine is near zero when m_267756_ is around 3.84 and 7.77 within each cycle of
			// about 7.85, so the effect fires twice per cycle.
			if (Math.abs(f1) < 0.2){
				// Range comes from this box, grown by 8 in every direction; the distance check
				// below does not narrow it.
				List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class,this.m_20191_().m_82377_(8D,8D,8D));
				Iterator it = list.iterator();
				while(it.hasNext()){
					LivingEntity entities = (LivingEntity)it.next();
						// Skips null entries, this beast itself, and entities whose level returns
						// true from m_5776_.
						if(entities != null && entities != this && !(this.m_20280_(entities) > Double.MAX_VALUE) && !entities.m_9236_().m_5776_()){
						// Applies QUAKE for 20 ticks at amplifier 0, with both flags false and
						// this beast as the source.
						entities.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(),20,0,false,false),this);
					}
				}
			}
		}
	}

	protected void updateNoActionTime() {
		// Same rule as elsewhere: f_20891_ gains 1.1 only when m_213856_ exceeds 0.5.
		float f = m_213856_();
		if (f > 0.5F) {
			this.f_20891_ += 1.1;
		}

	}

	@Override
	public boolean m_7327_(Entity entity) {
		// Event 101 is broadcast before the superclass attack runs, so the animation plays whether
		// or not the hit lands.
		this.m_9236_().m_7605_(this, (byte) 101);
		boolean hit = super.m_7327_(entity);
		return hit;
	}

	@Override
	public void m_7822_(byte id) {
		// Id 101 starts attackAnimationState at f_19797_; every other id goes to the superclass.
		if (id == 101) {
			this.attackAnimationState.m_216977_(this.f_19797_);
		} else {
			super.m_7822_(id);
		}
	}
}
