/*
 * Provides the base for thrown spell projectiles. Each tick it leaves a trail particle and counts
 * its life up to getMaxLife. At that point it calls lastBreak and removes itself. Hits on
 * creatures are filtered by faction when an owner exists, and damage to the projectile itself is
 * refused. A list of hurt UUIDs, the life counter and the two spell levels are written on save and
 * restored on load.
 */
package com.braviren.braviren.entity.Shoot.Magic;

import com.braviren.braviren.util.AttackFind;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Gravity-affected twin of MagicAboutEntity: a thrown spell projectile with a life span, spell
 * levels and a record of whom it has hurt.
 */
public abstract class MagicAboutThrowEntity extends ThrowableProjectile implements ItemSupplier, MagicAbout {
    /**
     * UUIDs already hurt, kept so that subclasses can hit each entity once; lookups are linear
     * scans.
     */
    private final List<UUID> hurtUUIDList = new ArrayList<>();

    public int life = 0;
    public int spellLevelDamage = 1;
    public int spellLevelFreezeTime = 1;

    public MagicAboutThrowEntity(EntityType<? extends MagicAboutThrowEntity> entityType, Level level) {
        super(entityType, level);
    }

    public MagicAboutThrowEntity(EntityType<? extends MagicAboutThrowEntity> entityType, LivingEntity owner, Level level) {
        super(entityType, owner, level);
    }

    public MagicAboutThrowEntity(EntityType<? extends MagicAboutThrowEntity> entityType, double x, double y, double z, Level level) {
        super(entityType, x, y, z, level);
    }

    /**
     * Registers no synced data, so these fields exist only on the side that sets them.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The trail is spawned only while the entity is still present after the movement tick.
        if (!this.m_213877_()) {
            this.m_9236_().m_7106_(this.getTrailParticle(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
        }
        // With getMaxLife 40, life goes from 0 to 40 over 40 ticks, and the 41st tick calls
        // lastBreak and discards the entity.
        if (life >= getMaxLife()) {
            lastBreak();
            this.m_146870_();
        } else {
            life++;
        }
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Same faction rule as MagicAboutEntity: no hits on the owner's own side.
        if (this.m_19749_() != null && entity instanceof LivingEntity livingEntity && AttackFind.SameFactionAvoidDamage(this.m_19749_(), livingEntity)) {
            return false;
        }
        return super.m_5603_(entity);
    }

    public void addHurtUUID(@Nullable UUID hurt) {
        // Null and repeat UUIDs are ignored, so each entity appears at most once.
        if (hurt != null && !this.hurtUUIDList.contains(hurt)) {
            this.hurtUUIDList.add(hurt);
        }
    }

    public boolean isHurt(UUID uuid) {
        return this.hurtUUIDList.contains(uuid);
    }

    @Override
    public int getSpellLevel() {
        return spellLevelDamage;
    }

    public void lastBreak() {
    }

    public abstract int getMaxLife();

    protected abstract ParticleOptions getTrailParticle();

    protected abstract Item getDefaultItem();

    @Override
    public ItemStack m_7846_() {
        // A fresh stack of the default item on every call.
        return new ItemStack(this.getDefaultItem());
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Always refuses damage, so attacks cannot destroy the projectile.
        return false;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        ListTag list = new ListTag();
        for (UUID uuid : hurtUUIDList) {
            // Each UUID is written as an int-array tag, which is the type 11 filter used when
            // reading.
            list.add(NbtUtils.m_129226_(uuid));
        }
        tag.m_128365_("HurtList", list);
        tag.m_128405_("Life", this.life);
        tag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        tag.m_128405_("SpellLevelFreezeTime", this.spellLevelFreezeTime);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Cleared first, so loading twice does not duplicate entries.
        hurtUUIDList.clear();
        for (Tag value : tag.m_128437_("HurtList", 11)) {
            hurtUUIDList.add(NbtUtils.m_129233_(value));
        }
        this.life = tag.m_128451_("Life");
        // Missing keys read as 0, not the field defaults of 1.
        this.spellLevelDamage = tag.m_128451_("SpellLevelDamage");
        this.spellLevelFreezeTime = tag.m_128451_("SpellLevelFreezeTime");
    }
}
