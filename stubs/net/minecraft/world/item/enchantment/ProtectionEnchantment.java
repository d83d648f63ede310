// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ProtectionEnchantment extends Enchantment {
    public final Type f_45124_;
    public ProtectionEnchantment(Rarity r, Type type, EquipmentSlot... slots) { super(r, EnchantmentCategory.ARMOR, slots); f_45124_ = type; }
    // Blast Protection on the armour worn takes off 15% a level.
    public static double m_45135_(LivingEntity e, double knockback) {
        int level = 0;
        for (ItemStack s : e.m_6168_())
            for (var en : EnchantmentHelper.m_44831_(s).entrySet())
                if (en.getKey() instanceof ProtectionEnchantment p && p.f_45124_ == Type.EXPLOSION) level = Math.max(level, en.getValue());
        return level > 0 ? knockback * (1.0 - Math.min(1.0, level * 0.15)) : knockback;
    }
    public enum Type { ALL, FIRE, FALL, EXPLOSION, PROJECTILE }
}
