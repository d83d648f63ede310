/*
 * Declares four boolean game rules in the MOBS category, all true by default. Each is registered
 * by GameRules.m_46189_ under the camel-case name shown when the class initialises, and callers
 * read a rule through these keys.
 */
package com.braviren.braviren.init;

import net.minecraft.world.level.GameRules;

/**
 * The mod's game rules: whether the mod's creatures wear down their armour, melee and ranged weapons and shields.
 */
public final class BravirenGameRules {
    /**
     * The string is the rule's name as typed in the gamerule command, so renaming it leaves any
     * value saved under the old name unread.
     */
    public static final GameRules.Key<GameRules.BooleanValue> BRAVIREN_ARMOR_CAN_BREAK = GameRules.m_46189_("bravirenArmorCanBreak", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
    public static final GameRules.Key<GameRules.BooleanValue> BRAVIREN_MELEE_CAN_BREAK = GameRules.m_46189_("bravirenMeleeCanBreak", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
    public static final GameRules.Key<GameRules.BooleanValue> BRAVIREN_RANGE_CAN_BREAK = GameRules.m_46189_("bravirenRangeCanBreak", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
    public static final GameRules.Key<GameRules.BooleanValue> BRAVIREN_SHIELD_CAN_BREAK = GameRules.m_46189_("bravirenShieldCanBreak", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
}
