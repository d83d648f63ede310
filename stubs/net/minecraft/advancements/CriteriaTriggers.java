// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.LightningStrikeTrigger;

public class CriteriaTriggers {
    public static final LightningStrikeTrigger f_145089_ = new LightningStrikeTrigger(); // LIGHTNING_STRIKE
}
