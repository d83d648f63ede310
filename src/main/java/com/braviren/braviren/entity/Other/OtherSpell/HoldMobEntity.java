/*
 * A hold spell bound to one living target. From life tick 10 it keeps a HOLD_MOB effect on that
 * target, offers a saving throw every 120 ticks, and ends when the target is gone, out of reach or
 * saved. stop() is the shared exit: it removes the effect, drops owner and target, and moves the
 * life tick to at least getMaxLife() - 15. From getMaxLife() - 5 a closing branch clears the same
 * state and calls m_146870_. Before tick 10, moveToTarget() is false only when the target is a
 * Player.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.google.common.annotations.VisibleForTesting;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.EntityAndItemFind;

import java.util.List;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HoldMobEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout {

    public HoldMobEntity(EntityType<? extends HoldMobEntity> entityTypeIn, Level worldIn) {
        super(entityTypeIn, worldIn);
        m_252801_();
    }

    public HoldMobEntity(Level world, LivingEntity entity) {
        this(BravirenEntityType.HOLD_MOB.get(), world);
        this.setOwnerUUID(entity.m_20148_());
        this.m_252801_();
    }
    @Override
    public int getBaseSpellLevelDamage() {
        return 2;
    }
    @Override
    public boolean scaleAboutBoundingBox() {
        return true;
    }
    @Override
    public int getMaxLife() {
        return 1215;
    }
    @Override
    public int getMaxStart() {
        return 10;
    }
    @Override
    public boolean moveToTarget() {
        return this.getLifeTick() >= 10 || !(getTarget() instanceof Player);
    }

    @VisibleForTesting
    @Override
    public void setSize(float size) {
        size = Mth.m_14036_(size, 0f, 128f);
        super.setSize(size);
    }

    @VisibleForTesting
    @Override
    public void setTargetHeight(float h) {
        h = Mth.m_14036_(h, 0f, 128f);
        super.setTargetHeight(h);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The effect length shrinks as the spell ages: 1215 - 10 - 5 - (tick - 10) = 1210 - tick.
        // That gives 1200 at tick 10 and 0 at tick 1210, where the closing branch runs.
        int remaining = this.getMaxLife() - 10 - 5 - (this.getLifeTick() - 10);
        if (this.getLifeTick() >= 10) {
            if (this.getLifeTick() == 10) {
                boolean Alive = false;
                // This check runs once, at tick 10. Entities in the box widened by 0.2 on x and z
                // are filtered down to the current target, so the hold takes only if that target
                // is inside the box and passes the m_6084_, m_20147_ and not-owner checks;
                // otherwise stop() runs.
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2D, 0.0D, 0.2D));
                list.removeIf((candidate) -> candidate != this.getTarget());
                for (LivingEntity e : list) {
                    if (e != null) {
                        Entity owner = this.m_269323_();
                        if (e.m_6084_() && !e.m_20147_() && e != owner) {
                            Alive = true;
                        }
                    }
                }
                if (!Alive) {
                    this.stop();
                }
            }
            // After a stop() at tick 10 the target is null, so the else branch below calls stop()
            // again. The repeat only sets the same cleared state and life tick.
            if (!this.m_9236_().m_5776_()) {
                if (this.getTarget() instanceof LivingEntity target && this.getTarget().m_6084_()) {
                    target.m_147207_(new MobEffectInstance(BravirenMobEffects.HOLD_MOB.get(), remaining, 0, false, false), this.m_269323_());
                    // Saves are offered at ticks 10, 130, 250 and so on. A success clears the
                    // effect and ends the hold early.
                    if (this.getLifeTick() % 120 == 10 && EntityAndItemFind.savingSpellThrow(target, 0, true)) {
                        if (!target.m_9236_().f_46443_) {
                            target.m_21195_(BravirenMobEffects.HOLD_MOB.get());
                        }
                        this.stop();
                    }
                } else {
                    this.stop();
                }
            }
            // The closing branch runs from tick 1210 (getMaxLife() - 5). It clears effect, owner
            // and target directly, then calls m_146870_.
            if (this.getLifeTick() >= this.getMaxLife() - 5) {
                if (this.getTarget() instanceof LivingEntity target2) {
                    target2.m_21195_(BravirenMobEffects.HOLD_MOB.get());
                }
                this.setOwnerUUID(UUID.fromString("00000000-0000-0000-0000-000000000000"));
                this.setTarget(null);
                this.m_146870_();
            }
        }
    }
    /**
     * Also called by HoldPersonMainEntity.endConcentration. Math.max never moves the life tick
     * backward: a hold already past 1200 keeps its tick, while an earlier one jumps to 1200, ten
     * short of the 1210 closing threshold.
     */
    public void stop() {
        if (this.getTarget() instanceof LivingEntity livingEntity) {
            livingEntity.m_21195_(BravirenMobEffects.HOLD_MOB.get());
        }
        this.setOwnerUUID(UUID.fromString("00000000-0000-0000-0000-000000000000"));
        this.setTarget(null);
        if (!this.m_9236_().m_5776_()) {
            this.setLifeTick(Math.max(this.getLifeTick(), this.getMaxLife() - 15));
        }
    }

    @Override
    public ResourceLocation getTextureLocation() {
        return new ResourceLocation("braviren","textures/entity/other/hold_mob.png");
    }

    @Override
    public ResourceLocation getOtherTextureLocation() {
        return new ResourceLocation("braviren","textures/entity/other/hold_mob_other.png");
    }

    @Override
    public ResourceLocation getRollTextureLocation() {
        return new ResourceLocation("braviren","textures/entity/other/hold_mob_chain.png");
    }
}
