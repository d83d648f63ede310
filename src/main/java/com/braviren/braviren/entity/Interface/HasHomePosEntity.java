package com.braviren.braviren.entity.Interface;

import net.minecraft.core.BlockPos;

// A tamable with a home position to return to.
public interface HasHomePosEntity {
    BlockPos getHomePos();

    void setGoingHome(boolean goingHome);
}
