// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(CubeListBuilder.m_171558_(), PartPose.ZERO);

    public PartDefinition m_171576_() { return root; } // getRoot
}
