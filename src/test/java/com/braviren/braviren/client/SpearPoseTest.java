/*
 * Builds the javelin model from its baked layer and poses it for an entity holding a javelin, once
 * idle and once while the item is in use. It then compares the rotations of the arm part f_102811_
 * between the two poses.
 */
package com.braviren.braviren.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.braviren.braviren.client.model.Modelspecial_action;
import com.braviren.braviren.init.BravirenItems;
import net.minecraft.client.Minecraft;
import net.minecraft.server.StandInHost;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** While a spear-use item (a javelin) is raised, the holding arm of a humanoid model points along the gaze, turned slightly inward. */
class SpearPoseTest {
    @Test
    void raisedJavelinArmFollowsTheGaze() {
        StandInHost host = StandInHost.start();
        Modelspecial_action<LivingEntity> model = new Modelspecial_action<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelspecial_action.LAYER_LOCATION));
        LivingEntity holder = host.spawn(EntityType.f_20455_, 0.5, 0, 3.5);
        holder.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenItems.SIMPLE_JAVELIN.get()));

        // The assertions below show that the last two arguments act as a head yaw of 20 degrees
        // and a pitch of 30 degrees.
        model.m_6973_(holder, 0F, 0F, 10F, 20F, 30F);
        float idle = model.f_102811_.f_104203_;

        holder.m_6672_(InteractionHand.MAIN_HAND);
        model.m_6973_(holder, 0F, 0F, 10F, 20F, 30F);
        float rad = (float) Math.PI / 180F;
        // 30 degrees is about 0.5236 rad, so the x rotation should be about 0.5236 - 1.5708 =
        // -1.0472. The y rotation should be 0.3491 - 0.1, about 0.2491.
        assertEquals(30F * rad - (float) Math.PI / 2F, model.f_102811_.f_104203_, 1e-4F);
        assertEquals(20F * rad - 0.1F, model.f_102811_.f_104204_, 1e-4F);
        assertNotEquals(idle, model.f_102811_.f_104203_);
    }
}
