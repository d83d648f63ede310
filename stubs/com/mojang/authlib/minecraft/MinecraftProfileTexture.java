// Stand-in for the Minecraft host: only what this mod calls.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public enum Type { SKIN }
}
