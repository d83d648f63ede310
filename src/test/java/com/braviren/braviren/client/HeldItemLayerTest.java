/*
 * Checks where a client-side human draws its held item. A spear and a javelin are each put in the
 * main hand, and the centres of their single item quads are compared. Then the human is made truly
 * invisible and must draw no item at all. The helpers draw from one fixed pose and read only the
 * buffer for one render type.
 */
package com.braviren.braviren.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.init.BravirenMobEffects;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.server.StandInHost;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

/** A human holds its item in the hand, a spear pushed forward along it; a truly invisible one shows no item. */
class HeldItemLayerTest {
    @Test
    void heldSpearIsDrawnFurtherAlongTheHand() {
        StandInHost.start();
        ClientLevel level = new ClientLevel();
        Minecraft.m_91087_().m_91156_(level);
        HumanEntity human = BravirenEntityType.HUMAN.get().m_20615_(level);
        level.m_7967_(human);
        Vector3d spear = heldItemCentre(human, BravirenItems.BONE_THROWING_SPEAR_OF_SPEAR.get());
        Vector3d javelin = heldItemCentre(human, BravirenItems.SIMPLE_JAVELIN.get());
        // Both hang from the same idle arm; the spear is moved 1/16 outward and half a block further forward.
        assertEquals(Math.hypot(1 / 16.0, 0.5), spear.distance(javelin), 1e-4, "the spear sits further along the hand");

        // The effect applies to the same human still holding the javelin, so an empty result means
        // the item layer is hidden.
        human.m_7292_(new MobEffectInstance(BravirenMobEffects.TRUE_INVISIBLE.get(), 100));
        assertTrue(itemVertices(human).isEmpty(), "no held item while truly invisible");
    }

    /**
     * Swaps the main-hand item, expects exactly one quad of four vertices, and averages them into
     * the quad's centre.
     */
    private static Vector3d heldItemCentre(HumanEntity human, Item item) {
        human.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        List<BufferBuilder.Vertex> quad = itemVertices(human);
        assertEquals(4, quad.size());
        Vector3d c = new Vector3d();
        for (BufferBuilder.Vertex v : quad) c.add(v.x() / 4, v.y() / 4, v.z() / 4);
        return c;
    }

    private static List<BufferBuilder.Vertex> itemVertices(HumanEntity human) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Minecraft.m_91087_().m_91290_().m_114384_(human, 0, 0, 2, 0F, 0.5F, new PoseStack(), buffers, 15728880);
        // Only the buffer under m_110463_'s render type is read. An absent buffer yields an empty
        // list rather than null.
        BufferBuilder items = buffers.buffers.get(RenderType.m_110463_());
        return items == null ? List.of() : items.vertices;
    }
}
