// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.food;

// What eating an item gives.
public record FoodProperties(int f_38723_, float f_38724_) {
}
