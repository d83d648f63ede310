/*
 * Tests the mod's tamable goals on Pet, each test starting its own StandInHost and driving goals
 * either by calling m_8036_, m_8056_ and m_8041_ directly or by adding them to f_21345_ and
 * ticking. The tests cover switching goals by changeType, following a mob owner, the go-home goal
 * tracked through goingHome, and the fence-gate goal's effect on f_53341_.
 */
package com.braviren.braviren.summon;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.Dice;
import com.braviren.braviren.entity.Interface.ChangePoseAbout;
import com.braviren.braviren.entity.Interface.HasHomePosEntity;
import com.braviren.braviren.goal.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.StandInHost;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import org.junit.jupiter.api.Test;

/** The sit-aware owner goals, following a mob owner, going home, opening fence gates. */
class TameGoalsTest {
    /** A mod-style tamable with a change type and a home, as the goals' users are. */
    public static class Pet extends TamableAnimal implements ChangePoseAbout, HasHomePosEntity {
        public static final EntityType<Pet> TYPE = new EntityType<>(Pet::new, MobCategory.CREATURE, false, EntityDimensions.m_20395_(0.6F, 0.7F));
        /**
         * Starts at 2, the value for which the first test expects each goal's m_8036_ to be true;
         * tests assign the field directly.
         */
        public int changeType = 2;
        public BlockPos home = BlockPos.f_121853_;
        /**
         * Written only by setGoingHome; the go-home test reads it to see whether that goal has
         * started or ended.
         */
        boolean goingHome;
        public Pet(EntityType<? extends Pet> type, Level level) { super(type, level); }
        public AgeableMob m_142606_(ServerLevel level, AgeableMob other) { return null; }
        public int getChangeType() { return changeType; }
        public void setChangeType(int type) { changeType = type; }
        public void setChangeType(int type, Player player) { changeType = type; }
        public BlockPos getHomePos() { return home; }
        public void setGoingHome(boolean b) { goingHome = b; }
    }

    /**
     * Builds a Pet at (x, 0, 0.5) in the host's level and gives owner's m_20148_ to m_21816_;
     * tests later pass null or another mob's id to m_21816_ to change the owner.
     */
    private static Pet pet(StandInHost host, LivingEntity owner, double x) {
        Pet pet = new Pet(Pet.TYPE, host.level);
        pet.m_6034_(x, 0, 0.5);
        host.level.m_7967_(pet);
        pet.m_7105_(true);
        pet.m_21816_(owner.m_20148_());
        return pet;
    }

    @Test
    void sittingOwnedAnimalsIgnoreTheirOwnerGoals() {
        StandInHost host = StandInHost.start();
        Pet pet = pet(host, host.player, 2.5);
        Mob foe = host.spawn(EntityType.f_20455_, 5.5, 0, 0.5);
        host.tick(1);
        // foe is passed both as the source to the player's m_6469_ and to m_7327_; the later
        // assertSame shows hurt picks this same foe.
        host.player.m_6469_(host.player.m_269291_().m_269333_(foe), 1.0F);
        host.player.m_7327_(foe);
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42410_));
        // adult stands 4 blocks east of pet, at 6.5 against 2.5, and unlike pet gets no
        // m_146762_(-100) call.
        Pet adult = pet(host, host.player, 6.5);
        pet.m_146762_(-100);
        var hurtBy = new BravirenAnimalChangeOwnerHurtByTargetGoal(pet);
        var hurt = new BravirenAnimalChangeOwnerHurtTargetGoal(pet);
        var tempt = new BravirenAnimalChangeTemptGoal(pet, 1.0, Ingredient.m_43929_(Items.f_42410_), false);
        var parent = new BravirenAnimalChangeFollowParentGoal(pet, 1.0);
        // With changeType 1 every goal must refuse and with 2 every goal must accept, so the type
        // alone switches them.
        pet.changeType = 1;
        assertFalse(hurtBy.m_8036_() || hurt.m_8036_() || tempt.m_8036_() || parent.m_8036_());
        pet.changeType = 2;
        assertTrue(hurtBy.m_8036_() && hurt.m_8036_() && tempt.m_8036_() && parent.m_8036_());
        hurt.m_8056_();
        assertSame(foe, pet.m_5448_());
        // Only an owned animal assists its owner.
        pet.m_21816_(null);
        assertFalse(hurt.m_8036_());
        assertTrue(adult.m_6084_());

        // Owned by a mob: helps it against its target, and walks to it from afar.
        Mob golem = host.spawn(EntityType.f_20460_, 20.5, 0, 0.5);
        golem.m_6710_(foe);
        pet.m_21816_(golem.m_20148_());
        // hurt.m_8056_ left foe as pet's target, so it is cleared while golem now holds foe as its
        // own.
        pet.m_6710_(null);
        var help = new BravirenAnimalChangeHelpMobOwnerGoal(pet);
        pet.changeType = 1;
        assertFalse(help.m_8036_());
        pet.changeType = 2;
        assertTrue(help.m_8036_());
        // golem is 18 blocks from pet (20.5 against 2.5), and after 200 ticks with this goal at
        // priority 1 the gap must be under 8.
        pet.f_21345_.m_25352_(1, new BravirenAnimalFollowMobOwnerGoal(pet, 1.0));
        host.tick(200);
        assertTrue(pet.m_20270_(golem) < 8.0F, "followed its mob owner");
    }

    @Test
    void wanderingAnimalGoesHomeWalkingOrTeleporting() throws ReflectiveOperationException {
        StandInHost host = StandInHost.start();
        Pet pet = pet(host, host.player, 8.5);
        pet.home = new BlockPos(0, 0, 0);
        pet.changeType = 3;
        pet.f_21345_.m_25352_(1, new BravirenBaseTamableAnimalGoHomeGoal(pet, 1.0));
        host.tick(2);
        assertTrue(pet.goingHome);
        host.tick(100);
        assertTrue(pet.m_20238_(pet.home.m_252807_()) < 4.0, "walked home");
        assertFalse(pet.goingHome, "home: the goal ends");
        pet.m_6034_(20.5, 0, 0.5);
        // The lambda gives a bound of 3 the value 1 and any other bound its largest value, bound -
        // 1, so a bound of 7 gives 6.
        Dice.roll(pet, Dice.fixed(bound -> bound == 3 ? 1 : bound - 1, 0.5F)); // its first try: 3 east and 3 south of home, on its level
        // The pet was just moved to x 20.5, so two ticks later it must already be inside the bound
        // near home.
        host.tick(2);
        assertTrue(pet.m_20238_(pet.home.m_252807_()) < 5.0 * 5.0, "teleported near home");
        pet.changeType = 2;
        host.tick(2);
        assertFalse(pet.goingHome);
    }

    @Test
    void fenceGateIsOpenedOnTheWayAndAlwaysClosedAfter() {
        StandInHost host = StandInHost.start();
        Pet pet = pet(host, host.player, 0.5);
        FenceGateBlock gate = new FenceGateBlock(BlockBehaviour.Properties.m_284310_(), SoundEvents.f_11699_, SoundEvents.f_11699_);
        BlockPos gatePos = new BlockPos(1, 0, 0);
        host.level.m_46597_(gatePos, gate.m_49966_());
        // pet stands at x 0.5 and is sent toward x 6.5, so the gate block at x 1 lies between it
        // and the target.
        pet.m_21573_().m_26519_(6.5, 0, 0.5, 1.0);
        var goal = new BravirenOpenFenceGateGoal(pet, false);
        assertTrue(goal.m_8036_());
        goal.m_8056_();
        assertTrue(host.level.m_8055_(gatePos).m_61143_(FenceGateBlock.f_53341_));
        assertFalse(goal.m_8045_(), "without closeDoor it does not continue");
        // Even with the false flag, m_8041_ must turn f_53341_ back to false.
        goal.m_8041_();
        assertFalse(host.level.m_8055_(gatePos).m_61143_(FenceGateBlock.f_53341_));
    }
}
