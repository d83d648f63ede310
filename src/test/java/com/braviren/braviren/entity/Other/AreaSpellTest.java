/*
 * Casts area and one-shot spells from the player, or from a mob, at mobs placed around the origin
 * of a freshly started host. It then ticks the world and checks health, effects, velocities,
 * blocks and the spell entities left behind. Saving throws are switched off through a global
 * config flag before each test and back on after, so every save fails. The exception is a test
 * that turns saves back on and fixes the dice with rolls. Allies share a team with the player so
 * that spells which spare allies can be checked.
 */
package com.braviren.braviren.entity.Other;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.Dice;
import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.Other.FallingBlock.BravirenFallingBlock;
import com.braviren.braviren.entity.Other.OtherSpell.BravirenEvokerFangEntity;
import com.braviren.braviren.entity.Other.OtherSpell.CureWoundsEntity;
import com.braviren.braviren.entity.Other.OtherSpell.LifeMendEntity;
import com.braviren.braviren.entity.Other.OtherSpell.MagicBonfireEntity;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.spell.MagicSpell;
import com.braviren.braviren.spell.SpellType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.StandInHost;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.PlayerTeam;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Area and one-shot spells cast by the player at mobs it places. */
class AreaSpellTest {
    StandInHost host;

    @BeforeEach
    void start() {
        host = StandInHost.start();
        MainConfig.HaveSavingThrow = false; // every save fails: the full effect lands
    }

    @AfterEach
    void saves() {
        // The flag is static and shared between tests, so it is restored here after each test.
        MainConfig.HaveSavingThrow = true;
    }

    /**
     * Builds the spell, starts it and ticks one tick past its casting time, so the cast is
     * complete when this returns. Some effects still need further ticks.
     */
    static void cast(StandInHost host, SpellType type, int level, LivingEntity caster, Entity target) {
        MagicSpell spell = type.magicSpellGet(level, caster, target);
        spell.spellUse();
        host.tick(spell.getCastingTicks() + 1);
    }

    /**
     * Returns every entity of the class inside a 120-block cube centred on the origin, which holds
     * every placement in these tests.
     */
    static <T extends Entity> List<T> all(StandInHost host, Class<T> c) {
        return host.level.m_45976_(c, new AABB(-60, -60, -60, 60, 60, 60));
    }

    static <T extends LivingEntity> T mob(StandInHost host, EntityType<T> type, double x, double z) {
        return host.spawn(type, x, 0, z);
    }

    // An ally of the player: on the player's team.
    static <T extends LivingEntity> T ally(StandInHost host, EntityType<T> type, double x, double z) {
        // A new team is made, and both the player and the mob are added to it through the level's
        // scoreboard, keyed by each one's string id.
        T mob = mob(host, type, x, z);
        PlayerTeam team = new PlayerTeam();
        host.level.m_6188_().m_6546_(host.player.m_20149_(), team);
        host.level.m_6188_().m_6546_(mob.m_20149_(), team);
        return mob;
    }

    // Every die the mob rolls comes up highest (or lowest), so its saves all pass (or all fail).
    static <T extends LivingEntity> T rolls(T mob, boolean high) throws ReflectiveOperationException {
        return Dice.rolls(mob, high);
    }

    @Test
    void cureWoundsAndLifeMendHealTheLivingButNotUndeadOrConstructs() {
        host.level.m_8615_(18000); // night: the zombie does not burn
        for (SpellType type : List.of(SpellType.BRAVIREN_CURE_WOUNDS, SpellType.BRAVIREN_LIFE_MEND)) {
            LivingEntity villager = mob(host, EntityType.f_20492_, 0.5, 3.5);
            LivingEntity zombie = mob(host, EntityType.f_20501_, 2.5, 3.5);
            LivingEntity golem = mob(host, EntityType.f_20460_, 4.5, 3.5);
            for (LivingEntity target : List.of(villager, zombie, golem)) {
                // Each target starts at 1 health, so the villager's asserted range of 4 to 18 is 1
                // plus a 2d8+1 roll of 3 to 17.
                target.m_21153_(1.0F);
                cast(host, type, 2, host.player, target);
            }
            host.tick(6);
            assertTrue(villager.m_21223_() >= 4.0F && villager.m_21223_() <= 18.0F, "2d8+1 healed: " + villager.m_21223_());
            assertEquals(1.0F, zombie.m_21223_());
            assertEquals(1.0F, golem.m_21223_());
        }
        // After 100 more ticks the cure-wounds entities are gone, while three life-mend entities
        // remain, one per target of that spell.
        host.tick(100);
        assertTrue(all(host, CureWoundsEntity.class).isEmpty());
        assertEquals(3, all(host, LifeMendEntity.class).size());
    }

    @Test
    void mendingRepairsGearAndDroppedItemsOrHealsConstructs() {
        LivingEntity evoker = mob(host, EntityType.f_20568_, 0.5, 3.5);
        ItemStack held = new ItemStack(Items.f_42383_);
        // The held item starts at damage 200 and the dropped one at 10. 250 / 3 in integer
        // arithmetic is 83, so the held item must end at damage 117 and the dropped one at 0.
        held.m_41721_(200);
        evoker.m_8061_(EquipmentSlot.MAINHAND, held);
        ItemEntity dropped = host.spawn(EntityType.f_20461_, 2.5, 0, 3.5);
        ItemStack lying = new ItemStack(Items.f_42383_);
        lying.m_41721_(10);
        dropped.m_32045_(lying);
        LivingEntity golem = mob(host, EntityType.f_20460_, 4.5, 3.5);
        // The golem starts at 10 health; a 1d8+1 heal of 2 to 9 takes it to 12 to 19.
        golem.m_21153_(10.0F);
        for (Entity target : List.of(evoker, dropped, golem)) {
            cast(host, SpellType.BRAVIREN_MENDING, 1, host.player, target);
        }
        host.tick(6);
        assertEquals(200 - 250 / 3, evoker.m_6844_(EquipmentSlot.MAINHAND).m_41773_());
        assertEquals(0, dropped.m_32055_().m_41773_());
        assertTrue(golem.m_21223_() >= 12.0F && golem.m_21223_() <= 19.0F, "1d8+1 healed: " + golem.m_21223_());
    }

    @Test
    void iceStormHurtsAndFreezesEnemiesSparesAlliesFreezesTheGroundAndSlowsWhatStandsOnIt() {
        LivingEntity warden = mob(host, EntityType.f_217015_, 0.5, 5.5);
        LivingEntity friend = ally(host, EntityType.f_20492_, 2.5, 5.5);
        // The block at (3, 0, 7) must change to another block type and the one at (-2, 0, 5) must
        // end as air after the storm.
        host.level.m_46597_(new BlockPos(3, 0, 7), Blocks.f_49990_.m_49966_());
        host.level.m_46597_(new BlockPos(-2, 0, 5), Blocks.f_50083_.m_49966_());
        cast(host, SpellType.BRAVIREN_ICE_STORM, 4, host.player, warden);
        host.tick(20);
        // At least 6 must be lost, the minimum of 4d6 + 2d10.
        assertTrue(warden.m_21223_() <= warden.m_21233_() - 6.0F, "4d6+2d10: " + warden.m_21223_());
        assertSame(host.player, warden.m_21225_().m_7639_()); // the second hit's too
        assertTrue(warden.m_146888_() >= 140 + 20 * (6 + 12) - 1);
        assertEquals(friend.m_21233_(), friend.m_21223_());
        assertEquals(Blocks.f_50126_, host.level.m_8055_(new BlockPos(3, 0, 7)).m_60734_());
        assertTrue(host.level.m_8055_(new BlockPos(-2, 0, 5)).m_60795_());

        // From t30 to t120 it slows what stands on the ground to half speed, not what flies.
        Mob flier = mob(host, EntityType.f_20568_, 0.5, 6.5);
        // The flier is lifted to y 3 with gravity off, so it is not standing on the ground.
        flier.m_6034_(0.5, 3.0, 6.5);
        flier.m_20242_(true);
        flier.m_21557_(true);
        ((Mob) friend).m_21557_(true);
        // These 12 ticks, on top of the cast's own ticks and the 20 before, bring the world inside
        // the slowing window.
        host.tick(12);
        for (int t = 0; t < 2; t++) {
            double friendX = friend.m_20185_(), flierX = flier.m_20185_();
            friend.m_20334_(0.2, 0, 0);
            flier.m_20334_(0.2, 0, 0);
            host.tick(1);
            // On the first pass a 0.2 push moves the grounded friend 0.1, half speed. 91 ticks
            // later the window has closed, and the same push moves it the full 0.2.
            assertEquals(t == 0 ? 0.1 : 0.2, friend.m_20185_() - friendX, 1.0E-6);
            assertEquals(0.2, flier.m_20185_() - flierX, 1.0E-6);
            host.tick(90);
        }

        // A raised shield is knocked down and cools down.
        ItemStack shield = new ItemStack(new ShieldItem(new Item.Properties()));
        host.player.m_21008_(InteractionHand.OFF_HAND, shield);
        host.player.m_6672_(InteractionHand.OFF_HAND);
        // A second storm is cast by a newly spawned mob at the player, who holds the raised
        // shield.
        cast(host, SpellType.BRAVIREN_ICE_STORM, 4, mob(host, EntityType.f_20568_, -8.5, 0.5), host.player);
        host.tick(20);
        assertFalse(host.player.m_6117_());
        assertTrue(host.player.m_36335_().m_41519_(shield.m_41720_()));
    }

    @Test
    void insectPlagueStingsEnemiesUntilConcentrationEnds() {
        LivingEntity warden = mob(host, EntityType.f_217015_, 0.5, 5.5);
        LivingEntity friend = ally(host, EntityType.f_20492_, 2.5, 5.5);
        cast(host, SpellType.BRAVIREN_INSECT_PLAGUE, 5, host.player, warden);
        // After 60 ticks the warden must have lost health, the ally must keep its max, and the
        // player must be concentrating on the plague.
        host.tick(60);
        assertTrue(warden.m_21223_() < warden.m_21233_());
        assertEquals(friend.m_21233_(), friend.m_21223_());
        assertEquals("braviren_insect_plague", SpellType.getConcentrationSpellTypeBraviren(host.player));

        // Ending concentration must reset the id to an empty string and send the player a message.
        SpellType.endConcentration(host.player);
        assertEquals("", SpellType.getConcentrationSpellTypeBraviren(host.player));
        assertFalse(host.player.messages.isEmpty());
        // After 15 more ticks the warden's health must not change over the following 30, so no
        // sting lands once concentration has ended.
        host.tick(15);
        float health = warden.m_21223_();
        host.tick(30);
        assertEquals(health, warden.m_21223_());
    }

    @Test
    void magicBonfireBurnsEnemiesAndCooksFood() {
        LivingEntity warden = mob(host, EntityType.f_217015_, 0.5, 4.5);
        LivingEntity friend = ally(host, EntityType.f_20492_, 1.0, 4.5);
        cast(host, SpellType.BRAVIREN_CREATE_BONFIRE, 2, host.player, warden);
        host.tick(35);
        assertTrue(warden.m_21223_() < warden.m_21233_());
        assertTrue(warden.m_20094_() > 0);
        assertEquals(friend.m_21233_(), friend.m_21223_());
        assertEquals(0, friend.m_20094_());

        MagicBonfireEntity bonfire = all(host, MagicBonfireEntity.class).get(0);
        Item raw = new Item(new Item.Properties());
        Item cooked = new Item(new Item.Properties());
        // Registers a campfire recipe from a fresh raw item to a fresh cooked item, with a cooking
        // time of 600.
        host.level.m_7465_().m_44024_(List.of(new CampfireCookingRecipe(new ResourceLocation("braviren", "test_cook"), Ingredient.m_43929_(raw), new ItemStack(cooked), 600)));
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(raw, 3));
        // Using the stack of 3 raw items on the bonfire takes one and drops a cooked item. A
        // second use right away must not succeed and must take nothing.
        assertEquals(InteractionResult.SUCCESS, host.player.m_36157_(bonfire, InteractionHand.MAIN_HAND));
        assertEquals(2, host.player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertTrue(all(host, ItemEntity.class).stream().anyMatch(e -> e.m_32055_().m_41720_() == cooked));
        assertNotEquals(InteractionResult.SUCCESS, host.player.m_36157_(bonfire, InteractionHand.MAIN_HAND));
        assertEquals(2, host.player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());

        // Once concentration ends, the bonfire must be removed within 11 ticks.
        SpellType.endConcentration(host.player);
        host.tick(11);
        assertTrue(bonfire.m_213877_());
    }

    @Test // a client's bonfire puffs signal smoke over a hay block, as the campfire does, and cosy smoke elsewhere
    void aBonfireOnAHayBlockPuffsSignalSmoke() {
        Set<ParticleType<?>> smoke = new HashSet<>();
        // The client level's particle method is overridden to record only each particle's type, so
        // one bonfire's output can be compared as a set.
        ClientLevel level = new ClientLevel() {
            @Override
            public void m_7107_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) { smoke.add(options.m_6012_()); }
        };
        Minecraft.m_91087_().m_91156_(level);
        level.m_46597_(new BlockPos(0, -1, 0), Blocks.f_50335_.m_49966_());
        // The bonfire at x 0 stands on the block placed at (0, -1, 0) and must puff exactly one
        // smoke type. The one at x 4 has no such block under it and must puff only the other type.
        for (int x : new int[] {0, 4}) {
            MagicBonfireEntity bonfire = BravirenEntityType.MAGIC_BONFIRE.get().m_20615_(level);
            bonfire.m_6034_(x + 0.5, 0, 0.5);
            // The client copy is ticked 200 times directly, with no server involved.
            for (int t = 0; t < 200; t++) bonfire.m_8119_();
            assertEquals(Set.of(x == 0 ? ParticleTypes.f_123778_ : ParticleTypes.f_123777_), smoke);
            smoke.clear();
        }
    }

    @Test
    void powerWordKillKillsTheWeakAndWoundsTheStrong() throws ReflectiveOperationException {
        LivingEntity evoker = mob(host, EntityType.f_20568_, 0.5, 3.5);
        LivingEntity warden = mob(host, EntityType.f_217015_, 3.5, 3.5);
        // Both casts are at level 9: the evoker must die outright, while the warden lives but
        // loses at least 12, the minimum of 12d12.
        cast(host, SpellType.BRAVIREN_POWER_WORD_KILL, 9, host.player, evoker);
        cast(host, SpellType.BRAVIREN_POWER_WORD_KILL, 9, host.player, warden);
        host.tick(11);
        assertFalse(evoker.m_6084_());
        assertTrue(warden.m_6084_());
        assertTrue(warden.m_21223_() <= warden.m_21233_() - 12.0F);

        // A creative player is never killed outright, and the 12d12 PSYCHIC does not get through its invulnerability.
        rolls(host.player, false).m_150110_().f_35937_ = true;
        host.player.m_150110_().f_35934_ = true;
        cast(host, SpellType.BRAVIREN_POWER_WORD_KILL, 9, warden, host.player);
        host.tick(11);
        assertTrue(host.player.m_6084_());
        // The player must stay alive at 20 health.
        assertEquals(20.0F, host.player.m_21223_());
    }

    @Test
    void thunderwaveThrowsBlocksAndKnocksBackWhatIsAhead() {
        LivingEntity ahead = mob(host, EntityType.f_20568_, 0.5, 2.5);
        LivingEntity behind = mob(host, EntityType.f_20568_, 0.5, -2.5);
        ItemEntity item = host.spawn(EntityType.f_20461_, 1.0, 0, 3.0);
        item.m_32045_(new ItemStack(Items.f_42500_));
        // The player casts at itself, and the wave hurts the mob at z 2.5 while leaving the one at
        // z -2.5 untouched.
        cast(host, SpellType.BRAVIREN_THUNDERWAVE, 1, host.player, host.player);
        host.tick(10);
        assertTrue(ahead.m_21223_() <= ahead.m_21233_() - 2.0F);
        // The mob must be pushed 1.5 along z and the item 0.75, half as much, and falling-block
        // debris must also exist.
        assertEquals(1.5, ahead.m_20184_().f_82481_, 1.0E-6);
        assertEquals(0.75, item.m_20184_().f_82481_, 1.0E-6);
        assertEquals(behind.m_21233_(), behind.m_21223_());
        assertFalse(all(host, BravirenFallingBlock.class).isEmpty());
    }

    @Test // a client's copy of the thrown debris holds the block the server threw
    void thunderwaveDebrisCarriesItsBlockToTheClient() {
        cast(host, SpellType.BRAVIREN_THUNDERWAVE, 1, host.player, host.player);
        host.tick(10);
        BravirenFallingBlock debris = all(host, BravirenFallingBlock.class).get(0);
        BravirenFallingBlock copy = BravirenEntityType.BRAVIREN_FALLING_BLOCK.get().m_20615_(new ClientLevel());
        // Only the synced entity data is copied, so the block state the client copy reports must
        // travel in that data.
        copy.m_20088_().m_135356_(debris.m_20088_());
        assertFalse(debris.getBlockState().m_60795_());
        assertEquals(debris.getBlockState(), copy.getBlockState());
    }

    @Test
    void evokerFangsBiteEnemiesAndSpareAllies() {
        LivingEntity evoker = mob(host, EntityType.f_20568_, 0.5, 3.8);
        LivingEntity friend = ally(host, EntityType.f_20492_, 0.5, 2.5);
        cast(host, SpellType.BRAVIREN_EVOKER_FANGS, 3, host.player, evoker);
        // Fangs must exist right after the cast returns. 20 ticks later the evoker has lost at
        // least 7, the minimum of 1d8+6, and after 40 more ticks every fang is gone.
        assertFalse(all(host, BravirenEvokerFangEntity.class).isEmpty());
        host.tick(20);
        assertTrue(evoker.m_21223_() <= evoker.m_21233_() - 7.0F, "1d8+6: " + evoker.m_21223_());
        assertEquals(friend.m_21233_(), friend.m_21223_());
        host.tick(40);
        assertTrue(all(host, BravirenEvokerFangEntity.class).isEmpty());
    }

    @Test
    void poisonBreathPoisonsWhatIsInTheCone() {
        LivingEntity ahead = mob(host, EntityType.f_217015_, 0.5, 4.0);
        LivingEntity behind = mob(host, EntityType.f_217015_, 0.5, -3.0);
        cast(host, SpellType.BRAVIREN_POISON_BREATH, 3, host.player, host.player);
        host.tick(10);
        assertTrue(ahead.m_21223_() <= ahead.m_21233_() - 6.0F);
        // Amplifier 2 with at most 240 ticks left, measured 10 ticks after the cast finished.
        assertEquals(2, ahead.m_21124_(BravirenMobEffects.DEADLY_POISON.get()).m_19564_());
        assertTrue(ahead.m_21124_(BravirenMobEffects.DEADLY_POISON.get()).m_19557_() <= 240);
        assertEquals(behind.m_21233_(), behind.m_21223_());
        assertNull(behind.m_21124_(BravirenMobEffects.DEADLY_POISON.get()));
    }

    @Test
    void poisonBreathSparesWhatIsOutsideHalfItsWidthEachSide() {
        LivingEntity aside = mob(host, EntityType.f_217015_, 3.0, 3.5); // 45 degrees off the axis of a 55 degree wide cone
        cast(host, SpellType.BRAVIREN_POISON_BREATH, 3, host.player, host.player);
        // The half-width is 55 / 2 = 27.5 degrees, so a target 45 degrees off the axis must keep
        // full health.
        host.tick(10);
        assertEquals(aside.m_21233_(), aside.m_21223_());
    }

    @Test
    void savesHalveTheDamageAndSpareTheExtraHarm() throws ReflectiveOperationException {
        // Saves are turned on here, and each mob's dice are fixed with rolls: high to pass and low
        // to fail.
        MainConfig.HaveSavingThrow = true;
        // Thunderwave rolls on the target's dice: a save halves 2d6 = 12 to 6 and skips the knockback.
        LivingEntity ahead = rolls(mob(host, EntityType.f_20568_, 0.5, 2.5), true);
        cast(host, SpellType.BRAVIREN_THUNDERWAVE, 1, host.player, host.player);
        host.tick(10);
        assertEquals(ahead.m_21233_() - 6.0F, ahead.m_21223_());
        assertEquals(0.4, ahead.m_20184_().f_82481_, 1.0E-6); // the hurt's own knockback only, not the wave's 1.5

        // A fresh host is started for each spell, and each check looks only at the mob placed in
        // that host.
        host = StandInHost.start();
        LivingEntity breathed = rolls(mob(host, EntityType.f_217015_, 0.5, 4.0), true);
        cast(host, SpellType.BRAVIREN_POISON_BREATH, 3, host.player, host.player);
        host.tick(10);
        float lost = breathed.m_21233_() - breathed.m_21223_();
        // 6d6 is 6 to 36, and halved that is 3 to 18; the passed save must also keep the deadly
        // poison off.
        assertTrue(lost >= 3.0F && lost <= 18.0F, "6d6 / 2: " + lost);
        assertNull(breathed.m_21124_(BravirenMobEffects.DEADLY_POISON.get()));

        host = StandInHost.start();
        LivingEntity stormed = rolls(mob(host, EntityType.f_217015_, 0.5, 5.5), true);
        cast(host, SpellType.BRAVIREN_ICE_STORM, 4, host.player, stormed);
        host.tick(20);
        lost = stormed.m_21233_() - stormed.m_21223_();
        // 4d6 + 2d10 is 6 to 44, and halved that is 3 to 22; freezing must still apply despite the
        // save.
        assertTrue(lost >= 3.0F && lost <= 22.0F, "(4d6 + 2d10) / 2: " + lost);
        assertTrue(stormed.m_146888_() > 0);

        host = StandInHost.start();
        LivingEntity saver = rolls(mob(host, EntityType.f_217015_, 0.5, 5.5), true);
        LivingEntity failer = rolls(mob(host, EntityType.f_217015_, 2.5, 5.5), false);
        cast(host, SpellType.BRAVIREN_INSECT_PLAGUE, 5, host.player, saver);
        host.tick(200);
        float saved = saver.m_21233_() - saver.m_21223_(), failed = failer.m_21233_() - failer.m_21223_();
        // Over 200 ticks, the mob that saves must take between 35% and 65% of what the failing mob
        // takes, about half.
        assertTrue(saved > 0.35F * failed && saved < 0.65F * failed, saved + " against " + failed);
    }
}
