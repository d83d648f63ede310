/*
 * Defines a one-shot spell ray that damages the first living target it touches and may replace a
 * humanoid Mob victim with a zombie tamed to the caster. All damage and conversion happen in
 * hitEntity, guarded by the inherited isUseful flag so that only the first contact counts; m_6532_
 * and afterHasLineOfSight clear the same flag. The damage level, subcategory, owner and spawn
 * coordinates are kept so that getRay can build a fresh copy. The remaining overrides give
 * BaseRayEntity fixed values for lifetime, inertia, trail particle, carried item and beam.
 */
package com.braviren.braviren.entity.Shoot.Magic.Ray;

import com.braviren.braviren.entity.MagicSummoned.Zombie.FingerOfDeathZombieEntity;
import com.braviren.braviren.entity.MagicSummoned.Zombie.BravirenZombieEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.braviren.util.ParticlesUse;

import java.util.Objects;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.event.ForgeEventFactory;

public class FingerOfDeathEntity extends BaseRayEntity {

    public FingerOfDeathEntity(EntityType<? extends FingerOfDeathEntity> entityType, Level level) {
        super(entityType, level);
    }

    public FingerOfDeathEntity(EntityType<? extends FingerOfDeathEntity> entityType, double x, double y, double z, double accelX, double accelY, double accelZ, Level level)
    {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // Normalize the direction and scale it to the ray's acceleration
        double length = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
        // A zero vector leaves xPower, yPower and zPower as the superclass left them and avoids
        // dividing by zero. Otherwise each component ends up with length 0.1: (3, 0, 4) has length
        // 5 and gives powers 0.06, 0 and 0.08.
        if (length != 0.0D)
        {
            this.xPower = accelX / length * 0.1;
            this.yPower = accelY / length * 0.1;
            this.zPower = accelZ / length * 0.1;
        }
    }

    /**
     * Spell constructor. It keeps the spawn point in summonTod, summonTod2 and summonTod3 so that
     * getRay rebuilds from that point and not from wherever this ray has moved since.
     */
    public FingerOfDeathEntity(int spellLevelDamage, int spellSubcategory, Level level, LivingEntity owner, double x, double y, double z) {
        super((EntityType<? extends FingerOfDeathEntity>) BravirenEntityType.FINGER_OF_DEATH.get(), owner, x, y, z, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellSubcategory = spellSubcategory;
        this.summonTod = x;
        this.summonTod2 = y;
        this.summonTod3 = z;
    }

    @Override
    protected void hitEntity(Entity target) {
        super.hitEntity(target);
        if(!isUseful()){
            return;
        }
        setUseful(false);
        // Damage, conversion and sound run only when this f_46443_ flag is false.
        if (!this.m_9236_().f_46443_) {
            if(target instanceof LivingEntity livingEntity){
                Entity entity = this.m_19749_();
                // The damage source is NECROTIC and names both this ray and its owner from
                // m_19749_, which may be null.
                DamageSource damagesource = AttackFind.findDamageType(livingEntity, BravirenDamageTypes.NECROTIC, this, entity);
                // The base amount is the Main.rollDice result with 7+2*(spellLevelDamage-7) and 8
                // as its counts, plus 30. For example, level 9 gives 11 and 8 as the arguments. A
                // roll of 40 then makes 70, and a successful savingSpellThrow halves that to 35.
                boolean hurt = livingEntity.m_6469_(damagesource, (((Main.rollDice(7+2*(spellLevelDamage-7),8,livingEntity.m_217043_()))+30F)*(!EntityAndItemFind.savingSpellThrow(livingEntity) ? 1F : 0.5F)));
                // Conversion is tried only when the damage call returns true and the target's
                // m_6084_ then returns false. A subcategory other than 0 or 1 skips conversion,
                // but the sound below still plays.
                if(hurt && !livingEntity.m_6084_()){
                    // Subcategory 0 raises a finger of death zombie, subcategory 1 a plain Braviren zombie
                    if(this.spellSubcategory == 0){
                        // Every condition must hold: the target is not lore-undying, the owner is
                        // a LivingEntity, the level is a ServerLevel, and the target is a humanoid
                        // Mob. If any of them fails, nothing is spawned.
                        if(!EntityAndItemFind.isLoreUndying(livingEntity)){
                            if(entity instanceof LivingEntity living && m_9236_() instanceof ServerLevel serverLevel){
                                if(livingEntity instanceof Mob mob){
                                    if(EntityFactionFind.isHumanoid(livingEntity)){

                                        // Makes twenty separate particle calls, each working out
                                        // its own position from the target through the 0.5
                                        // arguments. One summonParticle burst then follows, using
                                        // the same two values that the beam methods return.
                                        for(int i = 0;i<20;i++){
                                            serverLevel.m_8767_(BravirenParticleTypes.FINGER_OF_DEATH.get(), livingEntity.m_20208_(0.5D), livingEntity.m_20187_(), livingEntity.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0.125D);
                                        }
                                        ParticlesUse.summonParticle(serverLevel,livingEntity,livingEntity.m_20185_(),livingEntity.m_20186_(),livingEntity.m_20189_(),3151164,6959737);
                                        // The cast assumes that the owner's team, when there is
                                        // one, is a PlayerTeam. A null team leaves the zombie with
                                        // no team.
                                        PlayerTeam teams = (PlayerTeam) living.m_5647_();
                                        // If m_21406_ returns null, nothing else in this branch
                                        // runs: no team, no event, no taming and no attribute
                                        // copies.
                                        FingerOfDeathZombieEntity fingerOfDeathZombieEntity = mob.m_21406_(BravirenEntityType.FINGER_OF_DEATH_ZOMBIE.get(), true);
                                        if(fingerOfDeathZombieEntity != null){
                                            if(teams != null){
                                                serverLevel.m_6188_().m_6546_(fingerOfDeathZombieEntity.m_20149_(), teams);
                                            }

                                            if (!this.m_20067_()) {
                                                // Level event 1026 is sent only when this ray's
                                                // m_20067_ is false.
                                                serverLevel.m_5898_(null, 1026, this.m_20183_(), 0);
                                            }

                                            // Forge listeners are told about the conversion from
                                            // the original target to the new zombie before the
                                            // zombie is configured further.
                                            ForgeEventFactory.onLivingConvert(livingEntity, fingerOfDeathZombieEntity);
                                            fingerOfDeathZombieEntity.m_6863_(livingEntity.m_6162_());

                                            // The zombie's scale is the ratio of the target's
                                            // standing-pose f_20378_ to its m_6134_ value, so it
                                            // follows the victim's size. Subcategory 1 does not
                                            // set a scale.
                                            fingerOfDeathZombieEntity.setScale(livingEntity.m_6972_(Pose.STANDING).f_20378_/livingEntity.m_6134_());

                                            // The zombie is bound to the owner and released from
                                            // both its sitting and wandering states. Its owner and
                                            // ordering come from the caster, not from the victim.
                                            fingerOfDeathZombieEntity.tame(living);
                                            fingerOfDeathZombieEntity.setOrderedToSit(false);
                                            fingerOfDeathZombieEntity.setWander(false);

                                            // When the caster is itself a Mob with a target, the
                                            // zombie takes over that target at once.
                                            if(living instanceof Mob mobs && mobs.m_5448_() != null){
                                                fingerOfDeathZombieEntity.m_6710_(mobs.m_5448_());
                                            }

                                            // Each attribute value is copied from the victim only
                                            // when both entities have that attribute. An attribute
                                            // missing on either side is skipped, and the zombie
                                            // keeps its own default for it.
                                            if((fingerOfDeathZombieEntity.m_21051_(Attributes.f_22276_) != null) && (mob.m_21051_(Attributes.f_22276_) != null)){
                                                Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22276_)).m_22100_((mob.m_21172_(Attributes.f_22276_)));
                                            }

                                            if((fingerOfDeathZombieEntity.m_21051_(Attributes.f_22281_) != null) && (mob.m_21051_(Attributes.f_22281_) != null)){
                                                Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22281_)).m_22100_((mob.m_21172_(Attributes.f_22281_)));
                                            }

                                            if((fingerOfDeathZombieEntity.m_21051_(Attributes.f_22282_) != null) && (mob.m_21051_(Attributes.f_22282_) != null)){
                                                Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22282_)).m_22100_((mob.m_21172_(Attributes.f_22282_)));
                                            }

                                            if((fingerOfDeathZombieEntity.m_21051_(Attributes.f_22285_) != null) && (mob.m_21051_(Attributes.f_22285_) != null)){
                                                Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22285_)).m_22100_((mob.m_21172_(Attributes.f_22285_)));
                                            }

                                            if((fingerOfDeathZombieEntity.m_21051_(Attributes.f_22284_) != null) && (mob.m_21051_(Attributes.f_22284_) != null)){
                                                Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22284_)).m_22100_((mob.m_21172_(Attributes.f_22284_)));
                                            }

                                            if((fingerOfDeathZombieEntity.m_21051_(Attributes.f_22279_) != null) && (mob.m_21051_(Attributes.f_22279_) != null)){
                                                // For f_22279_ the copy is scaled down: by 0.5 for
                                                // the two listed entity types and by 0.75 for all
                                                // others. A victim value of 0.3 becomes 0.15 or
                                                // 0.225.
                                                if (livingEntity.m_6095_() == EntityType.f_20492_ || livingEntity.m_6095_() == EntityType.f_20494_) {
                                                    Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22279_)).m_22100_((mob.m_21172_(Attributes.f_22279_)) * 0.5D);
                                                }else{
                                                    Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22279_)).m_22100_((mob.m_21172_(Attributes.f_22279_)) * 0.75D);
                                                }
                                            }

                                            if((fingerOfDeathZombieEntity.m_21051_(Attributes.f_22278_) != null) && (mob.m_21051_(Attributes.f_22278_) != null)){
                                                Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22278_)).m_22100_((mob.m_21172_(Attributes.f_22278_)));
                                            }

                                            // This runs after every attribute copy, so m_21233_ is
                                            // read with the copied values already applied. Moving
                                            // it above the copies would use the zombie's default
                                            // value instead.
                                            fingerOfDeathZombieEntity.m_21153_(fingerOfDeathZombieEntity.m_21233_());

                                        }

                                    }
                                }
                            }
                        }
                    }
                    // Uses the same conditions and steps as subcategory 0, but spawns
                    // BRAVIREN_ZOMBIE. It does not set a scale and does not copy f_22279_, so the
                    // new zombie keeps its own value for that attribute.
                    if(this.spellSubcategory == 1){
                        if(!EntityAndItemFind.isLoreUndying(livingEntity)){
                            if(entity instanceof LivingEntity living && m_9236_() instanceof ServerLevel serverLevel){
                                if(livingEntity instanceof Mob mob){
                                    if(EntityFactionFind.isHumanoid(livingEntity)){

                                        for(int i = 0;i<20;i++){
                                            serverLevel.m_8767_(BravirenParticleTypes.FINGER_OF_DEATH.get(), livingEntity.m_20208_(0.5D), livingEntity.m_20187_(), livingEntity.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0.125D);
                                        }
                                        ParticlesUse.summonParticle(serverLevel,livingEntity,livingEntity.m_20185_(),livingEntity.m_20186_(),livingEntity.m_20189_(),3151164,6959737);
                                        PlayerTeam teams = (PlayerTeam) living.m_5647_();
                                        BravirenZombieEntity fingerOfDeathZombieEntity = mob.m_21406_(BravirenEntityType.BRAVIREN_ZOMBIE.get(), true);
                                        if(fingerOfDeathZombieEntity != null){
                                            if(teams != null){
                                                serverLevel.m_6188_().m_6546_(fingerOfDeathZombieEntity.m_20149_(), teams);
                                            }

                                            if (!this.m_20067_()) {
                                                serverLevel.m_5898_(null, 1026, this.m_20183_(), 0);
                                            }

                                            ForgeEventFactory.onLivingConvert(livingEntity, fingerOfDeathZombieEntity);
                                            fingerOfDeathZombieEntity.m_6863_(livingEntity.m_6162_());

                                            fingerOfDeathZombieEntity.tame(living);
                                            fingerOfDeathZombieEntity.setOrderedToSit(false);
                                            fingerOfDeathZombieEntity.setWander(false);

                                            if(living instanceof Mob mobs && mobs.m_5448_() != null){
                                                fingerOfDeathZombieEntity.m_6710_(mobs.m_5448_());
                                            }

                                            if((fingerOfDeathZombieEntity.m_21051_(Attributes.f_22276_) != null) && (mob.m_21051_(Attributes.f_22276_) != null)){
                                                Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22276_)).m_22100_((mob.m_21172_(Attributes.f_22276_)));
                                            }

                                            if((fingerOfDeathZombieEntity.m_21051_(Attributes.f_22281_) != null) && (mob.m_21051_(Attributes.f_22281_) != null)){
                                                Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22281_)).m_22100_((mob.m_21172_(Attributes.f_22281_)));
                                            }

                                            if((fingerOfDeathZombieEntity.m_21051_(Attributes.f_22282_) != null) && (mob.m_21051_(Attributes.f_22282_) != null)){
                                                Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22282_)).m_22100_((mob.m_21172_(Attributes.f_22282_)));
                                            }

                                            if((fingerOfDeathZombieEntity.m_21051_(Attributes.f_22285_) != null) && (mob.m_21051_(Attributes.f_22285_) != null)){
                                                Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22285_)).m_22100_((mob.m_21172_(Attributes.f_22285_)));
                                            }

                                            if((fingerOfDeathZombieEntity.m_21051_(Attributes.f_22284_) != null) && (mob.m_21051_(Attributes.f_22284_) != null)){
                                                Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22284_)).m_22100_((mob.m_21172_(Attributes.f_22284_)));
                                            }

                                            if((fingerOfDeathZombieEntity.m_21051_(Attributes.f_22278_) != null) && (mob.m_21051_(Attributes.f_22278_) != null)){
                                                Objects.requireNonNull(fingerOfDeathZombieEntity.m_21051_(Attributes.f_22278_)).m_22100_((mob.m_21172_(Attributes.f_22278_)));
                                            }

                                            // As in subcategory 0, this must come after the
                                            // attribute copies so that it reads the copied values.
                                            fingerOfDeathZombieEntity.m_21153_(fingerOfDeathZombieEntity.m_21233_());

                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                // The sound plays for every living target reached on this path, whether or not the
                // damage landed.
                this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
            }
        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if(!isUseful()){
            return;
        }
        setUseful(false);
    }

    @Override
    protected void afterHasLineOfSight(){
        super.afterHasLineOfSight();
        if(!isUseful()){
            return;
        }
        setUseful(false);
    }

    @Override
    public BaseRayEntity getRay() {
        return new FingerOfDeathEntity(spellLevelDamage,spellSubcategory,m_9236_(),(LivingEntity) this.m_19749_(), summonTod,summonTod2,summonTod3);
    }

    @Override
    public int getMaxLife(){
        return 40;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.FINGER_OF_DEATH.get();
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        if(isUseful()){
            return itemstack.m_41619_() ? new ItemStack(BravirenItems.FINGER_OF_DEATH.get()) : itemstack;
        }else{
            return itemstack.m_41619_() ? new ItemStack(Items.f_41852_) : itemstack;
        }
    }

    @Override
    protected float getInertia() {
        return 1.0F;
    }

    @Override
    protected float getLiquidInertia() {
        return 1.0F;
    }

    @Override
    public float beamScale(){
        return 1.2F;
    }

    @Override
    public int beamLightI(){
        return 3151164;
    }

    @Override
    public int beamLightII(){
        return 6959737;

    }
}
