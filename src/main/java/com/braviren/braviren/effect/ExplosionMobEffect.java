/*
 * Instant harmful effect that creates an explosion at the entity's position with power amplifier +
 * 1 and then removes itself from the entity. The tick path (m_6742_) and the instant path
 * (m_19461_) do the same work, and both pass ExplosionInteraction.NONE.
 */
package com.braviren.braviren.effect;

import com.braviren.braviren.init.BravirenMobEffects;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ExplosionMobEffect extends BaseMobEffectInstantenous {
    public ExplosionMobEffect() {
        super(MobEffectCategory.HARMFUL, 14498321);
    }

    public String m_19481_() {
        return "effect.braviren.explosion";
    }

    public void m_6742_(LivingEntity livingEntity, int p_31187_) {
        super.m_6742_(livingEntity, p_31187_);
        // The power is amplifier + 1, so amplifier 0 gives 1 and amplifier 2 gives 3; the null
        // first argument means no source entity is attributed.
        livingEntity.m_9236_().m_254849_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), p_31187_ + 1, Level.ExplosionInteraction.NONE);
        // Removing the effect straight away stops it from exploding again on later ticks, since
        // m_6584_ allows a tick for any duration of at least one.
        livingEntity.m_21195_(BravirenMobEffects.EXPLOSION.get());
    }

    @Override
    public void m_19461_(@Nullable Entity sourceEntity, @Nullable Entity indirectSourceEntity, LivingEntity livingEntity, int p_19462_, double p_19463_) {
        livingEntity.m_9236_().m_254849_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), p_19462_ + 1, Level.ExplosionInteraction.NONE);
        livingEntity.m_21195_(BravirenMobEffects.EXPLOSION.get());
    }
}
