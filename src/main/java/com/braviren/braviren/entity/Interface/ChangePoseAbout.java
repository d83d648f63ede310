package com.braviren.braviren.entity.Interface;

import net.minecraft.world.entity.player.Player;

// Summon stance: 1 sit, 2 follow, 3 sit and wander (home), 4 wander.
public interface ChangePoseAbout {
    int getChangeType();

    void setChangeType(int type);

    void setChangeType(int type, Player player);
}
