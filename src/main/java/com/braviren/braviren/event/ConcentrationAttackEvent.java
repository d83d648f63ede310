package com.braviren.braviren.event;

import com.braviren.braviren.spell.SpellType;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * An entity that hits another ends the concentration spells on it that break when it attacks.
 */
@Mod.EventBusSubscriber(modid = "braviren")
public class ConcentrationAttackEvent
{
    @SubscribeEvent
    public static void ConcentrationAttack(final LivingDamageEvent event)
    {
        if (event.getSource().m_7639_() instanceof LivingEntity attacker && attacker != event.getEntity())
        {
            SpellType.endConcentrationOnTarget(attacker, true);
        }
    }
}
