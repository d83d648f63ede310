/*
 * Each test casts Braviren spells through SpellType.magicSpellGet(level, from, target).spellUse(),
 * advances the host by a number of ticks, and then checks what changed. The checks cover the
 * health lost, the damage type of the last hit, effects and m_146888_ or m_20094_ values, spell
 * entities left in the level, and blocks placed, removed or toggled. Mobs are spawned at fixed
 * block columns on a floor that the constructor lays at y -1, and walls and water are set around
 * them to decide what a projectile or ray meets. The static MainConfig.HaveSavingThrow flag is
 * shared by every test: the constructor clears it so the dice ranges hold unhalved, savingThrows
 * sets it, and savesBack restores it to true.
 */
package com.braviren.braviren.entity.Shoot.Magic;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.Dice;
import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.Interface.MagicSpellLivingEntity;
import com.braviren.braviren.entity.Other.OtherSpell.BestowCurseEntity;
import com.braviren.braviren.entity.Other.SpellCloud.SpellCloudEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.BravirenWitherSkullEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.BreezeWindChargeEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.FireBoltEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.GhastFireballEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicThrow.IceKnifeShardEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicThrow.WitchBoltEntity;
import com.braviren.braviren.forge.BravirenStopSpellEvent;
import com.braviren.braviren.init.BravirenBlocks;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.item.Tool.ItemToolBaseUmbrella;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.util.Main;

import java.util.List;
import java.util.Map;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.StandInHost;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ProtectionEnchantment;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Each spell cast at a mob in the level, saving throws off (but in savingThrows). */
class ShootSpellsTest {
    /**
     * JUnit builds a new test instance for each test method by default, so every test starts its
     * own host and level and sees no entities or blocks from another test.
     */
    final StandInHost host = StandInHost.start();
    /**
     * The host's player is the default caster; mob casters are used only where a test needs a
     * caster that is not this player.
     */
    final LivingEntity caster = host.player;

    /**
     * Runs before each test because of the per-method instance. It switches saving throws off so a
     * hit always lands with its full dice range. It then lays a 33 by 33 floor of Blocks.f_50069_
     * from -16 to 16 at y -1 for mobs spawned at y 0.
     */
    ShootSpellsTest() {
        MainConfig.HaveSavingThrow = false;
        for (int x = -16; x <= 16; x++) for (int z = -16; z <= 16; z++) set(x, -1, z, Blocks.f_50069_);
    }

    /**
     * The flag is static, so without this reset a test that changed it would change the next one;
     * it runs after savingThrows too, which sets the flag itself.
     */
    @AfterEach
    void savesBack() {
        MainConfig.HaveSavingThrow = true;
    }

    /**
     * Places the block's m_49966_ state, so blocks that need a chosen property, such as the closed
     * gates and trapdoors, are set with m_46597_ directly instead.
     */
    void set(int x, int y, int z, Block block) {
        host.level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
    }

    /**
     * Returns the Block of the state at the position, which the tests compare by identity with
     * Blocks constants.
     */
    Block at(int x, int y, int z) {
        return host.level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    /**
     * Spawns at the centre of block column (x, z) on y 0, so mob(6, 0) stands at 6.5, 0, 0.5.
     */
    Mob mob(int x, int z) {
        return host.spawn(EntityType.f_20568_, x + 0.5, 0, z + 0.5);
    }

    /** A mob that lives through several spells. */
    Mob tough(int x, int z) {
        Mob mob = mob(x, z);
        // Both the attribute f_22276_ and the m_21153_ value become 200, so casts of several
        // spells in one test are measured on the same mob.
        mob.m_21051_(Attributes.f_22276_).m_22100_(200);
        mob.m_21153_(200);
        return mob;
    }

    /** Casts and ticks; returns the health the target lost. */
    float cast(SpellType spell, int level, LivingEntity from, LivingEntity target, int ticks) {
        // Read before the cast, so the returned loss counts every hit during the ticks, including
        // any after the spell's own hit.
        float before = target.m_21223_();
        // spellUse only starts the spell, and projectiles fly during the ticks that follow; too
        // few ticks give a loss of 0 even when the spell would hit.
        spell.magicSpellGet(level, from, target).spellUse();
        host.tick(ticks);
        return before - target.m_21223_();
    }

    /** The loss lies within the spell's dice and the last hit had the spell's damage type. */
    void hurt(LivingEntity target, float lost, float min, float max, ResourceKey<DamageType> type) {
        // The 1.0E-4 slack allows float rounding at the ends; with min and max both 0, as for
        // Eyebite, only a loss of exactly 0 passes.
        assertTrue(lost >= min - 1.0E-4 && lost <= max + 1.0E-4, lost + " not in " + min + ".." + max);
        // Only the last recorded damage source is checked, so a later hit of another type makes
        // this fail even if the spell's hit had the right type.
        assertTrue(target.m_21225_().m_276093_(type), "damage type " + type);
    }

    <T extends Entity> List<T> all(Class<T> type) {
        // Searches a cube from -64 to 64 on each axis; entities outside it are not counted.
        return host.level.m_45976_(type, new AABB(-64, -64, -64, 64, 64, 64));
    }

    boolean anyBlock(Block block) {
        // Scans the box from (-8, -1, -8) to (8, 4, 8) inclusive, which includes the floor layer,
        // and stops at the first match.
        for (BlockPos p : BlockPos.m_121990_(new BlockPos(-8, -1, -8), new BlockPos(8, 4, 8))) if (at(p.m_123341_(), p.m_123342_(), p.m_123343_()) == block) return true;
        return false;
    }

    @Test
    void fireBoltSparesAlliesAndBoltsChangeTheBlocksTheyHit() {
        // The ally casts at the other mob; the asserted 0 shows the bolt hurts neither, and its
        // absence after 60 ticks shows it ran out on its own.
        Mob ally = mob(0, -4), other = mob(6, -4);
        assertEquals(0, cast(SpellType.BRAVIREN_FIRE_BOLT, 1, ally, other, 60));
        assertTrue(all(FireBoltEntity.class).isEmpty(), "expired at its max life");

        Mob target = mob(6, 0);
        // At level 1 the fire bolt's loss lies between 1 and 10.
        hurt(target, cast(SpellType.BRAVIREN_FIRE_BOLT, 1, caster, target, 40), 1, 10, BravirenDamageTypes.FIRE_MAGIC);
        assertTrue(target.m_20094_() > 0);
        assertTrue(all(FireBoltEntity.class).isEmpty(), "spent on the hit");

        // The single block at (0, 0, 4) and the three-high column at z 5 stand between the caster
        // and the hidden mob at 0.5, 8.5. The bolt's block effects are then read at (0, 1, 4),
        // just above the single block.
        Mob hidden = mob(0, 8);
        set(0, 0, 4, Blocks.f_50069_);
        for (int y = 0; y < 3; y++) set(0, y, 5, Blocks.f_50069_);
        // A loss of 0 shows the wall took the bolt and the hidden mob was not hit.
        assertEquals(0, cast(SpellType.BRAVIREN_FIRE_BOLT, 1, caster, hidden, 40));
        assertEquals(Blocks.f_50083_, at(0, 1, 4));
        // The same hidden mob serves as target for each following cast, so every bolt ends on the
        // same wall and its effect is read at the same spot.
        cast(SpellType.BRAVIREN_FROST_BOLT, 1, caster, hidden, 40);
        assertEquals(Blocks.f_50016_, at(0, 1, 4), "frost bolt puts fire out");
        cast(SpellType.BRAVIREN_BLAZE_FIREBALL, 1, caster, hidden, 40);
        assertEquals(Blocks.f_50083_, at(0, 1, 4), "blaze fireball sets fire");
        set(0, 1, 4, Blocks.f_49990_);
        cast(SpellType.BRAVIREN_FROST_BOLT, 1, caster, hidden, 40);
        assertEquals(Blocks.f_50126_, at(0, 1, 4), "frost bolt freezes water");
    }

    /** One hit box of a bigger mob, as the ender dragon's parts. */
    static class Part extends PartEntity<Mob> {
        /**
         * The parent is handed to PartEntity, and the cast hurting the parent shows that a hit on
         * the part counts against it.
         */
        Part(Mob parent) { super(parent); }
        protected void m_8097_() {}
        protected void m_7378_(CompoundTag tag) {}
        protected void m_7380_(CompoundTag tag) {}
        public boolean m_6087_() { return true; }
    }

    @Test
    void boltsHurtAPartsParentAndNotATargetWhoseHitIsStopped() {
        Mob parent = tough(10, 0);
        Part part = new Part(parent);
        // The part is placed at x 5.5, short of the parent at x 10.5, so the bolt aimed at the
        // parent can reach the part before the parent.
        part.m_6034_(5.5, 0, 0.5);
        host.level.m_7967_(part);
        assertTrue(cast(SpellType.BRAVIREN_FIRE_BOLT, 1, caster, parent, 40) >= 1, "the hit on its part hurts the parent");
        Mob stopped = mob(-6, 0);
        // Cancels BravirenStopSpellEvent only when its entity is the stopped mob, so this bolt's
        // hit ends with no loss and m_20094_ left at 0.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, BravirenStopSpellEvent.class, e -> { if (e.getEntity() == stopped) e.setCanceled(true); });
        assertEquals(0, cast(SpellType.BRAVIREN_FIRE_BOLT, 1, caster, stopped, 40));
        assertEquals(0, stopped.m_20094_(), "not set on fire");
    }

    @Test
    void frostAndShockBolts() {
        Mob target = tough(6, 0);
        // At level 3 the frost bolt's loss lies between 1.5 and 15, and m_146888_ must reach at
        // least 140 + 20 × 3 = 200.
        hurt(target, cast(SpellType.BRAVIREN_FROST_BOLT, 3, caster, target, 40), 1.5F, 15, BravirenDamageTypes.FREEZE_MAGIC);
        assertTrue(target.m_146888_() >= 140 + 20 * 3);
        // f_19802_ is zeroed before a second hit on the same target, as in the other tests that
        // hit one mob twice in a row.
        target.f_19802_ = 0;
        hurt(target, cast(SpellType.BRAVIREN_SHOCK_BOLT, 1, caster, target, 40), 1, 10, BravirenDamageTypes.LIGHTNING_MAGIC);
    }

    @Test
    void ghastAndBlazeFireballs() {
        Mob target = mob(6, 0);
        // Clears the recorded events so only this cast's explosion can match the "explosion"
        // prefix.
        host.level.events.clear();
        // The level 3 ghast fireball must take at least 6 + 6 × 2 = 18.
        assertTrue(cast(SpellType.BRAVIREN_GHAST_FIREBALL, 3, caster, target, 40) >= 6 + 6 * 2);
        assertTrue(target.m_20094_() > 0);
        assertTrue(host.level.events.stream().anyMatch(e -> e.startsWith("explosion")));
        // A Ghast built with the type EntityType.f_20568_, the same type mob() spawns, so it
        // differs from the other targets only in its class.
        Mob ghast = new Ghast((EntityType) EntityType.f_20568_, host.level);
        ghast.m_6034_(-5.5, 0, 0.5);
        host.level.m_7967_(ghast);
        ghast.m_21051_(Attributes.f_22276_).m_22100_(100);
        ghast.m_21153_(100);
        cast(SpellType.BRAVIREN_GHAST_FIREBALL, 3, caster, ghast, 40);
        // The message describes an extra hit multiplied by 20, on top of at least 18; that is far
        // more than the ghast's 100, so it ends dead.
        assertTrue(ghast.m_21224_(), "a ghast takes an extra hit of 20 times");

        Mob other = mob(0, 6);
        // At level 1 a blaze fireball takes at least 5.
        assertTrue(cast(SpellType.BRAVIREN_BLAZE_FIREBALL, 1, caster, other, 40) >= 5);
        assertTrue(other.m_20094_() > 0);
    }

    @Test
    void punchingAGhastFireballSendsItBack() {
        Mob shooter = tough(8, 0);
        // The caster faces the shooter's m_146892_ point, so its punch sends the ball back along
        // the line toward the shooter.
        caster.m_7618_(EntityAnchorArgument.Anchor.EYES, shooter.m_146892_());
        // Cast directly, not through cast(), because the ball has to be caught in flight and the
        // loss is read on the shooter afterward.
        SpellType.BRAVIREN_GHAST_FIREBALL.magicSpellGet(3, shooter, caster).spellUse();
        GhastFireballEntity ball = null;
        // Ticks one at a time, up to 60, until the ball exists and its m_20280_ to the caster is
        // at most 9, so the punch happens before the ball arrives.
        for (int i = 0; i < 60 && (ball == null || ball.m_20280_(caster) > 9); i++) {
            host.tick(1);
            ball = all(GhastFireballEntity.class).stream().findFirst().orElse(null);
        }
        host.player.m_5706_(ball);
        // After the punch the owner is the caster, so the returning ball counts as the caster's
        // attack.
        assertSame(caster, ball.m_19749_(), "the puncher owns it");
        host.tick(40);
        // The shooter's loss is measured against its full m_21233_ value, and 18 matches the 6 + 6
        // × 2 lower bound of a level 3 ghast fireball.
        assertTrue(shooter.m_21233_() - shooter.m_21223_() >= 18, "sent back at its caster");
    }

    @Test
    void witherSkullAndDragonFireball() {
        Mob target = tough(6, 0);
        // At level 3 the wither skull must take at least 16 and leave the effect
        // MobEffects.f_19615_.
        assertTrue(cast(SpellType.BRAVIREN_WITHER_SKULL, 3, caster, target, 40) >= 16);
        assertTrue(target.m_21023_(MobEffects.f_19615_));
        Mob weak = mob(-6, 0);
        // The weak mob is killed by the hit, and the caster at 10 ends at 15, so the kill adds 5.
        weak.m_21153_(1);
        caster.m_21153_(10);
        cast(SpellType.BRAVIREN_WITHER_SKULL, 3, caster, weak, 40);
        assertEquals(15, caster.m_21223_(), 1.0E-4, "a kill heals the caster");

        Mob other = tough(0, 6);
        // The level 5 dragon fireball leaves a SpellCloudEntity, and the other mob loses more over
        // the next 60 ticks while standing in the cloud.
        cast(SpellType.BRAVIREN_ENDERDRAGON_FIREBALL, 5, caster, other, 40);
        assertFalse(all(SpellCloudEntity.class).isEmpty());
        float before = other.m_21223_();
        host.tick(60);
        assertTrue(other.m_21223_() < before, "the cloud's instant damage");
    }

    @Test // a mob's blaze fireball sets fire only while the mobGriefing game rule is on
    void aMobsBlazeFireballSetsFireOnlyWithMobGriefing() {
        Mob mobCaster = mob(0, 0), hidden = mob(0, 8);
        // m_21557_(true) is set on the mob caster as well as on the hidden target.
        mobCaster.m_21557_(true);
        // The player is moved to 20.5, 0, 20.5, outside the box anyBlock scans, so only the mob
        // caster's fireball can be the cause.
        caster.m_6034_(20.5, 0, 20.5);
        set(0, 0, 4, Blocks.f_50069_);
        for (int y = 0; y < 3; y++) set(0, y, 5, Blocks.f_50069_);
        host.level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(false, null); // /gamerule mobGriefing false
        // With the rule off, the same walls as in the fire bolt test must end with no
        // Blocks.f_50083_ in the scanned box.
        cast(SpellType.BRAVIREN_BLAZE_FIREBALL, 1, mobCaster, hidden, 40);
        assertFalse(anyBlock(Blocks.f_50083_));
        host.level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(true, null);
        // The same cast with the rule on must place Blocks.f_50083_, so the rule alone decides the
        // outcome.
        cast(SpellType.BRAVIREN_BLAZE_FIREBALL, 1, mobCaster, hidden, 40);
        assertTrue(anyBlock(Blocks.f_50083_));
    }

    @Test // a dangerous skull's explosion caps block resistance at 0.8 and so breaks the stone a plain one leaves
    void aDangerousWitherSkullBreaksStoneThatAPlainOneLeaves() {
        Mob target = tough(8, 0);
        // A three-by-three wall at x 4, from y 0 to 2 and z -1 to 1, lies between the caster and
        // the target at 8.5, 0.5.
        for (int y = 0; y < 3; y++) for (int z = -1; z <= 1; z++) set(4, y, z, Blocks.f_50069_);
        cast(SpellType.BRAVIREN_WITHER_SKULL, 3, caster, target, 40);
        // The plain skull leaves every block of the wall in place.
        assertFalse(anyBlock(Blocks.f_50016_, 4));
        SpellType.BRAVIREN_WITHER_SKULL.magicSpellGet(3, caster, target).spellUse();
        // Ticks until the second skull appears, at most 40 ticks, so its tag can be edited before
        // it reaches the wall.
        for (int t = 0; t < 40 && all(BravirenWitherSkullEntity.class).isEmpty(); t++) host.tick(1); // cast for 20 ticks
        BravirenWitherSkullEntity skull = all(BravirenWitherSkullEntity.class).get(0);
        // The skull's tag from m_20240_ gets IsDangerous set and is fed back through m_20258_, so
        // the same skull flies on as a dangerous one.
        CompoundTag tag = skull.m_20240_(new CompoundTag());
        tag.m_128379_("IsDangerous", true); // as /data merge entity … {IsDangerous:1b}
        skull.m_20258_(tag);
        host.tick(40);
        assertTrue(anyBlock(Blocks.f_50016_, 4));
    }

    /**
     * Checks only the wall face built in the skull test, at y 0 to 2 and z -1 to 1 in column x.
     */
    boolean anyBlock(Block block, int x) {
        for (int y = 0; y < 3; y++) for (int z = -1; z <= 1; z++) if (at(x, y, z) == block) return true;
        return false;
    }

    @Test // the dragon fireball's cloud of Instant Damage heals the undead
    void theDragonFireballsCloudHealsTheUndead() {
        host.level.m_8615_(13000); // night: the zombie does not burn
        Mob zombie = host.spawn(EntityType.f_20501_, 0.5, 0, 6.5);
        // m_21557_(true) on the zombie, as on the other still targets.
        zombie.m_21557_(true);
        cast(SpellType.BRAVIREN_ENDERDRAGON_FIREBALL, 5, caster, zombie, 40);
        assertFalse(all(SpellCloudEntity.class).isEmpty());
        // Set after the cast, so any rise above 5 comes from the cloud's ticks and not from the
        // hit.
        zombie.m_21153_(5);
        host.tick(60);
        assertTrue(zombie.m_21223_() > 5, "healed, not hurt");
    }

    /**
     * Registered once at class load under the id test:blast_protection as an EXPLOSION protection
     * enchantment for the FEET slot, so the boots can carry it at level 4.
     */
    static final Enchantment BLAST_PROTECTION = Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation("test", "blast_protection"), new ProtectionEnchantment(Enchantment.Rarity.UNCOMMON, ProtectionEnchantment.Type.EXPLOSION, EquipmentSlot.FEET));

    @Test
    void breezeWindChargeHurtsPushesAndTogglesWoodenGatesAndTrapdoors() {
        // A gate and two trapdoors built with block set types f_271198_ and f_271132_, each placed
        // closed so a toggle shows as the property turning true.
        Block gate = new FenceGateBlock(BlockBehaviour.Properties.m_284310_(), SoundEvents.f_12632_, SoundEvents.f_12631_);
        Block oak = new TrapDoorBlock(BlockBehaviour.Properties.m_284310_(), BlockSetType.f_271198_);
        Block iron = new TrapDoorBlock(BlockBehaviour.Properties.m_284310_(), BlockSetType.f_271132_);
        host.level.m_46597_(new BlockPos(5, 0, 1), gate.m_49966_().m_61124_(FenceGateBlock.f_53341_, false));
        host.level.m_46597_(new BlockPos(4, 0, 0), oak.m_49966_().m_61124_(TrapDoorBlock.f_57514_, false));
        host.level.m_46597_(new BlockPos(4, 1, 1), iron.m_49966_().m_61124_(TrapDoorBlock.f_57514_, false));
        Mob target = mob(6, 0);
        // Two bystanders beside the burst: pushed by (1 - d/2r) x exposure, Blast Protection IV taking off 60%.
        set(6, 0, 1, Blocks.f_50069_);
        set(6, 0, -1, Blocks.f_50069_);
        // The bystanders stand at y 1 on the two blocks set beside the target, at z 1.5 and -0.5,
        // on either side of the target at z 0.5.
        Mob left = host.spawn(EntityType.f_20568_, 6.5, 1, 1.5), right = host.spawn(EntityType.f_20568_, 6.5, 1, -0.5);
        left.m_21557_(true);
        right.m_21557_(true);
        ItemStack boots = new ItemStack(Items.f_42383_);
        // Level 4 puts the right bystander's push at 0.4 times the left one's formula.
        EnchantmentHelper.m_44865_(Map.of(BLAST_PROTECTION, 4), boots);
        right.m_8061_(EquipmentSlot.FEET, boots);
        float before = target.m_21223_();
        SpellType.BRAVIREN_BREEZE_WIND_CHARGE.magicSpellGet(2, caster, target).spellUse();
        BreezeWindChargeEntity charge = null; // read right on the burst, before drag slows the bystanders
        // Ticks one at a time until the charge is found and then its m_213877_ is true, so the
        // speeds below are read on the tick of the burst.
        for (int i = 0; i < 40 && (charge == null || !charge.m_213877_()); i++) {
            host.tick(1);
            if (charge == null) charge = all(BreezeWindChargeEntity.class).stream().findFirst().orElse(null);
        }
        // The target loses exactly 2 from the level 2 charge.
        assertEquals(2, before - target.m_21223_(), 1.0E-4);
        // With r = 1 the push is 1 - d / 2 for distance d from the charge; at d = 1.2 the left
        // bystander's speed is 0.4.
        assertEquals((1 - left.m_20182_().m_82554_(charge.m_20182_()) / 2), left.m_20184_().m_82553_(), 1.0E-4);
        assertTrue(left.m_20184_().f_82481_ > 0.0 && left.m_20184_().f_82479_ > 0.0, "away from the burst");
        // With 60% taken off, a distance of 1.2 gives 0.4 × 0.4 = 0.16 for the right bystander.
        assertEquals(0.4 * (1 - right.m_20182_().m_82554_(charge.m_20182_()) / 2), right.m_20184_().m_82553_(), 1.0E-4);
        assertTrue(right.m_20184_().f_82481_ < 0.0);
        host.tick(40);
        // Forty ticks later the gate and the trapdoor named oak are open while the one named iron
        // stays closed.
        assertTrue(host.level.m_8055_(new BlockPos(5, 0, 1)).m_61143_(FenceGateBlock.f_53341_));
        assertTrue(host.level.m_8055_(new BlockPos(4, 0, 0)).m_61143_(TrapDoorBlock.f_57514_));
        assertFalse(host.level.m_8055_(new BlockPos(4, 1, 1)).m_61143_(TrapDoorBlock.f_57514_));
    }

    @Test // a gate the burst opens plays its open sound, one it closes its close sound
    void breezeWindChargeTogglesGatesWithTheirNewStatesSound() {
        Block gate = new FenceGateBlock(BlockBehaviour.Properties.m_284310_(), SoundEvents.f_12632_, SoundEvents.f_12631_);
        host.level.m_46597_(new BlockPos(5, 0, 1), gate.m_49966_().m_61124_(FenceGateBlock.f_53341_, false));
        // One gate starts closed at z 1 and one open at z -1, so the burst toggles each in the
        // opposite direction.
        host.level.m_46597_(new BlockPos(5, 0, -1), gate.m_49966_().m_61124_(FenceGateBlock.f_53341_, true));
        cast(SpellType.BRAVIREN_BREEZE_WIND_CHARGE, 2, caster, mob(6, 0), 40);
        assertFalse(host.level.m_8055_(new BlockPos(5, 0, -1)).m_61143_(FenceGateBlock.f_53341_));
        // The gate was built with SoundEvents.f_12632_ and f_12631_, whose event text starts with
        // the wooden_trapdoor prefix kept by the filter. Sorting removes any dependence on which
        // gate toggled first, and the expected list is written in that sorted order.
        assertEquals(List.of("sound " + SoundEvents.f_12631_ + " at " + new BlockPos(5, 0, -1), "sound " + SoundEvents.f_12632_ + " at " + new BlockPos(5, 0, 1)),
                host.level.events.stream().filter(e -> e.startsWith("sound minecraft:block.wooden_trapdoor")).sorted().toList());
    }

    @Test
    void iceKnifeFreezesAndShatters() {
        Mob target = mob(6, 0);
        spellAt(SpellType.BRAVIREN_ICE_KNIFE, 1, target);
        boolean shattered = false;
        // Ticks until 12 or more IceKnifeShardEntity exist, at most 40 ticks, which marks the
        // shatter.
        for (int i = 0; i < 40 && !shattered; i++) {
            host.tick(1);
            shattered = all(IceKnifeShardEntity.class).size() >= 12;
        }
        assertTrue(shattered);
        assertTrue(target.m_21223_() < target.m_21233_());
        assertTrue(target.m_146888_() > 0);

        Mob hidden = mob(0, 8);
        // A wall three wide and three high at z 5 shields the hidden mob, with water at (1, 0, 4)
        // beside the spot where the knife ends.
        for (int x = -1; x <= 1; x++) for (int y = 0; y < 3; y++) set(x, y, 5, Blocks.f_50069_);
        set(1, 0, 4, Blocks.f_49990_);
        spellAt(SpellType.BRAVIREN_ICE_KNIFE, 1, hidden);
        host.tick(40);
        assertEquals(Blocks.f_50126_, at(1, 0, 4), "a block hit freezes the water around it");
    }

    /**
     * Casts from the player without ticking or measuring; the caller ticks and checks afterward.
     */
    void spellAt(SpellType spell, int level, Entity target) {
        spell.magicSpellGet(level, caster, target).spellUse();
    }

    @Test
    void magicMissileFollowsItsTargetThroughWalls() {
        Mob target = mob(6, 0);
        // The three-by-three wall at x 3 stands between caster and target, yet the missile's 2 to
        // 5 of FORCE still lands within 60 ticks.
        for (int y = 0; y < 3; y++) for (int z = -1; z <= 1; z++) set(3, y, z, Blocks.f_50069_);
        hurt(target, cast(SpellType.BRAVIREN_MAGIC_MISSILE, 1, caster, target, 60), 2, 5, BravirenDamageTypes.FORCE);
    }

    @Test
    void raysHitWhatTheyLineUpWith() {
        Mob target = tough(6, 0);
        // Rays need only 12 ticks, and eldritch blast at level 1 deals between 1 and 10.
        hurt(target, cast(SpellType.BRAVIREN_ELDRITCH_BLAST, 1, caster, target, 12), 1, 10, BravirenDamageTypes.FORCE);
        // Cast again at once without zeroing f_19802_, and still at least 1 lands.
        assertTrue(cast(SpellType.BRAVIREN_ELDRITCH_BLAST, 1, caster, target, 12) >= 1, "invulnerability cleared");
        target.f_19802_ = 0;
        hurt(target, cast(SpellType.BRAVIREN_RAY_OF_FIRE, 1, caster, target, 12), 1, 8, BravirenDamageTypes.FIRE_MAGIC);
        assertTrue(target.m_20094_() > 0);
        // m_20095_ is called on the target after each fire cast before the next measured hit.
        target.m_20095_();
        target.f_19802_ = 0;
        hurt(target, cast(SpellType.BRAVIREN_RAY_OF_FROST, 1, caster, target, 12), 1, 8, BravirenDamageTypes.FREEZE_MAGIC);
        assertTrue(target.m_146888_() >= 160);
        target.f_19802_ = 0;
        // At level 3 the lightning ray's loss lies between 1.5 and 12.
        hurt(target, cast(SpellType.BRAVIREN_RAY_OF_LIGHTNING, 3, caster, target, 12), 1.5F, 12, BravirenDamageTypes.LIGHTNING_MAGIC);
        target.m_20095_();
        // Scorching ray at level 2 needs 22 ticks and deals between 2 and 12.
        hurt(target, cast(SpellType.BRAVIREN_SCORCHING_RAY, 2, caster, target, 22), 2, 12, BravirenDamageTypes.FIRE_MAGIC);
        assertTrue(target.m_20094_() > 0);
    }

    @Test
    void raysChangeBlocksWhereTheyEnd() {
        Mob hidden = mob(0, 8);
        // A wall five wide and four high at z 5 hides the mob, so each ray ends on the wall and
        // none of the three casts hurts it.
        for (int x = -2; x <= 2; x++) for (int y = 0; y < 4; y++) set(x, y, 5, Blocks.f_50069_);
        set(1, 0, 4, Blocks.f_49990_);
        assertEquals(0, cast(SpellType.BRAVIREN_RAY_OF_FIRE, 1, caster, hidden, 12));
        assertTrue(anyBlock(Blocks.f_50083_));
        assertEquals(0, cast(SpellType.BRAVIREN_RAY_OF_FROST, 1, caster, hidden, 12));
        assertFalse(anyBlock(Blocks.f_50083_), "fire put out");
        // The frost ray both clears Blocks.f_50083_ from the scanned box and turns the water at
        // (1, 0, 4) into Blocks.f_50126_.
        assertEquals(Blocks.f_50126_, at(1, 0, 4));
        assertEquals(0, cast(SpellType.BRAVIREN_SCORCHING_RAY, 2, caster, hidden, 22));
        assertTrue(anyBlock(Blocks.f_50083_), "scorching ray's fire ball");
    }

    @Test
    void disintegrateRemovesTheBodyOrBreaksTheWall() {
        Mob tough = tough(6, 0);
        // At level 6 Disintegrate deals between 50 and 100 of FORCE to the mob with 200.
        hurt(tough, cast(SpellType.BRAVIREN_DISINTEGRATE, 6, caster, tough, 32), 50, 100, BravirenDamageTypes.FORCE);
        // The tough mob is removed so the next mob can stand at the same spot, 6.5, 0, 0.5.
        tough.m_146870_();
        Mob target = mob(6, 0);
        target.m_21153_(1.0F);
        spellAt(SpellType.BRAVIREN_DISINTEGRATE, 6, target);
        host.tick(32);
        assertTrue(target.m_213877_());
        // A target brought to 1 before the cast is removed with RemovalReason.KILLED.
        assertEquals(Entity.RemovalReason.KILLED, target.m_146911_());

        Mob hidden = mob(0, 8);
        for (int y = 0; y < 3; y++) set(0, y, 5, Blocks.f_50069_);
        assertEquals(0, cast(SpellType.BRAVIREN_DISINTEGRATE, 6, caster, hidden, 32));
        // Behind the column at z 5 the mob takes nothing, and the middle block of the column
        // becomes Blocks.f_50016_.
        assertEquals(Blocks.f_50016_, at(0, 1, 5));
    }

    @Test
    void chainLightningForksToOthersNearTheFirst() {
        // Near and nearer stand about 3.6 blocks from the first target at 6.5, 0.5, while far
        // stands about 21.6 blocks away.
        Mob target = mob(6, 0), near = mob(8, 3), nearer = mob(9, -2), far = mob(-12, -12);
        target.m_21051_(Attributes.f_22276_).m_22100_(100);
        target.m_21153_(100);
        // At level 6 the first target loses between 10 and 80; its 100 keeps it alive for the
        // check.
        hurt(target, cast(SpellType.BRAVIREN_CHAIN_LIGHTNING, 6, caster, target, 40), 10, 80, BravirenDamageTypes.LIGHTNING_MAGIC);
        assertTrue(near.m_21225_().m_276093_(BravirenDamageTypes.LIGHTNING_MAGIC));
        assertTrue(near.m_21223_() < near.m_21233_());
        assertTrue(nearer.m_21223_() < nearer.m_21233_());
        assertEquals(far.m_21233_(), far.m_21223_());
    }

    @Test
    void witchBoltLatchesOnAndEndsWhenItsCasterGoesFar() {
        Mob target = tough(5, 0);
        // Within 30 ticks the bolt deals at least 2 and sets the caster's concentration to
        // braviren_witch_bolt.
        assertTrue(cast(SpellType.BRAVIREN_WITCH_BOLT, 1, caster, target, 30) >= 2);
        assertEquals("braviren_witch_bolt", ((MagicSpellLivingEntity) caster).getConcentrationSpellTypeBraviren());
        float afterHit = target.m_21223_();
        // After the first hit, further loss within 120 ticks comes from the bolt staying attached.
        host.tick(120);
        assertTrue(target.m_21223_() < afterHit, "hurt again after 120 ticks");
        // m_6021_ moves the caster to x -14.5, 20 blocks along x from the target at 5.5, and
        // within 3 ticks the concentration is cleared and the bolt entity removed.
        caster.m_6021_(-14.5, 0, 0.5);
        host.tick(3);
        assertEquals("", ((MagicSpellLivingEntity) caster).getConcentrationSpellTypeBraviren());
        assertTrue(all(WitchBoltEntity.class).isEmpty());
    }

    @Test
    void witchBoltEndsWhenItsTargetDies() {
        Mob target = tough(5, 0);
        cast(SpellType.BRAVIREN_WITCH_BOLT, 1, caster, target, 30);
        assertEquals("braviren_witch_bolt", ((MagicSpellLivingEntity) caster).getConcentrationSpellTypeBraviren());
        // m_6074_ on the target alone ends the bolt and clears the concentration within 3 ticks,
        // with the caster unmoved.
        target.m_6074_();
        host.tick(3);
        assertEquals("", ((MagicSpellLivingEntity) caster).getConcentrationSpellTypeBraviren());
        assertTrue(all(WitchBoltEntity.class).isEmpty());
    }

    Mob undead(double x, double z) {
        // A Zombie built directly and placed with m_7967_ at the exact x and z given, without the
        // half-block offset mob() adds.
        Mob mob = new Zombie(EntityType.f_20501_, host.level);
        mob.m_6034_(x, 0, z);
        host.level.m_7967_(mob);
        return mob;
    }

    @Test
    void sunbeamBurnsAndBlindsAndMakesTheUndeadBurn() {
        host.level.m_8615_(13000);
        Mob target = mob(6, 0);
        Mob undead = undead(2.5, 2.5), shaded = undead(-1.5, 2.5);
        // The umbrella in the HEAD slot is the only difference between the two undead.
        shaded.m_8061_(EquipmentSlot.HEAD, new ItemStack(new ItemToolBaseUmbrella(new Item.Properties())));
        // Two ticks at night with no cast first show that neither undead burns on its own.
        host.tick(2);
        assertEquals(0, undead.m_20094_(), "no sun at night");
        // At level 6 the sunbeam hurts the target, gives MobEffects.f_19610_ and leaves RADIANT as
        // the last damage type.
        assertTrue(cast(SpellType.BRAVIREN_SUNBEAM, 6, caster, target, 30) > 0);
        assertTrue(target.m_21023_(MobEffects.f_19610_));
        assertTrue(target.m_21225_().m_276093_(BravirenDamageTypes.RADIANT));
        assertTrue(anyBlock(BravirenBlocks.BRAVIREN_LIGHT.get()), "light over the caster");
        // Both undead get a positive braviren_sun_burn_tick in their Braviren persistent data, but
        // only the one without the umbrella gets m_20094_ above 0.
        assertTrue(Main.getBravirenPersistentData(undead).m_128459_("braviren_sun_burn_tick") > 0);
        assertTrue(undead.m_20094_() > 0, "the sun-burn tick sets it alight");
        assertTrue(Main.getBravirenPersistentData(shaded).m_128459_("braviren_sun_burn_tick") > 0);
        assertEquals(0, shaded.m_20094_(), "an umbrella keeps the sun off");
        assertEquals("braviren_sunbeam", ((MagicSpellLivingEntity) caster).getConcentrationSpellTypeBraviren());
    }

    @Test // away from the beam the sun-burn tick runs out, so the undead stops burning at night
    void sunBurnWearsOffAwayFromTheSunbeam() {
        host.level.m_8615_(13000);
        Mob undead = undead(2.5, 2.5);
        cast(SpellType.BRAVIREN_SUNBEAM, 6, caster, mob(6, 0), 30);
        assertTrue(undead.m_20094_() > 0);
        // Moved 12 blocks along z, the tick is still positive after 40 ticks.
        undead.m_6021_(2.5, 0, 14.5); // still within the beam's 18 blocks
        host.tick(40);
        assertTrue(Main.getBravirenPersistentData(undead).m_128459_("braviren_sun_burn_tick") > 0);
        // At z 24.5 the tick falls to 0 within 40 ticks, and after m_20095_ nothing sets m_20094_
        // again over 5 ticks.
        undead.m_6021_(2.5, 0, 24.5);
        host.tick(40);
        assertEquals(0, Main.getBravirenPersistentData(undead).m_128459_("braviren_sun_burn_tick"));
        undead.m_20095_();
        host.tick(5);
        assertEquals(0, undead.m_20094_());
    }

    @Test
    void spraysHitInTheirConeAndFlamesSprayBurnsBlocks() {
        // The target stands in front of the caster and the behind mob on the opposite side,
        // outside the cone.
        Mob target = tough(5, 0), behind = mob(-5, 0);
        set(8, 1, 1, Blocks.f_49990_);
        set(8, 0, -1, Blocks.f_50069_);
        // The caster aims at the target's middle height, m_20182_ raised by half of m_20206_.
        caster.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0)); // aims at it: a spray cone is 22.5 degrees wide
        float before = target.m_21223_();
        SpellType.BRAVIREN_FLAMES_SPRAY.magicSpellGet(1, caster, target).spellUse();
        // Ticks until the first loss, at most 25 ticks, so the loss and damage type are read
        // before any later hit changes them.
        for (int i = 0; i < 25 && target.m_21223_() == before; i++) host.tick(1);
        hurt(target, before - target.m_21223_(), 0.1F, 0.6F, BravirenDamageTypes.BYPASSES_COOLDOWN_FIRE); // before the burning's own hits
        host.tick(10);
        assertEquals(behind.m_21233_(), behind.m_21223_(), "outside the cone");
        assertTrue(target.m_20094_() > 0);
        assertEquals(Blocks.f_49990_, at(8, 1, 1), "a fire spray does not freeze water");
        // The spray places Blocks.f_50083_ at (8, 1, -1), above the block at (8, 0, -1), and
        // leaves the water at (8, 1, 1).
        assertEquals(Blocks.f_50083_, at(8, 1, -1));
        target.m_20095_();
        target.f_19802_ = 0;
        // Frostbite spray deals 0.1 to 0.6 of BYPASSES_COOLDOWN_FREEZE, raises m_146888_ to at
        // least 160, freezes the water and clears the fire.
        hurt(target, cast(SpellType.BRAVIREN_FROSTBITE_SPRAY, 1, caster, target, 25), 0.1F, 0.6F, BravirenDamageTypes.BYPASSES_COOLDOWN_FREEZE);
        assertTrue(target.m_146888_() >= 160);
        assertEquals(Blocks.f_50126_, at(8, 1, 1));
        assertEquals(Blocks.f_50016_, at(8, 1, -1), "fire put out");
        // The target is put back at 5.5, 0, 0.5 with m_20256_ given Vec3.f_82478_, so the sparks
        // spray is aimed at the same spot as before.
        target.m_6021_(5.5, 0, 0.5);
        target.m_20256_(Vec3.f_82478_);
        target.f_19802_ = 0;
        set(8, 1, 1, Blocks.f_49990_);
        // At level 2 the sparks range runs from 4 / 30, about 0.133, to 24 / 30 = 0.8.
        hurt(target, cast(SpellType.BRAVIREN_SPARKS_SPRAY, 2, caster, target, 25), 4 / 30F, 24 / 30F, BravirenDamageTypes.BYPASSES_COOLDOWN_FREEZE);
        assertEquals(Blocks.f_50126_, at(8, 1, 1), "sparks freeze blocks as the base spray does");
    }

    @Test
    void targetedSpells() {
        Mob target = mob(4, 0);
        // Eyebite at level 7 takes exactly 0 while leaving MAGIC_EFFECT as the last damage type.
        hurt(target, cast(SpellType.BRAVIREN_EYEBITE, 7, caster, target, 35), 0, 0, BravirenDamageTypes.MAGIC_EFFECT);
        // Takes the first of the three effects the target has, and throws if it has none.
        MobEffectInstance bite = List.of(MobEffects.f_19604_, MobEffects.f_19610_, MobEffects.f_19620_).stream().map(target::m_21124_).filter(e -> e != null).findFirst().orElseThrow();
        assertEquals(1, bite.m_19564_(), "amplifier: spell level - 6");
        // 10 seconds is 200 ticks; the lower bound of 150 leaves room for the ticks already run by
        // the cast.
        assertTrue(bite.m_19557_() > 150 && bite.m_19557_() <= 200, "10 seconds");

        target.m_21051_(Attributes.f_22276_).m_22100_(500);
        target.m_21153_(500);
        target.f_19802_ = 0;
        float lost = cast(SpellType.BRAVIREN_HARM, 6, caster, target, 35);
        hurt(target, lost, 14, 84, BravirenDamageTypes.NECROTIC);
        // Harm at level 6 takes 14 to 84 of NECROTIC from the target with 500 and lowers its
        // m_21233_ by the same amount, so a loss of 30 leaves 470.
        assertEquals(500 - lost, target.m_21233_(), 1.0E-3, "max health lowered by the damage");

        Mob other = mob(4, 4);
        // Infestation at level 1 deals between 1 and 6 of POISON.
        hurt(other, cast(SpellType.BRAVIREN_INFESTATION, 1, caster, other, 35), 1, 6, BravirenDamageTypes.POISON);

        Mob grasped = mob(-4, 0);
        hurt(grasped, cast(SpellType.BRAVIREN_SHOCKING_GRASP, 1, caster, grasped, 35), 1, 8, BravirenDamageTypes.LIGHTNING_MAGIC);
        // Shocking grasp at level 1 deals between 1 and 8 and adds SPELL_REACTION_LOCK.
        assertTrue(grasped.m_21023_(BravirenMobEffects.SPELL_REACTION_LOCK.get()));

        cast(SpellType.BRAVIREN_BESTOW_CURSE, 3, caster, grasped, 35);
        assertFalse(all(BestowCurseEntity.class).isEmpty());
        // Two effects are added after the curse so Remove Curse can be seen to drop
        // MobEffects.f_19614_ while keeping MobEffects.f_19605_.
        grasped.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
        grasped.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200));
        cast(SpellType.BRAVIREN_REMOVE_CURSE, 3, caster, grasped, 35);
        assertFalse(grasped.m_21023_(MobEffects.f_19614_));
        assertTrue(grasped.m_21023_(MobEffects.f_19605_));
        // Removing the curse also removes the BestowCurseEntity.
        assertTrue(all(BestowCurseEntity.class).isEmpty(), "the curse on it ended");
    }

    /** With saving throws on, Harm is halved and keeps max health on a save; Infestation and Disintegrate do nothing. */
    @Test
    void savingThrows() throws ReflectiveOperationException {
        MainConfig.HaveSavingThrow = true;
        // The first round uses dice that always save and the second dice that always fail, with
        // new mobs each time.
        for (boolean saves : new boolean[] {true, false}) { // the target's dice all highest (every save passes) or all lowest
            Mob mob = Dice.rolls(tough(4, 0), saves);
            float lost = cast(SpellType.BRAVIREN_HARM, 6, caster, mob, 35);
            assertEquals(saves, mob.m_21233_() == 200);
            // On a save the loss is halved from 14 to 84 into 7 to 42 and the 200 stays; on a
            // failure the loss comes off the 200 as well.
            assertTrue(saves ? lost >= 7 && lost <= 42 : mob.m_21233_() == 200 - lost, "lost " + lost);
            mob.m_146870_();
            mob = Dice.rolls(mob(4, 0), saves);
            // Infestation does nothing exactly when the target saves.
            assertEquals(saves, cast(SpellType.BRAVIREN_INFESTATION, 1, caster, mob, 35) == 0);
            mob.m_146870_();
            mob = Dice.rolls(mob(6, 0), saves);
            cast(SpellType.BRAVIREN_DISINTEGRATE, 6, caster, mob, 32);
            // A saved target stays at full health, while a failed one is removed.
            assertTrue(saves ? mob.m_21223_() == mob.m_21233_() : mob.m_213877_(), "disintegrated unless saved");
            mob.m_146870_();
            // Each mob is removed and 20 ticks pass before the next round, so the second round's
            // mobs start clear of the first.
            host.tick(20);
        }
    }

    @Test
    void guardianLaserFiresAfterEightyTicks() {
        Mob target = mob(5, 0);
        // Attribute f_22284_ is set to 10.
        target.m_21051_(Attributes.f_22284_).m_22100_(10.0);
        assertEquals(0, cast(SpellType.BRAVIREN_GUARDIAN_LASER, 1, caster, target, 80));
        // No loss shows after 80 ticks; in the next 20 ticks the laser fires. At L = 1 that gives
        // 3 of magic plus 3 × 0.66 = 1.98, so 4.98 in all.
        host.tick(20);
        // 1 + 2L of magic, then 6 + 2(L - 1) as a mob attack over it: 10 armour takes its excess 3 down to 3 × (1 - 8.5/25)
        assertEquals(4.98, target.m_21233_() - target.m_21223_(), 1.0E-4);
    }
}
