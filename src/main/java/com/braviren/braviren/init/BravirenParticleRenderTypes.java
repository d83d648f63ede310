package com.braviren.braviren.init;

import net.minecraft.client.particle.ParticleRenderType;

/**
 * Custom particle render types: the additive shockwave glow and the element bolt ribbon.
 */
public final class BravirenParticleRenderTypes {
    public static final ParticleRenderType CUSTOM_TRANSLUCENT_SHOCKWAVE = new ParticleRenderType() {
        @Override
        public String toString() {
            return "braviren:CUSTOM_TRANSLUCENT_SHOCKWAVE";
        }
    };
    public static final ParticleRenderType ELEMENT_BOLT = new ParticleRenderType() {
        @Override
        public String toString() {
            return "braviren:ELEMENT_BOLT";
        }
    };

    private BravirenParticleRenderTypes() {
    }
}
