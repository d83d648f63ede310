/*
 * A short-lived mending spell entity that acts on its target only on the tick when its life
 * counter equals 5, and lives 120 ticks. On that tick it sends a burst of healing particles scaled
 * by its size. Subcategory 0 then repairs the damageable held and worn items of a living target,
 * or a dropped item's stack. Subcategory 1 heals a living target classed as a machine or
 * construct. Size and target height pass through clamping setters before reaching the base class.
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MendingEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout {
    public MendingEntity(EntityType<? extends MendingEntity> type, Level level) {
        super(type, level);
        this.m_252801_();
    }

    public MendingEntity(Level level, LivingEntity owner) {
        this(BravirenEntityType.MENDING.get(), level);
        this.setOwnerUUID(owner.m_20148_());
        this.m_252801_();
    }

    public int getBaseSpellLevelDamage() {
        return 1;
    }

    public boolean scaleAboutBoundingBox()
    {
        return true;
    }
    public int getMaxLife()
    {
        return 120;
    }

    public boolean moveToTarget()
    {
        return true;
    }

    /**
     * Clamps to 0..128 before storing, so 200 becomes 128 and a negative size becomes 0.
     */
    @VisibleForTesting
    public void setSize(float size) {
        float f = Mth.m_14036_(size, 0.0F, 128.0F);
        super.setSize(f);
    }

    @VisibleForTesting
    public void setTargetHeight(float height) {
        float f = Mth.m_14036_(height, 0.0F, 128.0F);
        super.setTargetHeight(f);
    }

    public void m_8119_() {
        super.m_8119_();

        if (this.getTarget() != null) {
            // Requires a server-side target level and a life counter of exactly 5, so the effect
            // does not repeat on other ticks.
            if (this.getTarget().m_9236_() instanceof ServerLevel serverLevel && this.getLifeTick() == 5) {
                // The particle count is clamp(size × 10, 16, 160): size 3 gives 30, size 0.5 gives
                // 16 and size 20 gives 160.
                for (int i = 0; i < Mth.m_14036_(this.getSize() * 10, 16, 160); i++)
                {
                    serverLevel.m_8767_(BravirenParticleTypes.LIFE_MEND.get(), this.getTarget().m_20208_(0.8), this.getTarget().m_20227_(0.5), this.getTarget().m_20262_(0.8), 0, (RandomSource.m_216327_().m_188501_() - 0.5f) / 3.0f, 0.2f + RandomSource.m_216327_().m_188501_() / 5.0f, (RandomSource.m_216327_().m_188501_() - 0.5f) / 3.0f, 0.25f);
                }
                if (this.getSubcategory() == 0)
                {
                    if (this.getTarget() instanceof LivingEntity livingEntity) {
                        for (EquipmentSlot equipmentslot : EquipmentSlot.values()) {
                            // Only hand and armor slots are repaired, and only stacks that are
                            // non-empty and can take damage.
                            if (equipmentslot.m_20743_() == EquipmentSlot.Type.HAND || equipmentslot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                                ItemStack itemstack = livingEntity.m_6844_(equipmentslot);
                                if (!itemstack.m_41619_() && itemstack.m_41763_()) {
                                    int maxDamage = itemstack.m_41776_();
                                    int damage = itemstack.m_41773_();
                                    // The repair is a third of max durability, clamped to [20·SL²,
                                    // 100·SL²]. With 250 durability at level 1, 83 is used, while
                                    // 1561 durability at level 1 is capped at 100. Damage never
                                    // drops below zero.
                                    int repairAmount = maxDamage / 3;
                                    int minRepair = 20 * this.getSpellLevel() * this.getSpellLevel();
                                    int maxRepair = 100 * this.getSpellLevel() * this.getSpellLevel();
                                    itemstack.m_41721_(Math.max(0, damage - Mth.m_14045_(repairAmount, minRepair, maxRepair)));
                                }
                            }
                        }
                    }
                    if (this.getLifeTick() == 5 && this.getTarget() instanceof ItemEntity itemEntity) {
                        ItemStack itemstack1 = itemEntity.m_32055_();
                        if (!itemstack1.m_41619_() && itemstack1.m_41763_()) {
                            int maxDamage = itemstack1.m_41776_();
                            int damage = itemstack1.m_41773_();
                            int repairAmount = maxDamage / 3;
                            int minRepair = 20 * this.getSpellLevel() * this.getSpellLevel();
                            int maxRepair = 100 * this.getSpellLevel() * this.getSpellLevel();
                            itemstack1.m_41721_(Math.max(0, damage - Mth.m_14045_(repairAmount, minRepair, maxRepair)));
                            // The repaired stack is set back on the dropped item, and the item's
                            // update hook is called on it.
                            itemEntity.m_32045_(itemstack1);
                            itemEntity.m_32055_().m_41720_().onEntityItemUpdate(itemstack1, itemEntity);
                        }
                    }
                }
                else if (this.getSubcategory() == 1)
                {
                    // Living targets that are not classed as machine or construct get no healing.
                    if (this.getTarget() instanceof LivingEntity livingEntity && (EntityFactionFind.isMachine(livingEntity) || EntityFactionFind.isConstruct(livingEntity)))
                    {
                        // Odd levels above 1 roll 1+(SL−2)/2 d8 plus half a d8, other levels roll
                        // 1+(SL−1)/2 d8, and both then add 1 + 0.5·(SL−1). Level 3 heals 1d8 + ½d8
                        // + 2; level 2 heals 1d8 + 1.5.
                        livingEntity.m_5634_((this.getSpellLevel() > 1 && this.getSpellLevel() % 2 == 1) ?
                                Main.rollDice(1 + (this.getSpellLevel() - 2) / 2, 8, livingEntity.m_217043_()) + Main.rollDice(1, 8, livingEntity.m_217043_()) * 0.5f + (1f + (this.getSpellLevel() - 1) * 0.5f) :
                                Main.rollDice((1 + (this.getSpellLevel() - 1) / 2), 8, livingEntity.m_217043_()) + (1f + (this.getSpellLevel() - 1) * 0.5f));
                    }
                }
            }
        }
    }

    /**
     * Uses the same beam texture whatever the subcategory.
     */
    public ResourceLocation getTextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/beam/ray.png");
    }
}
