// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation f_11656_;
    private SoundEvent(ResourceLocation id) { f_11656_ = id; }
    public static SoundEvent m_262824_(ResourceLocation id) { return new SoundEvent(id); }
    public String toString() { return f_11656_.toString(); }
}
