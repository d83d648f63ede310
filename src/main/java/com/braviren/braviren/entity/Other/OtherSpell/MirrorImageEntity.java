package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.init.BravirenEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * One illusory copy of a Mirror Image caster. It keeps beside its owner and vanishes when hit or
 * when the spell's anchor (MirrorImageMainEntity) runs out.
 */
public class MirrorImageEntity extends OtherSpellBaseEntity {
    public MirrorImageEntity(EntityType<? extends MirrorImageEntity> type, Level level) {
        super(type, level);
    }

    /** Casts Mirror Image: an anchor on the caster with three images around it. */
    public static MirrorImageMainEntity cast(int level, LivingEntity caster) {
        MirrorImageMainEntity main = new MirrorImageMainEntity(caster.m_9236_(), caster);
        main.setSpellLevelDamage(level);
        main.setTarget(caster);
        main.m_6034_(caster.m_20185_(), caster.m_20186_(), caster.m_20189_());
        for (int i = 0; i < 3; i++) {
            MirrorImageEntity image = new MirrorImageEntity(BravirenEntityType.MIRROR_IMAGE.get(), caster.m_9236_());
            image.setOwner(caster);
            image.setSpellLevelDamage(level);
            image.setSubcategory(i);
            image.followOwner(caster);
            caster.m_9236_().m_7967_(image);
            main.add(image.m_20148_());
        }
        return main;
    }

    @Override
    public int getMaxLife() {
        return 1200;
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    // Any hit breaks the illusion.
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_20147_() || m_213877_()) {
            return false;
        }
        if (m_9236_() instanceof ServerLevel) {
            m_146870_();
        }
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        LivingEntity owner = m_269323_();
        if (!m_9236_().m_5776_()) {
            if (owner == null || !owner.m_6084_()) {
                m_146870_();
            } else {
                followOwner(owner);
            }
        }
    }

    // Images stand 1.5 blocks from the owner, a third of a turn apart.
    private void followOwner(LivingEntity owner) {
        double angle = Math.toRadians(owner.m_146908_()) + getSubcategory() * Math.PI * 2.0 / 3.0;
        m_6034_(owner.m_20185_() + Math.cos(angle) * 1.5, owner.m_20186_(), owner.m_20189_() + Math.sin(angle) * 1.5);
        m_146922_(owner.m_146908_());
    }
}
