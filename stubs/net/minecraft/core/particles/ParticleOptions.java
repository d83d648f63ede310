// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.core.registries.BuiltInRegistries;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
    default String m_5942_() { return String.valueOf(BuiltInRegistries.f_257034_.m_7981_(m_6012_())); }
    default void m_7711_(net.minecraft.network.FriendlyByteBuf buf) {} // writeToNetwork: types without data write nothing

    interface Deserializer<T extends ParticleOptions> {
        T m_5739_(ParticleType<T> type, StringReader reader) throws CommandSyntaxException;
        // fromNetwork: types without data read nothing and are made as from an empty command string
        default T m_6507_(ParticleType<T> type, net.minecraft.network.FriendlyByteBuf buf) {
            try { return m_5739_(type, new StringReader("")); } catch (CommandSyntaxException e) { throw new IllegalStateException(e); }
        }
    }
}
