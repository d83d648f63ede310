/*
 * Tests standalone spell pieces: spell clouds, falling debris blocks, temporary light blocks,
 * redstone laser blocks and the invisible lightning bolt. Each test starts its own host, places or
 * spawns one object, advances a set number of ticks, and checks effects, position, block state or
 * removal at exact tick counts. Apart from the static helper ally, taken from AreaSpellTest,
 * nothing is shared between tests.
 */
package com.braviren.braviren.entity.Other;

import static com.braviren.braviren.entity.Other.AreaSpellTest.ally;
import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.block.BravirenLightBlock;
import com.braviren.braviren.block.RedstoneLaserBlock;
import com.braviren.braviren.entity.Interface.BravirenChangeLightningBolt;
import com.braviren.braviren.entity.Other.FallingBlock.BaseFallingBlock;
import com.braviren.braviren.entity.Other.FallingBlock.BravirenFallingBlock;
import com.braviren.braviren.entity.Other.Other.InvisibleLightningBolt;
import com.braviren.braviren.entity.Other.SpellCloud.SpellCloudEntity;
import com.braviren.braviren.init.BravirenBlocks;
import com.braviren.braviren.init.BravirenEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.StandInHost;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/** Spell clouds, thrown debris, the temporary light and redstone laser blocks, and the invisible lightning bolt. */
class SpellBlockTest {
    @Test
    void spellCloudHelpsAlliesAndHarmsOthers() {
        StandInHost host = StandInHost.start();
        // The friend is made an ally through ally while the enemy is spawned plainly, and that is
        // the only difference between them.
        LivingEntity friend = ally(host, EntityType.f_20492_, 1.5, 0.5);
        LivingEntity enemy = host.spawn(EntityType.f_20568_, -0.5, 0, 1.5);
        SpellCloudEntity cloud = new SpellCloudEntity(host.level, 0.5, 0, 0.5);
        cloud.m_19718_(host.player);
        // The cloud carries two effects; the checks below expect the first only on the ally and
        // the second only on the enemy.
        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19605_, 200));
        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19614_, 200));
        // The value 1000 given here is what must set the cloud's life in place of the defaults.
        cloud.m_19734_(1000);
        host.level.m_7967_(cloud);
        host.tick(30);
        assertTrue(friend.m_21023_(MobEffects.f_19605_));
        assertFalse(friend.m_21023_(MobEffects.f_19614_));
        assertTrue(enemy.m_21023_(MobEffects.f_19614_));
        assertFalse(enemy.m_21023_(MobEffects.f_19605_));
        host.tick(600); // past the 20 + 600 ticks of a cloud with the defaults
        assertFalse(cloud.m_213877_(), "it lasts its own duration");
        // Another 400 ticks brings the total to 1030, past the 1000 given, so the cloud must be
        // removed by now.
        host.tick(400);
        assertTrue(cloud.m_213877_());
    }

    @Test
    void debrisBlockHopsInPlaceOrFallsAndVanishes() {
        StandInHost host = StandInHost.start();
        BlockState stone = Blocks.f_50069_.m_49966_();
        // Built with 1.0F and no explicit position; after 5 ticks it is in RENDER_MOVE with animY
        // above 3 while its Y stays 0, so the hop moves only the drawn offset.
        BravirenFallingBlock hop = new BravirenFallingBlock(host.level, stone, 1.0F);
        hop.m_6034_(2.5, 0, 2.5);
        host.level.m_7967_(hop);
        host.tick(5);
        assertEquals(BaseFallingBlock.FallingMoveType.RENDER_MOVE, hop.getMode());
        assertTrue(hop.animY > 3.0F);
        assertEquals(0.0, hop.m_20186_());
        // The block must be removed within 25 ticks of being spawned.
        host.tick(20);
        assertTrue(hop.m_213877_());

        // This one is built at height 3 with 10 and really falls: its Y drops below 3 within 10
        // ticks, and it is removed within 50.
        BravirenFallingBlock fall = new BravirenFallingBlock(host.level, 4.5, 3, 4.5, stone, 10);
        host.level.m_7967_(fall);
        host.tick(10);
        assertTrue(fall.m_20186_() < 3.0);
        host.tick(40);
        assertTrue(fall.m_213877_());
    }

    @Test
    void temporaryLightKeepsTheBrighterLightAndGoesOut() {
        StandInHost host = StandInHost.start();
        BlockPos pos = new BlockPos(1, 2, 1);
        assertTrue(BravirenLightBlock.placeLight(host.level, pos, 12, 40));
        // A dimmer level of 5 at the same spot returns false and leaves the level at 12.
        assertFalse(BravirenLightBlock.placeLight(host.level, pos, 5, 40));
        BlockState light = host.level.m_8055_(pos);
        assertEquals(BravirenBlocks.BRAVIREN_LIGHT.get(), light.m_60734_());
        assertEquals(12, light.m_60791_());
        // The light was placed with 40 ticks, so it is still there after 39 and gone after 41.
        host.tick(39);
        assertEquals(BravirenBlocks.BRAVIREN_LIGHT.get(), host.level.m_8055_(pos).m_60734_());
        host.tick(2);
        assertTrue(host.level.m_8055_(pos).m_60795_());

        // A tick count off the table still lasts that long, and a light placed in water gives the water back.
        BlockPos wet = new BlockPos(3, 2, 1);
        host.level.m_46597_(wet, Blocks.f_49990_.m_49966_());
        assertTrue(BravirenLightBlock.placeLight(host.level, wet, 10, 1000));
        assertTrue(host.level.m_8055_(wet).m_61143_(BravirenLightBlock.WATERLOGGED));
        // A light placed with 1000 ticks is still present at tick 999 and is water again at tick
        // 1000.
        host.tick(999);
        assertEquals(BravirenBlocks.BRAVIREN_LIGHT.get(), host.level.m_8055_(wet).m_60734_());
        host.tick(1);
        assertSame(Blocks.f_49990_, host.level.m_8055_(wet).m_60734_());
    }

    @Test
    void redstoneLaserPowersItsFacingOnlyAndRemovesItself() {
        StandInHost host = StandInHost.start();
        BlockPos pos = new BlockPos(1, 1, 1);
        // The laser is placed facing east, so m_60746_ must give 15 toward east and 0 upward.
        host.level.m_46597_(pos, BravirenBlocks.REDSTONE_LASER.get().m_49966_().m_61124_(RedstoneLaserBlock.FACING, Direction.EAST));
        BlockState laser = host.level.m_8055_(pos);
        assertEquals(15, laser.m_60746_(host.level, pos, Direction.EAST));
        assertEquals(0, laser.m_60746_(host.level, pos, Direction.UP));
        // The laser lasts beyond 4 ticks but is gone by tick 6.
        host.tick(4);
        assertEquals(BravirenBlocks.REDSTONE_LASER.get(), host.level.m_8055_(pos).m_60734_());
        host.tick(2);
        assertTrue(host.level.m_8055_(pos).m_60795_());
    }

    @Test
    void invisibleLightningBoltRunsItsOwnSilentCountdown() {
        StandInHost host = StandInHost.start();
        InvisibleLightningBolt bolt = host.spawn(BravirenEntityType.INVISIBLE_LIGHTNING_BOLT.get(), 3.5, 0, 3.5);
        ((BravirenChangeLightningBolt) bolt).setCanNotSeeBraviren(true);
        LivingEntity near = host.spawn(EntityType.f_20568_, 4.5, 0, 3.5);
        host.tick(1);
        assertEquals(1, bolt.f_19797_); // only its own tick ran, not the vanilla one as well
        // The host records events as strings, and no thunder event may be among them.
        assertTrue(host.level.events.stream().noneMatch(e -> e.startsWith("lightning thunder")));
        assertFalse(near.m_6060_(), "it sets nothing on fire");
        // The bolt must be removed within 61 ticks, and an advancement event must be recorded
        // naming the player's m_20148_.
        host.tick(60);
        assertTrue(bolt.m_213877_());
        assertTrue(host.level.events.stream().anyMatch(e -> e.startsWith("advancement lightning_strike " + host.player.m_20148_())));
    }
}
