package com.braviren.braviren.entity.Interface;

import net.minecraft.world.phys.Vec3;

// For ServerPlayer: the last movement the client reported.
public interface BravirenChangeServerPlayer {
    Vec3 bravirenGetKnownMovement();
}
