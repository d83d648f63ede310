/*
 * Holds one SoundEvent per mod sound, each built once through create when the class is first
 * loaded, from BravirenWarehouse.MODID and the given name.
 */
package com.braviren.braviren.init;

import com.braviren.braviren.BravirenWarehouse;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * The mod's sounds, plain SoundEvents.
 */
public final class BravirenSoundEvents {
    public static final SoundEvent ITEM_THROW = create("item_throw");
    public static final SoundEvent SPEAR_ATTACK = create("spear_attack");
    public static final SoundEvent SPEAR_HIT = create("spear_hit");
    public static final SoundEvent SPEAR_USE = create("spear_use");
    public static final SoundEvent SPEAR_WOOD_HIT = create("spear_wood_hit");
    public static final SoundEvent SPELL = create("spell");
    public static final SoundEvent WIND_BURST = create("wind_burst");
    public static final SoundEvent WIND_SHORT = create("wind_short");

    /**
     * The name becomes the path of a ResourceLocation, so it must be a valid lowercase path.
     * m_262824_ builds the event from that location alone.
     */
    private static SoundEvent create(String name) {
        return SoundEvent.m_262824_(new ResourceLocation(BravirenWarehouse.MODID, name));
    }
}
