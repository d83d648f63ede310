/*
 * Replaces the tick of any LightningBolt that is an InvisibleLightningBolt with a shorter
 * countdown. That countdown fires the CriteriaTriggers.f_145089_ criterion for nearby players and
 * then removes the bolt, while every other bolt ticks as before. It also adds a per-bolt boolean
 * reachable through BravirenChangeLightningBolt.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.BravirenChangeLightningBolt;
import com.braviren.braviren.entity.Other.Other.InvisibleLightningBolt;

import java.util.List;
import java.util.Set;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightningBolt.class)
public abstract class LightningBoltMixin extends Entity implements BravirenChangeLightningBolt{

    public LightningBoltMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Shadowed counter that the injected tick lowers by one each tick; once it drops below zero,
     * either the bolt is removed or another flash starts.
     */
    @Shadow
    private int f_20860_;

    /**
     * Shadowed count of flashes still to come; when it is 0, the next time f_20860_ falls below
     * zero the bolt is removed.
     */
    @Shadow
    private int f_20861_;

    @Shadow
    @Final
    private Set<Entity> f_147134_;

    /**
     * Reseeded from f_19796_.m_188505_() each time another flash starts in the injected tick.
     */
    @Shadow public long f_20859_;
    /**
     * Per-bolt flag exposed through BravirenChangeLightningBolt; starts false and is not saved or
     * synched here.
     */
    @Unique
    public boolean isCanNotSeeBraviren = false;

    @Override
    public boolean isCanNotSeeBraviren() {
        return isCanNotSeeBraviren;
    }

    @Override
    public void setCanNotSeeBraviren(boolean value) {
        isCanNotSeeBraviren = value;
    }

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void tick(CallbackInfo ci) {
        // Only InvisibleLightningBolt instances enter this block and get cancelled; any other bolt
        // leaves the injection untouched and runs the normal LightningBolt tick. super.m_8119_()
        // calls the Entity implementation rather than LightningBolt's.
        if ((LightningBolt)(Object)this instanceof InvisibleLightningBolt){
            super.m_8119_();
        this.f_20860_--;
        // Example: with f_20861_ = 1 and f_20860_ = 1, the next tick leaves 0. Once f_20860_ falls
        // below -f_19796_.m_188503_(10), f_20861_ becomes 0 and f_20860_ resets to 1. Two ticks
        // later f_20860_ is -1 again, and with f_20861_ at 0 the bolt is removed.
        if (this.f_20860_ < 0) {
            if (this.f_20861_ == 0) {
                if (this.m_9236_() instanceof ServerLevel) {
                    // The box reaches 15 either side on x and z, and from y - 15 to y + 21.
                    // Entities already in f_147134_, or for which m_6084_() is false, are left out
                    // of the list handed to the trigger.
                    List<Entity> list = this.m_9236_().m_6249_(this, new AABB(this.m_20185_() - 15.0, this.m_20186_() - 15.0, this.m_20189_() - 15.0, this.m_20185_() + 15.0, this.m_20186_() + 6.0 + 15.0, this.m_20189_() + 15.0), entity -> entity.m_6084_() && !this.f_147134_.contains(entity));

                    for(ServerPlayer serverplayer : ((ServerLevel)this.m_9236_()).m_8795_(player -> player.m_20270_(this) < 256.0F)) {
                        CriteriaTriggers.f_145089_.m_153391_(serverplayer, (LightningBolt)(Object)this, list);
                    }
                }

                this.m_146870_();
            } else if (this.f_20860_ < -this.f_19796_.m_188503_(10)) {
                this.f_20861_--;
                this.f_20860_ = 1;
                this.f_20859_ = this.f_19796_.m_188505_();
            }
        }
        // Cancelled on every tick, so the LightningBolt tick body never runs for this bolt.
        ci.cancel();
        }
    }
}
