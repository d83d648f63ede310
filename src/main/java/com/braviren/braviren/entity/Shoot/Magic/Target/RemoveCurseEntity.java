/*
 * Builds a targeted helper spell whose effect depends on spellSubcategory, set by the spell-cast
 * constructor. With 0, useMagicTo strips a living target's mob effects that fail m_19486_ and ends
 * every BestowCurseEntity concentration aimed at that target within 32 blocks. With 1, it removes
 * enchantments that pass Enchantment::m_6589_, either from each equipment slot of a living target
 * or, through useMagicToNonLivingEntity, from a dropped ItemEntity's stack. Both entry points run
 * their base versions first and do nothing further when m_9236_().f_46443_ is set. Any other
 * subcategory only plays the sound on living targets.
 */
package com.braviren.braviren.entity.Shoot.Magic.Target;

import com.braviren.braviren.entity.Other.OtherSpell.BestowCurseEntity;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;

import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * 解除诅咒
 */
public class RemoveCurseEntity extends BaseTargetEntity {

    public RemoveCurseEntity(EntityType<? extends RemoveCurseEntity> entityType, Level world) {
        super(entityType, world);
    }

    /**
     * Uses the same direction normalisation as the other target spells: the vector is scaled to
     * length 0.1, and a zero vector leaves the powers unset.
     */
    public RemoveCurseEntity(EntityType<? extends RemoveCurseEntity> entity, double x, double y, double z, double vecX, double vecY, double vecZ, Level world) {
        this(entity, world);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d6 = Math.sqrt(vecX * vecX + vecY * vecY + vecZ * vecZ);
        if (d6 != 0) {
            this.xPower = vecX / d6 * 0.1;
            this.yPower = vecY / d6 * 0.1;
            this.zPower = vecZ / d6 * 0.1;
        }
    }

    /**
     * 0为对人，1为对物
     */

    public RemoveCurseEntity(int tIndex, int mainEffectTime, int mainEffectLevel,int mainEffectI, Level world, LivingEntity livingEntity, double targetX, double targetY, double targetZ) {
        // tIndex, mainEffectTime and mainEffectLevel are copied into base fields that this class
        // never reads. mainEffectI becomes spellSubcategory, which selects the branch in both
        // useMagicTo methods.
        super(BravirenEntityType.REMOVE_CURSE.get(), livingEntity,targetX,targetY,targetZ, world);
        this.spellLevelDamage = tIndex;
        this.spellLevelMainEffectTime = mainEffectTime;
        this.spellLevelMainEffectLevel = mainEffectLevel;
        this.spellSubcategory = mainEffectI;
    }

    public boolean isHelp(){
        return true;
    }


    public void useMagicToNonLivingEntity(Entity target) {
        super.useMagicToNonLivingEntity(target);
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Non-living targets are only handled in subcategory 1, and only when they are an
        // ItemEntity with a non-empty stack.
        if (this.spellSubcategory==1) {
            if(target instanceof ItemEntity itemEntity){
                ItemStack stack = itemEntity.m_32055_();
                if(!stack.m_41619_()) {
                    Map<Enchantment, Integer> map = EnchantmentHelper.m_44831_(stack);
                    if (!map.isEmpty()){
                        // The matching enchantments are collected into a separate list before
                        // being removed, so the key set is not changed while it is being streamed.
                        List<Enchantment> list = map.keySet().stream().filter(Enchantment::m_6589_).toList();
                        if(!list.isEmpty()){
                            list.forEach(e->map.keySet().remove(e));
                            // The reduced map is written back with m_44865_. The stack is then
                            // handed back to the ItemEntity through m_32045_ before the item's
                            // onEntityItemUpdate hook runs on it.
                            EnchantmentHelper.m_44865_(map,stack);
                            itemEntity.m_32045_(stack);
                            itemEntity.m_32055_().m_41720_().onEntityItemUpdate(stack,itemEntity);
                        }
                    }
                }
            }
        }
    }

    public void useMagicTo(LivingEntity target) {
        super.useMagicTo(target);
        if (this.m_9236_().f_46443_) {
            return;
        }
        if (this.spellSubcategory==0) {
            // The effect types are collected first, and target::m_21195_ is only called
            // afterwards, so the target's effect collection is not changed while it is being
            // streamed. Effects passing m_19486_ stay on the target.
            List<MobEffect> list = target.m_21220_().stream().map(MobEffectInstance::m_19544_).filter(e -> !e.m_19486_()).toList();
            list.forEach(target::m_21195_);
            // The search box is this entity's bounding box grown by 32 on each axis. The box is
            // centred on the spell, not on the target.
            List<BestowCurseEntity> listB = this.m_9236_().m_45976_(BestowCurseEntity.class,
                    this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            for(BestowCurseEntity bestowCurseEntity: listB){
                // Identity comparison means only curse entities whose getTarget() is this exact
                // target are ended. Curses aimed at other entities in range are untouched.
                if(bestowCurseEntity != null && bestowCurseEntity.getTarget() == target){
                    bestowCurseEntity.endConcentration();
                }
            }
        }else if (this.spellSubcategory==1) {
            // Each equipment slot is processed in place: m_44865_ rewrites the slot's own stack,
            // and nothing is set back on the entity, unlike the ItemEntity path.
            for( EquipmentSlot equipmentSlot : EquipmentSlot.values()){
                ItemStack stack = target.m_6844_(equipmentSlot);
                if(!stack.m_41619_()) {
                    Map<Enchantment, Integer> map = EnchantmentHelper.m_44831_(stack);
                    if (!map.isEmpty()){
                        List<Enchantment> list = map.keySet().stream().filter(Enchantment::m_6589_).toList();
                        if(!list.isEmpty()){
                            list.forEach(e->map.keySet().remove(e));
                            EnchantmentHelper.m_44865_(map,stack);
                        }
                    }
                }
            }
        }
        // Played for every living target past the early return, whatever the subcategory.
        this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
    }


    public int getUseLife() {
        return 10;
    }

    public int getMaxLife() {
        return 20;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.REMOVE_CURSE.get();
    }

    @Override
    public int roundLightI() {
        return 14738917;
    }

    @Override
    public int roundLightII() {
        return 16777215;
    }

    @Override
    protected float getInertia() {
        return 1.0F;
    }

    @Override
    protected float getLiquidInertia() {
        return 1.0F;
    }

    /**
     * When the raw item is empty, a fresh REMOVE_CURSE item stack is built on each call.
     */
    @Override
    public ItemStack m_7846_() {
        ItemStack itemraw = this.getItemRaw();
        return itemraw.m_41619_() ? new ItemStack((ItemLike) BravirenItems.REMOVE_CURSE.get()) : itemraw;
    }

}
