/*
 * Tests concentration spells on a fresh host started before each test. Each test spawns targets,
 * casts through AreaSpellTest.cast, advances the host tick by tick, and asserts on effects, spell
 * entities and the concentration name recorded for the player. start turns saving throws off and
 * saves turns them back on, so target rolls only matter where a test turns them on itself, as
 * aSaveFreesHeldAndFrightenedTargets does. endConcentration is the shared way to drop
 * concentration: it checks that the recorded name is cleared and that exactly one message is added
 * for the player.
 */
package com.braviren.braviren.entity.Other;

import static com.braviren.braviren.entity.Other.AreaSpellTest.all;
import static com.braviren.braviren.entity.Other.AreaSpellTest.cast;
import static com.braviren.braviren.entity.Other.AreaSpellTest.rolls;
import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.Other.OtherSpell.HoldMobEntity;
import com.braviren.braviren.entity.Other.OtherSpell.HoldPersonMainEntity;
import com.braviren.braviren.entity.Other.OtherSpell.InvisibilityEntity;
import com.braviren.braviren.entity.Other.OtherSpell.MirrorImageEntity;
import com.braviren.braviren.entity.Other.OtherSpell.MirrorImageMainEntity;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.spell.SpellType;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.StandInHost;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Concentration spells cast by the player, ended with its concentration. */
class ConcentrationSpellTest {
    /**
     * Every spawn, cast and tick in a test goes through this host, and a new one is made before
     * each test.
     */
    StandInHost host;

    @BeforeEach
    void start() {
        host = StandInHost.start();
        // The flag is static, so it carries into later tests unless saves resets it; with it
        // false, target rolls cannot end a cast early.
        MainConfig.HaveSavingThrow = false;
    }

    @AfterEach
    void saves() {
        // This runs after every test, failed ones included, so later tests and other classes see
        // the flag true again.
        MainConfig.HaveSavingThrow = true;
    }

    /**
     * Every test ends concentration through this method, so each end is checked the same way.
     */
    void endConcentration() {
        // The count is taken before the call, so the check below sees only the message the end
        // adds.
        int messages = host.player.messages.size();
        SpellType.endConcentration(host.player);
        assertEquals("", SpellType.getConcentrationSpellTypeBraviren(host.player));
        assertEquals(messages + 1, host.player.messages.size());
    }

    @Test
    void holdPersonHoldsEachTargetUntilConcentrationEnds() {
        // The two targets stand 3 blocks apart and the cast names only the first, yet two
        // HoldMobEntity instances and two holds are expected.
        LivingEntity first = host.spawn(EntityType.f_20568_, 0.5, 0, 4.5);
        LivingEntity second = host.spawn(EntityType.f_20568_, 3.5, 0, 4.5);
        MobEffect hold = BravirenMobEffects.HOLD_MOB.get();
        cast(host, SpellType.BRAVIREN_HOLD_PERSON, 3, host.player, first);
        // Waits 15 ticks for the hold entities to appear and apply their effect.
        host.tick(15);
        assertEquals(2, all(host, HoldMobEntity.class).size());
        assertTrue(first.m_21023_(hold) && second.m_21023_(hold));
        // After 300 more ticks both holds remain, which shows they last as long as concentration
        // and not for a short fixed time.
        host.tick(300);
        assertTrue(first.m_21023_(hold) && second.m_21023_(hold));
        assertEquals("braviren_hold_person", SpellType.getConcentrationSpellTypeBraviren(host.player));

        // The effect must be gone right after the end, before any further tick.
        endConcentration();
        assertFalse(first.m_21023_(hold) || second.m_21023_(hold));
        // The spell entities themselves are given up to 20 ticks to go.
        host.tick(20);
        assertTrue(all(host, HoldPersonMainEntity.class).isEmpty());
        assertTrue(all(host, HoldMobEntity.class).isEmpty());

        // A client's copy, which never learns the holds, leaves the ending to the server.
        HoldPersonMainEntity seen = BravirenEntityType.HOLD_PERSON_MAIN.get().m_20615_(new ClientLevel());
        // Life tick 20 puts the client copy partway through its life before it is ticked once.
        seen.setLifeTick(20);
        seen.m_8119_();
        assertFalse(seen.m_213877_());
    }

    @Test
    void invisibilityAndInvisiblePassageLastWhileConcentrating() {
        // Both spells run in turn on one host, and each pass spawns a new friend at the same spot.
        for (SpellType type : List.of(SpellType.BRAVIREN_INVISIBILITY, SpellType.BRAVIREN_INVISIBLE_PASSAGE)) {
            // Pairs each spell with the effect it is expected to leave on its target.
            MobEffect effect = type == SpellType.BRAVIREN_INVISIBILITY ? BravirenMobEffects.MAGIC_INVISIBILITY.get() : BravirenMobEffects.INVISIBLE_PASSAGE.get();
            LivingEntity friend = host.spawn(EntityType.f_20492_, 2.5, 0, 2.5);
            cast(host, type, 2, host.player, friend);
            // Waiting 400 ticks shows the effect outlasts any short fixed duration while
            // concentration holds.
            host.tick(400);
            assertTrue(friend.m_21023_(effect));
            endConcentration();
            // Six ticks are enough for the spell effect itself to run out; the invisibility it
            // grants takes longer, as the next test shows.
            host.tick(6);
            assertFalse(friend.m_21023_(effect));
        }
    }

    @Test // INVISIBLE_PASSAGE keeps its holder invisible as the other invisibility effects do
    void invisiblePassageHidesItsTargetUntilConcentrationEnds() {
        LivingEntity friend = host.spawn(EntityType.f_20492_, 2.5, 0, 2.5);
        cast(host, SpellType.BRAVIREN_INVISIBLE_PASSAGE, 2, host.player, friend);
        host.tick(60);
        assertTrue(friend.m_20145_());
        endConcentration();
        host.tick(10); // its last 5-tick passage, then the 5-tick vanilla invisibility
        assertFalse(friend.m_20145_());
    }

    @Test
    void lockAimKeepsTheCasterLookingAtItsTarget() {
        // The target starts 6 blocks along +x and is then moved to -z, so the player can only end
        // up facing it if the spell keeps turning the player.
        LivingEntity target = host.spawn(EntityType.f_20568_, 6.5, 0, 0.5);
        cast(host, SpellType.BRAVIREN_LOCK_AIM, 1, host.player, target);
        host.tick(2);
        target.m_6034_(0.5, 0, -5.5);
        host.tick(2);
        // The expected direction points at 0.7 of the target's m_20206_ above its new spot; a dot
        // product bound of 0.999 allows about 2.6 degrees of error when both vectors have unit
        // length.
        Vec3 aim = new Vec3(0.5, target.m_20206_() * 0.7, -5.5).m_82546_(host.player.m_146892_()).m_82541_();
        assertTrue(host.player.m_20154_().m_82526_(aim) > 0.999, "looks at " + host.player.m_20154_());

        endConcentration();
        // Once concentration has ended, a value set to 0 here must still read 0 after 3 ticks, so
        // the spell no longer turns the player.
        host.player.m_146922_(0.0F);
        host.tick(3);
        assertEquals(0.0F, host.player.m_146908_());
    }

    @Test
    void mirrorImageLastsWhileAnImageIsLeft() {
        // The spell is cast on the player itself, and after 5 ticks three images exist.
        cast(host, SpellType.BRAVIREN_MIRROR_IMAGE, 2, host.player, host.player);
        host.tick(5);
        List<MirrorImageEntity> images = all(host, MirrorImageEntity.class);
        assertEquals(3, images.size());
        assertTrue(host.player.m_21023_(BravirenMobEffects.MIRROR_IMAGE.get()));
        // Two of the three images take 1 damage each; with one image left, the main entity and the
        // effect must stay.
        images.get(0).m_6469_(host.player.m_269291_().m_269341_(), 1.0F);
        images.get(1).m_6469_(host.player.m_269291_().m_269341_(), 1.0F);
        host.tick(40);
        assertEquals(1, all(host, MirrorImageMainEntity.class).size());
        assertTrue(host.player.m_21023_(BravirenMobEffects.MIRROR_IMAGE.get()));
        // Hitting the last image ends the spell within 16 ticks: the main entity is gone and the
        // effect is removed.
        images.get(2).m_6469_(host.player.m_269291_().m_269341_(), 1.0F);
        host.tick(16);
        assertTrue(all(host, MirrorImageMainEntity.class).isEmpty());
        assertFalse(host.player.m_21023_(BravirenMobEffects.MIRROR_IMAGE.get()));
    }

    @Test
    void phantasmalKillerFrightensAndHurtsUntilConcentrationEnds() {
        LivingEntity target = host.spawn(EntityType.f_217015_, 0.5, 0, 4.5);
        cast(host, SpellType.BRAVIREN_PHANTASMAL_KILLER, 4, host.player, target);
        host.tick(11);
        assertTrue(target.m_21023_(BravirenMobEffects.PHANTASMAL_KILLER.get()));
        assertTrue(target.m_21023_(BravirenMobEffects.ABACK.get()));
        assertTrue(target.m_21023_(MobEffects.f_216964_));
        float afterFirst = target.m_21223_();
        // The damage is 4d10, so it is at least 4; for example, a 20-health target must be at 16
        // or below after the first hit.
        assertTrue(afterFirst <= target.m_21233_() - 4.0F, "4d10 psychic: " + afterFirst);
        // The last damage must be credited to the caster.
        assertSame(host.player, target.m_21225_().m_7639_());
        // Over 120 more ticks the target must take more damage while concentration holds.
        host.tick(120);
        assertTrue(target.m_21223_() < afterFirst);

        endConcentration();
        assertFalse(target.m_21023_(BravirenMobEffects.PHANTASMAL_KILLER.get()));
        // After the end, 240 ticks pass with no change in health, so the repeated damage stops
        // together with concentration.
        float health = target.m_21223_();
        host.tick(240);
        assertEquals(health, target.m_21223_());
    }

    @Test
    void spellsFollowTheirTargetAndConcentrationEndsAtMaxLife() {
        LivingEntity friend = host.spawn(EntityType.f_20492_, 2.5, 0, 2.5);
        cast(host, SpellType.BRAVIREN_INVISIBILITY, 2, host.player, friend);
        // The friend is moved right after the cast, and within 10 ticks the spell entity must be
        // within 0.1 of its new position.
        friend.m_6034_(8.5, 0, -3.5);
        host.tick(10);
        assertTrue(all(host, InvisibilityEntity.class).get(0).m_20182_().m_82554_(friend.m_20182_()) < 0.1);
        endConcentration();

        LivingEntity held = host.spawn(EntityType.f_20568_, 0.5, 0, 4.5);
        cast(host, SpellType.BRAVIREN_HOLD_PERSON, 3, host.player, held);
        // This runs the host up to a main entity life tick of 1198, using the entity's own counter
        // so the start-up ticks of the cast don't shift the count; if the counter reads 3, then
        // 1195 ticks run.
        host.tick(1198 - all(host, HoldPersonMainEntity.class).get(0).getLifeTick());
        assertTrue(held.m_21023_(BravirenMobEffects.HOLD_MOB.get()));
        int messages = host.player.messages.size();
        host.tick(4); // main entity's life reaches 1200, its holds' 1215 is still ahead
        assertEquals("", SpellType.getConcentrationSpellTypeBraviren(host.player));
        assertEquals(messages + 1, host.player.messages.size());
        // The hold is gone because the main entity ended concentration, not because the hold
        // reached its own end.
        assertFalse(held.m_21023_(BravirenMobEffects.HOLD_MOB.get()));
    }

    @Test
    void aSaveFreesHeldAndFrightenedTargets() throws ReflectiveOperationException {
        // Overrides start for this test alone; saves resets the flag afterwards.
        MainConfig.HaveSavingThrow = true;
        // The target is passed through rolls with true, and the test then expects the hold to
        // break within 40 ticks and take concentration with it.
        LivingEntity held = rolls(host.spawn(EntityType.f_20568_, 0.5, 0, 4.5), true);
        cast(host, SpellType.BRAVIREN_HOLD_PERSON, 3, host.player, held);
        // Concentration is set as soon as the cast is made, so finding the name empty later shows
        // the save ended it.
        assertEquals("braviren_hold_person", SpellType.getConcentrationSpellTypeBraviren(host.player));
        host.tick(40);
        assertFalse(held.m_21023_(BravirenMobEffects.HOLD_MOB.get()));
        assertEquals("", SpellType.getConcentrationSpellTypeBraviren(host.player));
        assertTrue(all(host, HoldMobEntity.class).isEmpty());

        LivingEntity frightened = rolls(host.spawn(EntityType.f_217015_, -3.5, 0, 4.5), true);
        cast(host, SpellType.BRAVIREN_PHANTASMAL_KILLER, 4, host.player, frightened);
        assertEquals("braviren_phantasmal_killer", SpellType.getConcentrationSpellTypeBraviren(host.player));
        host.tick(11);
        assertFalse(frightened.m_21023_(BravirenMobEffects.PHANTASMAL_KILLER.get()));
        // Full health shows the save came before any 4d10 damage was dealt.
        assertEquals(frightened.m_21233_(), frightened.m_21223_());
        assertEquals("", SpellType.getConcentrationSpellTypeBraviren(host.player));
    }
}
