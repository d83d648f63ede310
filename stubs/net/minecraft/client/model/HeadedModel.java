// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.model;


public interface HeadedModel {
}
