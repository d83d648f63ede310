/*
 * Gives every AbstractHorse an openHorseInventoryBraviren method, reached through
 * BravirenChangeAbstractHorse, that hands the shadowed f_30520_ container to a player's m_6658_
 * call.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.BravirenChangeAbstractHorse;

import javax.annotation.Nullable;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin({AbstractHorse.class})
public abstract class AbstractHorseMixin extends Animal implements BravirenChangeAbstractHorse {
    // The container passed to the player when openHorseInventoryBraviren opens the inventory.
    @Shadow protected SimpleContainer f_30520_;

    @Override
    @Shadow
    @Nullable
    public abstract LivingEntity m_6688_();

    protected AbstractHorseMixin(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void openHorseInventoryBraviren(Player pPlayer) {
        // Skips the call entirely when m_9236_().m_5776_() is true, so only the other side acts.
        if (!this.m_9236_().m_5776_()) {
            // The cast goes through Object because at compile time this is AbstractHorseMixin;
            // once merged, the instance is an AbstractHorse.
            pPlayer.m_6658_((AbstractHorse)(Object) this, this.f_30520_);
        }
    }
}
