/*
 * Applies the mod's mob effects to mobs and to the player in a freshly started host, then advances
 * the host tick by tick. It checks health, position, active effects and the explosion events the
 * level records. A new host is started before each test. The helpers spawn a Guardian at x 3.5, z
 * 0.5 at a chosen height and filter the level's recorded events down to explosions.
 */
package com.braviren.braviren.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.entity.Interface.MagicSpellLivingEntity;
import com.braviren.braviren.entity.Other.SpellCloud.SpellCloudEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.spell.SpellUtil;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.StandInHost;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobEffectsTest {
    StandInHost host;

    @BeforeEach
    void start() {
        host = StandInHost.start();
    }

    Guardian mob(double y) {
        return host.spawn(EntityType.f_20455_, 3.5, y, 0.5);
    }

    /**
     * Keeps only the level events whose text starts with "explosion"; the tests read the radius
     * from that text, as in "explosion r=3.0".
     */
    List<String> explosions() {
        return host.level.events.stream().filter(e -> e.startsWith("explosion")).toList();
    }

    @Test
    void deadlyPoisonHurtsWithPoisonOncePerSecondByLevel() {
        Guardian g = mob(0);
        float hp = g.m_21223_();
        // 41 ticks at amplifier 1: the first tick does no damage and the second takes 2. By 42
        // ticks in all, 2 more have been taken and the effect has run out.
        g.m_7292_(new MobEffectInstance(BravirenMobEffects.DEADLY_POISON.get(), 41, 1));
        host.tick(1);
        assertEquals(hp, g.m_21223_());
        host.tick(1);
        assertEquals(hp - 2, g.m_21223_(), 1e-4);
        // The last hurt must carry the mod's POISON damage type.
        assertTrue(g.m_21225_().m_276093_(BravirenDamageTypes.POISON));
        host.tick(40);
        assertEquals(hp - 4, g.m_21223_(), 1e-4);
        assertFalse(g.m_21023_(BravirenMobEffects.DEADLY_POISON.get()));

        // constructs take none; undead and oozes a half here and a half again as poison damage
        host.level.m_8615_(13000); // night: the zombie does not burn
        Map<LivingEntity, Float> losses = Map.of(host.spawn(EntityType.f_20460_, 0.5, 0, 6.5), 0F,
                host.spawn(EntityType.f_20501_, 6.5, 0, 6.5), 0.47F /* the zombie's armour 2 takes 6% */, host.spawn(EntityType.f_20526_, 12.5, 0, 6.5), 0.5F);
        losses.keySet().forEach(e -> e.m_7292_(new MobEffectInstance(BravirenMobEffects.DEADLY_POISON.get(), 21, 1)));
        host.tick(2);
        // Each entity must sit at its max health minus its listed loss. The construct loses 0, the
        // zombie 0.5 * (1 - 0.06) = 0.47 after its armour, and the third entity 0.5. Map.of gives
        // no order, but each entry is checked on its own.
        losses.forEach((e, loss) -> assertEquals(e.m_21233_() - loss, e.m_21223_(), 1e-4, e.toString()));
    }

    @Test
    void explosionBlowsOnceWithoutBreakingBlocksThenRemovesItself() {
        Guardian g = mob(0);
        host.level.events.clear();
        // Amplifier 2 gives radius 3.0 here, and the cloud's amplifier 0 gives 1.0 below, so the
        // radius is the amplifier plus one.
        g.m_7292_(new MobEffectInstance(BravirenMobEffects.EXPLOSION.get(), 100, 2));
        host.tick(10);
        assertEquals(1, explosions().size());
        assertTrue(explosions().get(0).startsWith("explosion r=3.0"));
        assertFalse(g.m_21023_(BravirenMobEffects.EXPLOSION.get()));
        assertTrue(g.m_21223_() < g.m_21233_());
        // The block under the mob, at y -1, must still be present after the blast.
        assertFalse(host.level.m_8055_(BlockPos.m_274561_(3.5, -1, 0.5)).m_60795_());
        host.spawn(EntityType.f_20455_, 10.5, 0, 0.5); // the first one died
        SpellCloudEntity cloud = new SpellCloudEntity(host.level, 10.5, 0, 0.5); // a cloud uses it as an instant effect
        cloud.m_19716_(new MobEffectInstance(BravirenMobEffects.EXPLOSION.get(), 100, 0));
        host.level.m_7967_(cloud);
        // Within these 30 ticks the cloud applies the effect, and exactly one more explosion, of
        // radius 1.0, is recorded.
        host.tick(30);
        assertEquals(2, explosions().size());
        assertTrue(explosions().get(1).startsWith("explosion r=1.0"));
    }

    @Test
    void magicAndTrueInvisibilityKeepVanillaInvisibilityWhileActive() {
        for (RegistryObject<MobEffect> effect : List.of(BravirenMobEffects.MAGIC_INVISIBILITY, BravirenMobEffects.TRUE_INVISIBLE)) {
            Guardian g = mob(0);
            // The effect lasts 40 ticks. After 35 ticks, the vanilla invisibility it keeps on has
            // at most 5 ticks left, so it does not outlast the effect. By tick 50 both are gone
            // and the mob is visible again.
            g.m_7292_(new MobEffectInstance(effect.get(), 40, 0));
            host.tick(35);
            MobEffectInstance invisible = g.m_21124_(MobEffects.f_19609_);
            assertNotNull(invisible, effect.getId().toString());
            assertTrue(invisible.m_19557_() <= 5 && !invisible.m_19572_());
            assertTrue(g.m_20145_());
            host.tick(15);
            assertFalse(g.m_21023_(MobEffects.f_19609_), effect.getId().toString());
            assertFalse(g.m_20145_());
        }
    }

    @Test
    void paralysisPinsTheMobStopsItsGoalsAndLocksReactions() {
        // The mob is spawned at y 10 so the forced fall can be measured. The goal at priority 0,
        // with the MOVE flag, records whether it ever starts.
        Guardian g = mob(10);
        boolean[] moved = {false};
        g.f_21345_.m_25352_(0, new Goal() {
            { m_7021_(EnumSet.of(Goal.Flag.MOVE)); }
            public boolean m_8036_() { return true; }
            public void m_8056_() { moved[0] = true; }
        });
        // A push of 0.5 along x and a jump are set before the effect is applied, yet x must stay
        // at 3.5.
        g.m_20334_(0.5, 0.3, 0.0);
        g.m_6862_(true);
        g.m_7292_(new MobEffectInstance(BravirenMobEffects.PARALYZED.get(), 40, 1));
        host.tick(4);
        assertEquals(3.5, g.m_20185_(), 1e-6);
        assertTrue(g.m_20186_() <= 7.0, "forced fall: " + g.m_20186_());
        // The reaction lock is expected at amplifier 1, the same as the paralysis.
        assertEquals(1, g.m_21124_(BravirenMobEffects.SPELL_REACTION_LOCK.get()).m_19564_());
        host.tick(30);
        assertEquals(3.5, g.m_20185_(), 1e-6);
        assertEquals(0.0, g.m_20186_(), 1e-6);
        assertFalse(moved[0]);
        // By tick 49 the 40-tick paralysis and its lock are over, so the goal finally starts.
        host.tick(15);
        assertFalse(g.m_21023_(BravirenMobEffects.SPELL_REACTION_LOCK.get()));
        assertTrue(moved[0]);
    }

    @Test // on a player; the lock it keeps on holds back a counterspell
    void paralysedPlayerCannotJumpUseItemsOrCounterspell() {
        ServerPlayer p = host.player;
        Mob enemy = host.spawn(EntityType.f_20568_, 4.5, 0, 0.5);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42410_));
        p.m_6672_(InteractionHand.MAIN_HAND);
        p.m_6862_(true);
        p.m_7292_(new MobEffectInstance(BravirenMobEffects.COUNTERSPELL.get(), 200, 1));
        p.m_7292_(new MobEffectInstance(BravirenMobEffects.PARALYZED.get(), 40, 0));
        // The enemy starts casting invisibility at level 2 while the player holds counterspell.
        // The checks below expect the reaction to fail, the enemy to keep casting and the
        // counterspell to remain on the player.
        SpellType.BRAVIREN_INVISIBILITY.magicSpellGet(2, enemy, enemy).spellUse();
        // The jump flag was set, yet y stays at 0 on each of the three ticks.
        for (int i = 0; i < 3; i++) {
            host.tick(1);
            assertEquals(0.0, p.m_20186_(), 1e-6, "no jump");
        }
        assertFalse(p.m_6117_());
        assertFalse(SpellUtil.SpellReaction(p, enemy, null, 2));
        assertTrue(((MagicSpellLivingEntity) enemy).getCastingTickBraviren() > -1);
        assertTrue(p.m_21023_(BravirenMobEffects.COUNTERSPELL.get()));
    }
}
