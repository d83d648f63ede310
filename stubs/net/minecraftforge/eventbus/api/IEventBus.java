// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** An instance (its non-static @SubscribeEvent methods) or a Class (its static ones). */
    void register(Object target);

    /** The event type is taken from the lambda's own cast: events it cannot take are skipped. */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** @return true if the event was canceled */
    boolean post(Event event);
}
