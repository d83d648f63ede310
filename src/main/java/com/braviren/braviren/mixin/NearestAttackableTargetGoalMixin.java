/*
 * Injects at the head of NearestAttackableTargetGoal's findTarget so that, for goals aimed at
 * players, other living entities can be picked as the target. It gathers LivingEntity candidates
 * inside the box from m_7255_ that pass a filter and picks one through m_45982_. It also asks the
 * level for a player through m_45949_. It then stores the candidate in f_26050_ and cancels the
 * original method only if the candidate wins; in every other case the original findTarget runs
 * unchanged.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.BravirenPlayerBaseEntity;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NearestAttackableTargetGoal.class)
public abstract class NearestAttackableTargetGoalMixin<T extends LivingEntity> extends TargetGoal{


    @Shadow @Final protected Class<T> f_26048_;
    @Shadow protected TargetingConditions f_26051_;

    @Shadow @Nullable protected LivingEntity f_26050_;

    @Shadow protected abstract AABB m_7255_(double pTargetDistance);

    public NearestAttackableTargetGoalMixin(Mob pMob, boolean pMustSee) {
        super(pMob, pMustSee);
    }
    @Inject(method = "findTarget", at = @At("HEAD"), cancellable = true)
    protected void findTarget(CallbackInfo ci) {
        // Class identity is compared, not assignability, so a goal built with any other Player
        // subclass skips this path.
        if (this.f_26048_ == Player.class || this.f_26048_ == ServerPlayer.class) {
            // The filter needs all three checks to pass: m_142066_ on the candidate, the mob's
            // m_6779_ accepting it, and the interface check.
            LivingEntity living = this.f_26135_.m_9236_().m_45982_(this.f_26135_.m_9236_().m_6443_(LivingEntity.class, this.m_7255_(this.m_7623_()), (livings) -> {
                // Only entities that implement BravirenPlayerBaseEntity and return true from
                // beTargetAsPlayer can be taken for a player.
                return livings.m_142066_() && this.f_26135_.m_6779_(livings) && livings instanceof BravirenPlayerBaseEntity target && target.beTargetAsPlayer();
            }), this.f_26051_, this.f_26135_, this.f_26135_.m_20185_(), this.f_26135_.m_20188_(), this.f_26135_.m_20189_());

            Player player = this.f_26135_.m_9236_().m_45949_(this.f_26051_, this.f_26135_, this.f_26135_.m_20185_(), this.f_26135_.m_20188_(), this.f_26135_.m_20189_());
            // With no candidate nothing is cancelled, so the original findTarget still runs and
            // picks its own target.
            if (living == null) {
                return;
            }
            // Uses strict less-than on m_20270_, so ties go to the original code; for example, 4.0
            // against 6.0 picks the candidate, while 5.0 against 5.0 leaves the choice to the
            // original method.
            if (player == null || living.m_20270_(this.f_26135_) < player.m_20270_(this.f_26135_)) {
                this.f_26050_ = living;
                // Cancelling stops the original body from running afterwards and overwriting
                // f_26050_.
                ci.cancel();
            }
        }
    }
}
