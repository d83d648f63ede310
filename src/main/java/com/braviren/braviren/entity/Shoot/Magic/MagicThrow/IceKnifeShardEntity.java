/*
 * A thrown ice-shard projectile that trails FROST particles and reports a max life of 80 to its
 * base class. Only the coordinate constructor sets spellLevelDamage and spellLevelFreezeTime, so
 * the registry and shooter forms keep the base values. On a block hit, after the base handling,
 * the vector from m_20184_ is cut to a fifth when f_46443_ is false.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicThrow;

import com.braviren.braviren.entity.Shoot.Magic.MagicAboutThrowEntity;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class IceKnifeShardEntity extends MagicAboutThrowEntity {
    public IceKnifeShardEntity(EntityType<? extends IceKnifeShardEntity> entityType, Level level) {
        super(entityType, level);
    }
    public IceKnifeShardEntity(Level level, LivingEntity shooter){
        super(BravirenEntityType.ICE_KNIFE_SHARD.get(), shooter, level);
    }
    public IceKnifeShardEntity(int spellLevelDamage, int spellLevelFreezeTime, Level level, double x, double y, double z){
        super(BravirenEntityType.ICE_KNIFE_SHARD.get(), x, y, z, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFreezeTime = spellLevelFreezeTime;
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
    }

    protected void m_8060_(BlockHitResult raytraceResultIn) {
        super.m_8060_(raytraceResultIn);
        if(!this.m_9236_().f_46443_){
            // Multiplies each axis by 0.2: for example, (1.0, -0.5, 0.0) becomes (0.2, -0.1, 0.0).
            this.m_20256_(this.m_20184_().m_82542_(0.2F, 0.2F, 0.2F));
        }
    }

    @Override
    public int getMaxLife() {
        return 80;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.FROST.get();
    }

    @Override
    protected Item getDefaultItem() {
        return Items.f_41852_;
    }
    /**
     * Returns 0.2 here, while WitchBoltEntity returns 0 from the same method.
     */
    protected float m_7139_() {
        return 0.2F;
    }
}
