// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final String f_61686_;
    protected Property(String name) { f_61686_ = name; }
    public abstract Collection<T> m_6908_();
    public String toString() { return f_61686_; }
}
