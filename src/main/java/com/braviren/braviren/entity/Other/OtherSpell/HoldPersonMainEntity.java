/*
 * A concentration-spell entity that holds a list of UUIDs, which m_8119_ and endConcentration look
 * up on the server level as HoldMobEntity instances. From life tick 20, on every tick divisible by
 * 10, it ends concentration once no listed id resolves to a HoldMobEntity. endConcentration clears
 * the owner's concentration state, calls stop() on each listed hold and then calls m_146870_. The
 * list is carried through m_7380_ and m_7378_, which write and read each UUID as a four-int array
 * under HoldMobList.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.spell.SpellType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HoldPersonMainEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout, ConcentrationSpellEntity {

    public HoldPersonMainEntity(EntityType<? extends HoldPersonMainEntity> entityTypeIn, Level worldIn) {
        super(entityTypeIn, worldIn);
        m_252801_();
    }
    @Override
    public int getBaseSpellLevelDamage() {
        return 2;
    }
    @Override
    public int getMaxLife() {
        return 1200;
    }

    @Override
    public int getMaxStart() {
        return 20;
    }
    @Override
    public boolean m_20145_() {
        return true;
    }

    public HoldPersonMainEntity(Level world, LivingEntity entity) {
        this(BravirenEntityType.HOLD_PERSON_MAIN.get(), world);
        this.setOwnerUUID(entity.m_20148_());
        this.m_252801_();
    }
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Ends the concentration once none of the tracked hold entities exist anymore
        if (this.getLifeTick() >= 20 && this.getLifeTick() % 10 == 0 && this.m_9236_() instanceof ServerLevel serverLevel) {
            // Alive stays true only when no id resolves to a HoldMobEntity. An empty list
            // therefore ends concentration at the first check on tick 20.
            boolean Alive = true;
            List<UUID> list = this.getList();
            for (UUID id : list) {
                Entity entity = serverLevel.m_8791_(id);
                if (entity instanceof HoldMobEntity) {
                    Alive = false;
                }
            }
            if (Alive) {
                this.endConcentration();
            }
        }
    }
    /**
     * The list is public and mutable, and getList returns this same list. Duplicates are allowed,
     * and remove drops only the first matching UUID.
     */
    public List<UUID> ListHoldMob = new ArrayList<>();

    public void add(UUID id) {
        this.ListHoldMob.add(id);
    }

    public void remove(UUID id) {
        this.ListHoldMob.remove(id);
    }

    public List<UUID> getList() {
        return this.ListHoldMob;
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        ListTag listTag = new ListTag();
        for (UUID id : this.ListHoldMob) {
            // Each UUID is split into four ints, high half first; each cast keeps the low 32 bits
            // of its value.
            long mostSigBits = id.getMostSignificantBits();
            long leastSigBits = id.getLeastSignificantBits();
            int[] intArray = new int[] {
                    (int) (mostSigBits >> 32),
                    (int) mostSigBits,
                    (int) (leastSigBits >> 32),
                    (int) leastSigBits
            };
            listTag.add(new IntArrayTag(intArray));
        }
        compound.m_128365_("HoldMobList", listTag);
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        ListHoldMob.clear();
        // 11 is the NBT int-array tag type, matching the IntArrayTag entries written above.
        // Entries of any other length are skipped, and clearing first keeps a repeated load from
        // duplicating ids.
        ListTag listTag = compound.m_128437_("HoldMobList", 11);
        for (Tag tag : listTag) {
            if (tag instanceof IntArrayTag intArrayTag) {
                int[] intArray = intArrayTag.m_128648_();
                if (intArray.length == 4) {
                    // The 0xFFFFFFFFL mask stops sign extension. Without it, a low int of -1 would
                    // widen to all ones and overwrite the high 32 bits.
                    long mostSigBits = ((long) intArray[0] << 32) | (intArray[1] & 0xFFFFFFFFL);
                    long leastSigBits = ((long) intArray[2] << 32) | (intArray[3] & 0xFFFFFFFFL);
                    ListHoldMob.add(new UUID(mostSigBits, leastSigBits));
                }
            }
        }
    }

    @Override
    public boolean endConcentration() {
        // Owner cleanup runs only when m_269323_() is non-null. For players, the capability's
        // concentration target is also cleared and synced. The message uses the spell name of the
        // hold-person spell built at level 1.
        if (this.m_269323_() != null) {
            SpellType.setConcentrationSpellTypeBraviren(this.m_269323_(), "");
            if (this.m_269323_() instanceof Player player) {
                player.getCapability(BravirenPlayerData.CAPABILITY, null).ifPresent(playerVariables -> {
                    playerVariables.setConcentrationSpellTarget("");
                    playerVariables.syncPlayerVariables(player);
                });
            }
            SpellType.setConcentrationSpellTargetBraviren(this.m_269323_(), UUID.fromString("00000000-0000-0000-0000-000000000000"));
            SpellType.endConcentrationMessage(this.m_269323_(), SpellType.BRAVIREN_HOLD_PERSON.magicSpellGet(1, null, null).getSpellName());
        }
        // Stopping a hold does not change this list, and ids that no longer resolve are skipped.
        // The method then calls m_146870_ and always returns true.
        List<UUID> list = this.getList();
        for (UUID id : list) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                Entity entity = serverLevel.m_8791_(id);
                if (entity instanceof HoldMobEntity e) {
                    e.stop();
                }
            }
        }
        this.m_146870_();
        return true;
    }

}
