/*
 * A concentration spell carrier that keeps the INVISIBLE_PASSAGE effect on its target. It
 * reapplies the effect for 5 ticks on every server tick, with the ambient and particle flags off,
 * so the effect fades within a few ticks after the target dies or is dropped. OtherSpellBaseEntity
 * supplies target, owner and lifetime handling. Here moveToTarget is turned on, the carrier
 * reports itself invisible, and attackEndConcentration and spellEndConcentration both return true.
 * endConcentration resets the owner's concentration type and target, syncs a player's capability,
 * sends the end message and removes the entity.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.spell.SpellType;

import java.util.UUID;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class InvisiblePassageEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout, ConcentrationSpellEntity {
    public InvisiblePassageEntity(EntityType<? extends InvisiblePassageEntity> entityType, Level level) {
        super(entityType, level);
        m_252801_();
    }

    public InvisiblePassageEntity(Level level, LivingEntity owner){
        this(BravirenEntityType.INVISIBLE_PASSAGE.get(),level);
        this.setOwnerUUID(owner.m_20148_());
        m_252801_();
    }

    @Override
    public boolean attackEndConcentration() {
        return true;
    }

    @Override
    public boolean spellEndConcentration() {
        return true;
    }

    @Override
    public int getBaseSpellLevelDamage() {
        return 2;
    }

    @Override
    public int getMaxStart() {
        return 20;
    }

    @Override
    public int getMaxLife() {
        // The upper lifetime that OtherSpellBaseEntity counts toward.
        return 72000;
    }

    @Override
    public boolean moveToTarget() {
        return true;
    }

    @Override
    public boolean m_20145_() {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_()){
            // Only a living, alive target gets the effect. Refreshing a 5-tick effect every tick
            // keeps it unbroken for as long as this entity ticks.
            if(this.getTarget() instanceof LivingEntity livingEntity&&this.getTarget().m_6084_()){
                livingEntity.m_7292_(new MobEffectInstance(BravirenMobEffects.INVISIBLE_PASSAGE.get(), 5, 0, false, false));
            }
        }
    }

    @Override
    public boolean endConcentration() {
        // Owner cleanup depends on m_269323_ resolving the owner; otherwise the entity is just
        // discarded.
        if(this.m_269323_()!=null){
            SpellType.setConcentrationSpellTypeBraviren(this.m_269323_(),  "");
            if(this.m_269323_() instanceof Player player) {
                player.getCapability(BravirenPlayerData.CAPABILITY, null).ifPresent(capability -> {
                    capability.setConcentrationSpellTarget("");
                    capability.syncPlayerVariables(player);
                });
            }
            SpellType.setConcentrationSpellTargetBraviren(this.m_269323_(), UUID.fromString("00000000-0000-0000-0000-000000000000"));
            SpellType.endConcentrationMessage(this.m_269323_(), SpellType.BRAVIREN_INVISIBLE_PASSAGE.magicSpellGet(1,null,null).getSpellName());
        }
        // The entity is discarded at once rather than being left to reach its life limit.
        this.m_146870_();
        return true;
    }


}
