// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.core.registries.BuiltInRegistries;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
    default String m_5942_() { return String.valueOf(BuiltInRegistries.f_257034_.m_7981_(m_6012_())); }

    interface Deserializer<T extends ParticleOptions> {
        T m_5739_(ParticleType<T> type, StringReader reader) throws CommandSyntaxException;
    }
}
