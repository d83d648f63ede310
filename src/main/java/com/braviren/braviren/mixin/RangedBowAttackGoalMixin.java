/*
 * Runs at the head of every RangedBowAttackGoal tick. If the goal's mob implements
 * BravirenChangeStray and reports isBravirenParched, it sets the shadowed counter f_25784_ to 50
 * before the original tick logic reads it.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.BravirenChangeStray;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RangedBowAttackGoal.class)
public abstract class RangedBowAttackGoalMixin<T extends Mob & RangedAttackMob> extends Goal {
    @Shadow @Final private T f_25782_;

    @Shadow private int f_25784_;

    @Inject(method = "tick",at = @At("HEAD"))
    protected void tick(CallbackInfo ci){
        if(this.f_25782_ instanceof BravirenChangeStray entity && entity.isBravirenParched()){
            // This runs on each tick while the condition holds, so whatever the original tick
            // changed last time is reset to 50 again.
            this.f_25784_=50;
        }
    }
}
