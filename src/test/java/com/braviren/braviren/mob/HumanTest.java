/*
 * Seven tests spawn human NPCs through a helper that sets the faction after the host finalizes the
 * spawn, then drive them tick by tick. Dice.roll installs fixed random sources on the level or on
 * one entity, so spawn looks, target searches, shield knocks and spell choices come out the same
 * each run. The checks read the NPC's own fields, its equipment, targets and health, and the
 * projectiles found in boxes around it.
 */
package com.braviren.braviren.mob;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.Dice;
import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenItems;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.StandInHost;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import org.junit.jupiter.api.Test;

/** The human NPC's spawn rolls, faction rules, weapons and the archmage's spells. */
class HumanTest {
    /**
     * NPCs are spread along the first coordinate only, and the faction is set after spawning, so
     * spawn rolls run without it.
     */
    private static HumanEntity human(StandInHost host, double x, String faction) {
        HumanEntity human = host.spawn(BravirenEntityType.HUMAN.get(), x, 0, 0.5); // its spawn is finalized, as /summon does
        human.setFaction(faction);
        return human;
    }

    @Test
    void spawnRollsGenderBodyAndTwoPartName() throws ReflectiveOperationException {
        StandInHost host = StandInHost.start();
        // The level's rolls all lowest, then all highest: a woman with the first colours and names, then a man with the last.
        for (boolean high : new boolean[] {false, true}) {
            // With high false every bounded roll returns 0 and every float roll 0.0; with high
            // true they return bound-1 and 0.99, the top of each range. The source sits on the
            // level, so the next spawn draws from it.
            Dice.roll(host.level, Dice.fixed(bound -> high ? bound - 1 : 0, high ? 0.99F : 0.0F));
            // The two NPCs stand at 40 and 43, kept apart from each other.
            HumanEntity human = human(host, high ? 43 : 40, "");
            // Lowest rolls give a woman, highest a man.
            assertEquals(!high, human.IsFemale());
            // The lowest roll yields 1 and the highest the maximum, so colour indexes run from 1
            // up to MaxHairColor and MaxSkinColor.
            assertEquals(high ? human.MaxHairColor() : 1, human.HairColor());
            assertEquals(high ? human.MaxSkinColor() : 1, human.SkinColor());
            Component name = human.m_7755_();
            // The name reads as two keys, each followed by the index of its part, with nothing
            // between them.
            assertEquals("name.braviren.human.name_1_" + human.getNameFirst() + "name.braviren.human.name_2_" + human.getNameSecond(), name.getString());
            // Both parts come out 1 at the lowest roll and 30 at the highest, which gives 30
            // choices per part.
            assertEquals(List.of(high ? 30 : 1, high ? 30 : 1), List.of(human.getNameFirst(), human.getNameSecond()));
        }
        HumanEntity alex = human(host, 90, "");
        alex.setFemale(false);
        // A custom name replaces the rolled two-part name.
        alex.m_6593_(Component.m_237113_("Alex"));
        assertTrue(alex.IsFemale());
        assertEquals("Alex", alex.m_7755_().getString());
    }

    @Test
    void itsIdleTimeCountsUpInTheLightOfDayOnly() {
        StandInHost host = StandInHost.start();
        HumanEntity human = human(host, 40, "");
        // At noon the idle counter must rise by at least one per tick over 20 ticks.
        host.level.m_8615_(6000); // noon
        host.tick(20);
        assertTrue(human.m_21216_() >= 20);
        host.level.m_8615_(18000); // midnight
        // At midnight it must stay exactly where it was.
        int idle = human.m_21216_();
        host.tick(20);
        assertEquals(idle, human.m_21216_());
    }

    @Test // while bravirenArmorCanBreak is on, a blow wears each armour piece a quarter of its damage; burning goes through armour and wears none
    void itsArmourWearsFromBlowsButNotFromBurningNorWithItsRuleOff() {
        StandInHost host = StandInHost.start();
        HumanEntity human = human(host, 2.5, "");
        human.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        // The chestplate has a durability of 240 and starts with no damage taken.
        ItemStack chest = new ItemStack(new ArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41503_(240)));
        human.m_8061_(EquipmentSlot.CHEST, chest);
        Mob zombie = host.spawn(EntityType.f_20501_, 4.5, 0, 0.5);
        // A blow of 8 from the zombie wears the chestplate by 2, a quarter of 8.
        human.m_6469_(human.m_269291_().m_269333_(zombie), 8.0F);
        assertEquals(2, chest.m_41773_());
        // Clearing the hurt cooldown lets the next hit land on the same tick.
        human.f_19802_ = 0;
        human.m_6469_(human.m_269291_().m_269549_(), 8.0F);
        assertEquals(2, chest.m_41773_());
        // With the game rule off, a blow of the same kind leaves the wear at 2.
        host.level.m_46469_().m_46170_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK).m_46246_(false, null);
        human.f_19802_ = 0;
        human.m_6469_(human.m_269291_().m_269333_(zombie), 8.0F);
        assertEquals(2, chest.m_41773_());
    }

    @Test
    void factionsPickAlliesAndTargetsAndItFightsWithWeaponBowAndShield() throws ReflectiveOperationException {
        StandInHost host = StandInHost.start();
        HumanEntity a = human(host, 2.5, "red");
        HumanEntity b = human(host, 4.5, "red");
        HumanEntity c = human(host, 6.5, "blue");
        // Sharing "red" makes the two allies and not attackable; "blue" against "red" is neither
        // allied nor safe.
        assertTrue(a.m_7307_(b));
        assertFalse(a.m_7307_(c));
        assertFalse(a.m_6779_(b));
        assertTrue(a.m_6779_(c));

        Dice.roll(a, Dice.fixed(bound -> 0, 0.5F)); // each 1-in-n roll to look for a target comes up; no 15% roll knocks its shield aside
        // It holds a weapon in the main hand and a shield of durability 336 in the off hand.
        a.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
        a.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(new ShieldItem(new Item.Properties().m_41503_(336))));
        Mob enemy = host.spawn(EntityType.f_20568_, 4.0, 0, 2.0);
        enemy.m_21557_(true);
        // Within 40 ticks it must find the mob, strike it and raise its shield.
        host.tick(40);
        assertSame(enemy, a.m_5448_());
        // Its ally must not have picked it as a target.
        assertNotSame(a, b.m_5448_());
        assertTrue(enemy.m_21223_() < enemy.m_21233_());
        assertSame(enemy, a.m_21214_());
        assertTrue(a.m_21211_().m_41720_() instanceof ShieldItem);
        // This mob is placed two blocks straight ahead along its look vector, so the blow comes
        // from the side the shield faces.
        Mob front = host.spawn(EntityType.f_20568_, a.m_20185_() + a.m_20154_().f_82479_ * 2, 0, a.m_20189_() + a.m_20154_().f_82481_ * 2);
        front.m_21557_(true);
        float health = a.m_21223_();
        // A blocked blow returns false, leaves health unchanged and gives the attacker motion,
        // shown by a velocity whose squared length is not zero.
        assertFalse(a.m_6469_(a.m_269291_().m_269333_(front), 5.0F));
        assertEquals(health, a.m_21223_());
        assertNotEquals(0.0D, front.m_20184_().m_82556_());

        // Dice.roll returns the entity it was given, so the archer gets its own fixed rolls right
        // where it is created.
        HumanEntity archer = Dice.roll(human(host, -20.5, "green"), Dice.fixed(bound -> 0, 0.5F));
        archer.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new BowItem(new Item.Properties().m_41503_(384))));
        archer.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        // The arrows go in its inventory, which the bow draws on.
        archer.inventory.m_19173_(new ItemStack(Items.f_42412_, 16));
        // The target stands ten blocks away, out of melee reach.
        Mob far = host.spawn(EntityType.f_20568_, -30.5, 0, 0.5);
        far.m_21557_(true);
        host.tick(60);
        assertSame(far, archer.m_5448_());
        // At least one arrow owned by the archer must exist in the level.
        assertFalse(host.level.m_6443_(Arrow.class, archer.m_20191_().m_82400_(256.0D), e -> e.m_19749_() == archer).isEmpty());
    }

    @Test
    void itShootsItsCrossbowThrowsSnowballsAndChargesOrThrustsItsSpearAndPike() {
        StandInHost host = StandInHost.start();
        // Index i pairs each weapon with a human and a foe: crossbow, a stack of 16 to throw,
        // spear, and pike.
        ItemStack[] weapons = {new ItemStack(new CrossbowItem(new Item.Properties().m_41503_(465))), new ItemStack(Items.f_42452_, 16),
                new ItemStack(BravirenItems.BONE_THROWING_SPEAR_OF_SPEAR.get()), new ItemStack(BravirenItems.IRON_PIKE.get())};
        HumanEntity[] humans = new HumanEntity[4];
        Mob[] enemies = new Mob[4];
        for (int i = 0; i < 4; i++) {
            humans[i] = human(host, i * 40.5, "green");
            humans[i].m_8061_(EquipmentSlot.MAINHAND, weapons[i]);
            humans[i].m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
            // Each lane is 40.5 apart so the pairs do not meet; the two ranged users face foes
            // eight blocks off, and the two melee users five.
            enemies[i] = host.spawn(EntityType.f_20568_, i * 40.5, 0, i < 2 ? 8.5 : 5.5);
            enemies[i].m_21557_(true);
            humans[i].m_6710_(enemies[i]); // its foe from the first tick, before a random stroll can take it off its line
        }
        // The crossbow needs ammunition in the inventory.
        humans[0].inventory.m_19173_(new ItemStack(Items.f_42412_, 16));
        boolean bolt = false, snowball = false, charge = false, thrust = false;
        // The loop ends early once all four actions have been seen, with 200 ticks at most.
        for (int t = 0; t < 200 && !(bolt && snowball && charge && thrust); t++) {
            host.tick(1);
            bolt |= !host.level.m_6443_(Arrow.class, humans[0].m_20191_().m_82400_(32.0D), e -> e.m_19749_() == humans[0]).isEmpty();
            snowball |= !host.level.m_6443_(Snowball.class, humans[1].m_20191_().m_82400_(32.0D), e -> e.m_19749_() == humans[1]).isEmpty();
            // Charge and thrust count as seen once the item in use is the one it holds.
            charge |= humans[2].m_21211_().m_41720_() == weapons[2].m_41720_(); // the spear raised for the charge
            thrust |= humans[3].m_21211_().m_41720_() == weapons[3].m_41720_();
        }
        assertTrue(bolt, "crossbow bolt");
        assertTrue(snowball, "snowball");
        assertTrue(charge && enemies[2].m_21223_() < enemies[2].m_21233_(), "spear charge");
        assertTrue(thrust && enemies[3].m_21223_() < enemies[3].m_21233_(), "pike thrust");

        // Its foe gone between two goal checks: the pike goal's every-tick step passes over it.
        if (humans[3].f_19797_ % 2 != 0) host.tick(1);
        humans[3].m_6710_(null);
        // No assertion follows: the test passes as long as this tick completes without throwing.
        host.tick(1);
    }

    @Test // out of a fight it puts its weapon away; what the inventory has no room for stays in its hand
    void outOfAFightItPutsAwayWhatFitsAndKeepsTheRest() {
        StandInHost host = StandInHost.start();
        HumanEntity human = human(host, 2.5, "");
        // A cooldown of 1 makes it act on the very next tick.
        human.setNoCombatEmptyWeapon(true);
        human.setChangeInventoryCooldownTick(1);
        // Every slot but 0 is filled with a full 64, so only slot 0 can take anything.
        for (int i = 1; i < human.inventory.m_6643_(); i++) human.inventory.m_6836_(i, new ItemStack(Items.f_42412_, 64));
        human.inventory.m_6836_(0, new ItemStack(Items.f_42452_, 10));
        human.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42452_, 16));
        host.tick(1);
        // The counts show a limit of 16 per stack: slot 0 takes 6 more (10+6=16) and 16-6=10 stay
        // in the hand.
        assertEquals(16, human.inventory.m_8020_(0).m_41613_());
        assertEquals(10, human.m_21205_().m_41613_());
    }

    @Test
    void archmageCastsFromTheSpellCore() throws ReflectiveOperationException {
        StandInHost host = StandInHost.start();
        HumanEntity mage = human(host, 60.5, "");
        mage.setArchmage(true);
        // Both hands are emptied, so any damage must come from a spell.
        mage.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        mage.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        // An archmage must have a non-empty spell list to pick from.
        assertFalse(mage.SelfMainSpellList().isEmpty());
        Mob enemy = Dice.rolls(host.spawn(EntityType.f_20568_, 70.5, 0, 0.5), false);
        enemy.m_21557_(true);
        Dice.roll(mage, Dice.fixed(bound -> 0, 0.0F)); // its 1-in-2 rolls pass and it picks the first spell of its list, Fire Bolt
        for (int i = 0; i < 1200 && enemy.m_21223_() == enemy.m_21233_(); i++) { // the spell goal tries every other tick (60-check cooldown, 1-in-2)
            host.tick(1);
        }
        assertSame(enemy, mage.m_5448_());
        assertTrue(enemy.m_21223_() < enemy.m_21233_());
        // The last damage source's entity is the mage, which rules out another attacker.
        assertSame(mage, enemy.m_21225_().m_7639_());
        // A distance of more than 6 shows the hit landed from range rather than in melee.
        assertTrue(mage.m_20270_(enemy) > 6.0F);
    }
}
