package com.braviren.braviren.entity.Interface;

import net.minecraft.world.entity.player.Player;

// Mixed into AbstractHorse: lets mod code open a horse's inventory for a player.
public interface BravirenChangeAbstractHorse {
    void openHorseInventoryBraviren(Player player);
}
