/*
 * A MOVE goal for BravirenHorseEntity that runs while m_30614_() is false and m_20160_() is true,
 * sending the horse to a DefaultRandomPos position chosen with arguments 5 and 4. m_8045_ ends it
 * when navigation m_26571_() turns true. Each m_8037_, unless getThrowingTick() is positive, rolls
 * against m_183277_(50) and then acts on the entity from m_146895_(): a Player may be accepted
 * through m_30637_. Otherwise the horse calls makeMadOld and, on the server side, arms an 11-tick
 * throw against that entity.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Mob.BravirenHorseEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class BravirenHorseRunAroundLikeCrazyGoal extends Goal {
    private final BravirenHorseEntity horse;
    private final double speedModifier;
    /**
     * These fields hold the target picked in m_8036_, which m_8056_ then passes to navigation.
     */
    private double posX;
    private double posY;
    private double posZ;

    public BravirenHorseRunAroundLikeCrazyGoal(BravirenHorseEntity horse, double speedModifier) {
        this.horse = horse;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean m_8036_() {
        if (!this.horse.m_30614_() && this.horse.m_20160_()) {
            Vec3 vec3 = DefaultRandomPos.m_148403_(this.horse, 5, 4);
            // A null position means no target was found, so the goal does not start.
            if (vec3 == null) {
                return false;
            } else {
                this.posX = vec3.f_82479_;
                this.posY = vec3.f_82480_;
                this.posZ = vec3.f_82481_;
                return true;
            }
        } else {
            return false;
        }
    }

    public void m_8056_() {
        this.horse.m_21573_().m_26519_(this.posX, this.posY, this.posZ, this.speedModifier);
    }

    public boolean m_8045_() {
        return !this.horse.m_30614_() && !this.horse.m_21573_().m_26571_() && this.horse.m_20160_();
    }

    public void m_8037_() {
        // While a throw is pending, no new roll is made.
        if(horse.getThrowingTick()>0){
            return;
        }
        if (!this.horse.m_30614_() && this.horse.m_217043_().m_188503_(this.m_183277_(50)) == 0) {
            Entity entity = this.horse.m_146895_();
            if (entity == null) {
                return;
            }
            if (entity instanceof Player) {
                int i = this.horse.m_30624_();
                int j = this.horse.m_7555_();
                // j must be positive before it is used as the m_188503_ bound. If onAnimalTame
                // returns true, meaning the Forge event was cancelled, m_30637_ is skipped.
                if (j > 0 && this.horse.m_217043_().m_188503_(j) < i && !ForgeEventFactory.onAnimalTame(this.horse, (Player)entity)) {
                    this.horse.m_30637_((Player)entity);
                    return;
                }
                // When the player is not accepted, m_30653_(5) runs and control falls through to
                // makeMadOld and the throw setup.
                this.horse.m_30653_(5);
            }
            this.horse.makeMadOld();
            if(entity instanceof LivingEntity entity1){
                // Throw state is set only when m_5776_() is false on the horse's level.
                if (!this.horse.m_9236_().m_5776_()) {
                    this.horse.setThrowingTick(11);
                    this.horse.setThrower(entity1);
                }
            }

        }
    }
}
