/*
 * Supplies the client-only pieces that let the mod's entities, particles, menu and keys work on
 * screen. Forge calls each static @SubscribeEvent method on the mod bus during client loading. The
 * layer definitions registered first give the shapes that any renderer factory from the second
 * method can bake by location. The entity types, particle types, menu type and key mappings all
 * come from the mod's init classes, which must already hold registered entries when these events
 * fire. Because the subscriber is limited to Dist.CLIENT, a dedicated server never loads this
 * class or the renderer and model classes it names.
 */
package com.braviren.braviren.client;

import com.braviren.braviren.client.model.Modelblock;
import com.braviren.braviren.client.model.Modelhold_mob;
import com.braviren.braviren.client.model.Modelice_knife;
import com.braviren.braviren.client.model.Modelice_knife_shard;
import com.braviren.braviren.client.model.Modelinsect_plague;
import com.braviren.braviren.client.model.Modeljerotes_horse;
import com.braviren.braviren.client.model.Modeljerotes_horse_armor;
import com.braviren.braviren.client.model.Modeljerotes_iron_golem;
import com.braviren.braviren.client.model.Modeljerotes_snow_golem;
import com.braviren.braviren.client.model.Modeljerotes_vex;
import com.braviren.braviren.client.model.Modeljerotes_zombie;
import com.braviren.braviren.client.model.Modellittle_fireball;
import com.braviren.braviren.client.model.Modelmagic_bonfire;
import com.braviren.braviren.client.model.Modelspecial_action;
import com.braviren.braviren.client.model.Modelwind_charge;
import com.braviren.braviren.client.particle.BallParticle;
import com.braviren.braviren.client.particle.BigGlowDisplayParticle;
import com.braviren.braviren.client.particle.ElementBoltParticle;
import com.braviren.braviren.client.particle.ElementParticle;
import com.braviren.braviren.client.particle.PowerWordParticle;
import com.braviren.braviren.client.particle.SymbolParticle;
import com.braviren.braviren.client.renderer.BaseFallingBlockRenderer;
import com.braviren.braviren.client.renderer.BravirenBlazeRenderer;
import com.braviren.braviren.client.renderer.FingerOfDeathZombieRenderer;
import com.braviren.braviren.client.renderer.HumanRenderer;
import com.braviren.braviren.client.renderer.ThrownJavelinRenderer;
import com.braviren.braviren.client.renderer.BreathAreaRenderer;
import com.braviren.braviren.client.renderer.SunbeamRenderer;
import com.braviren.braviren.client.renderer.BravirenZombieRenderer;
import com.braviren.braviren.client.renderer.BravirenHorseRenderer;
import com.braviren.braviren.client.renderer.BravirenIronGoelmRenderer;
import com.braviren.braviren.client.renderer.BravirenSnowGoelmRenderer;
import com.braviren.braviren.client.renderer.BravirenVexRenderer;
import com.braviren.braviren.client.renderer.BreezeWindChargeRenderer;
import com.braviren.braviren.client.renderer.ColorMagicWindRenderer;
import com.braviren.braviren.client.renderer.CureWoundsRenderer;
import com.braviren.braviren.client.renderer.GuardianLaserRenderer;
import com.braviren.braviren.client.renderer.HoldMobRenderer;
import com.braviren.braviren.client.renderer.IceKnifeRenderer;
import com.braviren.braviren.client.renderer.IceKnifeShardRenderer;
import com.braviren.braviren.client.renderer.IceStormRenderer;
import com.braviren.braviren.client.renderer.InsectPlagueRenderer;
import com.braviren.braviren.client.renderer.LifeMendRenderer;
import com.braviren.braviren.client.renderer.LittleFireballRenderer;
import com.braviren.braviren.client.renderer.MagicBonfireRenderer;
import com.braviren.braviren.client.renderer.MagicSprayRenderer;
import com.braviren.braviren.client.renderer.MendingRenderer;
import com.braviren.braviren.client.renderer.PhantasmalKillerRenderer;
import com.braviren.braviren.client.renderer.PowerWordKillRenderer;
import com.braviren.braviren.client.renderer.SparksSprayRenderer;
import com.braviren.braviren.client.renderer.ThunderwaveRenderer;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.client.gui.BookSatchelScreen;
import com.braviren.braviren.init.BravirenKeyMappings;
import com.braviren.braviren.init.BravirenMenus;
import com.braviren.braviren.init.BravirenParticleTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The client side of the mod's start: model layers, entity renderers, particle providers, key
 * mappings and menu screens, one line each.
 */
@Mod.EventBusSubscriber(modid = "braviren", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    /**
     * Each call maps a model's LAYER_LOCATION to its createBodyLayer factory; the factory is
     * stored and is only run when layers are baked. A renderer that bakes a location not listed
     * here cannot get its model.
     */
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(Modelblock.LAYER_LOCATION, Modelblock::createBodyLayer);
        event.registerLayerDefinition(Modelhold_mob.LAYER_LOCATION, Modelhold_mob::createBodyLayer);
        event.registerLayerDefinition(Modelice_knife.LAYER_LOCATION, Modelice_knife::createBodyLayer);
        event.registerLayerDefinition(Modelice_knife_shard.LAYER_LOCATION, Modelice_knife_shard::createBodyLayer);
        event.registerLayerDefinition(Modelinsect_plague.LAYER_LOCATION, Modelinsect_plague::createBodyLayer);
        // The horse layer comes from createBodyMesh with no inflation on a 64x64 texture; the
        // armor layer has its own model class and location.
        event.registerLayerDefinition(Modeljerotes_horse.LAYER_LOCATION, Modeljerotes_horse::createBodyLayer);
        event.registerLayerDefinition(Modeljerotes_horse_armor.LAYER_LOCATION, Modeljerotes_horse_armor::createBodyLayer);
        event.registerLayerDefinition(Modeljerotes_iron_golem.LAYER_LOCATION, Modeljerotes_iron_golem::createBodyLayer);
        event.registerLayerDefinition(Modeljerotes_snow_golem.LAYER_LOCATION, Modeljerotes_snow_golem::createBodyLayer);
        event.registerLayerDefinition(Modeljerotes_vex.LAYER_LOCATION, Modeljerotes_vex::createBodyLayer);
        event.registerLayerDefinition(Modeljerotes_zombie.LAYER_LOCATION, Modeljerotes_zombie::createBodyLayer);
        event.registerLayerDefinition(Modellittle_fireball.LAYER_LOCATION, Modellittle_fireball::createBodyLayer);
        event.registerLayerDefinition(Modelmagic_bonfire.LAYER_LOCATION, Modelmagic_bonfire::createBodyLayer);
        event.registerLayerDefinition(Modelspecial_action.LAYER_LOCATION, Modelspecial_action::createBodyLayer);
        event.registerLayerDefinition(Modelwind_charge.LAYER_LOCATION, Modelwind_charge::createBodyLayer);
    }

    /**
     * Each factory is called with a renderer context when renderers are built, which happens after
     * layers are registered above. Every entity type that can exist on the client needs an entry
     * here, which is why types with nothing to draw are still listed with NoopRenderer.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // NoopRenderer draws nothing, so SPELL_CLOUD has no visible body of its own; the entry is
        // still needed for the type to have a renderer at all.
        event.registerEntityRenderer(BravirenEntityType.SPELL_CLOUD.get(), NoopRenderer::new);
        // Four projectile types share the LittleFireballRenderer class, so a change to how it
        // draws shows on the dragon fireball, wither skull, blaze fireball and ghast fireball
        // alike.
        event.registerEntityRenderer(BravirenEntityType.ENDERDRAGON_FIREBALL.get(), LittleFireballRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.BRAVIREN_WITHER_SKULL.get(), LittleFireballRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.BLAZE_FIREBALL.get(), LittleFireballRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.GHAST_FIREBALL.get(), LittleFireballRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.BREEZE_WIND_CHARGE.get(), BreezeWindChargeRenderer::new);
        // The knife and its shard get separate renderer classes, matching the separate ice_knife
        // and ice_knife_shard layers registered above.
        event.registerEntityRenderer(BravirenEntityType.ICE_KNIFE.get(), IceKnifeRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.ICE_KNIFE_SHARD.get(), IceKnifeShardRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.GUARDIAN_LASER.get(), GuardianLaserRenderer::new);
        // Flames and frostbite sprays share MagicSprayRenderer, while sparks has its own
        // SparksSprayRenderer; edits to the shared class affect both fire and frost.
        event.registerEntityRenderer(BravirenEntityType.FLAMES_SPRAY.get(), MagicSprayRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.FROSTBITE_SPRAY.get(), MagicSprayRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.SPARKS_SPRAY.get(), SparksSprayRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.CURE_WOUNDS.get(), CureWoundsRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.LIFE_MEND.get(), LifeMendRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.MENDING.get(), MendingRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.COLOR_MAGIC_WIND.get(), ColorMagicWindRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.HOLD_MOB.get(), HoldMobRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.PHANTASMAL_KILLER.get(), PhantasmalKillerRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.ICE_STORM.get(), IceStormRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.THUNDERWAVE.get(), ThunderwaveRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.POWER_WORD_KILL.get(), PowerWordKillRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.MAGIC_BONFIRE.get(), MagicBonfireRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.INSECT_PLAGUE.get(), InsectPlagueRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.BRAVIREN_FALLING_BLOCK.get(), BaseFallingBlockRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.BRAVIREN_BLAZE.get(), BravirenBlazeRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.BRAVIREN_IRON_GOLEM.get(), BravirenIronGoelmRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.BRAVIREN_SNOW_GOLEM.get(), BravirenSnowGoelmRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.BRAVIREN_VEX.get(), BravirenVexRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.BRAVIREN_HORSE.get(), BravirenHorseRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.BRAVIREN_ZOMBIE.get(), BravirenZombieRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.SUNBEAM.get(), SunbeamRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.POISON_BREATH_AREA.get(), BreathAreaRenderer::new);
        // All five thrown spear and javelin types, including the bone throwing spear, use
        // ThrownJavelinRenderer, so a change there applies to each of them.
        event.registerEntityRenderer(BravirenEntityType.THROWN_SIMPLE_JAVELIN.get(), ThrownJavelinRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.THROWN_TRANSPORT_JAVELIN.get(), ThrownJavelinRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.THROWN_ANESTHETIC_JAVELIN.get(), ThrownJavelinRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.THROWN_EXPLOSIVE_JAVELIN.get(), ThrownJavelinRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.THROWN_BONE_THROWING_SPEAR.get(), ThrownJavelinRenderer::new);
        // The zombie raised by finger of death has a visible renderer, while the FINGER_OF_DEATH
        // spell entity below gets NoopRenderer.
        event.registerEntityRenderer(BravirenEntityType.FINGER_OF_DEATH_ZOMBIE.get(), FingerOfDeathZombieRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.HUMAN.get(), HumanRenderer::new);
        // Spells drawn by their particles alone, and invisible helpers.
        event.registerEntityRenderer(BravirenEntityType.CHAIN_LIGHTNING.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.FINGER_OF_DEATH.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.DISINTEGRATE.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.ELDRITCH_BLAST.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.RAY_OF_FIRE.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.RAY_OF_FROST.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.RAY_OF_LIGHTNING.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.SCORCHING_RAY.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.FIRE_BOLT.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.FROST_BOLT.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.SHOCK_BOLT.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.MAGIC_MISSILE.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.WITCH_BOLT.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.EYEBITE.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.HARM.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.INFESTATION.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.REMOVE_CURSE.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.SHOCKING_GRASP.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.HOLD_PERSON_MAIN.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.INVISIBILITY.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.INVISIBLE_PASSAGE.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.LOCK_AIM.get(), NoopRenderer::new);
        // MIRROR_IMAGE_MAIN draws nothing here, and MIRROR_IMAGE in the last group also gets
        // NoopRenderer, so neither mirror image type shows anything through its renderer.
        event.registerEntityRenderer(BravirenEntityType.MIRROR_IMAGE_MAIN.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.BESTOW_CURSE.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.INVISIBLE_LIGHTNING_BOLT.get(), NoopRenderer::new);
        // No model or renderer in the mod for these.
        event.registerEntityRenderer(BravirenEntityType.MIRROR_IMAGE.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.BRAVIREN_EVOKER_FANGS.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.ADD_HAND.get(), NoopRenderer::new);
        event.registerEntityRenderer(BravirenEntityType.BIG_BEAST.get(), NoopRenderer::new);
    }

    /**
     * Each particle type from BravirenParticleTypes that is spawned on the client needs a provider
     * here. For registerSpriteSet, the game loads the sprites named in that type's particle JSON
     * and passes that set to the provider's constructor.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // NULL is the mod's "no particle": its provider makes none.
        event.registerSpecial(BravirenParticleTypes.NULL.get(), (type, level, x, y, z, xd, yd, zd) -> null);
        // FLAME, FROST and SHOCK each use a different nested class of ElementParticle with its own
        // Provider, so they can differ in behaviour, not only in sprites.
        event.registerSpriteSet(BravirenParticleTypes.FLAME.get(), ElementParticle.ElementFlameParticle.Provider::new);
        event.registerSpriteSet(BravirenParticleTypes.FROST.get(), ElementParticle.ElementFrostParticle.Provider::new);
        event.registerSpriteSet(BravirenParticleTypes.SHOCK.get(), ElementParticle.ElementShockParticle.Provider::new);
        // POWER_WORD uses the shooting provider of PowerWordParticle and THUNDERWAVE the glow
        // display provider; each is the only type here bound to its class.
        event.registerSpriteSet(BravirenParticleTypes.POWER_WORD.get(), PowerWordParticle.ShootParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.THUNDERWAVE.get(), BigGlowDisplayParticle.Provider::new);
        event.registerSpriteSet(BravirenParticleTypes.BALL_PARTICLE.get(), BallParticle.Provider::new);
        event.registerSpriteSet(BravirenParticleTypes.ELEMENT_BOLT.get(), ElementBoltParticle.Provider::new);
        // Spell glyphs.
        event.registerSpriteSet(BravirenParticleTypes.COUNTERSPELL.get(), SymbolParticle.DisplayParticleProvider::new);
        // Like COUNTERSPELL, all the remaining glyph types reuse DisplayParticleProvider; since
        // each registerSpriteSet call hands over the sprites of its own type, one provider class
        // shows a different picture for each of the twenty types.
        event.registerSpriteSet(BravirenParticleTypes.COUNTERSPELL_FAIL.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.CURE_WOUNDS.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.DISINTEGRATE.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.ELDRITCH_BLAST.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.EYEBITE.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.FINGER_OF_DEATH.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.GUST.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.HARM.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.INSECT_BUG_BLACK.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.INSECT_BUG_BROWN.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.INSECT_BUG_YELLOW.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.INSECT_LOCUST.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.LIFE_MEND.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.LIGHTNING_BOLT.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.MAGIC_MISSILE.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.POISON_BREATH.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.REMOVE_CURSE.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.SCORCHING_RAY.get(), SymbolParticle.DisplayParticleProvider::new);
        event.registerSpriteSet(BravirenParticleTypes.SMALL_GUST.get(), SymbolParticle.DisplayParticleProvider::new);
    }

    /**
     * FMLClientSetupEvent fires after registries are filled, so BOOK_SATCHEL.get() returns a
     * registered menu type here.
     */
    @SubscribeEvent
    public static void registerScreens(FMLClientSetupEvent event) {
        // Pairs the BOOK_SATCHEL menu type with BookSatchelScreen's constructor; this is the one
        // menu screen this class sets up.
        MenuScreens.m_96206_(BravirenMenus.BOOK_SATCHEL.get(), BookSatchelScreen::new);
    }

    /**
     * Registering the two mappings makes them appear in the controls screen and lets their
     * bindings be saved with the game options.
     */
    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(BravirenKeyMappings.CHANGE_CONTROL_COMBAT_TYPE);
        event.register(BravirenKeyMappings.CHANGE_CONTROL_STEERING_TYPE);
    }
}
