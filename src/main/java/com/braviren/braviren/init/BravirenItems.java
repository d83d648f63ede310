/*
 * Registers the mod's items in a Forge deferred item register. Most come from their own classes.
 * Two javelins are defined inline by overriding the base javelin's projectile factory and throwing
 * damage, and six are plain items with default properties.
 */
package com.braviren.braviren.init;

import com.braviren.braviren.BravirenWarehouse;
import com.braviren.braviren.entity.Shoot.Arrow.BaseJavelinEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownAnestheticJavelinEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownExplosiveJavelinEntity;
import com.braviren.braviren.item.*;
import com.braviren.braviren.item.Tool.ItemToolBaseJavelin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class BravirenItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, BravirenWarehouse.MODID);

    /**
     * Most entries pass a no-argument constructor reference, so each item class sets its own
     * properties. BOOK_SATCHEL and AA_SPELL_JAVELIN instead take a fresh Item.Properties from
     * here.
     */
    public static final RegistryObject<Item> SIMPLE_DAGGER = REGISTRY.register("simple_dagger", SimpleDagger::new);
    public static final RegistryObject<Item> SIMPLE_GREATSWORD = REGISTRY.register("simple_greatsword", SimpleGreatsword::new);
    public static final RegistryObject<Item> SIMPLE_HAMMER = REGISTRY.register("simple_hammer", SimpleHammer::new);
    public static final RegistryObject<Item> SIMPLE_JAVELIN = REGISTRY.register("simple_javelin", SimpleJavelin::new);
    public static final RegistryObject<Item> TRANSPORT_JAVELIN = REGISTRY.register("transport_javelin", TransportJavelin::new);
    /**
     * These two items come from nested classes of BoneThrowingSpear and are registered under
     * separate names, so they are distinct items with their own ids.
     */
    public static final RegistryObject<Item> BONE_THROWING_SPEAR_OF_JAVELIN = REGISTRY.register("bone_throwing_spear_of_javelin", BoneThrowingSpear.BoneThrowingSpearOfJavelin::new);
    public static final RegistryObject<Item> BONE_THROWING_SPEAR_OF_SPEAR = REGISTRY.register("bone_throwing_spear_of_spear", BoneThrowingSpear.BoneThrowingSpearOfSpear::new);
    public static final RegistryObject<Item> IRON_PIKE = REGISTRY.register("iron_pike", IronPike::new);
    public static final RegistryObject<Item> IRON_PARRY_SHIELD = REGISTRY.register("iron_parry_shield", IronParryShield::new);
    public static final RegistryObject<Item> RESILIENT_BANDAGE = REGISTRY.register("resilient_bandage", ResilientBandage::new);
    public static final RegistryObject<Item> BOOK_SATCHEL = REGISTRY.register("book_satchel", () -> new BookSatchelItem(new Item.Properties()));
    public static final RegistryObject<Item> COPPER_CARVED_COMPANY_INVESTIGATION_RECORDS = REGISTRY.register("copper_carved_company_investigation_records", CopperCarvedCompanyInvestigationRecords::new);
    /**
     * AA_SPELL_JAVELIN is built from its own class AASpellJavelin, not from ItemToolBaseJavelin as
     * the two entries below are.
     */
    public static final RegistryObject<Item> AA_SPELL_JAVELIN = REGISTRY.register("aa_spell_javelin", () -> new AASpellJavelin(new Item.Properties()));
    // The projectiles' own items (no item class in the tree): javelins that throw them.
    public static final RegistryObject<Item> ANESTHETIC_JAVELIN = REGISTRY.register("anesthetic_javelin", () -> new ItemToolBaseJavelin(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41503_(32), 5, 1.1F) {
        // On a throw, this makes a ThrownAnestheticJavelinEntity in the thrower's level, passing
        // the thrower and the held stack to its constructor.
        @Override
        public BaseJavelinEntity BravirenThrownJavelin(LivingEntity livingEntity, ItemStack itemStack) {
            return new ThrownAnestheticJavelinEntity(livingEntity.m_9236_(), livingEntity, itemStack);
        }

        // Throwing damage is a fixed 3 whatever the stack.
        @Override
        public float getThrowingDamage() {
            return 3;
        }
    });
    /**
     * Same rarity, constructor arguments and throwing damage as ANESTHETIC_JAVELIN. Only the
     * entity made on a throw differs.
     */
    public static final RegistryObject<Item> EXPLOSIVE_JAVELIN = REGISTRY.register("explosive_javelin", () -> new ItemToolBaseJavelin(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41503_(32), 5, 1.1F) {
        @Override
        public BaseJavelinEntity BravirenThrownJavelin(LivingEntity livingEntity, ItemStack itemStack) {
            // Makes a ThrownExplosiveJavelinEntity from the thrower's level, the thrower and the
            // stack.
            return new ThrownExplosiveJavelinEntity(livingEntity.m_9236_(), livingEntity, itemStack);
        }

        @Override
        public float getThrowingDamage() {
            return 3;
        }
    });
    // Spell items the spell entities show (no item class in the tree).
    public static final RegistryObject<Item> DISINTEGRATE = REGISTRY.register("disintegrate", () -> new Item(new Item.Properties()));
    /**
     * Plain Item instances with default Item.Properties, so they carry no behaviour of their own.
     */
    public static final RegistryObject<Item> EYEBITE = REGISTRY.register("eyebite", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FINGER_OF_DEATH = REGISTRY.register("finger_of_death", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> HARM = REGISTRY.register("harm", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MAGIC_MISSILE = REGISTRY.register("magic_missile", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> REMOVE_CURSE = REGISTRY.register("remove_curse", () -> new Item(new Item.Properties()));
}
