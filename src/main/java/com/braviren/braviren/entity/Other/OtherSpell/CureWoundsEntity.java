/*
 * A spell entity that heals its living target once: on the call where getLifeTick() equals 5, on a
 * server level, it sprays CURE_WOUNDS particles around the target and then passes a dice-based
 * amount to m_5634_. The two constructors register the entity and, for a caster, record the
 * caster's UUID as owner. The small overrides supply the values the base class reads: a base spell
 * level of 1, a max life of 120, and true for scaleAboutBoundingBox and moveToTarget. setSize and
 * setTargetHeight pass their values through Mth.m_14036_ with 0 and 128 before storing.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.google.common.annotations.VisibleForTesting;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

public class CureWoundsEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout {

    public CureWoundsEntity(EntityType<? extends CureWoundsEntity> entityTypeIn, Level worldIn) {
        super(entityTypeIn, worldIn);
        m_252801_();
    }
    @Override
    public int getBaseSpellLevelDamage() {
        // Added to the heal roll in m_8119_, so the amount healed is the roll plus 1.
        return 1;
    }
    @Override
    public boolean scaleAboutBoundingBox() {
        return true;
    }
    @Override
    public int getMaxLife() {
        return 120;
    }
    @Override
    public boolean moveToTarget() {
        return true;
    }

    /**
     * Constructor for a caster: builds through the registered CURE_WOUNDS type, then records the
     * caster's UUID as owner; m_252801_ runs again after the owner is set.
     */
    public CureWoundsEntity(Level world, LivingEntity entity) {
        this(BravirenEntityType.CURE_WOUNDS.get(), world);
        this.setOwnerUUID(entity.m_20148_());
        this.m_252801_();
    }

    @VisibleForTesting
    @Override
    public void setSize(float size) {
        // Same bounds of 0 and 128 as setTargetHeight; the adjusted value is what the base class
        // stores.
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
        // The effect needs a living target whose level is a ServerLevel, and it fires only on the
        // call where the life tick equals 5.
        if (this.getTarget() instanceof LivingEntity target) {
            if (this.getTarget().m_9236_() instanceof ServerLevel level) {
                if (this.getLifeTick() == 5) {
                    // The particle count is getSize() * 10 put through Mth.m_14036_ with 16 and
                    // 160, and it is recomputed on every loop check.
                    for (int index1 = 0; index1 < Mth.m_14036_(this.getSize() * 10.0f, 16f, 160f); index1++) {
                        level.m_8767_(BravirenParticleTypes.CURE_WOUNDS.get(), (target.m_20208_(0.8)),
                                (target.m_20227_(0.5)),
                                (target.m_20262_(0.8)), 0,
                                (RandomSource.m_216327_().m_188501_() - 0.5f) / 3,
                                0.2f + (RandomSource.m_216327_().m_188501_() / 5),
                                (RandomSource.m_216327_().m_188501_() - 0.5f) / 3,
                                0.25);
                    }
                    // Undead, machines and constructs are not healed
                    if (target.m_6336_() != MobType.f_21641_ && !EntityFactionFind.isMachine(target) && !EntityFactionFind.isConstruct(target)) {
                        // The die size is held as a double but cast to the int 8 for rollDice.
                        // With spell level 3 and a roll of 13, m_5634_ receives 13 + 1 = 14.
                        double rollD = 8.0;
                        float amplifier = Main.rollDice(this.getSpellLevel(), (int) rollD, target.m_217043_()) + getBaseSpellLevelDamage();
                        target.m_5634_(amplifier);
                    }
                }
            }
        }
    }

    @Override
    public ResourceLocation getTextureLocation() {
        return new ResourceLocation("braviren","textures/entity/beam/ray.png");
    }

}
