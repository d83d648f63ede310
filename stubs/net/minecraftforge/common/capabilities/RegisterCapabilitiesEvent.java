// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

/** Mod bus: declares capability types (CapabilityManager then reports them registered). */
public class RegisterCapabilitiesEvent extends Event {
    public <T> void register(Class<T> type) { CapabilityManager.REGISTERED.add(type.getName()); }
}
