/*
 * Tracks the UUIDs of mirror images that other code registers through add and remove. On every
 * tick it builds a MIRROR_IMAGE effect for the object returned by m_269323_. Every 10 ticks it
 * checks the tracked UUIDs and calls m_146870_ on itself once none of them resolves to a
 * MirrorImageEntity. The list is saved as four-int arrays under MirrorImageList and rebuilt from
 * them on load.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenMobEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

public class MirrorImageMainEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout {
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

    public MirrorImageMainEntity(EntityType<? extends MirrorImageMainEntity> entityType, Level level) {
        super(entityType, level);
        m_252801_();
    }

    public MirrorImageMainEntity(Level level, LivingEntity entity) {
        this(BravirenEntityType.MIRROR_IMAGE_MAIN.get(), level);
        this.setOwnerUUID(entity.m_20148_());
        m_252801_();
    }

    @Override
    public boolean m_20145_() {
        return true;
    }

    @Override
    public boolean moveToTarget() {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if(m_269323_() != null && !m_269323_().m_9236_().m_5776_()){
            // The effect lasts 5 ticks at amplifier 0, with both boolean flags false, and is
            // re-applied every tick, so it stays active only while this entity keeps ticking.
            m_269323_().m_7292_(new MobEffectInstance(BravirenMobEffects.MIRROR_IMAGE.get(), 5, 0, false, false));
        }
        // Remove this entity once none of its mirror images exist anymore
        if(getLifeTick() >= 20 && (getLifeTick() % 10) == 0){
            // Checks run at life tick 20 and then every 10 ticks after it. b stays true unless
            // some UUID resolves to a MirrorImageEntity, so an empty list, or a level that is not
            // a ServerLevel, also leads to m_146870_.
            boolean b = true;
            for(UUID uuid : getList()){
                if(m_9236_() instanceof ServerLevel serverLevel && serverLevel.m_8791_(uuid)instanceof MirrorImageEntity){
                    b = false;
                }
            }
            if(b){
                m_146870_();
            }
        }
    }
    /**
     * getList returns this same list, not a copy. add keeps duplicates, and remove drops only the
     * first match.
     */
    public List<UUID> ListMirrorImage = new ArrayList<>();
    public void add(UUID uuid){
        ListMirrorImage.add(uuid);
    }

    public void remove(UUID uuid){
        ListMirrorImage.remove(uuid);
    }

    public List<UUID> getList(){
        return ListMirrorImage;
    }

    @Override
    protected void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        ListTag listTag = new ListTag();
        // Each UUID is stored as four ints
        for(UUID uuid : ListMirrorImage){
            long most = uuid.getMostSignificantBits();
            long least = uuid.getLeastSignificantBits();

            // The array holds the high word of most, the low word of most, then the same for
            // least; most 0x0000000100000002 gives 1 and 2.
            int[] arr = new int[] {
                    (int)(most >> 32),
                    (int)most,
                    (int)(least >> 32),
                    (int)least
            };
            listTag.add(new IntArrayTag(arr));
        }
        nbt.m_128365_("MirrorImageList", listTag);
    }
    @Override
    protected void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Clearing first makes the loaded list replace the entries rather than append to them.
        ListMirrorImage.clear();
        ListTag listTag = nbt.m_128437_("MirrorImageList", 11);
        for (Tag tag : listTag) {
            if (tag instanceof IntArrayTag intArrayTag) {
                int[] arr = intArrayTag.m_128648_();
                // Arrays of any other length are skipped without error.
                if (arr.length == 4) {
                    // The mask stops the sign of a negative low word from spreading: arr[1] of -1
                    // would otherwise OR ones over the high 32 bits.
                    long most = ((long)arr[0] << 32) | (arr[1] & 0xFFFFFFFFL);
                    long least = ((long)arr[2] << 32) | (arr[3] & 0xFFFFFFFFL);
                    UUID uuid = new UUID(most, least);
                    this.ListMirrorImage.add(uuid);
                }
            }
        }
    }
}
