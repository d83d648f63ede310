/*
 * Runs the Sunbeam concentration spell as a beam entity. A synced scale counter sets the drawn
 * beam width. The damage hook applies radiant damage with a saving throw and a timed effect. Each
 * tick, while the beam has an owner, it marks sun-burn on nearby entities the owner can see and
 * places light around the owner. Subcategory 1 pulses, striking every 120 ticks while the beam
 * swells and shrinks; other subcategories deal small damage every 5 ticks. Ending concentration
 * clears the owner's spell state and discards the beam.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicBeam;

import com.braviren.braviren.block.BravirenLightBlock;
import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SunbeamEntity extends BaseMagicBeamEntity implements ConcentrationSpellEntity {
    /**
     * Synced so clients can draw the width; 10 is full size and 0 is collapsed.
     */
    private static final EntityDataAccessor<Integer> SCALE_TICK = SynchedEntityData.m_135353_(SunbeamEntity.class, EntityDataSerializers.f_135028_);

    public SunbeamEntity(EntityType<? extends SunbeamEntity> type, Level level) {
        super(type, level);
    }
    public SunbeamEntity(EntityType<? extends SunbeamEntity> type, Level level, int spellLevelDamage, int spellLevelSubcategory) {
        super(type, level, spellLevelDamage, spellLevelSubcategory);
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starts at 10 so a new beam is drawn at full width before any tick has run.
        this.m_20088_().m_135372_(SCALE_TICK, 10);
    }
    public int getScaleTick(){
        return  this.m_20088_().m_135370_(SCALE_TICK);
    }
    public void setScaleTick(int tick){
        this.m_20088_().m_135381_(SCALE_TICK, tick);
    }
    @Override
    public float getBeamScale(){
        // Example: a scale tick of 10 with an add of 1 gives 2.5, and a scale tick of 4 gives 1.0.
        return 2.5F * this.getScaleTick() / 10F * this.getBeamScaleAdd();
    }
    @Override
    public double getMaxDistance(){
        return 18;
    }
    @Override
    public void customHurtMagic(Entity entity) {
        // Subcategory 1 takes the whole roll, halved on a save, with a 120-tick effect. Other
        // subcategories divide the roll by 24, scale it by the config multiplier and give a
        // 40-tick effect, since they strike every 5 ticks. Example: a roll of 24 gives 1, or 0.5
        // on a save, before the multiplier.
        if (this.spellLevelSubcategory == 1) {
            if (entity instanceof LivingEntity livingEntity){
                boolean saved = EntityAndItemFind.savingSpellThrow(livingEntity);
                boolean hurt = entity.m_6469_(AttackFind.findDamageType(this, BravirenDamageTypes.RADIANT, this, this.m_269323_()), (float) Main.rollDice(this.spellLevelDamage, 8, this.f_19796_) / (saved ? 2 : 1));
                // The effect is added only when the save failed and the hurt call returned true,
                // and only on the server.
                if (!saved && hurt && !entity.m_9236_().f_46443_) {
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 120, 0, false, false));
                }
            }
        } else {
            if (entity instanceof LivingEntity livingEntity){
                boolean saved = EntityAndItemFind.savingSpellThrow(livingEntity);
                boolean hurt = entity.m_6469_(AttackFind.findDamageType(this, BravirenDamageTypes.RADIANT, this, this.m_269323_()), (float) Main.rollDice(this.spellLevelDamage, 8, this.f_19796_) / 24F / (saved ? 2 : 1) * (float) MainConfig.BeamDamageMultipler);
                if (!saved && hurt && !entity.m_9236_().f_46443_) {
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false));
                }
            }
        }
        // Each hit resets the beam to full width on the server, and the synced value carries it to
        // clients.
        if (!this.m_9236_().m_5776_()){
            this.setScaleTick(10);
        }
    }

    @Override
    public int attackCooldown() {
        // The 120 matches the length of the pulse cycle in the tick method.
        if (this.spellLevelSubcategory==1){
            return 120;
        } else {
            return 5;
        }
    }

    @Override
    public int getMaxTick() {
        return 1200;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Stored and read back so a reloaded beam keeps its current width.
        compound.m_128405_("ScaleTick", this.getScaleTick());
    }
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setScaleTick(compound.m_128451_("ScaleTick"));
    }

    @Override
    public ResourceLocation getBeamLocation() {
        return new ResourceLocation("braviren", "textures/entity/beam/sunbeam.png");
    }
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.spellLevelSubcategory==1 && !(this.m_9236_().m_5776_())) {
            // In each 120-tick cycle, ticks 5 to 9 grow the scale by 2 up to 10, and every other
            // tick shrinks it by 1 down to 0. Example: from 0, it reaches 10 at tick 9 and is back
            // to 0 ten ticks later.
            if (this.f_19797_ % 120 < 10 && this.f_19797_ % 120 >= 5) {
                this.setScaleTick(Math.min(10, this.getScaleTick() + 2));
            } else {
                this.setScaleTick(Math.max(0, this.getScaleTick() - 1));
            }
        }
        if (this.m_269323_()!=null){
            LivingEntity owner = this.m_269323_();
            // The box is the owner's bounding box shrunk by half this beam's width and height,
            // then grown by 18 on each axis. The squared-distance test below then keeps only
            // entities within 18 blocks.
            List<Entity> list = this.m_9236_().m_45976_(Entity.class, this.m_269323_().m_20191_().m_165897_((double)(Main.mobWidth(this) / 2F), (double)(Main.mobHeight(this) / 2F), (double)(Main.mobWidth(this) / 2F)).m_82377_(18, 18, 18));
            for (Entity entity : list) {
                // Sunlight-fearing entities the owner must not attack are spared
                if (entity != null && owner!=null && owner.m_20280_(entity)<=18 * 18 && (!(entity instanceof BravirenEntity braviren) || (!(braviren.hasSunlightFear() && (this.m_269323_()!=null && AttackFind.FindCanNotAttack(this.m_269323_(), entity)))))){
                    if (Main.hasLineOfSightEntity(entity, owner)){
                        // Raises the stored sun-burn value to at least 2 without lowering a larger
                        // value already there.
                        Main.getBravirenPersistentData(entity).m_128347_("braviren_sun_burn_tick", Math.max(2, Main.getBravirenPersistentData(entity).m_128459_("braviren_sun_burn_tick")));
                    }
                }
            }
            // Two blocks above the block the owner stands on.
            BlockPos pos = owner.m_20097_().m_7494_().m_7494_();
            // A remainder of 0 keeps the centre spot, and 1 to 4 step east, south, west and north,
            // so the light visits five spots in turn, one per tick.
            switch ((this).f_19797_%5){
                case 1: {
                    pos = pos.m_122029_();
                    break;
                } case 2: {
                    pos = pos.m_122019_();
                    break;
                } case 3: {
                    pos = pos.m_122024_();
                    break;
                } case 4: {
                    pos = pos.m_122012_();
                    break;
                }
            }
            Vec3 vec3 = Vec3.m_82512_(pos);
            // Light is placed only where the owner can see the centre of the chosen block.
            if (Main.hasLineOfSightPos(vec3, owner)){
                BravirenLightBlock.placeLight(this.m_9236_(), pos, 15, 20);
            }
        }
    }
    @Override
    public boolean endConcentration() {
        if (m_269323_()!=null){
            // Clears the owner's concentration type. For players it also clears the capability
            // target and syncs it back, then resets the target and sends the end message.
            SpellType.setConcentrationSpellTypeBraviren(m_269323_(), "");
            if (m_269323_() instanceof Player player){
                player.getCapability(BravirenPlayerData.CAPABILITY, null).ifPresent(capability -> {
                    capability.setConcentrationSpellTarget("");
                    capability.syncPlayerVariables(player);
                });
            }
            SpellType.setConcentrationSpellTargetBraviren(m_269323_(), UUID.fromString("00000000-0000-0000-0000-000000000000"));
            SpellType.endConcentrationMessage(m_269323_(), SpellType.BRAVIREN_SUNBEAM.magicSpellGet(1, null, null).getSpellName());
        }
        // The beam is discarded even when it has no owner, and the method returns true in every
        // case.
        this.m_146870_();
        return true;
    }
}
