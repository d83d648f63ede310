package com.braviren.braviren.entity.Shoot.Magic;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.Interface.MagicSpellLivingEntity;
import com.braviren.braviren.entity.Other.SpellCloud.SpellCloudEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.FireBoltEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicThrow.IceKnifeShardEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicThrow.WitchBoltEntity;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.item.Tool.ItemToolBaseUmbrella;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.util.Main;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.StandInHost;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs C0–C29 (but C17, whose zombie is not in the build yet), J6, J12 and J18: each spell cast at a mob in the level, saving throws off. */
class ShootSpellsTest {
    final StandInHost host = StandInHost.start();
    final LivingEntity caster = host.player;

    ShootSpellsTest() {
        MainConfig.HaveSavingThrow = false;
        for (int x = -16; x <= 16; x++) for (int z = -16; z <= 16; z++) set(x, -1, z, Blocks.f_50069_);
    }

    @AfterEach
    void savesBack() {
        MainConfig.HaveSavingThrow = true;
    }

    void set(int x, int y, int z, Block block) {
        host.level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
    }

    Block at(int x, int y, int z) {
        return host.level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    Mob mob(int x, int z) {
        return host.spawn(EntityType.f_20568_, x + 0.5, 0, z + 0.5);
    }

    /** A mob that lives through several spells. */
    Mob tough(int x, int z) {
        Mob mob = mob(x, z);
        mob.m_21051_(Attributes.f_22276_).m_22100_(200);
        mob.m_21153_(200);
        return mob;
    }

    /** Casts and ticks; returns the health the target lost. */
    float cast(SpellType spell, int level, LivingEntity from, LivingEntity target, int ticks) {
        float before = target.m_21223_();
        spell.magicSpellGet(level, from, target).spellUse();
        host.tick(ticks);
        return before - target.m_21223_();
    }

    <T extends Entity> List<T> all(Class<T> type) {
        return host.level.m_45976_(type, new AABB(-64, -64, -64, 64, 64, 64));
    }

    boolean anyBlock(Block block) {
        for (BlockPos p : BlockPos.m_121990_(new BlockPos(-8, -1, -8), new BlockPos(8, 4, 8))) if (at(p.m_123341_(), p.m_123342_(), p.m_123343_()) == block) return true;
        return false;
    }

    @Test
    void fireBoltSparesAlliesBurnsItsTargetAndTheBlockItHits() {
        Mob ally = mob(0, -4), other = mob(6, -4);
        assertEquals(0, cast(SpellType.BRAVIREN_FIRE_BOLT, 1, ally, other, 60));
        assertTrue(all(FireBoltEntity.class).isEmpty(), "expired at its max life");

        Mob target = mob(6, 0);
        assertTrue(cast(SpellType.BRAVIREN_FIRE_BOLT, 1, caster, target, 40) >= 1);
        assertTrue(target.m_20094_() > 0);
        assertTrue(all(FireBoltEntity.class).isEmpty(), "spent on the hit");

        Mob hidden = mob(0, 8);
        set(0, 0, 4, Blocks.f_50069_);
        for (int y = 0; y < 3; y++) set(0, y, 5, Blocks.f_50069_);
        assertEquals(0, cast(SpellType.BRAVIREN_FIRE_BOLT, 1, caster, hidden, 40));
        assertEquals(Blocks.f_50083_, at(0, 1, 4));
    }

    @Test
    void frostAndShockBolts() {
        Mob target = tough(6, 0);
        assertTrue(cast(SpellType.BRAVIREN_FROST_BOLT, 2, caster, target, 40) >= 1);
        assertTrue(target.m_146888_() >= 140 + 20 * 2);
        target.f_19802_ = 0;
        assertTrue(cast(SpellType.BRAVIREN_SHOCK_BOLT, 1, caster, target, 40) >= 1);
    }

    @Test
    void ghastAndBlazeFireballs() {
        Mob target = mob(6, 0);
        host.level.events.clear();
        assertTrue(cast(SpellType.BRAVIREN_GHAST_FIREBALL, 3, caster, target, 40) >= 6 + 6 * 2);
        assertTrue(target.m_20094_() > 0);
        assertTrue(host.level.events.stream().anyMatch(e -> e.startsWith("explosion")));

        Mob other = mob(0, 6);
        assertTrue(cast(SpellType.BRAVIREN_BLAZE_FIREBALL, 1, caster, other, 40) >= 5);
        assertTrue(other.m_20094_() > 0);
    }

    @Test
    void witherSkullAndDragonFireball() {
        Mob target = tough(6, 0);
        assertTrue(cast(SpellType.BRAVIREN_WITHER_SKULL, 3, caster, target, 40) >= 16);
        assertTrue(target.m_21023_(MobEffects.f_19615_));

        Mob other = tough(0, 6);
        cast(SpellType.BRAVIREN_ENDERDRAGON_FIREBALL, 5, caster, other, 40);
        assertFalse(all(SpellCloudEntity.class).isEmpty());
        float before = other.m_21223_();
        host.tick(60);
        assertTrue(other.m_21223_() < before, "the cloud's instant damage");
    }

    @Test
    void breezeWindChargeHurtsAndTogglesWoodenGatesAndTrapdoors() {
        Block gate = new FenceGateBlock(BlockBehaviour.Properties.m_284310_(), SoundEvents.f_12632_, SoundEvents.f_12631_);
        Block oak = new TrapDoorBlock(BlockBehaviour.Properties.m_284310_(), BlockSetType.f_271198_);
        Block iron = new TrapDoorBlock(BlockBehaviour.Properties.m_284310_(), BlockSetType.f_271132_);
        host.level.m_46597_(new BlockPos(5, 0, 1), gate.m_49966_().m_61124_(FenceGateBlock.f_53341_, false));
        host.level.m_46597_(new BlockPos(4, 0, 0), oak.m_49966_().m_61124_(TrapDoorBlock.f_57514_, false));
        host.level.m_46597_(new BlockPos(5, 1, -1), iron.m_49966_().m_61124_(TrapDoorBlock.f_57514_, false));
        Mob target = mob(6, 0);
        assertEquals(2, cast(SpellType.BRAVIREN_BREEZE_WIND_CHARGE, 2, caster, target, 40), 1.0E-4);
        assertTrue(host.level.m_8055_(new BlockPos(5, 0, 1)).m_61143_(FenceGateBlock.f_53341_));
        assertTrue(host.level.m_8055_(new BlockPos(4, 0, 0)).m_61143_(TrapDoorBlock.f_57514_));
        assertFalse(host.level.m_8055_(new BlockPos(5, 1, -1)).m_61143_(TrapDoorBlock.f_57514_));
    }

    @Test
    void iceKnifeFreezesAndShatters() {
        Mob target = mob(6, 0);
        spellAt(SpellType.BRAVIREN_ICE_KNIFE, 1, target);
        boolean shattered = false;
        for (int i = 0; i < 40 && !shattered; i++) {
            host.tick(1);
            shattered = all(IceKnifeShardEntity.class).size() >= 12;
        }
        assertTrue(shattered);
        assertTrue(target.m_21223_() < target.m_21233_());
        assertTrue(target.m_146888_() > 0);
    }

    void spellAt(SpellType spell, int level, Entity target) {
        spell.magicSpellGet(level, caster, target).spellUse();
    }

    @Test
    void magicMissileFollowsItsTargetThroughWalls() {
        Mob target = mob(6, 0);
        for (int y = 0; y < 3; y++) for (int z = -1; z <= 1; z++) set(3, y, z, Blocks.f_50069_);
        assertTrue(cast(SpellType.BRAVIREN_MAGIC_MISSILE, 1, caster, target, 60) >= 2);
    }

    @Test
    void raysHitWhatTheyLineUpWith() {
        Mob target = tough(6, 0);
        assertTrue(cast(SpellType.BRAVIREN_ELDRITCH_BLAST, 1, caster, target, 12) >= 1);
        assertTrue(cast(SpellType.BRAVIREN_ELDRITCH_BLAST, 1, caster, target, 12) >= 1, "invulnerability cleared");
        target.f_19802_ = 0;
        assertTrue(cast(SpellType.BRAVIREN_RAY_OF_FIRE, 1, caster, target, 12) >= 1);
        assertTrue(target.m_20094_() > 0);
        target.f_19802_ = 0;
        assertTrue(cast(SpellType.BRAVIREN_RAY_OF_FROST, 1, caster, target, 12) >= 1);
        assertTrue(target.m_146888_() >= 160);
        target.f_19802_ = 0;
        assertTrue(cast(SpellType.BRAVIREN_RAY_OF_LIGHTNING, 1, caster, target, 12) >= 1);
        target.m_20095_();
        assertTrue(cast(SpellType.BRAVIREN_SCORCHING_RAY, 2, caster, target, 22) >= 2);
        assertTrue(target.m_20094_() > 0);
    }

    @Test
    void rayOfFireAndFrostChangeBlocksWhereTheyEnd() {
        Mob hidden = mob(0, 8);
        for (int x = -2; x <= 2; x++) for (int y = 0; y < 4; y++) set(x, y, 5, Blocks.f_50069_);
        set(1, 0, 4, Blocks.f_49990_);
        assertEquals(0, cast(SpellType.BRAVIREN_RAY_OF_FIRE, 1, caster, hidden, 12));
        assertTrue(anyBlock(Blocks.f_50083_));
        assertEquals(0, cast(SpellType.BRAVIREN_RAY_OF_FROST, 1, caster, hidden, 12));
        assertFalse(anyBlock(Blocks.f_50083_), "fire put out");
        assertEquals(Blocks.f_50126_, at(1, 0, 4));
    }

    @Test
    void disintegrateRemovesTheBodyOrBreaksTheWall() {
        Mob target = mob(6, 0);
        target.m_21153_(1.0F);
        spellAt(SpellType.BRAVIREN_DISINTEGRATE, 6, target);
        host.tick(32);
        assertTrue(target.m_213877_());
        assertEquals(Entity.RemovalReason.KILLED, target.m_146911_());

        Mob hidden = mob(0, 8);
        for (int y = 0; y < 3; y++) set(0, y, 5, Blocks.f_50069_);
        assertEquals(0, cast(SpellType.BRAVIREN_DISINTEGRATE, 6, caster, hidden, 32));
        assertEquals(Blocks.f_50016_, at(0, 1, 5));
    }

    @Test
    void chainLightningForksToOthersNearTheFirst() {
        Mob target = mob(6, 0), near = mob(8, 3), nearer = mob(9, -2), far = mob(-12, -12);
        assertTrue(cast(SpellType.BRAVIREN_CHAIN_LIGHTNING, 6, caster, target, 40) >= 5);
        assertTrue(near.m_21223_() < near.m_21233_());
        assertTrue(nearer.m_21223_() < nearer.m_21233_());
        assertEquals(far.m_21233_(), far.m_21223_());
    }

    @Test
    void witchBoltLatchesOnAndEndsWhenItsCasterGoesFar() {
        Mob target = tough(5, 0);
        assertTrue(cast(SpellType.BRAVIREN_WITCH_BOLT, 1, caster, target, 30) >= 2);
        assertEquals("braviren_witch_bolt", ((MagicSpellLivingEntity) caster).getConcentrationSpellTypeBraviren());
        float afterHit = target.m_21223_();
        host.tick(120);
        assertTrue(target.m_21223_() < afterHit, "hurt again after 120 ticks");
        caster.m_6021_(-14.5, 0, 0.5);
        host.tick(3);
        assertEquals("", ((MagicSpellLivingEntity) caster).getConcentrationSpellTypeBraviren());
        assertTrue(all(WitchBoltEntity.class).isEmpty());
    }

    Mob undead(double x, double z) {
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
        shaded.m_8061_(EquipmentSlot.HEAD, new ItemStack(new ItemToolBaseUmbrella(new Item.Properties())));
        host.tick(2);
        assertEquals(0, undead.m_20094_(), "no sun at night");
        assertTrue(cast(SpellType.BRAVIREN_SUNBEAM, 6, caster, target, 30) > 0);
        assertTrue(target.m_21023_(MobEffects.f_19610_));
        assertTrue(Main.getBravirenPersistentData(undead).m_128459_("braviren_sun_burn_tick") > 0);
        assertTrue(undead.m_20094_() > 0, "the sun-burn tick sets it alight");
        assertTrue(Main.getBravirenPersistentData(shaded).m_128459_("braviren_sun_burn_tick") > 0);
        assertEquals(0, shaded.m_20094_(), "an umbrella keeps the sun off");
        assertEquals("braviren_sunbeam", ((MagicSpellLivingEntity) caster).getConcentrationSpellTypeBraviren());
    }

    @Test
    void spraysHitInTheirConeAndFlamesSprayBurnsBlocks() {
        Mob target = tough(5, 0);
        set(8, 1, 1, Blocks.f_49990_);
        set(8, 0, -1, Blocks.f_50069_);
        assertTrue(cast(SpellType.BRAVIREN_FLAMES_SPRAY, 1, caster, target, 25) > 0);
        assertTrue(target.m_20094_() > 0);
        assertEquals(Blocks.f_49990_, at(8, 1, 1), "a fire spray does not freeze water");
        assertEquals(Blocks.f_50083_, at(8, 1, -1));
        target.m_20095_();
        target.f_19802_ = 0;
        assertTrue(cast(SpellType.BRAVIREN_FROSTBITE_SPRAY, 1, caster, target, 25) > 0);
        assertTrue(target.m_146888_() >= 160);
        assertEquals(Blocks.f_50126_, at(8, 1, 1));
        assertEquals(Blocks.f_50016_, at(8, 1, -1), "fire put out");
        target.m_6021_(5.5, 0, 0.5);
        target.m_20256_(Vec3.f_82478_);
        target.f_19802_ = 0;
        assertTrue(cast(SpellType.BRAVIREN_SPARKS_SPRAY, 1, caster, target, 25) > 0);
    }

    @Test
    void targetedSpells() {
        Mob target = mob(4, 0);
        cast(SpellType.BRAVIREN_EYEBITE, 6, caster, target, 35);
        assertTrue(target.m_21023_(MobEffects.f_19604_) || target.m_21023_(MobEffects.f_19610_) || target.m_21023_(MobEffects.f_19620_));

        target.m_21051_(Attributes.f_22276_).m_22100_(500);
        target.m_21153_(500);
        target.f_19802_ = 0;
        float lost = cast(SpellType.BRAVIREN_HARM, 6, caster, target, 35);
        assertTrue(lost >= 14);
        assertEquals(500 - lost, target.m_21233_(), 1.0E-3, "max health lowered by the damage");

        Mob other = mob(4, 4);
        assertTrue(cast(SpellType.BRAVIREN_INFESTATION, 1, caster, other, 35) >= 1);

        Mob grasped = mob(-4, 0);
        assertTrue(cast(SpellType.BRAVIREN_SHOCKING_GRASP, 1, caster, grasped, 35) > 0);
        assertTrue(grasped.m_21023_(BravirenMobEffects.SPELL_REACTION_LOCK.get()));

        grasped.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
        grasped.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200));
        cast(SpellType.BRAVIREN_REMOVE_CURSE, 3, caster, grasped, 35);
        assertFalse(grasped.m_21023_(MobEffects.f_19614_));
        assertTrue(grasped.m_21023_(MobEffects.f_19605_));
    }

    @Test
    void guardianLaserFiresAfterEightyTicks() {
        Mob target = mob(5, 0);
        assertEquals(0, cast(SpellType.BRAVIREN_GUARDIAN_LASER, 1, caster, target, 80));
        host.tick(20);
        assertTrue(target.m_21233_() - target.m_21223_() >= 3);
    }
}
