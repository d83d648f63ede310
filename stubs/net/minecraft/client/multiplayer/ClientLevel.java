// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The client's copy of the world: a client-side level whose particles go to the particle engine. */
public class ClientLevel extends Level {
    public ClientLevel() { super(true); }

    public void m_104804_() { // tickEntities: the client runs the entities' own tick too
        gameTime++;
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) { // addParticle
        Minecraft.m_91087_().f_91061_.m_107370_(options, x, y, z, xd, yd, zd);
    }

    @Override
    public void m_7107_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) { // addAlwaysVisibleParticle
        Minecraft.m_91087_().f_91061_.m_107370_(options, x, y, z, xd, yd, zd);
    }
}
