/*
 * Extends LookAtPlayerGoal so that, when the goal's class is Player.class, a nearer living entity
 * that asks to be looked at as a player can be chosen instead of a real player. The injection runs
 * before the original canUse. It either stores that entity and returns true, or sets no value and
 * leaves the decision to the original method.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.BravirenPlayerBaseEntity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * When the goal looks for players, it also accepts living entities that implement
 * BravirenPlayerBaseEntity and return true from beLookAsPlayer().
 */
@Mixin(LookAtPlayerGoal.class)
public abstract class LookAtPlayerGoalMixin extends Goal{
    @Shadow
    @Final
    protected Class<? extends LivingEntity> f_25516_;
    @Shadow
    @Final
    protected Mob f_25512_;
    @Shadow
    @Final
    protected float f_25515_;
    @Shadow
    @Final
    protected TargetingConditions f_25517_;
    @Shadow
    @Final
    protected float f_25514_;
    @Shadow
    @Nullable
    protected Entity f_25513_;
    /**
     * Both early returns set no value, so the original canUse decides alone: once when the random
     * roll reaches f_25515_, and once when f_25512_.m_5448_() is non-null.
     */
    @Inject(method = "canUse", at = @At("HEAD"), cancellable = true)
    protected void canUse(CallbackInfoReturnable<Boolean> cir) {
        if (this.f_25512_.m_217043_().m_188501_() >= this.f_25515_) {
            return;
        }
        if (this.f_25512_.m_5448_() != null) {
            return;
        }
        if (this.f_25516_ == Player.class) {
            // Candidates come from a box around f_25512_ grown by f_25514_ horizontally and 3.0
            // vertically. They are filtered to BravirenPlayerBaseEntity instances whose
            // beLookAsPlayer() is true, and m_45982_ then picks one using f_25517_ and the mob's
            // position.
            LivingEntity find = this.f_25512_.m_9236_().m_45982_(this.f_25512_.m_9236_().m_6443_(LivingEntity.class, this.f_25512_.m_20191_().m_82377_((double)this.f_25514_, 3.0, (double)this.f_25514_), finds -> finds instanceof BravirenPlayerBaseEntity bravirenPlayerBaseEntity && bravirenPlayerBaseEntity.beLookAsPlayer()), this.f_25517_, this.f_25512_, this.f_25512_.m_20185_(), this.f_25512_.m_20188_(), this.f_25512_.m_20189_());
            if (find == null){return;}
            Player findPlayer = this.f_25512_.m_9236_().m_45949_(this.f_25517_, this.f_25512_, this.f_25512_.m_20185_(), this.f_25512_.m_20188_(), this.f_25512_.m_20189_());
            // Ties go to the player because the comparison is strict. A candidate at distance 4
            // beats a player at 6 and is stored in f_25513_, but at equal distance nothing is set
            // and the original canUse runs.
            if (findPlayer == null || find.m_20270_(this.f_25512_) < findPlayer.m_20270_(this.f_25512_)){
                this.f_25513_ = find;
                cir.setReturnValue(true);
            }
        }
    }
}
