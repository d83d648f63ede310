// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11701_ = s("entity.blaze.ambient");
    public static final SoundEvent f_11702_ = s("entity.blaze.burn");
    public static final SoundEvent f_11703_ = s("entity.blaze.death");
    public static final SoundEvent f_11704_ = s("entity.blaze.hurt");
    public static final SoundEvent f_12008_ = s("entity.iron_golem.hurt");
    public static final SoundEvent f_12009_ = s("entity.iron_golem.repair");
    public static final SoundEvent f_12010_ = s("entity.iron_golem.step");
    public static final SoundEvent f_12057_ = s("entity.iron_golem.attack");
    public static final SoundEvent f_12058_ = s("entity.iron_golem.damage");
    public static final SoundEvent f_12059_ = s("entity.iron_golem.death");
    public static final SoundEvent f_12296_ = s("entity.sheep.shear");
    public static final SoundEvent f_12476_ = s("entity.snow_golem.ambient");
    public static final SoundEvent f_12477_ = s("entity.snow_golem.death");
    public static final SoundEvent f_12478_ = s("entity.snow_golem.hurt");
    public static final SoundEvent f_12479_ = s("entity.snow_golem.shoot");
    public static final SoundEvent f_12480_ = s("entity.snow_golem.shear");
    public static final SoundEvent f_12499_ = s("entity.vex.ambient");
    public static final SoundEvent f_12500_ = s("entity.vex.charge");
    public static final SoundEvent f_12501_ = s("entity.vex.death");
    public static final SoundEvent f_12502_ = s("entity.vex.hurt");
    public static final SoundEvent f_11784_ = s("block.campfire.crackle");
    public static final SoundEvent f_11865_ = s("entity.evoker_fangs.attack");
    public static final SoundEvent f_11932_ = s("entity.firework_rocket.launch");
    public static final SoundEvent f_11985_ = s("block.glass.hit");
    public static final SoundEvent f_12090_ = s("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12631_ = s("block.wooden_trapdoor.close");
    public static final SoundEvent f_11983_ = s("block.glass.break");
    public static final SoundEvent f_11699_ = s("block.bell.use");
    public static final SoundEvent f_144252_ = s("block.candle.extinguish");
    public static final SoundEvent f_12089_ = s("entity.lightning_bolt.impact");
    public static final SoundEvent f_12632_ = s("block.wooden_trapdoor.open");
    public static final SoundEvent f_12165_ = s("block.iron_trapdoor.close");
    public static final SoundEvent f_12166_ = s("block.iron_trapdoor.open");

    public static final SoundEvent f_12520_ = s("item.trident.throw");
    public static final SoundEvent f_12514_ = s("item.trident.hit");
    public static final SoundEvent f_12515_ = s("item.trident.hit_ground");
    public static final SoundEvent f_12517_ = s("item.trident.riptide_1");
    public static final SoundEvent f_12518_ = s("item.trident.riptide_2");
    public static final SoundEvent f_12519_ = s("item.trident.riptide_3");
    public static final SoundEvent f_11713_ = s("item.bundle.insert");
    public static final SoundEvent f_12317_ = s("entity.player.attack.sweep");
    public static final SoundEvent f_12313_ = s("entity.player.attack.strong");
    public static final SoundEvent f_12018_ = s("block.grindstone.use");
    public static final SoundEvent f_11830_ = s("entity.ravager.ambient");
    public static final SoundEvent f_11832_ = s("entity.ravager.hurt");
    public static final SoundEvent f_11831_ = s("entity.ravager.death");
    public static final SoundEvent f_11834_ = s("entity.ravager.step");
    public static final SoundEvent f_12346_ = s("item.shield.block");
    public static final SoundEvent f_12347_ = s("item.shield.break");
    public static final SoundEvent f_11847_ = s("item.crossbow.shoot");
    public static final SoundEvent f_12322_ = s("entity.player.death");
    /**
     * Events are built but put in no registry, unlike vanilla, which registers each one in the
     * sound event registry under its id.
     */
    private static SoundEvent s(String id) { return SoundEvent.m_262824_(new ResourceLocation("minecraft", id)); }
}
