// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.world.entity.Entity;

// Values by accessor id; set() tells the entity, as a client sync would.
public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Entity f_135344_;
    private final Map<Integer, Object> f_135345_ = new HashMap<>();
    private final Map<Integer, EntityDataAccessor<?>> keys = new HashMap<>();
    public SynchedEntityData(Entity e) { f_135344_ = e; }
    /**
     * The owner class is ignored, and ids come from one counter shared by all classes, unlike
     * vanilla, which numbers them per entity class.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> s) { return s.m_135021_(NEXT_ID.getAndIncrement()); }
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        // No upper limit on ids is checked, unlike vanilla, which rejects ids above 254.
        if (f_135345_.containsKey(key.f_135010_())) throw new IllegalArgumentException("Duplicate id value for " + key.f_135010_() + "!");
        f_135345_.put(key.f_135010_(), value);
        keys.put(key.f_135010_(), key);
    }
    // assignValues: a client copy takes the server entity's values, as ClientboundSetEntityDataPacket carries them
    public void m_135356_(SynchedEntityData from) {
        for (Map.Entry<Integer, Object> e : from.f_135345_.entrySet())
            if (!java.util.Objects.equals(f_135345_.get(e.getKey()), e.getValue())) {
                f_135345_.put(e.getKey(), e.getValue());
                f_135344_.m_7350_(keys.get(e.getKey()));
            }
    }
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!f_135345_.containsKey(key.f_135010_())) throw new IllegalArgumentException("Unknown data accessor " + key.f_135010_() + " on " + f_135344_.getClass().getSimpleName());
        return (T) f_135345_.get(key.f_135010_());
    }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { m_276349_(key, value, false); }
    public <T> void m_276349_(EntityDataAccessor<T> key, T value, boolean force) {
        if (force || !java.util.Objects.equals(value, m_135370_(key))) {
            f_135345_.put(key.f_135010_(), value);
            f_135344_.m_7350_(key);
        }
    }
}
