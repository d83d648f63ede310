/*
 * Spell bolt built on BaseMagicBoltEntity that damages a living entity it strikes by an amount
 * rolled from spellLevelDamage. Any hit plays BravirenSoundEvents.SPELL, sprays 40 SHOCK particles
 * and removes the bolt. Flight life scales with MainConfig.SomeBulletSpellReachMultiplier, and the
 * class also supplies two fixed beam int values and a texture path.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicShoot;

import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ShockBoltEntity extends BaseMagicBoltEntity {
    public ShockBoltEntity(EntityType<? extends ShockBoltEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public ShockBoltEntity(int spellLevelDamage, Level pLevel, LivingEntity owner, double x, double y, double z) {
        super(BravirenEntityType.SHOCK_BOLT.get(), owner, x, y, z, pLevel);
        this.spellLevelDamage = spellLevelDamage;
    }

    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_) {
            Entity entity = result.m_82443_();
            if(entity instanceof LivingEntity livingEntity){
                DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.LIGHTNING_MAGIC, this, this.m_19749_());
                // Each even level adds a whole roll count and each odd level above 1 adds a half
                // roll: levels 1 and 2 roll rollDice(1, 10), 3 adds 0.5 × rollDice(1, 10), 4 rolls
                // rollDice(2, 10) and 5 adds the half roll again; level 0 also gives 1 because (0
                // − 1) / 2 truncates to 0.
                livingEntity.m_6469_(damageSource, spellLevelDamage > 1 && spellLevelDamage % 2 == 1 ?
                        (float) (Main.rollDice(1 + (spellLevelDamage - 2) / 2, 10, livingEntity.m_217043_())) + (Main.rollDice(1, 10, livingEntity.m_217043_()) * 0.5F) :
                        (float) (Main.rollDice(1 + (spellLevelDamage - 1) / 2, 10, livingEntity.m_217043_())));
            }
        }
    }

    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
    }


    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        // The sound call sits outside the server check, so it runs whichever side m_6532_ runs on.
        this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
        if (this.m_9236_() instanceof ServerLevel serverlevel) {
            Vec3 pos = this.m_20182_();
            int count = 40;

            for (int i = 0; i < count; i++) {
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetY = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                // Offsets are (d − 0.5) × 2 for fresh f_19796_ draws d, one particle per pass.
                serverlevel.m_8767_(BravirenParticleTypes.SHOCK.get(),pos.f_82479_, pos.f_82480_, pos.f_82481_,1, offsetX, offsetY, offsetZ, 0.1);
            }
        }
        // Removal follows the sound and particles, so they are emitted from the bolt's final
        // position.
        this.m_146870_();
    }


    /**
     * Same particle burst as m_6532_, but with no sound and no m_146870_.
     */
    public void lastBreak() {
        if (this.m_9236_() instanceof ServerLevel serverlevel) {
            Vec3 pos = this.m_20182_();
            int count = 40;

            for (int i = 0; i < count; i++) {
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetY = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                serverlevel.m_8767_(BravirenParticleTypes.SHOCK.get(),pos.f_82479_, pos.f_82480_, pos.f_82481_,1, offsetX, offsetY, offsetZ, 0.1);
            }
        }
    }

    public int getMaxLife() {
        // Twice the ice knife's base of 18, truncated after scaling, so a multiplier of 1.5 gives
        // 54.
        return (int) (36.0 * MainConfig.SomeBulletSpellReachMultiplier);

    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // An empty raw stack falls back to ItemStack.f_41583_.
        return itemstack.m_41619_() ? ItemStack.f_41583_ : itemstack;
    }

    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }

    public int beamLightI() {
        return 6970367;
    }

    public int beamLightII() {
        return 8164095;
    }

    public ResourceLocation TextureLocation() {
        // Builds a new ResourceLocation in the "braviren" namespace on each call.
        return new ResourceLocation("braviren", "textures/entity/projectiles/shock_bolt.png");
    }
}
