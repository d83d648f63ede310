/*
 * Defines a thrown javelin that applies two long, strong effects to any living entity it strikes,
 * and can be restricted to the owner's foes by an isVillager flag. The flag is saved into and read
 * back from the entity's tag, so the restriction survives reloading; when set and the owner is a
 * Mob, a hit on anyone else is dropped before the base class handles it.
 */
package com.braviren.braviren.entity.Shoot.Arrow;

import com.braviren.braviren.entity.Interface.AnesthetizedAttackEntity;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class ThrownAnestheticJavelinEntity extends BaseJavelinEntity implements AnesthetizedAttackEntity {
    /**
     * Both statics are fetched once, when the class first loads, and shared by every instance.
     */
    private static final ItemStack item = new ItemStack(BravirenItems.ANESTHETIC_JAVELIN.get());
    private static final EntityType<ThrownAnestheticJavelinEntity> type = BravirenEntityType.THROWN_ANESTHETIC_JAVELIN.get();
    /**
     * Defaults to false, so the hit filter is off unless a caller sets it.
     */
    public boolean isVillager;

    public ThrownAnestheticJavelinEntity(EntityType<? extends ThrownAnestheticJavelinEntity> entityType, Level level) {
        super(entityType, level, item, 3.0F);
    }

    public ThrownAnestheticJavelinEntity(Level level, LivingEntity owner, ItemStack itemStack) {
        super(level, owner, itemStack, type, 3.0F);
    }

    /**
     * Constant for every instance; nothing in this class changes it.
     */
    public int getAnesthetized() {
        return 360;
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Stored under "IsVillager" and read back under the same key, so both names must change
        // together.
        compoundTag.m_128379_("IsVillager", isVillager);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.isVillager = compoundTag.m_128471_("IsVillager");
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        Entity entity = entityHitResult.m_82443_();
        // Javelins thrown by villagers only hit the shooter's target, attacker or last victim
        if (isVillager && this.m_19749_() != null && this.m_19749_() instanceof Mob) {
            Mob shooter = (Mob) this.m_19749_();
            // Returning here skips the base hit handling entirely, so the javelin does not strike
            // this entity.
            if (entity != shooter.m_5448_() && entity != shooter.m_21188_() && entity != shooter.m_21214_())
                return;
        }
        super.m_5790_(entityHitResult);
    }

    @Override
    protected void m_7761_(LivingEntity livingEntity) {
        super.m_7761_(livingEntity);
        // Effects are added only when f_46443_ is false, after the base hit logic has run.
        if (!livingEntity.m_9236_().f_46443_) {
            // 440 ticks is 22 seconds at 20 ticks per second; amplifier 4 means level V, and the
            // next line's amplifier 2 means level III.
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 440, 4));
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 440, 2));
        }
    }
}
