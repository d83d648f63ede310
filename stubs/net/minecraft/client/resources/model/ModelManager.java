// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.resources.model;

/** Baked item/block models; the stand-in has none (art is placeholder). */
public class ModelManager {}
