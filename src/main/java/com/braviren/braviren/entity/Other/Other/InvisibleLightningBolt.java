package com.braviren.braviren.entity.Other.Other;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;

/**
 * A lightning bolt that is not drawn; LightningBoltMixin gives it its own tick.
 */
public class InvisibleLightningBolt extends LightningBolt {
    public InvisibleLightningBolt(EntityType<? extends InvisibleLightningBolt> type, Level level) {
        super(type, level);
    }
}
