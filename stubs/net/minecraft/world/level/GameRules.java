// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only four rules are registered here, while the host's class registers every vanilla rule.
 */
public class GameRules {
    private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
    public static final Key<BooleanValue> f_46132_ = m_46189_("mobGriefing", Category.MOBS, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46134_ = m_46189_("doMobSpawning", Category.SPAWNING, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46127_ = m_46189_("universalAnger", Category.MOBS, BooleanValue.m_46250_(false));
    public static final Key<BooleanValue> f_46142_ = m_46189_("showDeathMessages", Category.CHAT, BooleanValue.m_46250_(true));
    private final Map<Key<?>, Value<?>> f_46129_ = new HashMap<>();

    public static <T extends Value<T>> Key<T> m_46189_(String name, Category c, Type<T> type) {
        Key<T> k = new Key<>(name, c);
        TYPES.put(k, type);
        return k;
    }
    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) { return (T) f_46129_.computeIfAbsent(key, k -> TYPES.get(k).create()); }
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public enum Category { PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC }
    public static final class Key<T extends Value<T>> {
        final String f_46326_;
        Key(String id, Category c) { f_46326_ = id; }
        public String toString() { return f_46326_; }
    }
    public static class Type<T extends Value<T>> {
        private final java.util.function.Supplier<T> factory;
        Type(java.util.function.Supplier<T> f) { factory = f; }
        T create() { return factory.get(); }
    }
    public abstract static class Value<T extends Value<T>> {}
    public static class BooleanValue extends Value<BooleanValue> {
        private boolean f_46219_;
        BooleanValue(boolean v) { f_46219_ = v; }
        public static Type<BooleanValue> m_46250_(boolean def) { return new Type<>(() -> new BooleanValue(def)); }
        public boolean m_46223_() { return f_46219_; }
        /**
         * The server argument is unused, so no change callback runs; the host notifies the rule's
         * listener on a change.
         */
        public void m_46246_(boolean v, @javax.annotation.Nullable net.minecraft.server.MinecraftServer server) { f_46219_ = v; } // set, as /gamerule does
    }

}
