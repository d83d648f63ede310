package com.braviren.braviren.init;

import com.braviren.braviren.BravirenWarehouse;
import com.braviren.braviren.entity.Other.OtherSpell.CureWoundsEntity;
import com.braviren.braviren.entity.Other.OtherSpell.LifeMendEntity;
import com.braviren.braviren.entity.Other.OtherSpell.MendingEntity;
import com.braviren.braviren.entity.Other.OtherSpell.HoldPersonMainEntity;
import com.braviren.braviren.entity.Other.OtherSpell.HoldMobEntity;
import com.braviren.braviren.entity.Other.OtherSpell.IceStormEntity;
import com.braviren.braviren.entity.Other.OtherSpell.InsectPlagueEntity;
import com.braviren.braviren.entity.Other.OtherSpell.InvisibilityEntity;
import com.braviren.braviren.entity.Other.OtherSpell.InvisiblePassageEntity;
import com.braviren.braviren.entity.Other.OtherSpell.LockAimEntity;
import com.braviren.braviren.entity.Other.OtherSpell.MagicBonfireEntity;
import com.braviren.braviren.entity.Other.OtherSpell.MirrorImageMainEntity;
import com.braviren.braviren.entity.Other.OtherSpell.MirrorImageEntity;
import com.braviren.braviren.entity.Other.OtherSpell.PhantasmalKillerEntity;
import com.braviren.braviren.entity.Other.OtherSpell.PowerWordKillEntity;
import com.braviren.braviren.entity.Other.OtherSpell.ThunderwaveEntity;
import com.braviren.braviren.entity.Other.OtherSpell.BravirenEvokerFangEntity;
import com.braviren.braviren.entity.Other.OtherSpell.BestowCurseEntity;
import com.braviren.braviren.entity.Other.OtherSpell.ColorMagicWindEntity;
import com.braviren.braviren.entity.Other.BreathAreaSpell.PoisonBreathAreaEntity;
import com.braviren.braviren.entity.Other.FallingBlock.BravirenFallingBlock;
import com.braviren.braviren.entity.Other.Other.InvisibleLightningBolt;
import com.braviren.braviren.entity.Other.SpellCloud.SpellCloudEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownAnestheticJavelinEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownBoneThrowingSpearEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownExplosiveJavelinEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownSimpleJavelinEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownTransportJavelinEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.BravirenWitherSkullEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.EnderdragonFireballEntity;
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
import com.braviren.braviren.entity.Shoot.Magic.MagicThrow.IceKnifeShardEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.ChainLightningEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.DisintegrateEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.EldritchBlastEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.RayofFireEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.RayofFrostEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.RayofLightningEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.ScorchingRayEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.EyebiteEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.GuardianLaserEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.HarmEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.InfestationEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.RemoveCurseEntity;
import com.braviren.braviren.entity.Shoot.Magic.Target.ShockingGraspEntity;


import com.braviren.braviren.entity.Mob.AddHandEntity;

import com.braviren.braviren.entity.Mob.BravirenHorseEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.BreezeWindChargeEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicThrow.WitchBoltEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicBeam.SunbeamEntity;





import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class BravirenEntityType {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, BravirenWarehouse.MODID);

    public static final RegistryObject<EntityType<SpellCloudEntity>> SPELL_CLOUD = register("spell_cloud", EntityType.Builder.<SpellCloudEntity>m_20704_(SpellCloudEntity::new, MobCategory.MISC).m_20699_(6.0F, 0.5F));
    public static final RegistryObject<EntityType<EnderdragonFireballEntity>> ENDERDRAGON_FIREBALL = register("enderdragon_fireball", EntityType.Builder.<EnderdragonFireballEntity>m_20704_(EnderdragonFireballEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<BravirenWitherSkullEntity>> BRAVIREN_WITHER_SKULL = register("braviren_wither_skull", EntityType.Builder.<BravirenWitherSkullEntity>m_20704_(BravirenWitherSkullEntity::new, MobCategory.MISC).m_20699_(0.3125F, 0.3125F));
    public static final RegistryObject<EntityType<BlazeFireballEntity>> BLAZE_FIREBALL = register("blaze_fireball", EntityType.Builder.<BlazeFireballEntity>m_20704_(BlazeFireballEntity::new, MobCategory.MISC).m_20699_(0.3125F, 0.3125F));
    public static final RegistryObject<EntityType<ChainLightningEntity>> CHAIN_LIGHTNING = register("chain_lightning", EntityType.Builder.<ChainLightningEntity>m_20704_(ChainLightningEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final RegistryObject<EntityType<DisintegrateEntity>> DISINTEGRATE = register("disintegrate", EntityType.Builder.<DisintegrateEntity>m_20704_(DisintegrateEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final RegistryObject<EntityType<EldritchBlastEntity>> ELDRITCH_BLAST = register("eldritch_blast", EntityType.Builder.<EldritchBlastEntity>m_20704_(EldritchBlastEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final RegistryObject<EntityType<EyebiteEntity>> EYEBITE = register("eyebite", EntityType.Builder.<EyebiteEntity>m_20704_(EyebiteEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<FireBoltEntity>> FIRE_BOLT = register("fire_bolt", EntityType.Builder.<FireBoltEntity>m_20704_(FireBoltEntity::new, MobCategory.MISC).m_20699_(0.3125F, 0.3125F));
    public static final RegistryObject<EntityType<FlamesSprayEntity>> FLAMES_SPRAY = register("flames_spray", EntityType.Builder.<FlamesSprayEntity>m_20704_(FlamesSprayEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<FrostbiteSprayEntity>> FROSTBITE_SPRAY = register("frostbite_spray", EntityType.Builder.<FrostbiteSprayEntity>m_20704_(FrostbiteSprayEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<FrostBoltEntity>> FROST_BOLT = register("frost_bolt", EntityType.Builder.<FrostBoltEntity>m_20704_(FrostBoltEntity::new, MobCategory.MISC).m_20699_(0.3125F, 0.3125F));
    public static final RegistryObject<EntityType<GhastFireballEntity>> GHAST_FIREBALL = register("ghast_fireball", EntityType.Builder.<GhastFireballEntity>m_20704_(GhastFireballEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<GuardianLaserEntity>> GUARDIAN_LASER = register("guardian_laser", EntityType.Builder.<GuardianLaserEntity>m_20704_(GuardianLaserEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<HarmEntity>> HARM = register("harm", EntityType.Builder.<HarmEntity>m_20704_(HarmEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<IceKnifeEntity>> ICE_KNIFE = register("ice_knife", EntityType.Builder.<IceKnifeEntity>m_20704_(IceKnifeEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final RegistryObject<EntityType<IceKnifeShardEntity>> ICE_KNIFE_SHARD = register("ice_knife_shard", EntityType.Builder.<IceKnifeShardEntity>m_20704_(IceKnifeShardEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final RegistryObject<EntityType<InfestationEntity>> INFESTATION = register("infestation", EntityType.Builder.<InfestationEntity>m_20704_(InfestationEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<MagicMissileEntity>> MAGIC_MISSILE = register("magic_missile", EntityType.Builder.<MagicMissileEntity>m_20704_(MagicMissileEntity::new, MobCategory.MISC).m_20699_(0.3125F, 0.3125F));
    public static final RegistryObject<EntityType<RayofFireEntity>> RAY_OF_FIRE = register("ray_of_fire", EntityType.Builder.<RayofFireEntity>m_20704_(RayofFireEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final RegistryObject<EntityType<RayofFrostEntity>> RAY_OF_FROST = register("ray_of_frost", EntityType.Builder.<RayofFrostEntity>m_20704_(RayofFrostEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final RegistryObject<EntityType<RayofLightningEntity>> RAY_OF_LIGHTNING = register("ray_of_lightning", EntityType.Builder.<RayofLightningEntity>m_20704_(RayofLightningEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final RegistryObject<EntityType<RemoveCurseEntity>> REMOVE_CURSE = register("remove_curse", EntityType.Builder.<RemoveCurseEntity>m_20704_(RemoveCurseEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<ScorchingRayEntity>> SCORCHING_RAY = register("scorching_ray", EntityType.Builder.<ScorchingRayEntity>m_20704_(ScorchingRayEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final RegistryObject<EntityType<ShockingGraspEntity>> SHOCKING_GRASP = register("shocking_grasp", EntityType.Builder.<ShockingGraspEntity>m_20704_(ShockingGraspEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<ShockBoltEntity>> SHOCK_BOLT = register("shock_bolt", EntityType.Builder.<ShockBoltEntity>m_20704_(ShockBoltEntity::new, MobCategory.MISC).m_20699_(0.3125F, 0.3125F));
    public static final RegistryObject<EntityType<SparksSprayEntity>> SPARKS_SPRAY = register("sparks_spray", EntityType.Builder.<SparksSprayEntity>m_20704_(SparksSprayEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<CureWoundsEntity>> CURE_WOUNDS = register("cure_wounds", EntityType.Builder.<CureWoundsEntity>m_20704_(CureWoundsEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<LifeMendEntity>> LIFE_MEND = register("life_mend", EntityType.Builder.<LifeMendEntity>m_20704_(LifeMendEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<MendingEntity>> MENDING = register("mending", EntityType.Builder.<MendingEntity>m_20704_(MendingEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<HoldPersonMainEntity>> HOLD_PERSON_MAIN = register("hold_person_main", EntityType.Builder.<HoldPersonMainEntity>m_20704_(HoldPersonMainEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<HoldMobEntity>> HOLD_MOB = register("hold_mob", EntityType.Builder.<HoldMobEntity>m_20704_(HoldMobEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<IceStormEntity>> ICE_STORM = register("ice_storm", EntityType.Builder.<IceStormEntity>m_20704_(IceStormEntity::new, MobCategory.MISC).m_20699_(12.0F, 13.0F));
    public static final RegistryObject<EntityType<InsectPlagueEntity>> INSECT_PLAGUE = register("insect_plague", EntityType.Builder.<InsectPlagueEntity>m_20704_(InsectPlagueEntity::new, MobCategory.MISC).m_20699_(12.0F, 6.0F));
    public static final RegistryObject<EntityType<InvisibilityEntity>> INVISIBILITY = register("invisibility", EntityType.Builder.<InvisibilityEntity>m_20704_(InvisibilityEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<InvisiblePassageEntity>> INVISIBLE_PASSAGE = register("invisible_passage", EntityType.Builder.<InvisiblePassageEntity>m_20704_(InvisiblePassageEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<LockAimEntity>> LOCK_AIM = register("lock_aim", EntityType.Builder.<LockAimEntity>m_20704_(LockAimEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<MagicBonfireEntity>> MAGIC_BONFIRE = register("magic_bonfire", EntityType.Builder.<MagicBonfireEntity>m_20704_(MagicBonfireEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<MirrorImageMainEntity>> MIRROR_IMAGE_MAIN = register("mirror_image_main", EntityType.Builder.<MirrorImageMainEntity>m_20704_(MirrorImageMainEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<MirrorImageEntity>> MIRROR_IMAGE = register("mirror_image", EntityType.Builder.<MirrorImageEntity>m_20704_(MirrorImageEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.8F));
    public static final RegistryObject<EntityType<PhantasmalKillerEntity>> PHANTASMAL_KILLER = register("phantasmal_killer", EntityType.Builder.<PhantasmalKillerEntity>m_20704_(PhantasmalKillerEntity::new, MobCategory.MISC).m_20699_(1.0F, 2.0F));
    public static final RegistryObject<EntityType<PowerWordKillEntity>> POWER_WORD_KILL = register("power_word_kill", EntityType.Builder.<PowerWordKillEntity>m_20704_(PowerWordKillEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<ThunderwaveEntity>> THUNDERWAVE = register("thunderwave", EntityType.Builder.<ThunderwaveEntity>m_20704_(ThunderwaveEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<BravirenEvokerFangEntity>> BRAVIREN_EVOKER_FANGS = register("braviren_evoker_fangs", EntityType.Builder.<BravirenEvokerFangEntity>m_20704_(BravirenEvokerFangEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.8F));
    public static final RegistryObject<EntityType<BestowCurseEntity>> BESTOW_CURSE = register("bestow_curse", EntityType.Builder.<BestowCurseEntity>m_20704_(BestowCurseEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<ColorMagicWindEntity>> COLOR_MAGIC_WIND = register("color_magic_wind", EntityType.Builder.<ColorMagicWindEntity>m_20704_(ColorMagicWindEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<PoisonBreathAreaEntity>> POISON_BREATH_AREA = register("poison_breath_area", EntityType.Builder.<PoisonBreathAreaEntity>m_20704_(PoisonBreathAreaEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<BravirenFallingBlock>> BRAVIREN_FALLING_BLOCK = register("braviren_falling_block", EntityType.Builder.<BravirenFallingBlock>m_20704_(BravirenFallingBlock::new, MobCategory.MISC).m_20699_(0.98F, 0.98F));
    public static final RegistryObject<EntityType<InvisibleLightningBolt>> INVISIBLE_LIGHTNING_BOLT = register("invisible_lightning_bolt", EntityType.Builder.<InvisibleLightningBolt>m_20704_(InvisibleLightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));
    public static final RegistryObject<EntityType<BravirenHorseEntity>> BRAVIREN_HORSE = register("braviren_horse", EntityType.Builder.<BravirenHorseEntity>m_20704_(BravirenHorseEntity::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F));
    public static final RegistryObject<EntityType<AddHandEntity>> ADD_HAND = register("add_hand", EntityType.Builder.<AddHandEntity>m_20704_(AddHandEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.8F));







    // Mod bus: default attributes of the living entity types, one line each.
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(BRAVIREN_HORSE.get(), BravirenHorseEntity.createAttributes().m_22265_());
        event.put(ADD_HAND.get(), AddHandEntity.createAttributes().m_22265_());






    }
    public static final RegistryObject<EntityType<BreezeWindChargeEntity>> BREEZE_WIND_CHARGE = register("breeze_wind_charge", EntityType.Builder.<BreezeWindChargeEntity>m_20704_(BreezeWindChargeEntity::new, MobCategory.MISC).m_20699_(0.3125F, 0.3125F));
    public static final RegistryObject<EntityType<WitchBoltEntity>> WITCH_BOLT = register("witch_bolt", EntityType.Builder.<WitchBoltEntity>m_20704_(WitchBoltEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final RegistryObject<EntityType<SunbeamEntity>> SUNBEAM = register("sunbeam", EntityType.Builder.<SunbeamEntity>m_20704_(SunbeamEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<ThrownSimpleJavelinEntity>> THROWN_SIMPLE_JAVELIN = register("thrown_simple_javelin", EntityType.Builder.<ThrownSimpleJavelinEntity>m_20704_(ThrownSimpleJavelinEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<ThrownTransportJavelinEntity>> THROWN_TRANSPORT_JAVELIN = register("thrown_transport_javelin", EntityType.Builder.<ThrownTransportJavelinEntity>m_20704_(ThrownTransportJavelinEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<ThrownAnestheticJavelinEntity>> THROWN_ANESTHETIC_JAVELIN = register("thrown_anesthetic_javelin", EntityType.Builder.<ThrownAnestheticJavelinEntity>m_20704_(ThrownAnestheticJavelinEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<ThrownExplosiveJavelinEntity>> THROWN_EXPLOSIVE_JAVELIN = register("thrown_explosive_javelin", EntityType.Builder.<ThrownExplosiveJavelinEntity>m_20704_(ThrownExplosiveJavelinEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<ThrownBoneThrowingSpearEntity>> THROWN_BONE_THROWING_SPEAR = register("thrown_bone_throwing_spear", EntityType.Builder.<ThrownBoneThrowingSpearEntity>m_20704_(ThrownBoneThrowingSpearEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));

    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
        return REGISTRY.register(name, () -> builder.m_20712_(name));
    }
}
