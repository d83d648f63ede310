// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.common.capabilities;

/** One per type name (CapabilityManager.get), so capabilities compare with ==. */
public class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }

    public String getName() { return name; }


    @Override
    public String toString() { return "Capability[" + name + "]"; }
}
