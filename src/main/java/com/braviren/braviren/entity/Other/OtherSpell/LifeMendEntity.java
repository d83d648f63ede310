/*
 * A healing spell entity that follows its target and has a life limit of 2000. After the base
 * class's per-tick logic runs, it acts once, when its life tick equals 5. At that point it sprays
 * particles around the target, with the count scaled by its size. It then heals the target unless
 * the target is undead, a machine or a construct.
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

public class LifeMendEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout {
    public LifeMendEntity(EntityType<? extends com.braviren.braviren.entity.Other.OtherSpell.LifeMendEntity> entityType, Level level) {
        super(entityType, level);
        // Runs m_252801_ at construction. The owner constructor reaches it through this(...) and
        // then calls it again itself.
        this.m_252801_();
    }

    public LifeMendEntity(Level level, LivingEntity owner) {
        this(BravirenEntityType.LIFE_MEND.get(), level);
        this.setOwnerUUID(owner.m_20148_());
        this.m_252801_();
    }

    public int getBaseSpellLevelDamage(){
        return 1;
    }

    public boolean scaleAboutBoundingBox(){
        return true;
    }

    /**
     * The life limit is 100 * 20 = 2000. The one-time heal at life tick 5 falls well inside it.
     */
    public int getMaxLife(){
        return 100 * 20;
    }

    public boolean moveToTarget(){
        return true;
    }

    @VisibleForTesting
    public void setSize(float size) {
        // Bounds the size to 0..128 before the base class stores it, so 200 becomes 128 and -3
        // becomes 0. The particle count in the tick is derived from this size.
        float clampedSize = Mth.m_14036_(size, 0.0F, 128.0F);
        super.setSize(clampedSize);
    }

    @VisibleForTesting
    public void setTargetHeight(float height) {
        // Applies the same 0..128 bound to the target height before handing it to the base class.
        float clampedHeight = Mth.m_14036_(height, 0.0F, 128.0F);
        super.setTargetHeight(clampedHeight);
    }

    public void m_8119_() {
        super.m_8119_();
        // On the fifth tick, burst particles around the target and heal it unless it is undead, a machine or a construct
        if (this.getTarget() instanceof LivingEntity livingEntity && this.getTarget().m_9236_() instanceof ServerLevel serverLevel && this.getLifeTick() == 5){
            // The particle count is size * 10 bounded to 16..160, and the loop re-evaluates it on
            // each test. Size 0.5 gives 16, size 4 gives 40 and size 20 gives 160.
            for (int i = 0; i < Mth.m_14036_(this.getSize() * 10F, 16F, 160F); i++){
                // Each particle gets fresh random values. The two sideways values are centred on
                // zero and divided by 3, and the upward value starts from 0.2.
                serverLevel.m_8767_(BravirenParticleTypes.LIFE_MEND.get(),
                        (livingEntity.m_20208_(0.8)),
                        (livingEntity.m_20227_(0.5)),
                        (livingEntity.m_20262_(0.8)), 0, (RandomSource.m_216327_().m_188501_() - 0.5F) / 3,0.2F + (RandomSource.m_216327_().m_188501_()) / 5F, (RandomSource.m_216327_().m_188501_() - 0.5F) / 3, 0.25);
            }
            if (livingEntity.m_6336_() != MobType.f_21641_ && !EntityFactionFind.isMachine(livingEntity) && !EntityFactionFind.isConstruct(livingEntity)){
                // The heal amount is Main.rollDice called with the spell level, 8 and the target's
                // own random source, plus the base value 1 from getBaseSpellLevelDamage.
                livingEntity.m_5634_(Main.rollDice(this.getSpellLevel(), 8, livingEntity.m_217043_()) + this.getBaseSpellLevelDamage());
            }
        }
    }
    /**
     * Reuses the shared beam ray texture under the braviren namespace.
     */
    public ResourceLocation getTextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/beam/ray.png");
    }



}
