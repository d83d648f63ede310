/*
 * Exercises the mod's weapons and tools through a StandInHost server player. Each test holds an
 * item in the main hand, then uses, releases or swings it and ticks the host. It then checks
 * target health, stack wear, cooldowns, attribute modifiers, tooltips, chat and world events. The
 * constructor lays a floor before each test, and target spawns another player a given distance
 * ahead. Damage figures assume targets start at 20 health and that hold has ticked once, so the
 * item's modifiers count in the next hit.
 */
package com.braviren.braviren.item;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.item.Tool.*;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.StandInHost;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.SweepingEdgeEnchantment;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolActions;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

/** The player holds each weapon or tool and uses it, hits or charges with it. */
class WeaponsTest {
    /**
     * A fresh host per test instance; the constructor below builds on its level.
     */
    final StandInHost host = StandInHost.start();
    final ServerPlayer player = host.player;

    WeaponsTest() {
        // A 17 × 21 floor at y = −1, from x −8 to 8 and z −8 to 12, so the player and targets up
        // to 12 blocks ahead all stand on ground.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 12; z++) host.level.m_46597_(new BlockPos(x, -1, z), Blocks.f_50069_.m_49966_());
    }

    /** Another player standing dist blocks in front of ours (which looks along +z), facing it. */
    ServerPlayer target(double dist) {
        // Random UUIDs keep several targets in one level distinct.
        ServerPlayer t = new ServerPlayer(host.level, new GameProfile(UUID.randomUUID(), "Alex"));
        t.m_6034_(0.5, 0, 0.5 + dist);
        // A yaw of 180 turns the target back along −z towards the player.
        t.m_146922_(180.0F);
        host.level.m_7967_(t);
        return t;
    }

    ItemStack hold(Item item) {
        ItemStack stack = new ItemStack(item);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // Without this tick the first hit would miss the held item's attribute modifiers.
        host.tick(1); // the held item's attribute modifiers apply
        return stack;
    }

    InteractionResult use() {
        // Returns only the interaction result, so tests can compare it with CONSUME or FAIL.
        return player.m_21205_().m_41720_().m_7203_(host.level, player, InteractionHand.MAIN_HAND).m_19089_();
    }

    List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The flag argument is null; the lines are turned into plain strings, so translation keys
        // show as they stand.
        stack.m_41720_().m_7373_(stack, host.level, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void daggerGreatswordAndHammerHitForTheirTierDamage() {
        ServerPlayer t = target(2);
        ItemStack dagger = hold(BravirenItems.SIMPLE_DAGGER.get());
        player.m_5706_(t);
        // 20 − 3 = 17 after one dagger hit.
        assertEquals(17.0F, t.m_21223_(), 1e-4); // 1 + 2 + tier 0
        // One hit costs one point of wear.
        assertEquals(1, dagger.m_41773_());
        assertEquals(32, dagger.m_41776_());
        assertTrue(dagger.m_41720_().m_6832_(dagger, new ItemStack(Items.f_42647_)));
        assertEquals(15, dagger.m_41720_().m_6473_());

        hold(BravirenItems.SIMPLE_GREATSWORD.get());
        // Twenty ticks let the attack recharge, so the next hit lands at full strength.
        host.tick(20);
        player.m_5706_(t);
        // 17 − 8 = 9.
        assertEquals(9.0F, t.m_21223_(), 1e-4); // 1 - 1 + 8
        assertEquals(InteractionResult.CONSUME, use()); // two-handed block stance
        assertEquals(UseAnim.BLOCK, player.m_21211_().m_41720_().m_6164_(player.m_21211_()));
        player.m_5810_();
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42517_));
        // With something in the off hand, the two-handed stance is refused.
        assertEquals(InteractionResult.FAIL, use());
        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);

        // Health is reset to 20, so the hammer's hit reads alone: 20 − 6.5 = 13.5.
        t.m_21153_(20.0F);
        ItemStack hammer = hold(BravirenItems.SIMPLE_HAMMER.get());
        host.tick(20);
        player.m_5706_(t);
        assertEquals(13.5F, t.m_21223_(), 1e-4); // 1 + 5.5
        assertEquals(1, hammer.m_41773_());
        ItemToolBaseHammer h = (ItemToolBaseHammer) hammer.m_41720_();
        assertTrue(h.m_6813_(hammer, host.level, Blocks.f_50069_.m_49966_(), BlockPos.f_121853_, player));
        // Mining one block costs 2 wear, from 1 to 3.
        assertEquals(3, hammer.m_41773_());
        assertTrue(h.canDisableShield(hammer, ItemStack.f_41583_, t, player));
        assertTrue(h.canPerformAction(hammer, ToolActions.SWORD_DIG));
        assertFalse(h.canPerformAction(hammer, ToolActions.SWORD_SWEEP));
        assertTrue(h.m_6777_(Blocks.f_50069_.m_49966_(), host.level, BlockPos.f_121853_, player));
        // This flag makes the player creative, and the hammer then refuses the block.
        player.m_150110_().f_35937_ = true; // creative players cannot break blocks with it
        assertFalse(h.m_6777_(Blocks.f_50069_.m_49966_(), host.level, BlockPos.f_121853_, player));
        player.m_150110_().f_35937_ = false;
        assertEquals(List.of("item.braviren.hammer", "item.braviren.anesthetized_only_melee[12]"), tooltip(hammer));
    }

    @Test
    void flailStrikesEveryoneInReachAfterAFullCharge() {
        ServerPlayer near = target(2), far = target(9);
        // A flail built with iron tier and 3 damage, which gives 6 per hit below.
        ItemStack flail = hold(new ItemToolBaseFlail(Tiers.IRON, 3, -3, new Item.Properties()));
        assertEquals(InteractionResult.CONSUME, use());
        host.tick(5);
        // Released after only 5 ticks, the charge deals nothing and costs no wear.
        player.m_21253_(); // released too early: nothing
        assertEquals(20.0F, near.m_21223_());
        assertEquals(0, flail.m_41773_());

        use();
        host.tick(20);
        player.m_21253_();
        // A full 20-tick charge hits the target 2 blocks away for 6 (20 − 14), misses the one 9
        // blocks away and costs 2 wear.
        assertEquals(14.0F, near.m_21223_(), 1e-4); // 1 + 3 + iron 2
        assertEquals(20.0F, far.m_21223_());
        assertEquals(2, flail.m_41773_());
        assertTrue(host.level.events.stream().anyMatch(e -> e.contains("sweep_attack")));
    }

    @Test
    void flailSweepsWhatItsWielderFacesWhicheverWayItFaces() {
        ServerPlayer ahead = target(2), behind = target(-2);
        // Both targets face the same way, so only the player's own facing decides who is in front.
        ahead.m_146922_(0.0F); // both look along +z: away from the player, and at it
        behind.m_146922_(0.0F);
        hold(new ItemToolBaseFlail(Tiers.IRON, 3, -3, new Item.Properties()));
        use();
        host.tick(20);
        player.m_21253_();
        assertEquals(14.0F, ahead.m_21223_(), 1e-4);
        assertEquals(20.0F, behind.m_21223_());
    }

    @Test
    void chainsawCutsAndBleedsThenCoolsDown() {
        ServerPlayer t = target(2);
        ItemStack saw = hold(new ItemToolBaseChainsaw(Tiers.IRON, 5, -3, new Item.Properties()));
        assertEquals(InteractionResult.CONSUME, use());
        host.tick(1);
        // Sawing goes on while it is held: one cut so far, and no cooldown or wear yet.
        assertTrue(player.m_6117_());
        // The first tick's cut deals 8 × 0.2 = 1.6, leaving 18.4.
        assertEquals(20.0F - 8 * 0.2F, t.m_21223_(), 1e-4);
        assertTrue(t.m_21023_(BravirenMobEffects.BLEEDING.get()));
        assertFalse(player.m_36335_().m_41519_(saw.m_41720_()));
        assertEquals(0, saw.m_41773_());
        host.tick(40);
        // Released after 41 ticks, the saw goes on cooldown and takes 2 wear.
        player.m_21253_(); // released after 41 ticks
        assertTrue(player.m_36335_().m_41519_(saw.m_41720_()));
        assertEquals(2, saw.m_41773_());
        assertEquals(InteractionResult.CONSUME, use());
        host.tick(319);
        assertTrue(player.m_6117_());
        // A full 320-tick use stops by itself and takes 3 more wear: 2 + 3 = 5.
        host.tick(1); // a full use of 320 ticks stops itself and wears 2 + 1
        assertFalse(player.m_6117_());
        assertEquals(5, saw.m_41773_());
        assertEquals(InteractionResult.CONSUME, use());
        // One point short of breaking, so the use below is refused.
        saw.m_41721_(saw.m_41776_() - 1);
        player.m_5810_();
        assertEquals(InteractionResult.FAIL, use()); // nearly broken
    }

    @Test
    void drillFishingRodAndInsectNetEnchantAndUseAsTheirKinds() {
        // A sweeping enchantment built here, checked against the drill and the rod.
        Enchantment sweeping = new SweepingEdgeEnchantment(Enchantment.Rarity.RARE, EquipmentSlot.MAINHAND);
        ItemStack drill = new ItemStack(new ItemToolBaseDrill(Tiers.IRON, 5, -3, new Item.Properties()));
        assertTrue(drill.m_41720_().canApplyAtEnchantingTable(drill, sweeping));
        assertTrue(drill.m_41720_().canApplyAtEnchantingTable(drill, Enchantments.f_44981_));
        assertEquals("item.braviren.drill", tooltip(drill).get(tooltip(drill).size() - 1));

        ItemStack rod = new ItemStack(new ItemToolBaseFishingRod(new Item.Properties().m_41503_(64), 5, 1.6F));
        assertFalse(rod.m_41720_().canApplyAtEnchantingTable(rod, Enchantments.f_44981_));
        assertFalse(rod.m_41720_().canApplyAtEnchantingTable(rod, sweeping));
        // The constructor's 5 and 1.6 show up as modifiers of 4 (5 − 1) and −2.4 (1.6 − 4).
        assertEquals(4.0, rod.m_41720_().m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).iterator().next().m_22218_(), 1e-6);
        assertEquals(-2.4, rod.m_41720_().m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_).iterator().next().m_22218_(), 1e-6);

        ItemStack net = hold(new ItemToolBaseInsectNet(new Item.Properties().m_41503_(64), 3, 1.6F));
        assertEquals(InteractionResult.CONSUME, use());
        assertEquals(UseAnim.BRUSH, net.m_41720_().m_6164_(net));
        player.m_5810_();
        ServerPlayer t = target(2);
        player.m_5706_(t);
        // One hit with the net costs 2 wear.
        assertEquals(2, net.m_41773_());
        assertFalse(net.m_41720_().canApplyAtEnchantingTable(net, Enchantments.f_44981_));
        // Writes a Riptide enchantment into the stack's raw NBT by id and level.
        CompoundTag riptide = new CompoundTag();
        riptide.m_128359_("id", "minecraft:riptide");
        riptide.m_128405_("lvl", 1);
        ListTag list = new ListTag();
        list.add(riptide);
        net.m_41784_().m_128365_("Enchantments", list);
        assertEquals(InteractionResult.FAIL, use()); // Riptide outside water or rain
        net.m_41749_("Enchantments");
        // 63 of the 64 durability used, so the use is refused.
        net.m_41721_(63);
        assertEquals(InteractionResult.FAIL, use()); // nearly broken
    }

    @Test
    void fishingRodHooksAndPullsOrReelsInABitingFish() {
        ServerPlayer t = target(3);
        ItemStack rod = hold(new ItemToolBaseFishingRod(new Item.Properties().m_41503_(64), 5, 1.6F));
        use();
        host.tick(5);
        // The second use reels in the hooked target 3 blocks away, costing 5 wear.
        use(); // the hooked player is pulled in: 5 wear
        assertEquals(5, rod.m_41773_());
        assertTrue(t.m_20184_().f_82481_ < 0, "pulled towards the angler");
        assertNull(player.f_36083_);

        t.m_146870_();
        // Turns the floor under x −2 to 2, z 2 to 12 into the fishing block for the second cast.
        for (int x = -2; x <= 2; x++) for (int z = 2; z <= 12; z++) host.level.m_46597_(new BlockPos(x, -1, z), Blocks.f_49990_.m_49966_());
        use();
        host.level.events.clear();
        // Ticks up to 800 times, stopping once a splash event shows a bite.
        for (int i = 0; i < 800 && host.level.events.stream().noneMatch(e -> e.contains("fishing_bobber.splash")); i++) host.tick(1);
        assertTrue(player.f_36083_.m_20069_());
        use(); // a fish bit: reel it in, 1 wear
        ItemEntity fish = host.level.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(20)).get(0);
        assertSame(Items.f_42526_, fish.m_32055_().m_41720_());
        assertTrue(fish.m_20184_().f_82481_ < 0, "flung towards the angler");
        // Reeling in the fish adds one wear, 5 + 1 = 6.
        assertEquals(6, rod.m_41773_());
    }

    @Test
    void twoHandedToolBlocksReachesFurtherAndSweeps() {
        ItemToolBaseTwoHandedPickaxe pick = new ItemToolBaseTwoHandedPickaxe(Tiers.IRON, 5, -3, new Item.Properties());
        ItemStack stack = hold(pick);
        assertEquals(InteractionResult.CONSUME, use());
        assertEquals(UseAnim.BLOCK, pick.m_6164_(stack));
        // A use duration of 72000 ticks on the player.
        assertEquals(72000, player.m_21252_());
        player.m_5810_();
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42517_));
        assertEquals(InteractionResult.FAIL, use());
        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        // The two-handed tool adds 0.5 to entity reach.
        assertEquals(0.5, pick.m_7167_(EquipmentSlot.MAINHAND).get(ForgeMod.ENTITY_REACH.get()).iterator().next().m_22218_(), 1e-6);
        assertTrue(pick.canPerformAction(stack, ToolActions.PICKAXE_DIG) && pick.canPerformAction(stack, ToolActions.SWORD_SWEEP));
        assertTrue(tooltip(stack).contains("item.braviren.two_handed[50]"));

        ServerPlayer front = target(2), side = new ServerPlayer(host.level, new GameProfile(UUID.randomUUID(), "Sid"));
        // A second target to the side, turned 90 degrees.
        side.m_6034_(2.5, 0, 1.5);
        side.m_146922_(90.0F);
        host.level.m_7967_(side);
        pick.bravirenSpecialAttack(player, EquipmentSlot.MAINHAND);
        // The special attack hits both targets for 8 (20 − 12).
        assertEquals(12.0F, front.m_21223_(), 1e-4); // 1 + 5 + 2
        assertEquals(12.0F, side.m_21223_(), 1e-4);
        assertEquals(1, stack.m_41773_()); // one wear for the attack, however many it hit

        // A jump crit hits only inside the 22.5 degree cone, for 1.5 times.
        host.tick(20);
        front.m_21153_(20.0F);
        side.m_21153_(20.0F);
        // Falling and off the ground makes the next attack a crit.
        player.f_19789_ = 1.0F;
        player.m_6853_(false);
        pick.bravirenSpecialAttack(player, EquipmentSlot.MAINHAND);
        // Crit damage is 8 × 1.5 = 12, so the front target drops to 8 while the side target,
        // outside the cone, stays at 20.
        assertEquals(8.0F, front.m_21223_(), 1e-4);
        assertEquals(20.0F, side.m_21223_());
        assertTrue(host.level.events.stream().anyMatch(e -> e.contains("animate 4")));
    }

    @Test
    void twoHandedFirstPersonSwingKeepsItsTypeInTheStack() {
        ItemToolBaseTwoHandedShovel shovel = new ItemToolBaseTwoHandedShovel(Tiers.IRON, 5, -3, new Item.Properties());
        ItemStack stack = new ItemStack(shovel);
        IClientItemExtensions[] ext = new IClientItemExtensions[1];
        // The client extensions are caught through the callback into a one-element array.
        shovel.initializeClient(e -> ext[0] = e);
        LocalPlayer client = new LocalPlayer(new ClientLevel(), player.m_36316_());
        client.m_6853_(true);
        PoseStack pose = new PoseStack();
        // At swing progress 0.2 the transform picks an attack type and changes the pose.
        assertTrue(ext[0].applyForgeHandTransform(pose, client, HumanoidArm.RIGHT, stack, 0, 0, 0.2F));
        int type = shovel.getAttackType(stack);
        assertTrue(type >= 1 && type <= 3, "a swing, not the stab: " + type);
        assertNotEquals(new Matrix4f(), pose.m_85850_().m_252922_());
        ext[0].applyForgeHandTransform(new PoseStack(), client, HumanoidArm.RIGHT, stack, 0, 0, 0.5F);
        // The type picked at 0.2 is still there at 0.5, and it is reset to 0 at 0.99.
        assertEquals(type, shovel.getAttackType(stack)); // kept through the swing
        ext[0].applyForgeHandTransform(new PoseStack(), client, HumanoidArm.RIGHT, stack, 0, 0, 0.99F);
        assertEquals(0, shovel.getAttackType(stack));

        client.f_19789_ = 1.0F; // falling: a crit, drawn as the stab
        client.m_6853_(false);
        ext[0].applyForgeHandTransform(new PoseStack(), client, HumanoidArm.RIGHT, stack, 0, 0, 0.2F);
        // A falling swing picks type 4 and marks the stack as a crit.
        assertEquals(4, shovel.getAttackType(stack));
        assertTrue(shovel.isCritAttack(stack));
    }

    @Test
    void throwingSpearSwapsFormKeepingDamageAndTags() {
        ItemStack javelin = hold(BravirenItems.BONE_THROWING_SPEAR_OF_JAVELIN.get());
        javelin.m_41721_(7);
        javelin.m_41784_().m_128359_("Mark", "x");
        // Sneaking makes the use switch the javelin into its spear form.
        player.m_20260_(true);
        use();
        ItemStack spear = player.m_21205_();
        assertSame(BravirenItems.BONE_THROWING_SPEAR_OF_SPEAR.get(), spear.m_41720_());
        // The new form keeps the damage of 7 and the "Mark" tag.
        assertEquals(7, spear.m_41773_());
        assertEquals("x", spear.m_41783_().m_128461_("Mark"));
        // Both forms go on cooldown.
        assertTrue(player.m_36335_().m_41519_(BravirenItems.BONE_THROWING_SPEAR_OF_JAVELIN.get()));
        assertTrue(player.m_36335_().m_41519_(BravirenItems.BONE_THROWING_SPEAR_OF_SPEAR.get()));
        assertEquals(50, spear.m_41776_());
    }

    @Test
    void boneSpearChargeHitsAfterTheDelayWhenFastEnough() {
        ServerPlayer t = target(5);
        ItemStack spear = hold(BravirenItems.BONE_THROWING_SPEAR_OF_SPEAR.get());
        assertEquals(InteractionResult.CONSUME, use());
        host.tick(10); // standing still: nothing
        assertEquals(20.0F, t.m_21223_());
        for (int i = 0; i < 8 && t.m_21223_() == 20.0F; i++) {
            // A velocity of 0.6 blocks per tick at 20 ticks a second is 12 blocks a second; the
            // loop stops as soon as the target takes damage.
            player.m_20256_(new Vec3(0, 0, 0.6)); // 12 blocks a second
            host.tick(1);
        }
        assertTrue(t.m_21223_() < 20.0F - 6.0F, "attack damage plus speed bonus, was " + t.m_21223_());
        // A positive z velocity means the target was pushed along the charge, away from the
        // player.
        assertTrue(t.m_20184_().f_82481_ > 0.0, "knocked back along the charge");
        assertEquals(1, spear.m_41773_());
    }

    @Test
    void ironPikeThrustsThroughTheReachBandAndCoolsDown() {
        ServerPlayer tooNear = target(1), inReach = target(5);
        ItemStack pike = hold(BravirenItems.IRON_PIKE.get());
        assertEquals(InteractionResult.CONSUME, use());
        // Thirteen ticks into the use, the target 5 blocks away is still untouched.
        host.tick(13);
        assertEquals(20.0F, inReach.m_21223_());
        host.tick(1); // 12 ticks remain: the thrust
        // The thrust deals (1 + 8 + 2) × 1.1 = 12.1 to the target in reach, and none to the one 1
        // block away.
        assertEquals(20.0F - 11 * 1.1F, inReach.m_21223_(), 1e-4); // (1 + 8 + iron 2) x 1.1
        assertEquals(20.0F, tooNear.m_21223_());
        assertEquals(1, pike.m_41773_());
        host.tick(11);
        // Eleven ticks after the thrust, the pike is on cooldown.
        assertTrue(player.m_36335_().m_41519_(pike.m_41720_()));
    }

    @Test
    void bandageHealsEightAfterItsUse() {
        ItemStack bandages = hold(BravirenItems.RESILIENT_BANDAGE.get());
        bandages.m_41764_(64);
        assertEquals(64, bandages.m_41741_());
        // A player at full health cannot use a bandage.
        assertEquals(InteractionResult.FAIL, use()); // full health
        player.m_21153_(10.0F);
        assertEquals(InteractionResult.CONSUME, use());
        host.tick(19);
        assertEquals(10.0F, player.m_21223_());
        host.tick(1);
        // Healing lands on the 20th tick of the use: 10 + 8 = 18, and one bandage is used up,
        // leaving 63.
        assertEquals(18.0F, player.m_21223_());
        assertEquals(63, bandages.m_41613_());
    }

    @Test
    void investigationRecordsLinkTheWikiInChat() {
        ItemStack records = hold(BravirenItems.COPPER_CARVED_COMPANY_INVESTIGATION_RECORDS.get());
        host.level.events.clear();
        assertEquals(InteractionResult.CONSUME, use());
        // Using the records plays a sound.
        assertTrue(host.level.events.stream().anyMatch(e -> e.startsWith("sound ")));
        List<String> chat = player.messages.stream().map(Component::getString).toList();
        // The first chat line is the description key, and the second is the link text.
        assertTrue(chat.get(0).startsWith("item.braviren.copper_carved_company_investigation_records.desc"));
        assertEquals("https://www.mcmod.cn/class/19502.html", chat.get(1));
        String command = host.level.m_7654_().m_129892_().performed.get(0);
        // The executed command carries the same link as a click value.
        assertTrue(command.contains("\"value\":\"https://www.mcmod.cn/class/19502.html\""), command);
        // The use statistic for the records item goes up by one.
        assertEquals(1, player.stats.get(Stats.f_12982_.m_12902_(records.m_41720_())));
        assertEquals(List.of("item.braviren.unviewed"), tooltip(records));
    }
}
