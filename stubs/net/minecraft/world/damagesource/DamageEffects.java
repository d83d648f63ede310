// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

// The hurt sound a damage type plays.
public enum DamageEffects {
    HURT("entity.player.hurt");
    private final SoundEvent f_268521_;
    DamageEffects(String sound) { f_268521_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", sound)); }
    public SoundEvent m_269402_() { return f_268521_; }
}
