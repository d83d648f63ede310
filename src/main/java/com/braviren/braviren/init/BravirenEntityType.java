package com.braviren.braviren.init;

import com.braviren.braviren.BravirenWarehouse;



















import com.braviren.braviren.entity.Other.FallingBlock.BravirenFallingBlock;
import com.braviren.braviren.entity.Other.Other.InvisibleLightningBolt;

import com.braviren.braviren.entity.Shoot.Arrow.ThrownAnestheticJavelinEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownBoneThrowingSpearEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownExplosiveJavelinEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownSimpleJavelinEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownTransportJavelinEntity;



























import com.braviren.braviren.entity.Mob.AddHandEntity;
import com.braviren.braviren.entity.Mob.BravirenHorseEntity;







import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class BravirenEntityType {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, BravirenWarehouse.MODID);















































    public static final RegistryObject<EntityType<BravirenFallingBlock>> BRAVIREN_FALLING_BLOCK = register("braviren_falling_block", EntityType.Builder.<BravirenFallingBlock>m_20704_(BravirenFallingBlock::new, MobCategory.MISC).m_20699_(0.98F, 0.98F));
    public static final RegistryObject<EntityType<InvisibleLightningBolt>> INVISIBLE_LIGHTNING_BOLT = register("invisible_lightning_bolt", EntityType.Builder.<InvisibleLightningBolt>m_20704_(InvisibleLightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));
    public static final RegistryObject<EntityType<BravirenHorseEntity>> BRAVIREN_HORSE = register("braviren_horse", EntityType.Builder.<BravirenHorseEntity>m_20704_(BravirenHorseEntity::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F));
    public static final RegistryObject<EntityType<AddHandEntity>> ADD_HAND = register("add_hand", EntityType.Builder.<AddHandEntity>m_20704_(AddHandEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.8F));




    // Mod bus: default attributes of the living entity types, one line each.
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(BRAVIREN_HORSE.get(), BravirenHorseEntity.createAttributes().m_22265_());
        event.put(ADD_HAND.get(), AddHandEntity.createAttributes().m_22265_());



    }



    public static final RegistryObject<EntityType<ThrownSimpleJavelinEntity>> THROWN_SIMPLE_JAVELIN = register("thrown_simple_javelin", EntityType.Builder.<ThrownSimpleJavelinEntity>m_20704_(ThrownSimpleJavelinEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<ThrownTransportJavelinEntity>> THROWN_TRANSPORT_JAVELIN = register("thrown_transport_javelin", EntityType.Builder.<ThrownTransportJavelinEntity>m_20704_(ThrownTransportJavelinEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<ThrownAnestheticJavelinEntity>> THROWN_ANESTHETIC_JAVELIN = register("thrown_anesthetic_javelin", EntityType.Builder.<ThrownAnestheticJavelinEntity>m_20704_(ThrownAnestheticJavelinEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<ThrownExplosiveJavelinEntity>> THROWN_EXPLOSIVE_JAVELIN = register("thrown_explosive_javelin", EntityType.Builder.<ThrownExplosiveJavelinEntity>m_20704_(ThrownExplosiveJavelinEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<ThrownBoneThrowingSpearEntity>> THROWN_BONE_THROWING_SPEAR = register("thrown_bone_throwing_spear", EntityType.Builder.<ThrownBoneThrowingSpearEntity>m_20704_(ThrownBoneThrowingSpearEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));

    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
        return REGISTRY.register(name, () -> builder.m_20712_(name));
    }
}
