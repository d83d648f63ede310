/*
 * Overrides Mob's sun-burn test. A positive braviren_sun_burn_tick in the entity's braviren
 * persistent data forces burning, while an ItemToolBaseUmbrella in the HEAD slot or in the stack
 * from m_21211_() forces no burning. When neither applies, the original test runs.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.BravirenChangeMob;
import com.braviren.braviren.item.Tool.ItemToolBaseUmbrella;
import com.braviren.braviren.util.Main;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Mob.class, priority = 1100)
public abstract class MobSunMixin extends LivingEntity implements BravirenChangeMob {
    protected MobSunMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }
    @Inject(method = "isSunBurnTick", at = @At("HEAD"), cancellable = true)
    private void isSunBurnTick(CallbackInfoReturnable<Boolean> cir) {
        // A positive braviren_sun_burn_tick in the persistent data forces burning.
        if (Main.getBravirenPersistentData(this).m_128441_("braviren_sun_burn_tick") && (Main.getBravirenPersistentData(this).m_128459_("braviren_sun_burn_tick") > 0)){
            cir.setReturnValue(true);
            cir.cancel();
        }
        // cir.cancel() does not leave this handler, so this check still runs after a forced true
        // and replaces it with false; when both conditions hold, the umbrella wins.
        if (this.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof ItemToolBaseUmbrella || this.m_21211_().m_41720_() instanceof ItemToolBaseUmbrella){
            cir.setReturnValue(false);
            cir.cancel();
        }
    }
}
