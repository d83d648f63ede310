/*
 * Scales incoming damage by how a damage category from AttackFind meets a trait of the target from
 * EntityFactionFind or its mob type. DamageType starts from a multiplier of 1, halves or doubles
 * it for each category and target check that matches, and then multiplies the event's amount by
 * the result. The category blocks are separate ifs, so every one that matches adds its factor. For
 * example, poison damage on an ooze whose m_6336_() is MobType.f_21641_ gives 0.5 × 0.5 = 0.25, so
 * 8 damage becomes 2.
 */
package com.braviren.braviren.event;

import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityFactionFind;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "braviren")
public class DamageTypeEvent
{

    /**
     * Runs for each LivingDamageEvent and changes the amount only through setAmount at the end.
     * The target must be non-null and its m_6084_() must return true; otherwise nothing changes.
     */
    @SubscribeEvent
    public static void DamageType(final LivingDamageEvent event)
    {
        LivingEntity entity = event.getEntity();

        DamageSource attackBy = event.getSource();

        float amount = event.getAmount();

        if (entity != null && entity.m_6084_())
        {
            // Braviren entities whose SpecialDamageTypeChangeAmount returns false keep the incoming
            // amount unchanged.
            if(entity instanceof BravirenEntity bravirenEntity && !bravirenEntity.SpecialDamageTypeChangeAmount())
            {
                return;
            }

            // Each matching check halves or doubles this value, so factors multiply. Corrosion on
            // a machine gives 1 × 2 = 2, and corrosion on something that is both machine and ooze
            // gives 2 ÷ 2 = 1.
            float damageMultiplier = 1f;

            if(attackBy != null)
            {
                if(AttackFind.isPoisonDamage(attackBy))
                {
                    // Because of the ||, a target that counts as both construct and machine is
                    // halved once here, not twice.
                    if(EntityFactionFind.isConstruct(entity) || EntityFactionFind.isMachine(entity))
                    {
                        damageMultiplier = damageMultiplier / 2;
                    }

                    // This test is separate from the construct/machine one, so a machine with mob
                    // type MobType.f_21641_ hit by poison gets 0.5 × 0.5 = 0.25.
                    if(entity.m_6336_() == MobType.f_21641_)
                    {
                        damageMultiplier = damageMultiplier / 2;
                    }

                    if(EntityFactionFind.isOoze(entity))
                    {
                        damageMultiplier = damageMultiplier / 2;
                    }
                }

                if(AttackFind.isCorrosionDamage(attackBy))
                {
                    if(EntityFactionFind.isMachine(entity))
                    {
                        damageMultiplier = damageMultiplier * 2;
                    }

                    if(EntityFactionFind.isOoze(entity))
                    {
                        damageMultiplier = damageMultiplier / 2;
                    }
                }

                if(AttackFind.isNecroticDamage(attackBy))
                {
                    if(entity.m_6336_() == MobType.f_21641_)
                    {
                        damageMultiplier = damageMultiplier / 2;
                    }
                }

                if(AttackFind.isPsychicDamage(attackBy))
                {

                    // The Warden doubling sits in the else branch, so it applies only to targets
                    // that are neither construct nor machine.
                    if(EntityFactionFind.isConstruct(entity) || EntityFactionFind.isMachine(entity))
                    {
                        damageMultiplier = damageMultiplier / 2;
                    }
                    else
                    {
                        if(entity instanceof Warden)
                        {
                            damageMultiplier = damageMultiplier * 2;
                        }
                    }

                }

                // The amount is read again from the event at this point. A multiplier left at 1
                // keeps it unchanged. No scaling happens when the source is null.
                event.setAmount(event.getAmount() * damageMultiplier);
            }
        }
    }

}
