/*
 * A concentration spell entity with a life limit of 12000. On every tick in which both an owner
 * and a target resolve, it turns the owner's eyes toward a point 70% up the target's height.
 * endConcentration clears the owner's concentration spell type and target, syncing capability data
 * for players, and sends the end message. It then calls m_146870_ on the entity. lookAt and
 * rotlerp instead turn an owner toward a target in capped yaw and pitch steps.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.util.Main;

import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LockAimEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout, ConcentrationSpellEntity {
    public LockAimEntity(EntityType<? extends com.braviren.braviren.entity.Other.OtherSpell.LockAimEntity> entityType, Level level) {
        super(entityType, level);
    }

    public LockAimEntity(Level level, LivingEntity owner) {
        this(BravirenEntityType.LOCK_AIM.get(), level);
        this.setOwnerUUID(owner.m_20148_());
    }

    public int getBaseSpellLevelDamage(){
        return 1;
    }

    public boolean scaleAboutBoundingBox(){
        return true;
    }

    public int getMaxLife(){
        // The life limit is 600 * 20 = 12000.
        return 600 * 20;
    }

    public boolean moveToTarget(){
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The turn is skipped whenever either the owner or the target is null, so neither lookup
        // needs further guarding.
        if (this.m_269323_() != null && this.getTarget() != null){
            // Keep the owner's eyes locked on a point at 70% of the target's height
            this.m_269323_().m_7618_(EntityAnchorArgument.Anchor.EYES, this.getTarget().m_20318_(0.02F).m_82520_(0, Main.mobHeight(this.getTarget()) * 0.7F, 0));
        }
    }


    /**
     * Aims from the owner's eye height to the target's eye height when the target is living.
     * Otherwise it aims at the vertical middle of the target's bounding box.
     */
    public void lookAt(LivingEntity owner, Entity target, float maxYRotIncrease, float maxXRotIncrease) {
        double d0 = target.m_20185_() - owner.m_20185_();
        double d2 = target.m_20189_() - owner.m_20189_();
        double d1;
        if (target instanceof LivingEntity livingTarget) {
            d1 = livingTarget.m_20188_() - owner.m_20188_();
        } else {
            d1 = ((target.m_20191_().f_82289_ + target.m_20191_().f_82292_) / 2.0D) - owner.m_20188_();
        }

        double horizontalDistance = Math.sqrt(d0 * d0 + d2 * d2);
        // Converts the atan2 angle to degrees and shifts it by -90. For example, a target straight
        // along +x gives an angle of 0, so the yaw is -90.
        float yRot = (float)(Mth.m_14136_(d2, d0) * 57.2957763671875D) - 90.0F;
        // The pitch is negated, so a target above the owner (positive d1) yields a negative pitch.
        float xRot = (float)(-(Mth.m_14136_(d1, horizontalDistance) * 57.2957763671875D));
        owner.m_146926_(this.rotlerp(owner.m_146909_(), xRot, maxXRotIncrease));
        owner.m_146922_(this.rotlerp(owner.m_146908_(), yRot, maxYRotIncrease));
    }
    /**
     * Moves current toward wanted by the wrapped difference, capped at plus or minus maxIncrease.
     * With current 0 and max 10, wanted 30 returns 10 and wanted 5 returns 5.
     */
    private float rotlerp(float current, float wanted, float maxIncrease) {
        float delta = Mth.m_14177_(wanted - current);
        if (delta > maxIncrease) {
            delta = maxIncrease;
        }

        if (delta < -maxIncrease) {
            delta = -maxIncrease;
        }

        return current + delta;
    }

    @Override
    public boolean endConcentration() {
        if (this.m_269323_() != null){
            SpellType.setConcentrationSpellTypeBraviren(this.m_269323_(), "");
            if (this.m_269323_() instanceof Player player){
                // Players also hold the target in their capability data, which is blanked here and
                // synced back to the player.
                player.getCapability(BravirenPlayerData.CAPABILITY, null).ifPresent(playerData -> {
                    playerData.setConcentrationSpellTarget("");
                    playerData.syncPlayerVariables(player);
                });
            }
            SpellType.setConcentrationSpellTargetBraviren(this.m_269323_(), UUID.fromString("00000000-0000-0000-0000-000000000000"));
            // The message takes its spell name from the lock-aim spell type built at level 1 with
            // null extra arguments.
            SpellType.endConcentrationMessage(this.m_269323_(), SpellType.BRAVIREN_LOCK_AIM.magicSpellGet(1, null, null).getSpellName());
        }
        this.m_146870_();
        return true;
    }

    /**
     * Uses the same beam ray texture as the other spell entities.
     */
    public ResourceLocation getTextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/beam/ray.png");
    }



}
