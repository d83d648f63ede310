// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.BlazeModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The layer definitions known to the client (vanilla ones plus those the mod registers); bakes them into parts. */
public class EntityModelSet {
    public final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    public EntityModelSet() { // the vanilla layers the mod uses (LayerDefinitions.createRoots)
        roots.put(ModelLayers.f_171270_, BlazeModel.m_170586_());
        roots.put(ModelLayers.f_171226_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.5F), 0F), 64, 32));
        roots.put(ModelLayers.f_171227_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0F), 0F), 64, 32));
    }

    public ModelPart m_171103_(ModelLayerLocation location) { // bakeLayer
        LayerDefinition def = roots.get(location);
        if (def == null) throw new IllegalArgumentException("No model for layer " + location);
        return def.m_171564_();
    }
}
