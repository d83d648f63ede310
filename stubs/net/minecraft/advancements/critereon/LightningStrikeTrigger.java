// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.advancements.critereon;

import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;

// No advancements here: a trigger is recorded as an event of the player's level.
public class LightningStrikeTrigger {
    public void m_153391_(ServerPlayer player, LightningBolt bolt, List<Entity> nearby) { // trigger
        player.m_9236_().events.add("advancement lightning_strike " + player.m_20148_() + " bolt " + bolt.m_19879_() + " nearby " + nearby.size());
    }
}
