// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

public class ParticleArgument {
    // Reads "<id> [options]" and asks the particle type's deserializer for the options.
    public static ParticleOptions m_247456_(StringReader reader, Registry<ParticleType<?>> lookup) throws CommandSyntaxException {
        String id = reader.readUnquotedString();
        ParticleType<?> type = lookup.m_7745_(new ResourceLocation(id));
        if (type == null) throw new CommandSyntaxException("Unknown particle: " + id);
        return read(reader, type);
    }
    private static <T extends ParticleOptions> T read(StringReader r, ParticleType<T> t) throws CommandSyntaxException { return t.m_123743_().m_5739_(t, r); }
}
