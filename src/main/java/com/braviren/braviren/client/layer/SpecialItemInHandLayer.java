/*
 * Item-in-hand layer for any model extending Modelspecial_action. It skips truly invisible
 * entities and entities whose two hands are both empty. It maps the two held stacks to the right
 * and left arms by the entity's main arm, and halves and raises everything when the model's
 * f_102610_ is set. Each non-empty stack then goes through renderArmWithItem. That method chooses
 * between two arm anchors and offsets, calls Main.spearInHandLayer and draws the item in the same
 * pose.
 */
package com.braviren.braviren.client.layer;

import com.braviren.braviren.client.model.Modelspecial_action;
import com.braviren.braviren.item.Tool.ItemToolBaseSpearBase;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class SpecialItemInHandLayer<T extends LivingEntity, M extends Modelspecial_action<T>>
        extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public SpecialItemInHandLayer(
            RenderLayerParent<T, M> pRenderer, ItemInHandRenderer pItemInHandRenderer
    ) {
        super(pRenderer);
        this.itemInHandRenderer = pItemInHandRenderer;
    }

    public void m_6494_(
            PoseStack pPoseStack,
            MultiBufferSource pBuffer,
            int pPackedLight,
            T pLivingEntity,
            float pLimbSwing,
            float pLimbSwingAmount,
            float pPartialTick,
            float pAgeInTicks,
            float pNetHeadYaw,
            float pHeadPitch
    ) {
        if(EntityAndItemFind.isTrueInvisible(pLivingEntity))return;
        boolean flag = pLivingEntity.m_5737_() == HumanoidArm.RIGHT;
        // When m_5737_ is RIGHT, the m_21205_ stack goes to the right arm and the m_21206_ stack
        // to the left arm; otherwise the two are swapped.
        ItemStack itemstack = flag ? pLivingEntity.m_21206_() : pLivingEntity.m_21205_();
        ItemStack itemstack1 = flag ? pLivingEntity.m_21205_() : pLivingEntity.m_21206_();
        if (!itemstack.m_41619_() || !itemstack1.m_41619_()) {
            pPoseStack.m_85836_();
            // This shift and half scale are applied once, outside both arm calls, so they affect
            // both items; the final pop removes them.
            if(this.m_117386_().f_102610_){
                pPoseStack.m_252880_(0.0F, 0.75F,0);
                float f = 0.5F;
                pPoseStack.m_85841_(0.5F, 0.5F, 0.5F);
            }
            // The right arm is drawn before the left; renderArmWithItem pushes and pops its own
            // pose, so the first call's transforms do not affect the second.
            this.renderArmWithItem(pLivingEntity, itemstack1, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, pPoseStack, pBuffer, pPackedLight);
            this.renderArmWithItem(pLivingEntity, itemstack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, pPoseStack, pBuffer, pPackedLight);
            pPoseStack.m_85849_();
        }
    }

    protected void renderArmWithItem(
            LivingEntity pLivingEntity,
            ItemStack pItemStack,
            ItemDisplayContext pDisplayContext,
            HumanoidArm pArm,
            PoseStack pPoseStack,
            MultiBufferSource pBuffer,
            int pCombinedLight
    ) {
        if (!pItemStack.m_41619_()) {
            pPoseStack.m_85836_();
            // Spears that return false from otherAnimSpear are anchored with translateToHandOld;
            // every other item, including spears that return true, uses the model's m_6002_
            // through an ArmedModel cast.
            if(pItemStack.m_41720_() instanceof ItemToolBaseSpearBase itemToolBaseSpearBase && !itemToolBaseSpearBase.otherAnimSpear()){
                this.m_117386_().translateToHandOld(pArm, pPoseStack);
                pPoseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
                pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
                boolean flag = pArm == HumanoidArm.LEFT;
                // Offsets the spear sideways by 1/16 of a block, -0.0625 on the left arm and
                // +0.0625 on the right, and pushes it 0.625 forward instead of the 0.125 used in
                // the other branch.
                pPoseStack.m_252880_((float)(flag ? -1 : 1) / 16.0F, 0.125F, -0.625F);
                // Main.spearInHandLayer gets the same pose stack as the item, before the item is
                // drawn, so anything it adds sits at the hand's position and orientation.
                Main.spearInHandLayer(this.m_117386_(),pLivingEntity,pItemStack,pDisplayContext,pArm,pPoseStack,pBuffer,pCombinedLight);
                this.itemInHandRenderer.m_269530_(pLivingEntity, pItemStack, pDisplayContext, flag, pPoseStack, pBuffer, pCombinedLight);
            }
            else {
                ((ArmedModel) this.m_117386_()).m_6002_(pArm, pPoseStack);
                pPoseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
                pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
                boolean flag = pArm == HumanoidArm.LEFT;
                pPoseStack.m_252880_(0, 0.125F, -0.125F);
                Main.spearInHandLayer(this.m_117386_(),pLivingEntity,pItemStack,pDisplayContext,pArm,pPoseStack,pBuffer,pCombinedLight);
                this.itemInHandRenderer.m_269530_(pLivingEntity, pItemStack, pDisplayContext, flag, pPoseStack, pBuffer, pCombinedLight);
            }
            pPoseStack.m_85849_();
        }
    }
}
