package com.braviren.braviren.entity.Interface;

import net.minecraft.client.player.LocalPlayer;

// Mount whose steering the local player may take over.
public interface ControlVehicleEntity {
    boolean canChangeSteeringControl(LocalPlayer player);
}
