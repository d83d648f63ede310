// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.commands;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

// The command dispatcher: keeps every command it was given; of vanilla's commands it runs tellraw @p
// (the JSON's "text" parts go to the nearest player as a chat line).
public class Commands {
    public final List<String> performed = new ArrayList<>();
    public int m_230957_(CommandSourceStack source, String command) {
        performed.add(command);
        String[] parts = command.replaceFirst("^/", "").split(" ", 3);
        if (parts.length < 3 || !parts[0].equals("tellraw") || !parts[1].equals("@p")) return 0;
        ServerPlayer nearest = source.f_81290_.m_6907_().stream().min(Comparator.comparingDouble(p -> p.m_20238_(source.f_81289_))).orElse(null);
        if (nearest == null) return 0;
        StringBuilder text = new StringBuilder();
        collectText(JsonParser.parseString(parts[2]), text);
        nearest.m_213846_(Component.m_237113_(text.toString()));
        return 1;
    }
    private static void collectText(JsonElement e, StringBuilder out) {
        if (e.isJsonPrimitive()) out.append(e.getAsString());
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> collectText(x, out));
        else if (e.isJsonObject() && e.getAsJsonObject().has("text")) out.append(e.getAsJsonObject().get("text").getAsString());
    }
}
