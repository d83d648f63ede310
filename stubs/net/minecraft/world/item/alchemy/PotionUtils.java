// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;

public class PotionUtils {
    public static List<MobEffectInstance> m_43561_(Potion p, Collection<MobEffectInstance> extra) {
        List<MobEffectInstance> l = new ArrayList<>(p.m_43488_());
        l.addAll(extra);
        return l;
    }
    // Vanilla colour mix: effect colours weighted by amplifier + 1.
    public static int m_43564_(Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return 3694022;
        float r = 0, g = 0, b = 0;
        int n = 0;
        for (MobEffectInstance e : effects) {
            if (!e.m_19572_()) continue;
            int c = e.m_19544_().m_19484_(), w = e.m_19564_() + 1;
            r += w * ((c >> 16) & 255) / 255.0F; g += w * ((c >> 8) & 255) / 255.0F; b += w * (c & 255) / 255.0F;
            n += w;
        }
        if (n == 0) return 0;
        return (int) (r / n * 255) << 16 | (int) (g / n * 255) << 8 | (int) (b / n * 255);
    }
    public static Potion m_43577_(CompoundTag t) {
        Potion p = t == null ? null : BuiltInRegistries.f_256980_.m_7745_(new ResourceLocation(t.m_128461_("Potion")));
        return p == null ? Potions.f_43598_ : p;
    }
}
