// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

public interface Saddleable {
    boolean m_6741_(); // isSaddleable (SuchInventoryMenu calls it by its Mojang name)

    boolean m_6254_(); // isSaddled
}
