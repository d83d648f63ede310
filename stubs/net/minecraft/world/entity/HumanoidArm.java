// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT, RIGHT;
    public HumanoidArm m_20828_() { return this == LEFT ? RIGHT : LEFT; }
}
