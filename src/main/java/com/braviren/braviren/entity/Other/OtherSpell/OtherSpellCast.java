/*
 * Builds the entity each spell leaves in the world. Most spells use one of two helpers. One places
 * the spell on its target and sizes it to that target. The other places it at a point. The built
 * entity is returned for the caller to add to the world. Some spells spawn helper entities
 * themselves, and the returned entity ties them together: hold entities under a main entity, and
 * fang rows where only the first is returned.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Other.BreathAreaSpell.PoisonBreathAreaEntity;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * What each area and persistent spell puts into the world when its cast ends (SpellType's spawn
 * lines): the spell entity from the caster at the target, at the cast level.
 */
public final class OtherSpellCast {
    private OtherSpellCast() {
    }

    // A spell entity that sits on its target and is sized to it.
    private static <T extends OtherSpellBaseEntity> T onTarget(T spell, int level, Entity target) {
        spell.setSpellLevelDamage(level);
        spell.setTarget(target);
        spell.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        // Example: a target 0.6 wide gives a spell of size 1.1; the target's height is stored
        // separately for rendering.
        spell.setSize(Main.mobWidth(target) + 0.5F);
        spell.setTargetHeight(Main.mobHeight(target));
        return spell;
    }

    // A spell entity placed at the target's feet (2 blocks ahead when the caster aims at itself).
    private static <T extends OtherSpellBaseEntity> T atPlace(T spell, int level, LivingEntity caster, Entity target) {
        spell.setSpellLevelDamage(level);
        // Uses the look direction flattened to horizontal, normalised and scaled to 2, so the
        // spell lands 2 blocks ahead at the caster's height.
        Vec3 pos = target != caster ? target.m_20182_() : caster.m_20182_().m_82549_(new Vec3(caster.m_20154_().f_82479_, 0, caster.m_20154_().f_82481_).m_82541_().m_82490_(2.0));
        spell.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        return spell;
    }

    public static Entity cureWounds(int level, LivingEntity caster, Entity target) {
        return onTarget(new CureWoundsEntity(caster.m_9236_(), caster), level, target);
    }

    public static Entity lifeMend(int level, LivingEntity caster, Entity target) {
        return onTarget(new LifeMendEntity(caster.m_9236_(), caster), level, target);
    }

    // Machines and constructs are healed (subcategory 1); anything else has its gear repaired.
    public static Entity mending(int level, LivingEntity caster, Entity target) {
        MendingEntity spell = onTarget(new MendingEntity(caster.m_9236_(), caster), level, target);
        // Subcategory 1 is chosen only for a living target the faction check calls a machine or a
        // construct; non-living targets get 0.
        spell.setSubcategory(target instanceof LivingEntity living && (EntityFactionFind.isMachine(living) || EntityFactionFind.isConstruct(living)) ? 1 : 0);
        return spell;
    }

    // The target and, from level 3, one more creature the caster may attack within 9 of it per level.
    public static Entity holdPerson(int level, LivingEntity caster, Entity target) {
        Level world = caster.m_9236_();
        HoldPersonMainEntity main = new HoldPersonMainEntity(world, caster);
        main.setSpellLevelDamage(level);
        main.m_6034_(caster.m_20185_(), caster.m_20186_(), caster.m_20189_());
        // Extra targets allowed: level 3 gives 1, level 4 gives 2, and level 2 or less gives none.
        int extra = level - 2;
        hold(main, level, caster, target);
        // The search box is the target's bounding box grown by 9 on every side; creatures are
        // taken in the order the level returns them.
        for (LivingEntity other : world.m_45976_(LivingEntity.class, target.m_20191_().m_82400_(9.0))) {
            // Checked before each candidate, so once the extra count is used up the loop stops.
            if (extra <= 0) {
                break;
            }
            // Skips the target already held, the caster, dead entities, and any creature the
            // caster may not attack.
            if (other != target && other != caster && other.m_6084_() && !AttackFind.FindCanNotAttack(caster, other)) {
                hold(main, level, caster, other);
                extra--;
            }
        }
        return main;
    }

    /**
     * Each hold entity is added to the world here, while only its UUID is given to the main
     * entity; the main entity itself is left for the caller to spawn.
     */
    private static void hold(HoldPersonMainEntity main, int level, LivingEntity caster, Entity target) {
        HoldMobEntity hold = onTarget(new HoldMobEntity(caster.m_9236_(), caster), level, target);
        caster.m_9236_().m_7967_(hold);
        main.add(hold.m_20148_());
    }

    public static Entity iceStorm(int level, LivingEntity caster, Entity target) {
        return atPlace(new IceStormEntity(caster.m_9236_(), caster), level, caster, target);
    }

    public static Entity insectPlague(int level, LivingEntity caster, Entity target) {
        return atPlace(new InsectPlagueEntity(caster.m_9236_(), caster), level, caster, target);
    }

    public static Entity invisibility(int level, LivingEntity caster, Entity target) {
        return onTarget(new InvisibilityEntity(caster.m_9236_(), caster), level, target);
    }

    public static Entity invisiblePassage(int level, LivingEntity caster, Entity target) {
        return onTarget(new InvisiblePassageEntity(caster.m_9236_(), caster), level, target);
    }

    public static Entity lockAim(int level, LivingEntity caster, Entity target) {
        return onTarget(new LockAimEntity(caster.m_9236_(), caster), level, target);
    }

    public static Entity createBonfire(int level, LivingEntity caster, Entity target) {
        return atPlace(new MagicBonfireEntity(caster.m_9236_(), caster), level, caster, target);
    }

    public static Entity mirrorImage(int level, LivingEntity caster, Entity target) {
        return MirrorImageEntity.cast(level, caster);
    }

    public static Entity phantasmalKiller(int level, LivingEntity caster, Entity target) {
        return onTarget(new PhantasmalKillerEntity(caster.m_9236_(), caster), level, target);
    }

    public static Entity powerWordKill(int level, LivingEntity caster, Entity target) {
        return onTarget(new PowerWordKillEntity(caster.m_9236_(), caster), level, target);
    }

    public static Entity bestowCurse(int level, LivingEntity caster, Entity target) {
        // Unlike the others, it uses the registered type constructor, so the owner is set here and
        // not by a caster constructor.
        BestowCurseEntity spell = onTarget(new BestowCurseEntity(BravirenEntityType.BESTOW_CURSE.get(), caster.m_9236_()), level, target);
        spell.setOwner(caster);
        return spell;
    }

    // Thunderwave and the breath go out from the caster along its look.
    public static Entity thunderwave(int level, LivingEntity caster, Entity target) {
        // The target argument is ignored; the spell sits on the caster and is sized to it.
        return onTarget(new ThunderwaveEntity(caster.m_9236_(), caster), level, caster);
    }


    public static Entity poisonBreath(int level, LivingEntity caster, Entity target) {
        return onTarget(new PoisonBreathAreaEntity(caster.m_9236_(), caster), level, caster);
    }

    // Evoker fangs: a row from the caster toward the target, one fang every 1.25 blocks, each a tick later.
    public static Entity evokerFangs(int level, LivingEntity caster, Entity target) {
        // Aiming at oneself uses the look direction; the direction is then flattened and
        // normalised.
        Vec3 dir = target != caster ? target.m_20182_().m_82546_(caster.m_20182_()) : caster.m_20154_();
        dir = new Vec3(dir.f_82479_, 0, dir.f_82481_).m_82541_();
        float yRot = (float) Mth.m_14136_(dir.f_82481_, dir.f_82479_);
        // Distance 5 gives ceil(4) + 1 = 5 fangs, spaced at 1.25, 2.5, and on up to 6.25 blocks;
        // self-aim has distance 0 and gives 1 fang; the count is clamped to 1..16.
        int count = Mth.m_14045_((int) Math.ceil(Math.sqrt(caster.m_20280_(target)) / 1.25) + 1, 1, 16);
        BravirenEvokerFangEntity first = null;
        for (int i = 0; i < count; i++) {
            Vec3 p = caster.m_20182_().m_82549_(dir.m_82490_(1.25 * (i + 1)));
            // The index i is passed to each fang, and every fang stands at the caster's y, not the
            // target's.
            BravirenEvokerFangEntity fang = new BravirenEvokerFangEntity(caster.m_9236_(), p.f_82479_, caster.m_20186_(), p.f_82481_, yRot, i, caster);
            fang.setSpellLevelDamage(level);
            // The first fang is not added here but returned, so the caller spawns it; the rest
            // enter the world now.
            if (first == null) {
                first = fang;
            } else {
                caster.m_9236_().m_7967_(fang);
            }
        }
        return first;
    }
}
