// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

/** Listeners run by priority, then in the order they were added; each gets events its type accepts. */
public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Object> action, Set<Class<?>> rejected) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            Object owner = statics ? null : target;
            Type filter = m.getGenericParameterTypes()[0] instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])
                    ? p.getActualTypeArguments()[0] : null;
            Type raw = filter instanceof ParameterizedType p ? p.getRawType() : filter; // AttachCapabilitiesEvent<Entity> gets only Entity's
            add(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], e -> {
                if (raw == null || raw instanceof WildcardType || ((GenericEvent<?>) e).getGenericType() == raw) invoke(m, owner, e);
            });
        }
    }

    private static void invoke(Method m, Object owner, Object event) {
        try {
            m.invoke(owner, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, consumer); }

    /**
     * Forge reads the lambda's event type when it is added and refuses one it cannot resolve; here
     * a null type defers that to post, where tryAccept learns by trial which event classes the
     * lambda rejects.
     */
    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) { add(priority, false, null, cast(consumer)); }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(priority, receiveCanceled, eventType, cast(consumer));
    }

    @SuppressWarnings("unchecked")
    private static Consumer<Object> cast(Consumer<?> c) { return (Consumer<Object>) c; }

    private void add(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Object> action) {
        Listener l = new Listener(priority, receiveCanceled, type, action, type == null ? newSet() : null);
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= priority.ordinal()) i++;
        listeners.add(i, l);
    }

    private static Set<Class<?>> newSet() { return Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>()); }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            if (l.type != null) {
                if (l.type.isInstance(event)) l.action.accept(event);
            } else if (!l.rejected.contains(event.getClass()) && !tryAccept(l.action, event)) {
                l.rejected.add(event.getClass());
            }
        }
        return event.isCanceled();
    }

    /** A lambda of unknown type casts its argument in a hidden frame: a ClassCastException whose top
     *  visible frame is this method means "not this listener's event type". */
    private static boolean tryAccept(Consumer<Object> action, Event event) {
        try {
            action.accept(event);
            return true;
        } catch (ClassCastException e) {
            StackTraceElement top = e.getStackTrace().length > 0 ? e.getStackTrace()[0] : null;
            if (top != null && top.getClassName().equals(EventBus.class.getName()) && top.getMethodName().equals("tryAccept")) return false;
            throw e;
        }
    }
}
