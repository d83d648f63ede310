/*
 * A long-lived concentration spell area that damages living entities within 6 blocks every 5
 * ticks, hinders movement near it, and shows a locust particle swarm. Owner, target and the
 * lifetime counter come from OtherSpellBaseEntity. This class picks its stage from getLifeTick: a
 * particle burst at 8, a thin swarm over 31 to 40, a dense swarm after 40, and pushing and damage
 * once past 20. It removes itself when the counter reaches getMaxLife. endConcentration clears the
 * owner's concentration state and raises the counter so that removal follows within 10 ticks.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.braviren.util.ParticlesUse;

import java.util.List;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class InsectPlagueEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout, ConcentrationSpellEntity {
    public InsectPlagueEntity(EntityType<? extends InsectPlagueEntity> entityType, Level level) {
        super(entityType, level);
        m_252801_();
    }

    public InsectPlagueEntity(Level level, LivingEntity owner){
        this(BravirenEntityType.INSECT_PLAGUE.get(),level);
        // Only the owner's UUID is stored; the owner entity is looked up later through m_269323_.
        this.setOwnerUUID(owner.m_20148_());
        this.m_252801_();
    }

    @Override
    public int getBaseSpellLevelDamage() {
        return 2;
    }

    @Override
    public int getMaxStart() {
        return 40;
    }

    @Override
    public boolean shouldPush() {
        // Pushing starts after tick 20, which is also when the damage pulses begin.
        return this.getLifeTick()>20;
    }

    @Override
    public int getMaxLife() {
        return 12000;
    }

    @Override
    protected void doPush(Entity thisEntity) {
        // distanceToSqr at or below 36 means within 6 blocks. The entity is held as if stuck in
        // air with a 0.5 factor on each axis.
        if(shouldPush()&&this.m_20280_(thisEntity)<=36){
            thisEntity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.5, 0.5, 0.5));
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if(this.getLifeTick()==8){
            if(this.m_9236_() instanceof ServerLevel serverLevel){
                // A single opening burst on the server: six ball-shaped particle sends at tick 8.
                for (int i=0;i<6;++i){
                    ParticlesUse.sendBallParticles(this, BravirenParticleTypes.INSECT_LOCUST.get(), true,6,0.28f);
                }
            }
        }
        // Swarm particles within a radius of 6 blocks, denser once fully started
        if(this.getLifeTick()<=40&&this.getLifeTick()>30){
            if(this.m_9236_() instanceof ServerLevel serverLevel){
                for (int i=0;i<6;++i){
                    double pos_x = this.m_20208_(0.5);
                    double pos_z = this.m_20262_(0.5);
                    // Random points within half the entity's width are kept only if their squared
                    // distance is 36 or less, which trims the swarm to a 6-block circle.
                    if(!(this.m_20275_(pos_x,this.m_20186_(),pos_z)>36)){
                        // With a count of 0, the three random offsets act as a direction at speed
                        // 0.2 instead of a spread.
                        serverLevel.m_8767_(BravirenParticleTypes.INSECT_LOCUST.get(),pos_x, this.m_20187_(),pos_z, 0, this.getRandom().m_188501_() - 0.5F, this.getRandom().m_188501_() - 0.5F, this.getRandom().m_188501_() - 0.5F, 0.2F);
                    }
                }
            }
        } else if (this.getLifeTick()>40) {
            if(this.m_9236_() instanceof ServerLevel serverLevel){
                for (int i=0;i<20;++i){
                    double pos_x = this.m_20208_(0.5);
                    double pos_z = this.m_20262_(0.5);
                    if(!(this.m_20275_(pos_x,this.m_20186_(),pos_z)>36)){
                        serverLevel.m_8767_(BravirenParticleTypes.INSECT_LOCUST.get(),pos_x, this.m_20187_(),pos_z, 0, this.getRandom().m_188501_() - 0.5F, this.getRandom().m_188501_() - 0.5F, this.getRandom().m_188501_() - 0.5F, 0.2F);
                    }
                }
            }
        }
        // Fires on ticks 25, 30, 35 and so on. Candidates come from the bounding box and are then
        // filtered to 6 blocks; the sound plays once per pulse, and only if at least one hit
        // landed.
        if(this.getLifeTick()%(5)==0&&this.getLifeTick()>20){
            boolean flag = false;
            List<LivingEntity> list2 = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_());
            for(LivingEntity livingentity : list2) {
                if (this.m_20280_(livingentity)>36){
                    continue;
                }
                if(this.dealDamageTo(livingentity)){
                    flag=true;
                }
            }
            if(flag){
                this.m_216990_(SoundEvents.f_12313_);
            }

        }
        // At 12000 the owner UUID and target are reset before the entity is discarded.
        if (this.getLifeTick() >= this.getMaxLife()) {
            this.setOwnerUUID(UUID.fromString("00000000-0000-0000-0000-000000000000"));
            this.setTarget(null);
            this.m_146870_();
        }
    }

    /**
     * Returns true only when damage was applied, which the tick loop uses to decide on the sound.
     * Damage is Main.rollDice(getSpellLevel() - 1, 10) divided by 12, and halved when
     * savingSpellThrow succeeds; level 5 passes 4 dice.
     */
    public boolean dealDamageTo(LivingEntity target){
        LivingEntity owner2= this.m_269323_();
        if(target.m_6084_()&&!target.m_20147_()&&target!=owner2) {
            // This first check runs with whatever m_269323_ returns, including null.
            if(AttackFind.FindCanNotAttack(this.m_269323_(),target)){
                return false;
            }
            // Without an owner, the damage source names only this entity.
            if (owner2==null){
                DamageSource damagesource = AttackFind.findDamageType(this,
                        BravirenDamageTypes.BYPASSES_COOLDOWN_AND_NO_KNOCKBACK_MELEE,this);
                target.m_6469_(damagesource,(Main.rollDice(4+(this.getSpellLevel()-5),10,this.getRandom())/12f)*(EntityAndItemFind.savingSpellThrow(target)?0.5f:1));
                return true;
            }else {
                if(AttackFind.FindCanNotAttack(owner2,target)){
                    return false;
                }
                DamageSource damagesource = AttackFind.findDamageType(this,
                        BravirenDamageTypes.BYPASSES_COOLDOWN_AND_NO_KNOCKBACK_MELEE,this,owner2);
                target.m_6469_(damagesource,(Main.rollDice(4+(this.getSpellLevel()-5),10,this.getRandom())/12f)*(EntityAndItemFind.savingSpellThrow(target)?0.5f:1));
                return true;
            }

        }
        return false;
    }

    @Override
    public boolean endConcentration() {
        // Owner-side cleanup happens only if the owner can still be resolved; the reset and life
        // change below always happen.
        if(this.m_269323_()!=null){
            SpellType.setConcentrationSpellTypeBraviren(this.m_269323_(),  "");
            if(this.m_269323_() instanceof Player player) {
                player.getCapability(BravirenPlayerData.CAPABILITY, null).ifPresent(capability -> {
                    capability.setConcentrationSpellTarget("");
                    capability.syncPlayerVariables(player);
                });
            }
            SpellType.setConcentrationSpellTargetBraviren(this.m_269323_(), UUID.fromString("00000000-0000-0000-0000-000000000000"));
            SpellType.endConcentrationMessage(this.m_269323_(), SpellType.BRAVIREN_INSECT_PLAGUE.magicSpellGet(1,null,null).getSpellName());
        }
        this.setOwnerUUID(UUID.fromString("00000000-0000-0000-0000-000000000000"));
        this.setTarget(null);
        if (!this.m_9236_().m_5776_()) {
            // Server only. The counter is never lowered, so at life 500 it jumps to 11990 and the
            // entity is removed 10 ticks later.
            this.setLifeTick(Math.max( this.getLifeTick(),this.getMaxLife()-10));
        }
        return true;
    }

    @Override
    public ResourceLocation getTextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/other/insect_plague.png");
    }
}
