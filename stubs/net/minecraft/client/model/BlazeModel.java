// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * Blaze model with a head and twelve rods. Each frame, setupAnim places the rods on three rotating
 * rings around the head and turns the head to the view angles.
 */
public class BlazeModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart[] upperBodyParts = new ModelPart[12];

    public BlazeModel(ModelPart root) {
        this.root = root;
        head = root.m_171324_("head");
        for (int i = 0; i < 12; i++) upperBodyParts[i] = root.m_171324_("part" + i);
    }

    public static LayerDefinition m_170586_() { // createBodyLayer
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4F, -4F, -4F, 8F, 8F, 8F, CubeDeformation.f_171458_), PartPose.m_171419_(0F, 0F, 0F));
        // The rods start at the origin here. Vanilla bakes them at their first ring positions,
        // though setupAnim moves them every frame in both cases.
        for (int i = 0; i < 12; i++) root.m_171599_("part" + i, CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(0F, 0F, 0F, 2F, 8F, 2F, CubeDeformation.f_171458_), PartPose.m_171419_(0F, 0F, 0F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    public ModelPart m_142109_() { return root; }

    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Three rings of four rods circling the head, as vanilla's blaze.
        float f = ageInTicks * (float) Math.PI * -0.1F;
        for (int i = 0; i < 4; i++, f += (float) Math.PI / 2F) set(upperBodyParts[i], -2F + Mth.m_14089_(((float) (i * 2) + ageInTicks) * 0.25F), f, 9F);
        f = ((float) Math.PI / 4F) + ageInTicks * (float) Math.PI * 0.03F;
        for (int i = 4; i < 8; i++, f += (float) Math.PI / 2F) set(upperBodyParts[i], 2F + Mth.m_14089_(((float) (i * 2) + ageInTicks) * 0.25F), f, 7F);
        f = 0.47123894F + ageInTicks * (float) Math.PI * -0.05F;
        for (int i = 8; i < 12; i++, f += (float) Math.PI / 2F) set(upperBodyParts[i], 11F + Mth.m_14089_(((float) i * 1.5F + ageInTicks) * 0.5F), f, 5F);
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }

    private static void set(ModelPart part, float y, float angle, float radius) {
        part.f_104201_ = y;
        part.f_104200_ = Mth.m_14089_(angle) * radius;
        part.f_104202_ = Mth.m_14031_(angle) * radius;
    }
}
