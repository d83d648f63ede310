// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final CubeListBuilder cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(CubeListBuilder cubes, PartPose pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) { // addOrReplaceChild
        PartDefinition child = new PartDefinition(cubes, pose);
        children.put(name, child);
        return child;
    }

    ModelPart bake(int texW, int texH) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        children.forEach((name, def) -> parts.put(name, def.bake(texW, texH)));
        ModelPart part = new ModelPart(cubes.bake(texW, texH), parts);
        part.m_233560_(pose);
        part.m_171322_(pose);
        return part;
    }
}
