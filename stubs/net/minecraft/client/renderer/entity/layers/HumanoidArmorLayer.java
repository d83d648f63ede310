// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private final A innerModel, outerModel;

    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, ModelManager modelManager) {
        super(renderer);
        this.innerModel = innerModel;
        this.outerModel = outerModel;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
            ItemStack stack = entity.m_6844_(slot);
            if (!(stack.m_41720_() instanceof ArmorItem armor) || armor.m_40402_() != slot) continue;
            A model = slot == EquipmentSlot.LEGS ? innerModel : outerModel;
            // Vanilla also copies the parent's pose and shows only the parts for the slot; here
            // the whole model is drawn.
            m_117386_().m_102624_(model);
            ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
            // Vanilla builds the path from the armor material's name, not the item's registry id,
            // and adds dye, trim and glint passes.
            ResourceLocation texture = new ResourceLocation(id.m_135827_(), "textures/models/armor/" + id.m_135815_() + (slot == EquipmentSlot.LEGS ? "_layer_2" : "_layer_1") + ".png");
            model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110458_(texture)), light, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
        }
    }
}
