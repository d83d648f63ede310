// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** Base of capability holders (Entity extends CapabilityProvider<Entity>): on first use it posts
 *  AttachCapabilitiesEvent<B> on the Forge bus and then answers getCapability from what was attached. */
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> caps;
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) { this.baseClass = baseClass; }

    @SuppressWarnings("unchecked")
    private Map<ResourceLocation, ICapabilityProvider> caps() {
        if (caps == null) {
            caps = Map.of(); // a listener asking during the event sees none
            AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
            MinecraftForge.EVENT_BUS.post(event);
            caps = new LinkedHashMap<>(event.getCapabilities());
        }
        return caps;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (!valid) return LazyOptional.empty();
        for (ICapabilityProvider p : caps().values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    /** When the holder is removed for good. */
    public void invalidateCaps() { valid = false; }


    /** The data of the attached ICapabilitySerializable providers, by key (Entity saves it as "ForgeCaps"). */
    protected CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        caps().forEach((key, p) -> { if (p instanceof ICapabilitySerializable<?> s) tag.m_128365_(key.toString(), s.serializeNBT()); });
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void deserializeCaps(CompoundTag tag) {
        caps().forEach((key, p) -> {
            Tag t = tag.m_128423_(key.toString());
            if (p instanceof ICapabilitySerializable s && t != null) s.deserializeNBT(t);
        });
    }
}
