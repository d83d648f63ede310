// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

// Attribute suppliers per entity type; Forge's EntityAttributeCreationEvent adds the mod's.
public class DefaultAttributes {
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    static { SUPPLIERS.put(EntityType.f_20532_, net.minecraft.world.entity.player.Player.m_36340_().m_22265_()); }
    static { SUPPLIERS.put(EntityType.f_217015_, net.minecraft.world.entity.monster.Monster.m_33035_().m_22268_(Attributes.f_22276_, 500.0).m_22265_()); } // warden: 500 health
    static { SUPPLIERS.put(EntityType.f_20501_, LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 3.0).m_22265_()); } // zombie: attack 3
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = net.minecraftforge.common.ForgeHooks.getAttributesView().getOrDefault(type, SUPPLIERS.get(type));
        return s != null ? s : LivingEntity.m_21183_().m_22265_();
    }
}
