package com.braviren.braviren.util;

import java.util.UUID;

import com.braviren.braviren.init.BravirenDamageTypes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;

// Combat helpers: damage sources from damage-type keys, and who may hurt whom.
public final class AttackFind {
    private AttackFind() {
    }

    // A source of the given type with no attacker; the entity only supplies the level.
    public static DamageSource findDamageType(LivingEntity entity, ResourceKey<DamageType> key) {
        return new DamageSource(entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(key));
    }

    public static DamageSource findDamageType(Entity entity, ResourceKey<DamageType> key, Entity attacker) {
        return new DamageSource(entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(key), attacker);
    }

    public static DamageSource findDamageType(Entity entity, ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(key), direct, causing);
    }

    // True when the attacker must not hurt the target: itself, an ally, its owner, its own summon, or a creative player.
    public static boolean FindCanNotAttack(LivingEntity attacker, Entity target) {
        if (attacker == null) return false; // ownerless spells may hit anyone
        if (target == attacker || attacker.m_7307_(target) || target.m_7307_(attacker)) return true;
        if (target instanceof Player p && p.m_7500_()) return true;
        Entity targetOwner = ownerOf(target), attackerOwner = ownerOf(attacker);
        return targetOwner == attacker || attackerOwner == target || (targetOwner != null && targetOwner == attackerOwner);
    }

    public static boolean SameFactionAvoidDamage(Entity owner, LivingEntity target) {
        return SameFactionAvoidDamage(owner, target, true);
    }

    // Same side: allied either way, sharing an owner, or both hostile monsters. With selfCounts the owner is its own faction.
    public static boolean SameFactionAvoidDamage(Entity owner, LivingEntity target, boolean selfCounts) {
        if (owner == target) return selfCounts;
        if (owner.m_7307_(target) || target.m_7307_(owner)) return true;
        Entity targetOwner = ownerOf(target);
        if (targetOwner != null && (targetOwner == owner || targetOwner == ownerOf(owner))) return true;
        return owner instanceof Enemy && target instanceof Enemy;
    }

    // Damage kinds that creatures resist or are weak to (DamageTypeEvent).
    public static boolean isPoisonDamage(DamageSource source) {
        return source.m_276093_(BravirenDamageTypes.POISON);
    }

    public static boolean isCorrosionDamage(DamageSource source) {
        return source.m_276093_(BravirenDamageTypes.CORROSION);
    }

    // The mod's own fire kinds (vanilla fire is the is_fire tag).
    public static boolean isFireDamage(DamageSource source) {
        return source.m_276093_(BravirenDamageTypes.FIRE_MAGIC) || source.m_276093_(BravirenDamageTypes.BYPASSES_COOLDOWN_FIRE);
    }

    public static boolean isNecroticDamage(DamageSource source) {
        return source.m_276093_(BravirenDamageTypes.NECROTIC);
    }

    public static boolean isPsychicDamage(DamageSource source) {
        return source.m_276093_(BravirenDamageTypes.PSYCHIC);
    }

    private static final UUID MAX_HEALTH_REDUCE = UUID.fromString("6f1f7a9e-3c1b-4a55-9a7e-5b1f2c9d0e41");

    /** Lowers the entity's max health by amount more (one lasting modifier that grows). */
    public static void MaxHealthReduceAdd(LivingEntity entity, float amount) {
        AttributeInstance maxHealth = entity.m_21051_(Attributes.f_22276_);
        AttributeModifier old = maxHealth.m_22111_(MAX_HEALTH_REDUCE);
        double total = (old == null ? 0.0D : old.m_22218_()) - amount;
        maxHealth.m_22120_(MAX_HEALTH_REDUCE);
        maxHealth.m_22125_(new AttributeModifier(MAX_HEALTH_REDUCE, "braviren_max_health_reduce", total, AttributeModifier.Operation.ADDITION));
        if (entity.m_21223_() > entity.m_21233_()) {
            entity.m_21153_(entity.m_21233_());
        }
    }

    // A summon, for its owner, attacks anything but the owner, the owner's allies and the owner's other pets.
    public static boolean wantsToAttack(LivingEntity mob, LivingEntity target, LivingEntity owner) {
        if (target == owner || target == mob || owner.m_7307_(target)) return false;
        return !(target instanceof OwnableEntity o && o.m_269323_() == owner);
    }

    // Before a melee hit: the attacker records its target (LivingEntity.setLastHurtMob).
    public static void attackBegin(LivingEntity attacker, Entity target) {
        attacker.m_21335_(target);
    }

    // A melee hit as Mob.doHurtTarget: attack damage (or the given damage when custom) times damageMulti,
    // knockback attribute times knockbackMulti. True when the hit landed.
    public static boolean attackAfter(LivingEntity attacker, Entity target, float damageMulti, float knockbackMulti, boolean customDamage, float damage) {
        DamageSource source = attacker instanceof Player p ? attacker.m_269291_().m_269075_(p) : attacker.m_269291_().m_269333_(attacker);
        float amount = (customDamage ? damage : (float) attacker.m_21133_(Attributes.f_22281_)) * damageMulti;
        boolean hurt = target.m_6469_(source, amount);
        if (hurt) {
            float knockback = (float) attacker.m_21133_(Attributes.f_22282_) * knockbackMulti;
            double yaw = Math.toRadians(attacker.m_146908_());
            if (knockback > 0.0F && target instanceof LivingEntity living)
                living.m_147240_(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
        }
        return hurt;
    }

    // attackAfter with a given damage source.
    public static boolean attackAfterCustomDamage(LivingEntity attacker, LivingEntity target, DamageSource source, float damageMulti, float knockbackMulti, boolean customDamage, float damage) {
        float amount = (customDamage ? damage : (float) attacker.m_21133_(Attributes.f_22281_)) * damageMulti;
        boolean hurt = target.m_6469_(source, amount);
        if (hurt) {
            float knockback = (float) attacker.m_21133_(Attributes.f_22282_) * knockbackMulti;
            double yaw = Math.toRadians(attacker.m_146908_());
            if (knockback > 0.0F)
                target.m_147240_(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
        }
        return hurt;
    }

    // Reach of a sweep around the attacker: players playerReach plus their entity-reach bonus over baseReach,
    // others reach plus widthFactor of their width.
    public static float reachAttackReach(LivingEntity attacker, ItemStack stack, float playerReach, float reach, float baseReach, float widthFactor) {
        if (attacker instanceof Player) {
            AttributeInstance r = attacker.m_21051_(ForgeMod.ENTITY_REACH.get());
            return playerReach + (r == null ? 0.0F : (float) r.m_22135_() - baseReach);
        }
        return reach + attacker.m_20205_() * widthFactor;
    }

    // A jump crit as the vanilla player attack: falling, airborne, not in water, not riding.
    public static boolean shouldCritAttack(LivingEntity attacker, LivingEntity target) {
        return attacker.f_19789_ > 0.0F && !attacker.m_20096_() && !attacker.m_20069_() && !attacker.m_20159_();
    }

    private static Entity ownerOf(Entity e) {
        if (e instanceof OwnableEntity o) return o.m_269323_();
        if (e instanceof TraceableEntity t) return t.m_19749_();
        return null;
    }
}
