// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** Delivered only to listeners whose parameter names the same type argument (AttachCapabilitiesEvent<Entity>). */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) { this.type = type; }

    public Type getGenericType() { return type; }
}
