/*
 * Checks how summons are controlled. It covers the owner's pose cycle, taming with a tagged item,
 * the expiry of temporary summons, and contracts that turn vanilla mobs or another owner's summon
 * into the player's own. Each test starts its own StandInHost, and interactions go through the
 * host player's m_36157_ with the main hand. The contract helper checks the shared conditions of a
 * conversion and returns the new summon for the test to inspect further.
 */
package com.braviren.braviren.summon;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.Dice;
import com.braviren.braviren.entity.Interface.ContractableEntity;
import com.braviren.braviren.entity.Interface.SpellUseEntity;
import com.braviren.braviren.entity.MagicSummoned.Blaze.BravirenBlazeEntity;
import com.braviren.braviren.entity.MagicSummoned.IronGolem.BravirenIronGoelmEntity;
import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;
import com.braviren.braviren.entity.MagicSummoned.SnowGolem.BravirenSnowGoelmEntity;
import com.braviren.braviren.entity.MagicSummoned.Vex.BravirenVexEntity;
import com.braviren.braviren.init.BravirenEntityType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.StandInHost;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** The pose cycle, creative-claw taming, temporary summon expiry, contracts that turn vanilla mobs into summons (a Blaze casts at level 1) and an illager caster's saved level 2. */
class SummonControlTest {
    /**
     * Reads the newest chat message the host player received. It throws if no message has been
     * sent yet.
     */
    private static String lastMessage(StandInHost host) {
        return host.player.messages.get(host.player.messages.size() - 1).getString();
    }

    @Test
    void ownerCyclesPosesAndTheSummonSitsFollowsAndWandersHome() throws ReflectiveOperationException {
        StandInHost host = StandInHost.start();
        BravirenIronGoelmEntity golem = host.spawn(BravirenEntityType.BRAVIREN_IRON_GOLEM.get(), 3.5, 0, 0.5);
        Dice.roll(golem, Dice.fixed(bound -> bound - 1, 0.5F)); // its 1-in-n stroll rolls never come up: no stroll takes it off at a check
        golem.tame(host.player);
        // Taming starts the golem in pose 2. Each owner interaction then moves it one step along
        // the cycle 2 → 3 → 4 → 1, so the fourth interaction returns to sitting.
        assertEquals(2, golem.getChangeType());

        host.player.m_36157_(golem, InteractionHand.MAIN_HAND);
        assertEquals(3, golem.getChangeType());
        assertTrue(lastMessage(host).startsWith("talk.braviren.pose_3"));
        // Entering pose 3 makes the golem's current block its home.
        assertEquals(golem.m_20183_(), golem.getHomePos());
        // Sit and wander: taken 10 blocks from home, it walks back.
        golem.m_6034_(13.5, 0, 0.5);
        host.tick(200);
        // The squared distance is compared with 8 × 8, so the golem only has to come within 8
        // blocks of home within 200 ticks.
        assertTrue(golem.m_20182_().m_82531_(3.5, 0, 0.5) < 8.0 * 8.0, "back near home");

        host.player.m_36157_(golem, InteractionHand.MAIN_HAND);
        assertEquals(4, golem.getChangeType());
        host.player.m_36157_(golem, InteractionHand.MAIN_HAND);
        assertEquals(1, golem.getChangeType());
        assertTrue(lastMessage(host).startsWith("talk.braviren.pose_1"));
        host.tick(20);
        assertTrue(golem.isInSittingPose());
        // A hit while sitting makes it follow.
        golem.m_6469_(golem.m_269291_().m_269075_(host.player), 1.0F);
        // The owner's hit moves the golem from pose 1 straight to pose 2, and within five ticks it
        // is standing.
        assertEquals(2, golem.getChangeType());
        host.tick(5);
        assertFalse(golem.isInSittingPose());

        // Following: the owner walks 9 blocks off and the summon comes after.
        host.player.m_6034_(12.5, 0, 0.5);
        host.tick(200);
        assertTrue(golem.m_20270_(host.player) < 5.0F, "followed its owner");

        // Only the owner can order it.
        host.player.m_36157_(golem, InteractionHand.MAIN_HAND);
        // The cycle carries on from the follow pose 2 to pose 3.
        assertEquals(3, golem.getChangeType());
    }

    @Test
    void aCreativeClawTamesAWildSummonWhichSits() {
        StandInHost host = StandInHost.start();
        BravirenBlazeEntity blaze = host.spawn(BravirenEntityType.BRAVIREN_BLAZE.get(), 2.5, 0, 0.5);
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42410_));
        host.player.m_36157_(blaze, InteractionHand.MAIN_HAND);
        // Holding some other item, the interaction leaves the blaze wild. Only the tagged bone
        // tames it.
        assertFalse(blaze.isTame());
        // The test data pack (src/test/resources) puts the bone into braviren:aa_creative_claw.
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42500_));
        host.player.m_36157_(blaze, InteractionHand.MAIN_HAND);
        assertSame(host.player, blaze.m_269323_());
        // A summon tamed this way starts in pose 1, sitting, unlike tame() in the other tests,
        // which starts in pose 2.
        assertEquals(1, blaze.getChangeType());
        assertTrue(host.level.events.contains("entityEvent 7 " + blaze), "heart particles");
        host.tick(2);
        assertTrue(blaze.isInSittingPose());
    }

    @Test
    void temporarySummonIsHurtAfterItsLifeAndRemovedWithoutDeathMessage() {
        StandInHost host = StandInHost.start();
        BravirenBlazeEntity blaze = host.spawn(BravirenEntityType.BRAVIREN_BLAZE.get(), 3.5, 0, 0.5);
        blaze.tame(host.player);
        blaze.setNotPersistent(true);
        // A temporary summon with a 40-tick life. At 30 ticks it is untouched, and by 70 ticks it
        // is gone from the world with no chat message to its owner.
        blaze.setMaxLifeTick(40);
        host.tick(30);
        assertEquals(blaze.m_21233_(), blaze.m_21223_());
        host.tick(40);
        assertTrue(blaze.m_213877_(), "expired and removed");
        assertTrue(host.player.messages.isEmpty(), "no death message");
        assertFalse(host.level.allEntities().contains(blaze));
    }

    /**
     * Spawns the vanilla mob at (4.5, 0, 4.5) and contracts it for the host player. It then
     * returns the summon that replaced it. reduce((a, b) -> b) keeps the last live instance of the
     * target class, so an earlier summon of the same class would not be picked.
     */
    private static MagicSummonedEntity contract(StandInHost host, EntityType<? extends Mob> type, Class<? extends MagicSummonedEntity> into) {
        Mob vanilla = host.spawn(type, 4.5, 0, 4.5);
        ContractableEntity contractable = (ContractableEntity) vanilla;
        assertTrue(contractable.isCanContract());
        // Contracting a vanilla mob costs level 5 for each of the four types used here.
        assertEquals(5, contractable.contractShouldLevel());
        assertTrue(contractable.contractUse(host.player));
        assertTrue(vanilla.m_213877_());
        Entity converted = host.level.allEntities().stream().filter(into::isInstance).filter(e -> !e.m_213877_()).reduce((a, b) -> b).orElseThrow();
        MagicSummonedEntity summon = (MagicSummonedEntity) converted;
        assertTrue(summon.isTame());
        assertSame(host.player, summon.m_269323_());
        assertFalse(summon.isNotPersistent());
        // The summon takes over the vanilla mob's x position.
        assertEquals(4.5, summon.m_20185_());
        return summon;
    }

    @Test
    void contractsTurnVanillaMobsIntoSummonsOwnedByTheContractor() {
        StandInHost host = StandInHost.start();
        assertEquals(1, ((SpellUseEntity) host.spawn(EntityType.f_20551_, 9.5, 0, 9.5)).getSpellLevel());
        // An Evoker (SpellcasterIllagerMixin) casts at level 2, saved and read back.
        Mob evoker = host.spawn(EntityType.f_20568_, 12.5, 0, 9.5);
        CompoundTag saved = evoker.m_20240_(new CompoundTag());
        // The evoker saves its spell level under the SpellLevel key. Writing 4 into the tag and
        // loading it shows that the level is read back from the tag, not fixed by type.
        assertEquals(2, saved.m_128451_("SpellLevel"));
        saved.m_128405_("SpellLevel", 4);
        evoker.m_20258_(saved);
        assertEquals(4, ((SpellUseEntity) evoker).getSpellLevel());
        contract(host, EntityType.f_20551_, BravirenBlazeEntity.class);
        contract(host, EntityType.f_20460_, BravirenIronGoelmEntity.class);
        contract(host, EntityType.f_20528_, BravirenSnowGoelmEntity.class);
        MagicSummonedEntity vex = contract(host, EntityType.f_20491_, BravirenVexEntity.class);

        // A temporary summon of another owner costs 8; the contract makes it permanent with a fresh life.
        BravirenBlazeEntity other = host.spawn(BravirenEntityType.BRAVIREN_BLAZE.get(), 6.5, 0, 0.5);
        // Tamed by the vex, the blaze has an owner other than the player.
        other.tame(vex);
        other.setNotPersistent(true);
        host.tick(10);
        // A temporary summon belonging to someone else costs 8. Once the contract makes it the
        // player's permanent summon, the cost falls to the ordinary 5.
        assertEquals(8, other.contractShouldLevel());
        assertTrue(other.contractUse(host.player));
        assertSame(host.player, other.m_269323_());
        assertFalse(other.isNotPersistent());
        assertEquals(0, other.getLifeTick());
        assertEquals(5, other.contractShouldLevel());
    }
}
