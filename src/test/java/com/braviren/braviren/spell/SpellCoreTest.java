/*
 * Runs the mod's spell code on a fresh StandInHost per test and checks the outcome only through
 * assertions. A spell is started with SpellType.magicSpellGet(level, caster, target).spellUse(),
 * and host.tick then runs the countdown that the MagicSpellLivingEntity view exposes. When the
 * countdown ends, an InvisibilityEntity appears and the caster records a concentration spell type,
 * which the later tests end in different ways. The counterspell test changes the static
 * MainConfig.HaveSavingThrow and restores it in a finally block, because other tests read that
 * value too.
 */
package com.braviren.braviren.spell;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.Interface.MagicSpellLivingEntity;
import com.braviren.braviren.entity.Other.OtherSpell.InvisibilityEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.util.AttackFind;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.StandInHost;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** Casting and channelling, concentration upkeep, counterspells and damage-type resistances (and the invisibilities' breaks on attack or spell), from the mod's start in the stand-in host. */
class SpellCoreTest {
    /**
     * Casts to the mod's interface to read the casting and concentration fields. Every entity
     * passed here must implement MagicSpellLivingEntity, or the cast throws ClassCastException.
     */
    static MagicSpellLivingEntity state(LivingEntity e) {
        return (MagicSpellLivingEntity) e;
    }

    /**
     * The box spans -50 to 50 on each axis, which covers every position these tests spawn at (at
     * most 8.5 from the origin). A result of one or zero therefore counts every invisibility in
     * the world.
     */
    static List<InvisibilityEntity> invisibilities(StandInHost host) {
        return host.level.m_45976_(InvisibilityEntity.class, new AABB(-50, -50, -50, 50, 50, 50));
    }

    @Test
    void castIsChannelledSavedAndReleasesItsEntity() {
        StandInHost host = StandInHost.start();
        Mob caster = host.spawn(EntityType.f_20568_, 0.5, 0, 0.5);
        Mob ally = host.spawn(EntityType.f_20568_, 3.5, 0, 0.5);
        SpellType.BRAVIREN_INVISIBILITY.magicSpellGet(2, caster, ally).spellUse();
        // A level-2 invisibility starts its countdown at 20, and each tick takes one off, so after
        // five ticks it reads 20 - 5 = 15.
        assertEquals(20, state(caster).getCastingTickBraviren());
        host.tick(5);
        assertEquals(15, state(caster).getCastingTickBraviren());
        // While the spell is still channelling, no spell entity exists yet.
        assertTrue(invisibilities(host).isEmpty());

        // Round-trips the caster through a CompoundTag into a fresh mob. This shows that the
        // remaining ticks, the maximum, the spell name and the target's id all survive a save
        // part-way through a cast.
        CompoundTag tag = caster.m_20240_(new CompoundTag());
        Mob loaded = EntityType.f_20568_.m_20615_(host.level);
        loaded.m_20258_(tag);
        assertEquals(15, state(loaded).getCastingTickBraviren());
        assertEquals(20, state(loaded).getCastingMaxTickBraviren());
        assertEquals("braviren_invisibility", state(loaded).getLastSpellTypeBraviren());
        assertEquals(ally.m_20148_(), state(loaded).getLastSpellTargetBraviren());
        Mob old = EntityType.f_20568_.m_20615_(host.level); // saved before the mod: none of its keys
        old.m_20258_(new CompoundTag());
        // A value of -1 means no cast is under way, and it is the value read when the tag lacks
        // every casting key.
        assertEquals(-1, state(old).getCastingTickBraviren());

        // Sixteen more ticks take the remaining 15 past zero, so the cast resolves and the
        // countdown returns to -1.
        host.tick(16);
        assertEquals(-1, state(caster).getCastingTickBraviren());
        List<InvisibilityEntity> spells = invisibilities(host);
        assertEquals(1, spells.size());
        // The released entity carries the cast's target and level, and its owner is the caster,
        // not the target.
        assertEquals(ally, spells.get(0).getTarget());
        assertEquals(2, spells.get(0).getSpellLevel());
        assertEquals(caster, spells.get(0).m_269323_());
        assertEquals("braviren_invisibility", state(caster).getConcentrationSpellTypeBraviren());
    }

    @Test
    void mobConcentrationEndsWhenItsTargetIsGone() {
        StandInHost host = StandInHost.start();
        Mob caster = host.spawn(EntityType.f_20568_, 0.5, 0, 0.5);
        caster.m_6710_(host.player);
        SpellType.BRAVIREN_INVISIBILITY.magicSpellGet(2, caster, caster).spellUse();
        // The 150 ticks cover the 20-tick cast and then 130 ticks of upkeep while the caster still
        // has the player as its target.
        host.tick(150);
        assertEquals("braviren_invisibility", state(caster).getConcentrationSpellTypeBraviren());
        assertEquals(1, invisibilities(host).size());

        // With the target cleared, the concentration survives 110 ticks and is gone by 120. The
        // test fixes that window: dropping it 10 ticks earlier or later fails one of the two
        // checks.
        caster.m_6710_(null);
        host.tick(110);
        assertEquals("braviren_invisibility", state(caster).getConcentrationSpellTypeBraviren());
        host.tick(10);
        assertEquals("", state(caster).getConcentrationSpellTypeBraviren());
        assertTrue(invisibilities(host).isEmpty());
    }

    @Test
    void playerConcentrationIsSyncedToItsClientAndEndsWhenItsSpellIsGone() {
        StandInHost host = StandInHost.start();
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer before = mc.f_91074_;
        ClientLevel clientLevel = new ClientLevel();
        mc.m_91156_(clientLevel);
        LocalPlayer client = new LocalPlayer(clientLevel, host.player.m_36316_());
        mc.f_91074_ = client;
        SpellType.BRAVIREN_INVISIBILITY.magicSpellGet(2, host.player, host.player).spellUse();
        // That is 20 ticks of casting plus one in which the spell resolves and the concentration
        // is synced to the client capability's ConcentrationSpellTarget.
        host.tick(21);
        assertEquals("braviren_invisibility", state(host.player).getConcentrationSpellTypeBraviren());
        assertEquals("braviren_invisibility", client.getCapability(BravirenPlayerData.CAPABILITY, null).orElseThrow().ConcentrationSpellTarget);

        int messages = host.player.messages.size();
        invisibilities(host).get(0).m_146870_();
        host.tick(15);
        mc.f_91074_ = before;
        assertEquals("", state(host.player).getConcentrationSpellTypeBraviren());
        assertEquals("", client.getCapability(BravirenPlayerData.CAPABILITY, null).orElseThrow().ConcentrationSpellTarget);
        // The end-of-concentration message is a translation key that carries the spell's name key
        // as its argument.
        assertEquals("message.braviren.end_concentration[spell.braviren.invisibility]", host.player.messages.get(messages).getString());
    }

    @Test
    void invisibilityBreaksWhenItsTargetAttacksOrCasts() {
        StandInHost host = StandInHost.start();
        Mob zombie = host.spawn(EntityType.f_20501_, 2.5, 0, 0.5);
        SpellType.BRAVIREN_INVISIBILITY.magicSpellGet(2, host.player, host.player).spellUse();
        host.tick(21);
        // The zombie attacking the invisible player leaves the concentration in place. Only the
        // target's own attack counts.
        zombie.m_7327_(host.player);
        assertEquals("braviren_invisibility", state(host.player).getConcentrationSpellTypeBraviren());
        host.player.m_5706_(zombie);
        // The player's attack ends the concentration straight away. The spell entity and the
        // effect are checked six ticks later.
        assertEquals("", state(host.player).getConcentrationSpellTypeBraviren());
        host.tick(6);
        assertTrue(invisibilities(host).isEmpty());
        assertFalse(host.player.m_21023_(BravirenMobEffects.MAGIC_INVISIBILITY.get()));

        Mob evoker = host.spawn(EntityType.f_20568_, 4.5, 0, 0.5);
        SpellType.BRAVIREN_INVISIBLE_PASSAGE.magicSpellGet(2, host.player, evoker).spellUse();
        host.tick(21);
        // The player, who cast the passage but is not its target, casting a fire bolt does not end
        // it.
        SpellType.BRAVIREN_FIRE_BOLT.magicSpellGet(1, host.player, evoker).spellUse();
        assertEquals("braviren_invisible_passage", state(host.player).getConcentrationSpellTypeBraviren());
        // The evoker is the passage's target, so its casting a fire bolt ends the caster's
        // concentration at once.
        SpellType.BRAVIREN_FIRE_BOLT.magicSpellGet(1, evoker, host.player).spellUse();
        assertEquals("", state(host.player).getConcentrationSpellTypeBraviren());
        host.tick(6);
        assertFalse(evoker.m_21023_(BravirenMobEffects.INVISIBLE_PASSAGE.get()));
    }

    @Test
    void counterspellStopsAnEnemyCastButNotAnAllys() {
        StandInHost host = StandInHost.start();
        Mob enemy = host.spawn(EntityType.f_20568_, 4.5, 0, 0.5);
        // Amplifier 1 on the player's counterspell effect is enough here to stop a level-2 cast.
        host.player.m_7292_(new MobEffectInstance(BravirenMobEffects.COUNTERSPELL.get(), 200, 1));
        SpellType.BRAVIREN_INVISIBILITY.magicSpellGet(2, enemy, enemy).spellUse();
        host.tick(1);
        // The reaction succeeds: it cancels the enemy's cast, uses up the effect and logs a
        // counterspell event. The level-2 cast would have resolved within 20 ticks, so 30 ticks
        // without an entity show that it was stopped.
        assertTrue(SpellUtil.SpellReaction(host.player, enemy, null, 2));
        assertEquals(-1, state(enemy).getCastingTickBraviren());
        assertFalse(host.player.m_21023_(BravirenMobEffects.COUNTERSPELL.get()));
        assertTrue(host.level.events.stream().anyMatch(e -> e.contains("braviren:counterspell ")));
        host.tick(30);
        assertTrue(invisibilities(host).isEmpty());

        Mob friend = host.spawn(EntityType.f_20568_, 2.5, 0, 0.5);
        friend.m_7292_(new MobEffectInstance(BravirenMobEffects.COUNTERSPELL.get(), 200, 1));
        SpellType.BRAVIREN_INVISIBILITY.magicSpellGet(2, enemy, enemy).spellUse();
        host.tick(1);
        // The second evoker is an ally of the caster, so it does not react. It keeps its effect
        // and the cast goes on to produce one entity.
        assertFalse(SpellUtil.SpellReaction(friend, enemy, null, 2));
        assertTrue(state(enemy).getCastingTickBraviren() > -1);
        assertTrue(friend.m_21023_(BravirenMobEffects.COUNTERSPELL.get()));
        host.tick(30);
        assertEquals(1, invisibilities(host).size());

        // The used reaction locks the player; a weaker mob with no rolls fails but still spends it and stops the cast.
        host.player.m_7292_(new MobEffectInstance(BravirenMobEffects.COUNTERSPELL.get(), 200, 4));
        // A level-3 cast against the player, who has already reacted, returns false even with a
        // stronger effect.
        SpellType.BRAVIREN_INVISIBILITY.magicSpellGet(3, enemy, enemy).spellUse();
        assertFalse(SpellUtil.SpellReaction(host.player, enemy, null, 3));
        Mob villager = host.spawn(EntityType.f_20492_, 2.5, 0, 2.5);
        villager.m_7292_(new MobEffectInstance(BravirenMobEffects.COUNTERSPELL.get(), 200, 0));
        // This is a static flag shared by all tests, so the finally block puts it back even when
        // the assertion fails.
        MainConfig.HaveSavingThrow = false;
        try {
            assertFalse(SpellUtil.SpellReaction(villager, enemy, null, 3));
        } finally {
            MainConfig.HaveSavingThrow = true;
        }
        assertFalse(villager.m_21023_(BravirenMobEffects.COUNTERSPELL.get()));
        assertEquals(-1, state(enemy).getCastingTickBraviren());
        assertTrue(host.level.events.stream().anyMatch(e -> e.contains("braviren:counterspell_fail ")));
    }

    @Test
    void damageTypesChangeTheDamageByCreatureKind() {
        StandInHost host = StandInHost.start();
        LivingEntity zombie = host.spawn(EntityType.f_20501_, 2.5, 0, 0.5);
        LivingEntity warden = host.spawn(EntityType.f_217015_, 4.5, 0, 0.5);
        LivingEntity evoker = host.spawn(EntityType.f_20568_, 6.5, 0, 0.5);
        // The expected values below are: golem 8 poison halved to 4; zombie 8 necrotic halved to 4
        // and then reduced by armour, 4 × (1 − 0.016) = 3.936; warden 5 psychic doubled to 10;
        // evoker the full 8.
        zombie.m_6469_(AttackFind.findDamageType(zombie, BravirenDamageTypes.NECROTIC), 8.0F);
        warden.m_6469_(AttackFind.findDamageType(warden, BravirenDamageTypes.PSYCHIC), 5.0F);
        evoker.m_6469_(AttackFind.findDamageType(evoker, BravirenDamageTypes.NECROTIC), 8.0F);
        LivingEntity golem = host.spawn(EntityType.f_20460_, 8.5, 0, 0.5);
        golem.m_6469_(AttackFind.findDamageType(golem, BravirenDamageTypes.POISON), 8.0F);
        assertEquals(golem.m_21233_() - 4.0F, golem.m_21223_(), 0.001F);
        assertEquals(zombie.m_21233_() - 4.0F * (1 - 0.4F / 25), zombie.m_21223_(), 0.001F); // the zombie's armour 2 takes its least, 0.4 of 25
        assertEquals(warden.m_21233_() - 10.0F, warden.m_21223_(), 0.001F);
        assertEquals(evoker.m_21233_() - 8.0F, evoker.m_21223_(), 0.001F);
    }

    @Test // the resistances' machine and corrosion branches: the test data pack (src/test/resources) puts the endermite into braviren:machines
    void machinesComeFromTheirTagAndTakeDoubleTheShippedCorrosion() {
        StandInHost host = StandInHost.start();
        // The corrosion type has to be in the world's damage-type registry before findDamageType
        // can build a source for it.
        assertNotNull(host.level.m_9598_().m_175515_(Registries.f_268580_).m_7745_(BravirenDamageTypes.CORROSION.m_135782_()), "loaded with the world");
        LivingEntity machine = host.spawn(EntityType.f_20567_, 2.5, 0, 0.5), evoker = host.spawn(EntityType.f_20568_, 4.5, 0, 0.5);
        machine.m_6469_(AttackFind.findDamageType(machine, BravirenDamageTypes.CORROSION), 3.0F);
        evoker.m_6469_(AttackFind.findDamageType(evoker, BravirenDamageTypes.CORROSION), 3.0F);
        // The tagged machine takes 3 × 2 = 6, while the evoker outside the tag takes the plain 3.
        assertEquals(machine.m_21233_() - 6.0F, machine.m_21223_(), 0.001F);
        assertEquals(evoker.m_21233_() - 3.0F, evoker.m_21223_(), 0.001F);
    }
}
