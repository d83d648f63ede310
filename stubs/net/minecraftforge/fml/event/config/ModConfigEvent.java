// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.config.ModConfig;

/** Mod bus: a registered config was loaded (ModLoader posts Loading after the mod is constructed). */
public class ModConfigEvent extends Event {
    private final ModConfig config;

    public ModConfigEvent(ModConfig config) { this.config = config; }


    public static class Loading extends ModConfigEvent {
        public Loading(ModConfig config) { super(config); }
    }
}
