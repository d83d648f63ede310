// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.particle;

/** Groups particles drawn with the same GL state; here only a key for the recording buffers. */
public interface ParticleRenderType {
    ParticleRenderType f_107431_ = new ParticleRenderType() { // PARTICLE_SHEET_TRANSLUCENT
        public String toString() { return "PARTICLE_SHEET_TRANSLUCENT"; }
    };
}
