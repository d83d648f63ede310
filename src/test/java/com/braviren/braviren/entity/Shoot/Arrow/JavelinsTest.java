/*
 * Tests javelin items and their thrown entities. JUnit builds a new instance for each test, so
 * each test gets its own host and a 17 by 25 stone floor at y -1, laid in the constructor. Player
 * throws go through throwHeld, which starts using the held item, waits 10 ticks, releases it and
 * returns the single projectile near the player. Targets are extra server players placed along +z,
 * so each hit shows up as a fixed drop in health that adds up across throws. Mob throws are
 * checked twice: once through the goals of a HumanEntity, and once directly through
 * useTridentShoot.
 */
package com.braviren.braviren.entity.Shoot.Arrow;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.entity.Interface.UseThrownJavelinEntity;
import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.StandInHost;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Javelins thrown by the player or by a mob at a target. */
class JavelinsTest {
    final StandInHost host = StandInHost.start();
    final ServerPlayer player = host.player;

    JavelinsTest() {
        // x runs from -8 to 8 and z from -8 to 16, which covers the player, the targets along +z,
        // the mob at z 8 and the spots at negative z.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 16; z++) host.level.m_46597_(new BlockPos(x, -1, z), Blocks.f_50069_.m_49966_());
    }

    /**
     * Places a second server player dist blocks along +z from the player's column; each gets a
     * random UUID so several can exist at once.
     */
    ServerPlayer target(double dist) {
        ServerPlayer t = new ServerPlayer(host.level, new GameProfile(UUID.randomUUID(), "Alex"));
        t.m_6034_(0.5, 0, 0.5 + dist);
        host.level.m_7967_(t);
        return t;
    }

    /** Holds use for 10 ticks, releases and returns the javelin now flying. */
    <T extends Entity> T throwHeld(Item item, Class<T> type) {
        ItemStack stack = new ItemStack(item);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        item.m_7203_(host.level, player, InteractionHand.MAIN_HAND);
        // Waits 10 ticks of use before release; exactly one javelin must then be within 3 blocks
        // of the player, or the test fails.
        host.tick(10);
        player.m_21253_();
        List<T> thrown = host.level.m_45976_(type, player.m_20191_().m_82400_(3));
        assertEquals(1, thrown.size());
        return thrown.get(0);
    }

    /** A stack of the item with one enchantment, written in its tag by id as the host keeps it. */
    static ItemStack enchanted(Item item, String id, int level) {
        CompoundTag enchantment = new CompoundTag();
        enchantment.m_128359_("id", id);
        enchantment.m_128405_("lvl", level);
        ListTag list = new ListTag();
        list.add(enchantment);
        ItemStack stack = new ItemStack(item);
        stack.m_41784_().m_128365_("Enchantments", list);
        return stack;
    }

    @Test
    void playerThrowsJavelinsForTheirDamage() {
        ServerPlayer t = target(6);
        ThrownSimpleJavelinEntity simple = throwHeld(BravirenItems.SIMPLE_JAVELIN.get(), ThrownSimpleJavelinEntity.class);
        assertTrue(player.m_21205_().m_41619_()); // the javelin left the hand
        // The thrown stack has taken 1 damage out of a maximum of 32.
        assertEquals(1, simple.m_7941_().m_41773_());
        assertEquals(32, simple.m_7941_().m_41776_());
        host.tick(10);
        // The target starts at 20 health and is left at 16, so the simple javelin deals 4.
        assertEquals(16.0F, t.m_21223_(), 1e-4);
        // The saved data records the hit, which marks the javelin as having dealt its damage.
        assertTrue(simple.m_20240_(new CompoundTag()).m_128471_("DealtDamage"));

        // Waits 20 ticks between throws so that each one starts fresh.
        host.tick(20);
        ThrownBoneThrowingSpearEntity bone = throwHeld(BravirenItems.BONE_THROWING_SPEAR_OF_JAVELIN.get(), ThrownBoneThrowingSpearEntity.class);
        host.tick(10);
        // Health going from 16 to 11 means the bone spear deals 5.
        assertEquals(11.0F, t.m_21223_(), 1e-4);
        assertSame(BravirenItems.BONE_THROWING_SPEAR_OF_JAVELIN.get(), bone.m_7941_().m_41720_());

        // The transport javelin (3 damage, 5 uses) carries its thrower to where it lands.
        host.tick(20);
        ItemStack transport = new ItemStack(BravirenItems.TRANSPORT_JAVELIN.get());
        List<Component> lines = new ArrayList<>();
        transport.m_41720_().m_7373_(transport, host.level, lines, null);
        // The description is expected as the last tooltip line, read back as its raw key.
        assertEquals("item.braviren.transport_javelin.desc", lines.get(lines.size() - 1).getString());
        throwHeld(transport.m_41720_(), ThrownTransportJavelinEntity.class);
        host.tick(10);
        // Health going from 11 to 8 matches the 3 damage of the transport javelin.
        assertEquals(8.0F, t.m_21223_(), 1e-4);
        // The player started at z 0.5, so a value above 5 means it was moved toward the target at
        // z 6.5.
        assertTrue(player.m_20189_() > 5.0, "carried to the hit, z=" + player.m_20189_());

        // A loyal javelin whose thrower has died drops as its item instead of vanishing.
        ItemStack loyal = enchanted(BravirenItems.SIMPLE_JAVELIN.get(), "minecraft:loyalty", 1);
        // The javelin is spawned away from the player; after m_6074_ on the player it must be
        // removed within 20 ticks and leave exactly one item entity holding the same javelin
        // within 2 blocks.
        ThrownSimpleJavelinEntity orphan = new ThrownSimpleJavelinEntity(host.level, player, loyal);
        orphan.m_6034_(-4.5, 1, -4.5);
        host.level.m_7967_(orphan);
        player.m_6074_();
        host.tick(20);
        assertTrue(orphan.m_213877_());
        List<ItemEntity> dropped = host.level.m_45976_(ItemEntity.class, orphan.m_20191_().m_82400_(2));
        assertEquals(1, dropped.size());
        assertSame(BravirenItems.SIMPLE_JAVELIN.get(), dropped.get(0).m_32055_().m_41720_());
    }

    @Test
    void anestheticJavelinSlowsAndWeakensAndAVillagersHitsOnlyItsFoes() {
        ServerPlayer t = target(6);
        throwHeld(BravirenItems.ANESTHETIC_JAVELIN.get(), ThrownAnestheticJavelinEntity.class);
        host.tick(10);
        // Health going from 20 to 17 means this javelin deals 3.
        assertEquals(17.0F, t.m_21223_(), 1e-4);
        // Two effects are checked by amplifier, 4 and 2, and the second must still have more than
        // 430 ticks left after these 10.
        assertEquals(4, t.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(2, t.m_21124_(MobEffects.f_19613_).m_19564_());
        assertTrue(t.m_21124_(MobEffects.f_19613_).m_19557_() > 430);

        Evoker villager = host.spawn(EntityType.f_20568_, 0.5, 0, -3);
        villager.m_6710_(t);
        // The bystander at z -0.5 and the player at z 0.5 both stand on the line from the mob at z
        // -3 to t, so the shot must pass both on its way.
        ServerPlayer bystander = target(-1);
        ThrownAnestheticJavelinEntity shot = new ThrownAnestheticJavelinEntity(host.level, villager, new ItemStack(BravirenItems.ANESTHETIC_JAVELIN.get()));
        // The field is set before the shot is aimed and spawned, and the pass-through checks below
        // depend on it.
        shot.isVillager = true;
        // The shot is aimed straight along +z at speed 1.5 with no spread.
        shot.m_6686_(0, 0, 1, 1.5F, 0);
        host.level.m_7967_(shot);
        host.tick(15);
        assertEquals(20.0F, bystander.m_21223_()); // not the villager's foe: passed through
        assertEquals(20.0F, player.m_21223_());
        // Health going from 17 to 14 means the target takes another 3 from this shot.
        assertEquals(14.0F, t.m_21223_(), 1e-4);
    }

    @Test
    void explosiveJavelinBlowsUpOnceOnItsFirstHit() {
        ServerPlayer t = target(6);
        // Cleared so that only this throw's explosions are recorded.
        host.level.events.clear();
        ThrownExplosiveJavelinEntity javelin = throwHeld(BravirenItems.EXPLOSIVE_JAVELIN.get(), ThrownExplosiveJavelinEntity.class);
        host.tick(20);
        // Exactly two explosion events are expected, radius 1.0 then 2.0, taken from the second
        // word of each; a third event would fail this check.
        assertEquals(List.of("r=1.0", "r=2.0"), host.level.events.stream().filter(e -> e.startsWith("explosion")).map(e -> e.split(" ")[1]).toList());
        assertTrue(javelin.isExploded);
        // The target must end below 17 health.
        assertTrue(t.m_21223_() < 17.0F);
    }

    @Test
    void humanThrowsItsJavelinFromItsRangedGoal() {
        HumanEntity human = host.spawn(BravirenEntityType.HUMAN.get(), 0.5, 0, 0.5);
        human.m_6518_(host.level, new DifficultyInstance(1.0F), MobSpawnType.NATURAL, null, null);
        human.setFaction("green");
        human.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenItems.SIMPLE_JAVELIN.get()));
        human.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        Evoker far = host.spawn(EntityType.f_20568_, 0.5, 0, 8.0); // past its melee distance of 6
        far.m_21557_(true);
        // The human has at most 80 ticks to throw; the loop stops as soon as a javelin owned by
        // the human appears within 16 blocks.
        human.m_6710_(far); // its foe from the first tick, before a random stroll can take it off its line
        List<ThrownSimpleJavelinEntity> thrown = List.of();
        for (int i = 0; i < 80 && thrown.isEmpty(); i++) {
            host.tick(1);
            thrown = host.level.m_6443_(ThrownSimpleJavelinEntity.class, human.m_20191_().m_82400_(16), e -> e.m_19749_() == human);
        }
        // The foe must be unchanged and exactly one javelin thrown, moving along +z faster than 1
        // per tick toward far.
        assertSame(far, human.m_5448_());
        assertEquals(1, thrown.size());
        assertTrue(thrown.get(0).m_20184_().f_82481_ > 1.0, "thrown at the target");
    }

    @Test
    void mobThrowsItsJavelinOrTridentAtItsTarget() {
        // The anonymous class adds no body, so the calls below run the type's own useTridentShoot.
        UseThrownJavelinEntity thrower = new UseThrownJavelinEntity() {};
        Evoker mob = host.spawn(EntityType.f_20568_, 2.5, 0, 0.5);
        // Within 4.5 blocks the throw (inaccuracy 2) always lands; at 8 its lifted arc can pass over the head.
        ServerPlayer t = target(4);
        mob.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenItems.SIMPLE_JAVELIN.get()));
        // The throw happens at once with no tick, so the javelin must already be present near the
        // mob.
        thrower.useTridentShoot(mob, t);
        ThrownSimpleJavelinEntity javelin = host.level.m_45976_(ThrownSimpleJavelinEntity.class, mob.m_20191_().m_82400_(2)).get(0);
        assertTrue(javelin.m_20184_().f_82481_ > 1.0, "thrown at the target at the item's speed");
        host.tick(10);
        // Health going from 20 to 16 is the same 4 as the player's throw.
        assertEquals(16.0F, t.m_21223_(), 1e-4);

        mob.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42713_));
        // The form with 1.6F is used for Items.f_42713_, and exactly one ThrownTrident must
        // appear.
        thrower.useTridentShoot(mob, t, 1.6F);
        assertEquals(1, host.level.m_45976_(ThrownTrident.class, mob.m_20191_().m_82400_(2)).size());

        // With Riptide in water the mob launches itself instead.
        host.level.m_46597_(mob.m_20183_(), Blocks.f_49990_.m_49966_());
        ItemStack spear = enchanted(BravirenItems.SIMPLE_JAVELIN.get(), "minecraft:riptide", 3);
        mob.m_21008_(InteractionHand.MAIN_HAND, spear);
        // Javelins are counted within 30 blocks before and after, so no new javelin may appear.
        int before = host.level.m_45976_(ThrownSimpleJavelinEntity.class, mob.m_20191_().m_82400_(30)).size();
        thrower.useTridentShoot(mob, t);
        assertEquals(before, host.level.m_45976_(ThrownSimpleJavelinEntity.class, mob.m_20191_().m_82400_(30)).size());
        // The mob's speed must be 3 within 0.5, set by the Riptide 3 launch.
        assertEquals(3.0, mob.m_20184_().m_82553_(), 0.5);
    }
}
