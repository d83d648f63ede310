/*
 * A table of spells in which each row fixes the base level, casting ticks, slot, an interruption
 * flag and a factory for the entity the spell puts in the world. MagicSpell reads these fields.
 * When a cast finishes, it calls the row's factory with the level, the caster and a non-null
 * target, then adds the result to the server level. The static helpers below aim and place those
 * entities and keep the casting and concentration state each living entity carries through
 * MagicSpellLivingEntity. Concentration is also mirrored into the player capability and synced so
 * the client holds it.
 */
package com.braviren.braviren.spell;

import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.entity.Interface.MagicSpellLivingEntity;
import com.braviren.braviren.entity.Other.OtherSpell.OtherSpellBaseEntity;
import com.braviren.braviren.entity.Other.OtherSpell.OtherSpellCast;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.entity.Shoot.Magic.MagicMissile.MagicMissileEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.BlazeFireballEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.FireBoltEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.FrostBoltEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.GhastFireballEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.IceKnifeEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.ShockBoltEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicSpray.FlamesSprayEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicSpray.FrostbiteSprayEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicSpray.SparksSprayEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.FingerOfDeathEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.ChainLightningEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.DisintegrateEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.EldritchBlastEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.RayofFireEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.RayofFrostEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.RayofLightningEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.ScorchingRayEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.BaseTargetEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.EyebiteEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.GuardianLaserEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.HarmEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.InfestationEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.RemoveCurseEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.ShockingGraspEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.BreezeWindChargeEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicThrow.WitchBoltEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicBeam.SunbeamEntity;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.BravirenWitherSkullEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.EnderdragonFireballEntity;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * The mod's spells, one line a spell: base level, casting ticks, slot, whether the cast can be
 * interrupted, and the spell's entity, made from the caster at the target when the cast ends
 * (null: nothing appears). The id is the lower-case name.
 */
public enum SpellType implements SpellTypeInterface {
    /**
     * Rows give, in order: base level, casting ticks, slot, castingCanNotStop, then the factory
     * over level l, caster c and target t. aim is called once per component, and each call
     * recomputes the same vector.
     */
    BRAVIREN_FIRE_BOLT(0, 10, MagicType.MAIN, false, (l, c, t) -> fromEyes(new FireBoltEntity(l, 5, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_), c)),
    BRAVIREN_FROST_BOLT(0, 10, MagicType.MAIN, false, (l, c, t) -> fromEyes(new FrostBoltEntity(l, l, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_), c)),
    BRAVIREN_SHOCK_BOLT(0, 10, MagicType.MAIN, false, (l, c, t) -> fromEyes(new ShockBoltEntity(l, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_), c)),
    /**
     * Base level 3 and 20 casting ticks, so a cast through MagicSpell counts down 20 ticks, one
     * second, before the fireball is made.
     */
    BRAVIREN_GHAST_FIREBALL(3, 20, MagicType.MAIN, false, (l, c, t) -> fromEyes(new GhastFireballEntity(l, 5, 1.0F, 0, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_), c)),
    // At once: the Blaze's attack goal casts three, 6 ticks apart.
    BRAVIREN_BLAZE_FIREBALL(1, 0, MagicType.MAIN, false, (l, c, t) -> fromEyes(new BlazeFireballEntity(l, 5, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_), c)),
    BRAVIREN_ICE_KNIFE(1, 10, MagicType.MAIN, false, (l, c, t) -> fromEyes(new IceKnifeEntity(l, l, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_), c)),
    /**
     * A missile aimed at the caster itself gets a null target, keeping only the look direction
     * that aim returned.
     */
    BRAVIREN_MAGIC_MISSILE(1, 10, MagicType.MAIN, false, (l, c, t) -> { MagicMissileEntity missile = fromEyes(new MagicMissileEntity(l, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_), c); missile.setTarget(t == c ? null : t); return missile; }),
    /**
     * The ray rows skip fromEyes and hand their constructor only the direction, so where they
     * start is left to the entity.
     */
    BRAVIREN_ELDRITCH_BLAST(0, 10, MagicType.MAIN, false, (l, c, t) -> new EldritchBlastEntity(l, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_)),
    BRAVIREN_RAY_OF_FIRE(0, 10, MagicType.MAIN, false, (l, c, t) -> new RayofFireEntity(l, 5, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_)),
    BRAVIREN_RAY_OF_FROST(0, 10, MagicType.MAIN, false, (l, c, t) -> new RayofFrostEntity(l, l, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_)),
    BRAVIREN_RAY_OF_LIGHTNING(0, 10, MagicType.MAIN, false, (l, c, t) -> new RayofLightningEntity(l, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_)),
    BRAVIREN_SCORCHING_RAY(2, 20, MagicType.MAIN, false, (l, c, t) -> new ScorchingRayEntity(l, 5, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_)),
    BRAVIREN_DISINTEGRATE(6, 30, MagicType.MAIN, false, (l, c, t) -> new DisintegrateEntity(l, 0, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_)),
    BRAVIREN_FINGER_OF_DEATH(7, 30, MagicType.MAIN, false, (l, c, t) -> new FingerOfDeathEntity(l, 0, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_)),
    BRAVIREN_CHAIN_LIGHTNING(6, 30, MagicType.MAIN, false, (l, c, t) -> new ChainLightningEntity(l, 0, true, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_)),
    BRAVIREN_FLAMES_SPRAY(1, 10, MagicType.MAIN, false, (l, c, t) -> new FlamesSprayEntity(l, 5, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_)),
    BRAVIREN_FROSTBITE_SPRAY(1, 10, MagicType.MAIN, false, (l, c, t) -> new FrostbiteSprayEntity(l, l, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_)),
    BRAVIREN_SPARKS_SPRAY(1, 10, MagicType.MAIN, false, (l, c, t) -> new SparksSprayEntity(l, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_)),
    /**
     * The second argument is level minus 5, so at its base level 6 it is 1.
     */
    BRAVIREN_EYEBITE(6, 20, MagicType.MAIN, false, (l, c, t) -> onTarget(new EyebiteEntity(10, l - 5, c.m_9236_(), c, 0, 0, 0), t)),
    BRAVIREN_HARM(6, 20, MagicType.MAIN, false, (l, c, t) -> onTarget(new HarmEntity(l, c.m_9236_(), c, 0, 0, 0), t)),
    BRAVIREN_INFESTATION(0, 10, MagicType.MAIN, false, (l, c, t) -> onTarget(new InfestationEntity(l, c.m_9236_(), c, 0, 0, 0), t)),
    /**
     * REMOVE_CURSE, LOCK_AIM and EMPTY are the only rows in the ADD slot.
     */
    BRAVIREN_REMOVE_CURSE(3, 20, MagicType.ADD, false, (l, c, t) -> onTarget(new RemoveCurseEntity(l, 0, 0, 0, c.m_9236_(), c, 0, 0, 0), t)),
    BRAVIREN_SHOCKING_GRASP(0, 10, MagicType.MAIN, false, (l, c, t) -> onTarget(new ShockingGraspEntity(l, c.m_9236_(), c, 0, 0, 0), t)),
    BRAVIREN_GUARDIAN_LASER(1, 10, MagicType.MAIN, false, (l, c, t) -> onTarget(new GuardianLaserEntity(l, c.m_9236_(), c, 0, 0, 0), t)),
    BRAVIREN_BREEZE_WIND_CHARGE(1, 10, MagicType.MAIN, false, (l, c, t) -> fromEyes(new BreezeWindChargeEntity(l, 1.0F, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_), c)),
    /**
     * The aim vector with 1.5F and 0.0F goes to the bolt's own launch call, with no fromEyes
     * placement.
     */
    BRAVIREN_WITCH_BOLT(1, 10, MagicType.MAIN, false, (l, c, t) -> { WitchBoltEntity bolt = new WitchBoltEntity(l, c.m_9236_(), c); Vec3 to = aim(c, t); bolt.m_6686_(to.f_82479_, to.f_82480_, to.f_82481_, 1.5F, 0.0F); return bolt; }),
    /**
     * The beam is built from the registered entity type, placed at the eyes and given the caster
     * as owner after construction.
     */
    BRAVIREN_SUNBEAM(6, 20, MagicType.MAIN, false, (l, c, t) -> { SunbeamEntity beam = fromEyes(new SunbeamEntity(BravirenEntityType.SUNBEAM.get(), c.m_9236_(), l, 0), c); beam.setOwner(c); return beam; }),
    /**
     * The rows from here reuse OtherSpellCast methods whose signature fits Spawn directly.
     */
    BRAVIREN_CURE_WOUNDS(1, 20, MagicType.MAIN, false, OtherSpellCast::cureWounds),
    BRAVIREN_LIFE_MEND(1, 20, MagicType.MAIN, false, OtherSpellCast::lifeMend),
    BRAVIREN_MENDING(1, 20, MagicType.MAIN, false, OtherSpellCast::mending),
    BRAVIREN_HOLD_PERSON(2, 20, MagicType.MAIN, false, OtherSpellCast::holdPerson),
    BRAVIREN_ICE_STORM(4, 20, MagicType.MAIN, false, OtherSpellCast::iceStorm),
    BRAVIREN_INSECT_PLAGUE(5, 20, MagicType.MAIN, false, OtherSpellCast::insectPlague),
    BRAVIREN_INVISIBILITY(2, 20, MagicType.MAIN, false, OtherSpellCast::invisibility),
    BRAVIREN_INVISIBLE_PASSAGE(2, 20, MagicType.MAIN, false, OtherSpellCast::invisiblePassage),
    BRAVIREN_LOCK_AIM(1, 10, MagicType.ADD, false, OtherSpellCast::lockAim),
    BRAVIREN_CREATE_BONFIRE(1, 20, MagicType.MAIN, false, OtherSpellCast::createBonfire),
    BRAVIREN_MIRROR_IMAGE(2, 20, MagicType.MAIN, false, OtherSpellCast::mirrorImage),
    BRAVIREN_PHANTASMAL_KILLER(4, 20, MagicType.MAIN, false, OtherSpellCast::phantasmalKiller),
    BRAVIREN_POWER_WORD_KILL(9, 20, MagicType.MAIN, false, OtherSpellCast::powerWordKill),
    BRAVIREN_THUNDERWAVE(1, 10, MagicType.MAIN, false, OtherSpellCast::thunderwave),
    BRAVIREN_EVOKER_FANGS(3, 20, MagicType.MAIN, false, OtherSpellCast::evokerFangs),
    BRAVIREN_POISON_BREATH(1, 10, MagicType.MAIN, false, OtherSpellCast::poisonBreath),
    BRAVIREN_BESTOW_CURSE(3, 20, MagicType.MAIN, false, OtherSpellCast::bestowCurse),
    /**
     * The third argument is level minus 2, so it is 1 at the base level 3.
     */
    BRAVIREN_WITHER_SKULL(3, 20, MagicType.MAIN, false, (l, c, t) -> fromEyes(new BravirenWitherSkullEntity(l, 10, l - 2, 1.0F, 0, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_), c)),
    BRAVIREN_ENDERDRAGON_FIREBALL(5, 20, MagicType.MAIN, false, (l, c, t) -> fromEyes(new EnderdragonFireballEntity(l, 1, 1, c.m_9236_(), c, aim(c, t).f_82479_, aim(c, t).f_82480_, aim(c, t).f_82481_), c)),
    /**
     * The do-nothing spell: SpellRegistry leaves it out of its map but returns it for unknown ids,
     * and its null factory makes spellCastingStop return before spawning.
     */
    BRAVIREN_EMPTY(0, 0, MagicType.ADD, false, null);

    /** Makes a spell's entity at the given level from the caster at the target (the caster itself when it has none). */
    public interface Spawn {
        /**
         * target is never null when called from MagicSpell, which substitutes the caster.
         */
        Entity create(int level, LivingEntity caster, Entity target);
    }

    /**
     * Stored as the concentration target once a concentration is cleared.
     */
    public static final UUID NO_TARGET = new UUID(0L, 0L);

    /**
     * Package-private so that MagicSpell can read these fields directly.
     */
    final int baseSpellLevel;
    final int castingTicks;
    final MagicType magicType;
    final boolean castingCanNotStop;
    final Spawn spawn;

    SpellType(int baseSpellLevel, int castingTicks, MagicType magicType, boolean castingCanNotStop, Spawn spawn) {
        this.baseSpellLevel = baseSpellLevel;
        this.castingTicks = castingTicks;
        this.magicType = magicType;
        this.castingCanNotStop = castingCanNotStop;
        this.spawn = spawn;
    }

    public String getId() {
        // BRAVIREN_FIRE_BOLT gives "braviren_fire_bolt", and Locale.ROOT keeps the result the same
        // under any default locale. This id is the registry key and the value stored in entity and
        // player data, so renaming a constant changes saved values.
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public MagicSpell magicSpellGet(int level, LivingEntity caster, Entity target) {
        // Makes a new MagicSpell on each call with nothing cached, so each caster and target pair
        // gets its own object.
        return new MagicSpell(this, level, caster, target);
    }

    // Helpers for the spawn lines.

    /** Unit vector from the caster's eyes to the middle of the target (the caster's look when it aims at itself). */
    public static Vec3 aim(LivingEntity caster, Entity target) {
        // Aiming at itself uses the caster's facing. A null target is not handled here, so callers
        // must pass the caster instead.
        if (target == caster) {
            return caster.m_20154_();
        }
        Vec3 to = target.m_20182_().m_82520_(0.0, target.m_20206_() / 2.0, 0.0);
        // Example: eyes at (0, 1.62, 0) and a 1.8-tall target standing at (3, 0, 4) give a middle
        // of (3, 0.9, 4) and an offset of (3, -0.72, 4). That offset has a length of about 5.05,
        // so the result is roughly (0.59, -0.14, 0.79).
        return to.m_82546_(caster.m_146892_()).m_82541_();
    }

    /** Puts a projectile at the caster's eyes. */
    public static <T extends Entity> T fromEyes(T entity, LivingEntity caster) {
        // The entity takes the caster's x and z, and a height 0.1 below the eye height, so an eye
        // height of 65.62 puts it at 65.52.
        entity.m_6034_(caster.m_20185_(), caster.m_20188_() - 0.1, caster.m_20189_());
        return entity;
    }

    /** Puts a targeted spell entity on its target, locked to it. */
    public static <T extends BaseTargetEntity> T onTarget(T entity, Entity target) {
        // The lock is set before placement. Both steps take the same target, which must be
        // non-null.
        entity.setTarget(target);
        return at(entity, target);
    }

    /** Puts a spell entity on the target. */
    public static <T extends Entity> T at(T entity, Entity target) {
        // Takes the target's own x, y and z, so the entity stands at the target's feet, not its
        // middle.
        entity.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        return entity;
    }

    // Casting and concentration state of a living entity (MagicSpellLivingEntity).

    static MagicSpellLivingEntity state(LivingEntity entity) {
        // This is an unchecked cast: every LivingEntity passed to these helpers must implement
        // MagicSpellLivingEntity, or a ClassCastException follows.
        return (MagicSpellLivingEntity) entity;
    }

    public static String getLastSpellTypeBraviren(LivingEntity entity) {
        return state(entity).getLastSpellTypeBraviren();
    }

    public static String getConcentrationSpellTypeBraviren(LivingEntity entity) {
        return state(entity).getConcentrationSpellTypeBraviren();
    }

    public static void setConcentrationSpellTypeBraviren(LivingEntity entity, String type) {
        state(entity).setConcentrationSpellTypeBraviren(type);
    }

    public static UUID getConcentrationSpellTargetBraviren(LivingEntity entity) {
        return state(entity).getConcentrationSpellTargetBraviren();
    }

    public static void setConcentrationSpellTargetBraviren(LivingEntity entity, UUID target) {
        state(entity).setConcentrationSpellTargetBraviren(target);
    }

    /** Interrupts the entity's cast; with release the spell goes off now at the given level, else it is lost. */
    public static void stopCasting(LivingEntity entity, int level, boolean release) {
        MagicSpellLivingEntity state = state(entity);
        // Release works only on the server, where the last spell id and target UUID are turned
        // back into a spell. An unknown id resolves to BRAVIREN_EMPTY and spawns nothing. A target
        // no longer found comes back null, and spellCastingStop replaces it with the caster.
        if (release && entity.m_9236_() instanceof ServerLevel serverLevel) {
            SpellRegistry.getSpellTypeById(state.getLastSpellTypeBraviren())
                    .magicSpellGet(level, entity, serverLevel.m_8791_(state.getLastSpellTargetBraviren())).spellCastingStop(0);
        }
        // The tick goes to -1, not 0, because reaching 0 is what releases a cast; max 0 clears the
        // cast length. Both reset whether or not the spell was released.
        state.setCastingTickBraviren(-1);
        state.setCastingMaxTickBraviren(0);
    }

    /** The entity now concentrates on this spell entity; an earlier concentration ends first. */
    static void startConcentration(LivingEntity entity, SpellType type, int level, Entity spell) {
        // A non-empty type means a concentration is running, and it is ended first so that one
        // entity holds only one.
        if (!getConcentrationSpellTypeBraviren(entity).isEmpty()) {
            endConcentration(entity);
        }
        MagicSpellLivingEntity state = state(entity);
        state.setConcentrationSpellTypeBraviren(type.getId());
        state.setConcentrationSpellLevelBraviren(level);
        // This is the UUID of the spawned spell entity, which endConcentration later looks up to
        // end it.
        state.setConcentrationSpellTargetBraviren(spell.m_20148_());
        // MagicSpellMixin checks at 5 that the spell entity is still there.
        state.setConcentrationSpellCleanTickBraviren(20);
        if (entity instanceof Player player) {
            // Players also get the id in their capability, synced at once so their client holds it
            // too.
            player.getCapability(BravirenPlayerData.CAPABILITY, null).ifPresent(data -> {
                data.setConcentrationSpellTarget(type.getId());
                data.syncPlayerVariables(player);
            });
        }
    }

    /** Ends the entity's concentration: its spell entity ends itself, or, when it is gone, the state is cleared here. */
    public static void endConcentration(LivingEntity entity) {
        // If the spell entity still exists on the server, ending is handed to it and this method
        // returns at once, leaving the fields below untouched on this path.
        if (entity.m_9236_() instanceof ServerLevel serverLevel
                && serverLevel.m_8791_(getConcentrationSpellTargetBraviren(entity)) instanceof ConcentrationSpellEntity spell) {
            spell.endConcentration();
            return;
        }
        // Read before clearing, so the message below can still name the spell.
        String type = getConcentrationSpellTypeBraviren(entity);
        // This clearing path runs on either side; on the client it is the only path, because the
        // lookup above needs a ServerLevel.
        setConcentrationSpellTypeBraviren(entity, "");
        setConcentrationSpellTargetBraviren(entity, NO_TARGET);
        if (entity instanceof Player player) {
            player.getCapability(BravirenPlayerData.CAPABILITY, null).ifPresent(data -> {
                data.setConcentrationSpellTarget("");
                data.syncPlayerVariables(player);
            });
        }
        // When no concentration was held, no message is sent, so ending an empty concentration is
        // silent.
        if (!type.isEmpty()) {
            // The spell is built with no caster only to get its translation key, such as
            // "spell.braviren.hold_person" for "braviren_hold_person".
            endConcentrationMessage(entity, SpellRegistry.getSpellTypeById(type).magicSpellGet(1, null, null).getSpellName());
        }
    }

    /** The target of a concentration spell that breaks when it attacks (attack) or casts a spell (!attack) ends that spell. */
    public static void endConcentrationOnTarget(LivingEntity target, boolean attack) {
        // Scans every entity of the server level on each call, so the cost grows with the level's
        // entity count; on the client nothing happens.
        if (target.m_9236_() instanceof ServerLevel serverLevel) {
            for (Entity entity : serverLevel.m_8583_()) {
                // The spell must not be removed, must point at this exact object (compared by ==),
                // and must break under its own rule for attacks or for casts. MagicSpell.spellUse
                // passes attack = false for the caster.
                if (entity instanceof OtherSpellBaseEntity spell && spell instanceof ConcentrationSpellEntity concentration && !spell.m_213877_()
                        && spell.getTarget() == target && (attack ? concentration.attackEndConcentration() : concentration.spellEndConcentration())) {
                    concentration.endConcentration();
                }
            }
        }
    }

    /** Tells a player that its concentration on the named spell ended. */
    public static void endConcentrationMessage(LivingEntity entity, String spellName) {
        if (entity instanceof Player player) {
            // The spell name goes in as a translatable argument, so the client translates both the
            // message and the spell name in its own language.
            player.m_5661_(Component.m_237110_("message.braviren.end_concentration", new Object[]{Component.m_237115_(spellName)}), false);
        }
    }
}
