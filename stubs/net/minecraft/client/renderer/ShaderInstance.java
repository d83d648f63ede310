// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer;

public class ShaderInstance {
    final String name;

    ShaderInstance(String name) { this.name = name; }
}
