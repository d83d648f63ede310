package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.WizardEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/**
 * Combat style III: the caster keeps its distance, backing away 4 blocks when the target is
 * nearer than half the range, approaching when it is out of range or out of sight.
 */
public class BravirenCombatIIIMagicAttackGoal<T extends PathfinderMob & WizardEntity> extends BravirenCombatIMagicAttackGoal<T> {
    public BravirenCombatIIIMagicAttackGoal(T mob, double speed, float range, float meleeOrRangeDistance) {
        super(mob, speed, range, meleeOrRangeDistance, 3);
    }

    @Override
    protected void move(LivingEntity target, double distance, boolean canSee) {
        if (distance < this.range / 2.0F) {
            Vec3 away = this.mob.m_20182_().m_82546_(target.m_20182_()).m_82541_().m_82490_(4.0D).m_82549_(this.mob.m_20182_());
            this.mob.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, this.speed);
        } else {
            super.move(target, distance, canSee);
        }
    }
}
