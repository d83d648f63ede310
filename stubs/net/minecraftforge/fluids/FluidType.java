// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.fluids;

/** A kind of fluid (ForgeMod.WATER_TYPE …); compared by identity. */
public class FluidType {
    private final String descriptionId;

    public FluidType(String descriptionId) { this.descriptionId = descriptionId; }

    @Override
    public String toString() { return descriptionId; }
}
