package com.braviren.braviren.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The mod's settings.
 */
public class MainConfig {
    /** Scales Sunbeam's damage per hit. */
    public static double BeamDamageMultipler = 1.0;
    /** Scales the reach (life) of bolt spells and Witch Bolt's leash. */
    public static double SomeBulletSpellReachMultiplier = 1.0;
    /** Targets get saving throws against spells. */
    public static boolean HaveSavingThrow = true;
    /** Only players and legendary creatures get saving throws. */
    public static boolean HaveSavingThrowOnlyPlayerAndLegendary = false;
    /** No dice: every roll that could save or counter fails, except for legendary creatures. */
    public static boolean NoRollDice = false;
    /** Only players and legendary creatures may counter spells above their counterspell's level. */
    public static boolean OnlyPlayerAndLegendaryCanCounterHigherSpells = false;
    /** Human NPC names that get the wide (Steve) or slim (Alex) skin model. */
    public static List<String> HumanCustomNameWide = new ArrayList<>();
    public static List<String> HumanCustomNameSlim = new ArrayList<>();
    /** Human NPCs answer "?" when a player talks to them. */
    public static boolean MobSayQuestionMark = true;
}
