/*
 * Render layer that draws worn armour on the horse entity. It does nothing for a horse that
 * EntityAndItemFind reports as truly invisible, or when the stack from m_30722_ is not a
 * HorseArmorItem. Otherwise it poses a separate armour model with the same animation values as the
 * horse. It draws that model once with the item's texture, tinted by the dye colour or plain
 * white. If the item implements both beast armour interfaces and reports an overlay, it draws a
 * second, untinted pass with the overlay texture.
 */
package com.braviren.braviren.client.layer;

import com.braviren.braviren.client.model.Modeljerotes_horse;
import com.braviren.braviren.client.model.Modeljerotes_horse_armor;
import com.braviren.braviren.entity.Mob.BravirenHorseEntity;
import com.braviren.braviren.item.Interface.ItemBaseWarBeastArmor;
import com.braviren.braviren.item.Interface.ItemBeastArmor;
import com.braviren.braviren.util.EntityAndItemFind;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.DyeableHorseArmorItem;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;

public class BravirenHorseArmorLayer extends RenderLayer<BravirenHorseEntity, Modeljerotes_horse<BravirenHorseEntity>> {
    private final Modeljerotes_horse<BravirenHorseEntity> model;

    public BravirenHorseArmorLayer(RenderLayerParent<BravirenHorseEntity, Modeljerotes_horse<BravirenHorseEntity>> pRenderer, EntityModelSet pModelSet) {
        super(pRenderer);
        // The armour model is built once per layer from the baked part at
        // Modeljerotes_horse_armor.LAYER_LOCATION and reused on every frame.
        this.model = new Modeljerotes_horse_armor<>(pModelSet.m_171103_(Modeljerotes_horse_armor.LAYER_LOCATION));
    }

    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, BravirenHorseEntity pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        if(EntityAndItemFind.isTrueInvisible(pLivingEntity))return;
        ItemStack itemstack = pLivingEntity.m_30722_();
        if (itemstack.m_41720_() instanceof HorseArmorItem) {
            HorseArmorItem horsearmoritem = (HorseArmorItem)itemstack.m_41720_();
            // The parent model's m_102624_ is called with the armour model before that model is
            // posed with the horse's limb, tick and head values, so both meshes share the same
            // state for this frame.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
            this.model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
            float f;
            float f1;
            float f2;
            if (horsearmoritem instanceof DyeableHorseArmorItem) {
                int i = ((DyeableHorseArmorItem)horsearmoritem).m_41121_(itemstack);
                // Unpacks the 0xRRGGBB colour into 0 to 1 floats; for example, 0xA06540 gives
                // 160/255 ≈ 0.627, 101/255 ≈ 0.396 and 64/255 ≈ 0.251.
                f = (float)(i >> 16 & 255) / 255.0F;
                f1 = (float)(i >> 8 & 255) / 255.0F;
                f2 = (float)(i & 255) / 255.0F;
            } else {
                f = 1.0F;
                f1 = 1.0F;
                f2 = 1.0F;
            }

            VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(horsearmoritem.m_41367_()));
            this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, f, f1, f2, 1.0F);

            // Both interfaces are required: the flag comes from ItemBeastArmor and the texture
            // from ItemBaseWarBeastArmor. The overlay is drawn after the base pass with a white
            // tint, so the dye colour never reaches it.
            if (itemstack.m_41720_() instanceof ItemBeastArmor itemBeastArmor && itemstack.m_41720_() instanceof ItemBaseWarBeastArmor itemBaseWarBeastArmor) {
                if (itemBeastArmor.hasOverlay()) {
                    VertexConsumer vertexconsumer2 = pBuffer.m_6299_(RenderType.m_110458_(itemBaseWarBeastArmor.getTextureOverlay()));
                    this.model.m_7695_(pPoseStack, vertexconsumer2, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
                }
            }
        }
    }
}
