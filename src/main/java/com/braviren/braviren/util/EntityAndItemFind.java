package com.braviren.braviren.util;

import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.init.BravirenMobEffects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

/**
 * Kinds of creatures and items, and saving throws against spells.
 */
public final class EntityAndItemFind {
    /** The boss creatures: the Warden and the Elder Guardian. */
    public static boolean isLegendary(Entity entity) {
        return entity instanceof Warden || entity instanceof ElderGuardian;
    }

    /** Armour worn in metal: iron, chainmail, gold or netherite pieces. */
    public static boolean isMetalArmors(ItemStack stack) {
        if (!(stack.m_41720_() instanceof ArmorItem)) {
            return false;
        }
        String path = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).m_135815_();
        return path.startsWith("iron_") || path.startsWith("chainmail_") || path.startsWith("golden_") || path.startsWith("netherite_");
    }

    /** Creatures that spells do not push around: the Elder Guardian. */
    public static boolean isNoSpecialKnockback(EntityType<?> type) {
        return type == EntityType.f_20563_;
    }

    /** Players and legendary creatures: their bodies are never destroyed or raised by spells. */
    public static boolean isLoreUndying(LivingEntity entity) {
        return entity instanceof Player || isLegendary(entity);
    }

    /** Seen by nobody: not even its held items and armour are drawn. */
    public static boolean isTrueInvisible(LivingEntity entity) {
        return entity.m_21023_(BravirenMobEffects.TRUE_INVISIBLE.get());
    }

    public static boolean savingSpellThrow(LivingEntity entity) {
        return savingSpellThrow(entity, 0, false);
    }

    /**
     * A saving throw against a spell: d20 + bonus against 11 (with advantage: the better of two
     * d20). Config can take saves away from everyone, or from all but players and legendary
     * creatures.
     */
    public static boolean savingSpellThrow(LivingEntity entity, int bonus, boolean advantage) {
        boolean special = entity instanceof Player || isLegendary(entity);
        if (!MainConfig.HaveSavingThrow || (MainConfig.NoRollDice && !special)
                || (MainConfig.HaveSavingThrowOnlyPlayerAndLegendary && !special)) {
            return false;
        }
        int roll = Main.rollDice(1, 20, entity.m_217043_());
        if (advantage) {
            roll = Math.max(roll, Main.rollDice(1, 20, entity.m_217043_()));
        }
        return roll + bonus >= 11;
    }
}
