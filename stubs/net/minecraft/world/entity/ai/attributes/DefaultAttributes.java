// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;

// Attribute suppliers per entity type; Forge's EntityAttributeCreationEvent adds the mod's.
public class DefaultAttributes {
    /**
     * This map is public and mutable and holds only the types listed below, while Minecraft's is a
     * fixed private map covering every living type.
     */
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    // The vanilla values of the living types the stand-in registers.
    static {
        SUPPLIERS.put(EntityType.f_20532_, net.minecraft.world.entity.player.Player.m_36340_().m_22265_());
        SUPPLIERS.put(EntityType.f_20455_, Monster.m_33035_().m_22268_(Attributes.f_22281_, 6.0).m_22268_(Attributes.f_22279_, 0.5).m_22268_(Attributes.f_22277_, 16.0).m_22268_(Attributes.f_22276_, 30.0).m_22265_()); // guardian
        SUPPLIERS.put(EntityType.f_20563_, Monster.m_33035_().m_22268_(Attributes.f_22281_, 8.0).m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22277_, 16.0).m_22268_(Attributes.f_22276_, 80.0).m_22265_()); // elder guardian
        SUPPLIERS.put(EntityType.f_20568_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.5).m_22268_(Attributes.f_22277_, 12.0).m_22268_(Attributes.f_22276_, 24.0).m_22265_()); // evoker
        SUPPLIERS.put(EntityType.f_20551_, Monster.m_33035_().m_22268_(Attributes.f_22281_, 6.0).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22277_, 48.0).m_22265_()); // blaze
        SUPPLIERS.put(EntityType.f_20491_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 14.0).m_22268_(Attributes.f_22281_, 4.0).m_22265_()); // vex
        SUPPLIERS.put(EntityType.f_20460_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 100.0).m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22278_, 1.0).m_22268_(Attributes.f_22281_, 15.0).m_22265_()); // iron golem
        SUPPLIERS.put(EntityType.f_20528_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 4.0).m_22268_(Attributes.f_22279_, 0.2).m_22265_()); // snow golem
        SUPPLIERS.put(EntityType.f_20501_, Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22281_, 3.0).m_22268_(Attributes.f_22284_, 2.0).m_22266_(Attributes.f_22287_).m_22265_()); // zombie
        SUPPLIERS.put(EntityType.f_217015_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 500.0).m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22278_, 1.0).m_22268_(Attributes.f_22282_, 1.5).m_22268_(Attributes.f_22281_, 30.0).m_22265_()); // warden
        SUPPLIERS.put(EntityType.f_20567_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 8.0).m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22281_, 2.0).m_22265_()); // endermite
        SUPPLIERS.put(EntityType.f_20492_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5).m_22268_(Attributes.f_22277_, 48.0).m_22265_()); // villager
        SUPPLIERS.put(EntityType.f_20494_, Mob.m_21552_().m_22265_()); // wandering trader
    }
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = net.minecraftforge.common.ForgeHooks.getAttributesView().getOrDefault(type, SUPPLIERS.get(type));
        // A type with no supplier gets the plain living attributes in this stub, where Minecraft
        // with Forge gives null for it.
        return s != null ? s : LivingEntity.m_21183_().m_22265_();
    }
}
