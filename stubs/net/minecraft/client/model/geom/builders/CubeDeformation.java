// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0F); // NONE
    final float grow;

    public CubeDeformation m_171469_(float more) { return new CubeDeformation(grow + more); } // extend

    public CubeDeformation(float grow) { this.grow = grow; }
}
