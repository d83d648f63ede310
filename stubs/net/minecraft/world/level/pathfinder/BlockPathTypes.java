// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), WATER(8.0F), LAVA(-1.0F), DANGER_FIRE(8.0F), DAMAGE_FIRE(16.0F), DOOR_WOOD_CLOSED(-1.0F), UNPASSABLE_RAIL(-1.0F);
    private final float f_77116_;
    BlockPathTypes(float malus) { f_77116_ = malus; }
    public float m_77124_() { return f_77116_; }
}
