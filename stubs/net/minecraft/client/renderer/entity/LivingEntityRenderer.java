// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_; // model
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>(); // layers

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        f_115290_ = model;
        f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); } // addLayer

    public M m_7200_() { return f_115290_; } // getModel

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.m_85836_();
        f_115290_.f_102608_ = entity.m_21324_(partialTick);
        f_115290_.f_102609_ = entity.m_20159_();
        f_115290_.f_102610_ = entity.m_6162_();
        float bodyRot = Mth.m_14189_(partialTick, entity.f_20884_, entity.f_20883_);
        float headRot = Mth.m_14189_(partialTick, entity.f_20886_, entity.f_20885_);
        float netHeadYaw = headRot - bodyRot;
        float headPitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());
        float ageInTicks = entity.f_19797_ + partialTick;
        m_7523_(entity, poseStack, ageInTicks, bodyRot, partialTick);
        poseStack.m_85841_(-1F, -1F, 1F);
        m_7546_(entity, poseStack, partialTick);
        poseStack.m_252880_(0F, -1.501F, 0F);
        float limbSpeed = 0F, limbPos = 0F;
        // Unlike vanilla, limb position is not tripled for babies.
        if (!entity.m_20159_() && entity.m_6084_()) {
            limbSpeed = Math.min(entity.f_267362_.m_267711_(partialTick), 1F);
            limbPos = entity.f_267362_.m_267590_(partialTick);
        }
        f_115290_.m_6839_(entity, limbPos, limbSpeed, partialTick);
        f_115290_.m_6973_(entity, limbPos, limbSpeed, ageInTicks, netHeadYaw, headPitch);
        // An invisible entity is skipped outright, whereas vanilla still draws it faintly when the
        // local player can see it.
        if (!entity.m_20145_()) {
            int overlay = entity.f_20916_ > 0 || entity.f_20919_ > 0 ? 3 << 16 : OverlayTexture.f_118083_; // hurt: red overlay row
            f_115290_.m_7695_(poseStack, buffer.m_6299_(f_115290_.m_103119_(m_5478_(entity))), light, overlay, 1F, 1F, 1F, 1F);
        }
        if (!entity.m_5833_())
            for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(poseStack, buffer, light, entity, limbPos, limbSpeed, partialTick, ageInTicks, netHeadYaw, headPitch);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, light);
    }

    protected boolean m_5936_(T entity) { return entity.m_146890_(); } // isShaking: fully frozen

    /**
     * Sleeping poses and the upside-down name-tag flip from vanilla are not handled.
     */
    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float bodyRot, float partialTick) { // setupRotations
        if (m_5936_(entity)) bodyRot += (float) (Math.cos((double) entity.f_19797_ * 3.25D) * Math.PI * 0.4D);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180F - bodyRot));
        if (entity.f_20919_ > 0) {
            float f = Mth.m_14116_(((float) entity.f_20919_ + partialTick - 1F) / 20F * 1.6F);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(Math.min(f, 1F) * 90F));
        }
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {} // scale
}
