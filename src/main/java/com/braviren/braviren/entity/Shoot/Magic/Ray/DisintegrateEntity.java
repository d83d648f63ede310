/*
 * Runs a disintegration ray that strikes once. On a living entity that fails savingSpellThrow, it
 * records itself in that entity's persistent data and deals heavy force damage. If that damage
 * kills a victim that is not isLoreUndying, the ray sprays particles and removes the victim as
 * killed. When afterHasLineOfSight fires in subcategory 0, it breaks nearby blocks up to a
 * hardness limit that scales with the spell level. Through shouldDisintegrate it spares items of
 * EPIC rarity.
 */
package com.braviren.braviren.entity.Shoot.Magic.Ray;

import com.braviren.braviren.entity.Interface.DisintegrateLikeEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;

public class DisintegrateEntity extends BaseRayEntity implements DisintegrateLikeEntity {

    public DisintegrateEntity(EntityType<? extends DisintegrateEntity> entityType, Level level) {
        super(entityType, level);
    }

    public DisintegrateEntity(EntityType<? extends DisintegrateEntity> entityType, double x, double y, double z, double dirX, double dirY, double dirZ, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d3 = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (d3 != 0.0D) {
            this.xPower = dirX / d3 * 0.1;
            this.yPower = dirY / d3 * 0.1;
            this.zPower = dirZ / d3 * 0.1;
        }

    }

    /**
     * Stores the level and subcategory, and keeps the raw direction for getRay.
     */
    public DisintegrateEntity(int spellLevelDamage, int spellSubcategory, Level level, LivingEntity owner, double dirX, double dirY, double dirZ) {
        super(BravirenEntityType.DISINTEGRATE.get(), owner, dirX, dirY, dirZ, level);

        this.spellLevelDamage = spellLevelDamage;

        this.spellSubcategory = spellSubcategory;

        this.summonTod = dirX;
        this.summonTod2 = dirY;
        this.summonTod3 = dirZ;

    }

    protected void hitEntity(Entity entity) {

        super.hitEntity(entity);

        if (!isUseful()) {
            return;
        }

        // The ray is spent before the saving throw, so a victim that saves still uses up the ray.
        setUseful(false);

        if (this.m_9236_().f_46443_) {

        } else {

        if (entity instanceof LivingEntity) {

            // A successful save means no damage at all; only the sound plays.
            if (!EntityAndItemFind.savingSpellThrow((LivingEntity)entity)) {
                DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.FORCE, this, this.m_19749_());

                // The ray's UUID and a tick count of 10 are written before the damage call, so
                // they are already present while m_6469_ runs.
                Main.getBravirenPersistentData(((LivingEntity) entity)).m_128362_("braviren_disintegrate_damage_from", this.m_20148_());
                Main.getBravirenPersistentData(((LivingEntity) entity)).m_128350_("braviren_disintegrate_tick", 10);

                // The damage is rollDice(10 + 3 * (spellLevelDamage - 6), 6) plus 40; level 6
                // passes 10 and level 8 passes 16 as the first argument.
                boolean bl = ((LivingEntity) entity).m_6469_(damageSource, Main.rollDice(10 + 3 * (spellLevelDamage - 6), 6, ((LivingEntity)entity).m_217043_()) + 40);

                // Removal needs three things: the damage must land, the victim must no longer pass
                // m_6084_, and isLoreUndying must be false.
                if (bl && !((LivingEntity) entity).m_6084_() && !EntityAndItemFind.isLoreUndying((LivingEntity) entity)) {
                    if (this.m_9236_() instanceof ServerLevel) {
                        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
                        // Sixty rounds, each spawning three particles at random points within half
                        // the victim's width.
                        for (int i1 = 0; i1 < 60; ++i1) {
                            serverLevel.m_8767_(BravirenParticleTypes.DISINTEGRATE.get(), ((LivingEntity) entity).m_20208_(0.5D), ((LivingEntity) entity).m_20187_(), ((LivingEntity) entity).m_20262_(0.5D), 0, 0.0D, -0.2f, 0.0D, 0.2f);
                            serverLevel.m_8767_(ParticleTypes.f_123783_, ((LivingEntity) entity).m_20208_(0.5D), ((LivingEntity) entity).m_20187_(), ((LivingEntity) entity).m_20262_(0.5D), 0, 0.0D, 0.2f, -0.0D, 0.2f);
                            serverLevel.m_8767_(ParticleTypes.f_123762_, ((LivingEntity) entity).m_20208_(0.5D), ((LivingEntity) entity).m_20187_(), ((LivingEntity) entity).m_20262_(0.5D), 0, 0.0D, 0.2f, -0.0D, 0.2f);

                        }
                    }

                    ((LivingEntity)entity).m_142687_(Entity.RemovalReason.KILLED);
                }

            }

            // Plays for every living hit, including saved ones.
            this.m_5496_(BravirenSoundEvents.SPELL, 1.0f, 1.0f);

        }

        }

    }
    /**
     * Any other hit spends the ray.
     */
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);



        if (!isUseful()) {
            return;
        }

            setUseful(false);

    }

    protected void afterHasLineOfSight() {

        super.afterHasLineOfSight();


        if (!isUseful()) {
            return;
        }

        setUseful(false);


        // The client only marks the ray as spent; block breaking is done on the server.
        if (this.m_9236_().f_46443_) {
            return;
        }

        BlockPos centerPos = BlockPos.m_274446_(this.m_20182_());
        // A caster that is not living becomes null, which skips the Forge permission checks below.
        LivingEntity livingAttacker = (this.m_19749_()) instanceof LivingEntity ? (LivingEntity) (this.m_19749_()) : null;

        // Only subcategory 0 breaks blocks, in the 3x3x3 cube around the ray's block position.
        if (spellSubcategory == 0) {

            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        BlockPos pos = centerPos.m_7918_(dx, dy, dz);
                        BlockState state = this.m_9236_().m_8055_(pos);

                        // States for which m_60795_ is true are skipped.
                        if (!state.m_60795_()) {
                            float hardness = state.m_60800_(this.m_9236_(), pos);

                            // Negative hardness, which Minecraft uses for unbreakable blocks, is
                            // always skipped.
                            if (hardness < 0.0F) continue;

                            // The limit is 40 at level 6 or below and rises by 10 per level above
                            // 6, so level 8 breaks blocks softer than 60.
                            int maxHardness = 40 + Math.max(0, spellLevelDamage - 6) * 10;
                            if (hardness >= maxHardness) continue;

                            boolean flag = true;
                            // Forge destroy checks apply only to non-player casters; for players
                            // and a null caster the break goes ahead once hardness passes.
                            if (livingAttacker != null && !(livingAttacker instanceof Player)) {
                                if (!ForgeEventFactory.onEntityDestroyBlock(livingAttacker, pos, state)) {
                                    flag = false;
                                }

                                if (!ForgeHooks.canEntityDestroy(livingAttacker.m_9236_(), pos, livingAttacker)) {
                                    flag = false;
                                }
                            }

                            if (flag) {
                                // The false argument is passed with the caster as the breaking
                                // entity.
                                this.m_9236_().m_46953_(pos, false, livingAttacker);
                            }
                        }
                    }
                }
            }
        }

        this.m_5496_(BravirenSoundEvents.SPELL, 1.0f, 1.0f);


    }

    public BaseRayEntity getRay() {
        return new DisintegrateEntity(this.spellLevelDamage, this.spellSubcategory, this.m_9236_(), (LivingEntity) this.m_19749_(), summonTod, summonTod2, summonTod3);
    }

    public int getMaxLife() {
        return 40;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.DISINTEGRATE.get();
    }

    /**
     * While the ray is useful it shows the Disintegrate item by default; once spent it falls back
     * to the empty default.
     */
    public ItemStack m_7846_() {
        ItemStack itemStack = getItemRaw();
        return this.isUseful() ? (itemStack.m_41619_() ? new ItemStack(BravirenItems.DISINTEGRATE.get()) : itemStack) : (itemStack.m_41619_() ? new ItemStack(Items.f_41852_) : itemStack);
    }

    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }

    public float beamScale() {
        return 0.75f;
    }

    public int beamLightI() {
        return 1614119;
    }
    public int beamLightII() {
        return 6157432;
    }

    /**
     * Every item except those of EPIC rarity may be disintegrated.
     */
    @Override
    public boolean shouldDisintegrate(LivingEntity livingEntity, ItemStack itemStack) {
        return itemStack.m_41720_().m_41460_(itemStack) != Rarity.EPIC;
    }
}
