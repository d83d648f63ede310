package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.WizardEntity;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Movement of a caster with spells in combat style I: it closes to within range of its target and
 * holds there while its spell goals cast. A target nearer than meleeOrRangeDistance is fought hand
 * to hand (one hit every 20 ticks when within reach). Styles II–IV change only how it moves.
 */
public class BravirenCombatIMagicAttackGoal<T extends PathfinderMob & WizardEntity> extends Goal {
    protected final T mob;
    protected final double speed;
    protected final float range;
    protected final float meleeOrRangeDistance;
    private final int style;
    private int attackTick;

    public BravirenCombatIMagicAttackGoal(T mob, double speed, float range, float meleeOrRangeDistance) {
        this(mob, speed, range, meleeOrRangeDistance, 1);
    }

    protected BravirenCombatIMagicAttackGoal(T mob, double speed, float range, float meleeOrRangeDistance, int style) {
        this.mob = mob;
        this.speed = speed;
        this.range = range;
        this.meleeOrRangeDistance = meleeOrRangeDistance;
        this.style = style;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_() && this.mob.getCombatStyle() == this.style
                && (!this.mob.SelfMainSpellList().isEmpty() || !this.mob.SelfAddSpellList().isEmpty());
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8041_() {
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) {
            return;
        }
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        double distance = this.mob.m_20270_(target);
        if (distance <= this.meleeOrRangeDistance) {
            this.mob.m_21573_().m_5624_(target, this.speed);
            if (--this.attackTick <= 0 && this.mob.m_217066_(target)) {
                this.mob.m_6674_(InteractionHand.MAIN_HAND);
                this.mob.m_7327_(target);
                this.attackTick = 20;
            }
        } else {
            this.move(target, distance, this.mob.m_21574_().m_148306_(target));
        }
    }

    /** Style I: approach while out of range or out of sight, otherwise stand. */
    protected void move(LivingEntity target, double distance, boolean canSee) {
        if (distance > this.range || !canSee) {
            this.mob.m_21573_().m_5624_(target, this.speed);
        } else {
            this.mob.m_21573_().m_26573_();
        }
    }
}
