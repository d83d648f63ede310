// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public interface HeadedModel {
}
