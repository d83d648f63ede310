package com.braviren.braviren.summon;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.entity.MagicSummoned.Blaze.BravirenBlazeEntity;
import com.braviren.braviren.entity.MagicSummoned.IronGolem.BravirenIronGoelmEntity;
import com.braviren.braviren.entity.MagicSummoned.SnowGolem.BravirenSnowGoelmEntity;
import com.braviren.braviren.entity.MagicSummoned.Vex.BravirenVexEntity;
import com.braviren.braviren.init.BravirenEntityType;

import net.minecraft.server.StandInHost;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** Jobs I5–I8: the summoned Blaze casts its fireballs, the golems and the Vex attack a target. */
class SummonedTest {
    @Test
    void blazeChargesThenCastsFireballsThatHurtTheTarget() {
        StandInHost host = StandInHost.start();
        BravirenBlazeEntity blaze = host.spawn(BravirenEntityType.BRAVIREN_BLAZE.get(), 0.5, 0, 0.5);
        LivingEntity target = host.spawn(EntityType.f_20460_, 8.5, 0, 0.5);
        blaze.m_6710_(target);
        boolean charged = false;
        for (int t = 0; t < 200 && target.m_21223_() == target.m_21233_(); t++) {
            host.tick(1);
            charged |= blaze.m_6060_();
        }
        assertTrue(charged);
        assertTrue(target.m_21223_() < target.m_21233_(), "fireballs hurt the target");
    }

    @Test
    void ironGolemLaunchesItsTargetAndAnIronIngotHealsIt() {
        StandInHost host = StandInHost.start();
        BravirenIronGoelmEntity golem = host.spawn(BravirenEntityType.BRAVIREN_IRON_GOLEM.get(), 0.5, 0, 0.5);
        LivingEntity target = host.spawn(EntityType.f_20455_, 4.5, 0, 0.5);
        golem.m_6710_(target);
        boolean launched = false;
        for (int t = 0; t < 200 && target.m_21223_() == target.m_21233_(); t++) {
            host.tick(1);
            launched |= target.m_20184_().f_82480_ > 0.2;
        }
        assertTrue(target.m_21223_() <= target.m_21233_() - 7.5F, "hit for at least 7.5");
        assertTrue(launched || target.m_20184_().f_82480_ > 0.2, "thrown upward");

        golem.m_21153_(50.0F);
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42416_, 2));
        host.player.m_36157_(golem, InteractionHand.MAIN_HAND);
        assertEquals(75.0F, golem.m_21223_());
        assertEquals(1, host.player.m_21205_().m_41613_());
    }

    @Test
    void snowGolemThrowsSnowballsAtItsTarget() {
        StandInHost host = StandInHost.start();
        BravirenSnowGoelmEntity golem = host.spawn(BravirenEntityType.BRAVIREN_SNOW_GOLEM.get(), 0.5, 0, 0.5);
        LivingEntity target = host.spawn(EntityType.f_20551_, 6.5, 0, 0.5);
        golem.m_6710_(target);
        boolean thrown = false;
        for (int t = 0; t < 100 && target.m_21223_() == target.m_21233_(); t++) {
            host.tick(1);
            thrown |= host.level.allEntities().stream().anyMatch(e -> e instanceof Snowball);
        }
        assertTrue(thrown);
        assertTrue(target.m_21223_() < target.m_21233_(), "snowballs hurt a blaze");
    }

    @Test
    void vexChargesItsTargetAndHealsOverTime() {
        StandInHost host = StandInHost.start();
        BravirenVexEntity vex = host.spawn(BravirenEntityType.BRAVIREN_VEX.get(), 0.5, 1, 0.5);
        LivingEntity target = host.spawn(EntityType.f_20455_, 5.5, 0, 0.5);
        vex.m_6710_(target);
        for (int t = 0; t < 1200 && target.m_21223_() == target.m_21233_(); t++) host.tick(1);
        assertTrue(target.m_21223_() < target.m_21233_(), "the charge hits");

        vex.m_6710_(null);
        target.m_146870_();
        vex.m_21153_(5.0F);
        host.tick(20);
        assertEquals(7.0F, vex.m_21223_(), "1 health every 10 ticks");
        assertTrue(vex.m_6673_(vex.m_269291_().m_269387_()), "fire-immune");
    }
}
