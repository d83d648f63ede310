/*
 * Harmful effect that deals BravirenDamageTypes.POISON damage each time m_6742_ runs, scaled by
 * effect level and by what kind of entity the target is. Constructs and machines take no damage,
 * while mob type f_21641_ and oozes each have the damage halved.
 */
package com.braviren.braviren.effect;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityFactionFind;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;

public class DeadlyPoisonMobEffect extends BaseMobEffectTick {
    public DeadlyPoisonMobEffect() {
        super(MobEffectCategory.HARMFUL, 3829530);
    }

    public String m_19481_() {
        return "effect.braviren.deadly_poison";
    }

    public void m_6742_(LivingEntity living, int amplifier) {
        super.m_6742_(living, amplifier);
        // The level is amplifier + 1, so amplifier 0 deals 1 damage before any halving.
        int effectLevel = amplifier + 1;
        float base = 1.0f;
        if ((EntityFactionFind.isConstruct(living) || EntityFactionFind.isMachine(living))) {
            return;
        }
        if (living.m_6336_() == MobType.f_21641_) {
            base /= 2.0f;
        }
        // The halvings stack: a target matching both checks takes a quarter, so amplifier 1 gives
        // 2 * 0.25 = 0.5 damage.
        if (EntityFactionFind.isOoze(living)) {
            base /= 2.0f;
        }
        DamageSource source = AttackFind.findDamageType(living, BravirenDamageTypes.POISON);
        // Damage is only dealt while m_21223_ returns a value above zero.
        if (living.m_21223_() > 0.0f) {
            living.m_6469_(source, effectLevel * base);
        }
    }
}
