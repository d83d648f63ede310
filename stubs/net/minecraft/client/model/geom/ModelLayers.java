// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171270_ = new ModelLayerLocation(new ResourceLocation("blaze"), "main"); // BLAZE
    public static final ModelLayerLocation f_171226_ = new ModelLayerLocation(new ResourceLocation("zombie"), "inner_armor"); // ZOMBIE_INNER_ARMOR
    public static final ModelLayerLocation f_171227_ = new ModelLayerLocation(new ResourceLocation("zombie"), "outer_armor"); // ZOMBIE_OUTER_ARMOR
}
