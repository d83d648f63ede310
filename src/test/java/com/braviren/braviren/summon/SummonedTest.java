/*
 * Exercises the combat and utility behaviour of each summon type in a fresh StandInHost, mostly by
 * giving it a target and ticking until a result shows. Where an outcome depends on chance,
 * Dice.roll fixes the entity's rolls with Dice.fixed so the run is repeatable. Loops have tick
 * limits and stop as soon as the target is hurt, so the assertions after them check for success,
 * not an exact timing. The nested Bowman class implements BravirenChangeStray so that the last
 * test can compare a parched and an unparched archer with the same goal.
 */
package com.braviren.braviren.summon;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.Dice;
import com.braviren.braviren.entity.MagicSummoned.Blaze.BravirenBlazeEntity;
import com.braviren.braviren.entity.MagicSummoned.IronGolem.BravirenIronGoelmEntity;
import com.braviren.braviren.entity.MagicSummoned.SnowGolem.BravirenSnowGoelmEntity;
import com.braviren.braviren.entity.MagicSummoned.Vex.BravirenVexEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.BlazeFireballEntity;
import com.braviren.braviren.goal.BravirenBaseTamableAnimalGoHomeGoal;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.util.AttackFind;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.StandInHost;
import com.braviren.braviren.entity.Interface.BravirenChangeStray;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** The summoned Blaze casts its fireballs, the golems and the Vex attack a target, the Iron Golem offers a flower; a parched bowman shoots slower. */
class SummonedTest {
    @Test
    void blazeChargesThenCastsFireballsThatHurtTheTarget() throws ReflectiveOperationException {
        StandInHost host = StandInHost.start();
        BravirenBlazeEntity blaze = Dice.roll(host.spawn(BravirenEntityType.BRAVIREN_BLAZE.get(), 0.5, 0, 0.5), Dice.fixed(bound -> 0, 0.5F)); // every 1-in-n roll comes up, every spread the middle
        LivingEntity target = host.spawn(EntityType.f_20460_, 8.5, 0, 0.5);
        blaze.m_6710_(target);
        boolean charged = false;
        // Stops at the first damage or after 200 ticks. charged records whether m_6060_ was true
        // on any tick before that.
        for (int t = 0; t < 200 && target.m_21223_() == target.m_21233_(); t++) {
            host.tick(1);
            charged |= blaze.m_6060_();
        }
        assertTrue(charged);
        assertTrue(target.m_21223_() < target.m_21233_(), "fireballs hurt the target");
    }

    @Test
    void blazeFiresThreeFireballsAfterItsCharge() {
        StandInHost host = StandInHost.start();
        BravirenBlazeEntity blaze = host.spawn(BravirenEntityType.BRAVIREN_BLAZE.get(), 0.5, 0, 0.5);
        LivingEntity target = host.spawn(EntityType.f_20460_, 8.5, 0, 0.5);
        blaze.m_6710_(target);
        // The same fireball appears in the results of successive ticks, so a set counts each one
        // once. Three distinct entities means three shots.
        Set<BlazeFireballEntity> shots = new HashSet<>();
        for (int t = 0; t < 200; t++) { // its charge, three shots and part of its rest
            host.tick(1);
            shots.addAll(host.level.m_45976_(BlazeFireballEntity.class, new AABB(-20, -20, -20, 20, 20, 20)));
        }
        assertEquals(3, shots.size());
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
            // The check runs after each tick, including the tick of the hit, so an upward speed
            // above 0.2 is seen whenever the hit gives one.
            launched |= target.m_20184_().f_82480_ > 0.2;
        }
        assertTrue(target.m_21223_() <= target.m_21233_() - 7.5F, "hit for at least 7.5");
        assertTrue(launched || target.m_20184_().f_82480_ > 0.2, "thrown upward");

        golem.m_21153_(50.0F);
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42416_, 2));
        host.player.m_36157_(golem, InteractionHand.MAIN_HAND);
        // One iron ingot heals 25: from 50 to 75. One of the two ingots in the stack is used up.
        assertEquals(75.0F, golem.m_21223_());
        assertEquals(1, host.player.m_21205_().m_41613_());
    }

    @Test // a summon in sit-and-wander away from home: the tamable go-home goal takes it back
    void aWanderingSummonGoesHomeThroughTheTamableGoal() {
        StandInHost host = StandInHost.start();
        BravirenIronGoelmEntity golem = host.spawn(BravirenEntityType.BRAVIREN_IRON_GOLEM.get(), 3.5, 0, 0.5);
        golem.tame(host.player);
        // One interaction moves the tamed golem from follow to sit and wander, which makes (3.5,
        // 0, 0.5) its home. Moving it six blocks away then starts the go-home goal within two
        // ticks.
        host.player.m_36157_(golem, InteractionHand.MAIN_HAND); // sit and wander, home here
        golem.m_6034_(9.5, 0, 0.5);
        host.tick(2);
        assertTrue(golem.isGoingHome());
        assertTrue(golem.f_21345_.m_25386_().anyMatch(w -> w.m_26015_() instanceof BravirenBaseTamableAnimalGoHomeGoal));
    }

    @Test
    void ironGolemOffersAFlowerToANearbyVillagerByDay() throws ReflectiveOperationException {
        StandInHost host = StandInHost.start();
        host.level.m_8615_(23900); // 100 ticks before dawn
        BravirenIronGoelmEntity golem = host.spawn(BravirenEntityType.BRAVIREN_IRON_GOLEM.get(), 0.5, 0, 0.5);
        // This second golem stands 60 blocks from the only villager, so it has no one to offer a
        // flower to.
        BravirenIronGoelmEntity alone = host.spawn(BravirenEntityType.BRAVIREN_IRON_GOLEM.get(), 60.5, 0, 0.5);
        LivingEntity villager = host.spawn(EntityType.f_20492_, 2.5, 0, 0.5);
        host.player.m_7998_(golem, true); // a ridden golem can't stroll (a stroll outranks the offer and cuts it short)
        for (BravirenIronGoelmEntity g : new BravirenIronGoelmEntity[] {golem, alone}) Dice.roll(g, Dice.fixed(bound -> 0, 0.5F)); // each 1-in-8000 offer roll comes up
        // Runs until the offer starts, with a limit of 240000 ticks. The daytime check after the
        // loop shows that it did not start in the 100 night ticks.
        for (int t = 0; t < 240000 && golem.getOfferFlowerTick() == 0; t++) host.tick(1);
        assertTrue(host.level.m_46461_(), "only by day");
        // The goal keeps the head on the villager, the poppy shown, until it stops (event 34 withdraws the poppy) 400 ticks on.
        host.level.events.clear();
        int shown = 0, held = 0;
        for (; held < 2000 && host.level.events.stream().noneMatch(e -> e.startsWith("entityEvent 34 ")); held++) {
            if (golem.getOfferFlowerTick() > 0) shown++;
            // Gives the yaw that faces the villager: atan2 of the z and x offsets, in degrees,
            // minus 90. With the villager 2 blocks along x and the same z, atan2(0, 2) = 0, so the
            // yaw is −90. The head must stay within 1 degree of it.
            double yaw = Math.toDegrees(Math.atan2(villager.m_20189_() - golem.m_20189_(), villager.m_20185_() - golem.m_20185_())) - 90;
            assertEquals(0, net.minecraft.util.Mth.m_14177_((float) (golem.m_6080_() - yaw)), 1, "faces the villager");
            host.tick(1);
        }
        // Both the ticks with the poppy shown and the ticks until event 34 must be 400 give or
        // take 2.
        assertTrue(Math.abs(shown - 400) <= 2 && Math.abs(held - 400) <= 2, "a 400-tick offer: poppy " + shown + ", goal " + held);
        assertEquals(0, alone.getOfferFlowerTick(), "no villager, no flower");
    }

    @Test
    void snowGolemThrowsSnowballsAtItsTarget() {
        StandInHost host = StandInHost.start();
        BravirenSnowGoelmEntity golem = host.spawn(BravirenEntityType.BRAVIREN_SNOW_GOLEM.get(), 0.5, 0, 0.5);
        LivingEntity target = host.spawn(EntityType.f_20551_, 6.5, 0, 0.5);
        golem.m_6710_(target);
        boolean thrown = false;
        // Stops at the first damage or after 100 ticks, and records whether any snowball existed
        // in the world on any tick.
        for (int t = 0; t < 100 && target.m_21223_() == target.m_21233_(); t++) {
            host.tick(1);
            thrown |= host.level.allEntities().stream().anyMatch(e -> e instanceof Snowball);
        }
        assertTrue(thrown);
        assertTrue(target.m_21223_() < target.m_21233_(), "snowballs hurt a blaze");
    }

    /** Shears take the golem's pumpkin off by right-click; a carved pumpkin or a jack o'lantern puts it back, but not on a golem that has one. */
    @Test
    void snowGolemShearedByRightClickGetsItsPumpkinBack() {
        StandInHost host = StandInHost.start();
        BravirenSnowGoelmEntity golem = host.spawn(BravirenEntityType.BRAVIREN_SNOW_GOLEM.get(), 0.5, 0, 1.5);
        for (Item pumpkin : new Item[] {Items.f_42047_, Items.f_42055_}) {
            // Each round uses fresh shears, so one shearing leaves exactly 1 point of wear.
            host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42574_));
            assertEquals(InteractionResult.SUCCESS, host.player.m_36157_(golem, InteractionHand.MAIN_HAND));
            assertFalse(golem.hasPumpkin(), "sheared");
            assertEquals(1, host.player.m_21205_().m_41773_(), "the shears wear");
            host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(pumpkin));
            host.player.m_36157_(golem, InteractionHand.MAIN_HAND);
            assertTrue(golem.hasPumpkin(), pumpkin + " restores the head");
        }
        // Two drops of the first pumpkin item: both shearings drop that item, whichever of the two
        // items had restored the head.
        assertEquals(2, host.level.allEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(Items.f_42047_)).count(), "each shearing drops the pumpkin");
        host.level.events.clear();
        // The golem has a head again here, so the interaction must not return CONSUME or play that
        // sound.
        assertNotEquals(InteractionResult.CONSUME, host.player.m_36157_(golem, InteractionHand.MAIN_HAND));
        assertTrue(host.level.events.stream().noneMatch(e -> e.startsWith("sound " + SoundEvents.f_12296_)), "a second pumpkin is refused");
    }

    @Test
    void snowGolemLeavesSnowOnlyWithMobGriefingAndMeltsInAHotBiome() {
        StandInHost host = StandInHost.start();
        BravirenSnowGoelmEntity golem = host.spawn(BravirenEntityType.BRAVIREN_SNOW_GOLEM.get(), 0.5, 0, 0.5);
        golem.m_21557_(true);
        GameRules.BooleanValue mobGriefing = host.level.m_46469_().m_46170_(GameRules.f_46132_);
        // With mob griefing off, the golem's block is not snow after two ticks. Turning it on
        // gives snow within two more.
        mobGriefing.m_46246_(false, null); // /gamerule mobGriefing false
        host.tick(2);
        assertNotSame(Blocks.f_50125_, host.level.m_8055_(golem.m_20183_()).m_60734_());
        mobGriefing.m_46246_(true, null);
        host.tick(2);
        assertSame(Blocks.f_50125_, host.level.m_8055_(golem.m_20183_()).m_60734_());
        assertEquals(golem.m_21233_(), golem.m_21223_(), "no harm in the plains");
        host.level.biome = Level.DESERT;
        // In the desert biome, one tick takes exactly 1 health.
        host.tick(1);
        assertEquals(golem.m_21233_() - 1, golem.m_21223_(), "melts in the desert");
    }

    @Test
    void vexChargesItsTargetAndHealsOverTime() throws ReflectiveOperationException {
        StandInHost host = StandInHost.start();
        BravirenVexEntity vex = Dice.roll(host.spawn(BravirenEntityType.BRAVIREN_VEX.get(), 0.5, 1, 0.5), Dice.fixed(bound -> 0, 0.5F)); // its 1-in-n roll to charge comes up at once, a summon's 1-in-900 roll to heal 3 never
        LivingEntity target = host.spawn(EntityType.f_20455_, 5.5, 0, 0.5);
        vex.m_6710_(target);
        // Limited to 1200 ticks, it stops at the first damage the vex's charge does.
        for (int t = 0; t < 1200 && target.m_21223_() == target.m_21233_(); t++) host.tick(1);
        assertTrue(target.m_21223_() < target.m_21233_(), "the charge hits");

        vex.m_6710_(null);
        target.m_146870_();
        vex.m_21153_(5.0F);
        host.tick(20);
        // The target is removed so that nothing hurts the vex. Twenty ticks at 1 health per 10
        // ticks take it from 5 to 7.
        assertEquals(7.0F, vex.m_21223_(), "1 health every 10 ticks");
        assertTrue(vex.m_6673_(vex.m_269291_().m_268989_()), "no fall hurts it");
        assertTrue(vex.m_6673_(AttackFind.findDamageType(vex, BravirenDamageTypes.FIRE_MAGIC)), "nor the mod's fire");
        assertFalse(vex.m_6673_(vex.m_269291_().m_269387_()), "vanilla fire does");
    }

    /** A bow skeleton that says whether it is parched (nothing in the mod makes a Stray parched). */
    public static class Bowman extends Monster implements RangedAttackMob, BravirenChangeStray {
        /**
         * Bowman needs its own EntityType because it is built directly and added with m_7967_, not
         * through the host's spawn.
         */
        static final EntityType<Bowman> TYPE = new EntityType<>(Bowman::new, MobCategory.MONSTER, false, EntityDimensions.m_20395_(0.6F, 1.99F));
        boolean parched;
        /**
         * Counts each call of m_6504_, so the test can count shots without any arrows.
         */
        int shots;
        public Bowman(EntityType<? extends Bowman> type, Level level) { super(type, level); }
        /**
         * Its only goal is a RangedBowAttackGoal with speed 1.0, interval 20 and range 15. The
         * target is about 8 blocks from either bowman, well inside that range.
         */
        protected void m_8099_() { f_21345_.m_25352_(4, new RangedBowAttackGoal<>(this, 1.0, 20, 15.0F)); }
        public void m_6504_(LivingEntity target, float power) { shots++; }
        public boolean isBravirenParched() { return parched; }
    }

    @Test
    void aParchedBowmanShootsEvery50Ticks() {
        StandInHost host = StandInHost.start();
        LivingEntity target = host.spawn(EntityType.f_20492_, 0.5, 0, 8.5);
        Bowman plain = new Bowman(Bowman.TYPE, host.level), parched = new Bowman(Bowman.TYPE, host.level);
        parched.parched = true;
        plain.m_6034_(0.5, 0, 0.5);
        parched.m_6034_(2.5, 0, 0.5);
        for (Bowman b : new Bowman[]{plain, parched}) { host.level.m_7967_(b); b.m_6710_(target); }
        // Over 201 ticks, the plain bowman's 10 shots work out to one about every 20 ticks. The
        // parched one's 4 shots work out to one about every 50.
        host.tick(201);
        assertEquals(10, plain.shots);
        assertEquals(4, parched.shots);
    }
}
