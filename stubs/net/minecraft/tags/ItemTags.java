// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

// Vanilla item tags with their vanilla members (those the stand-in has).
public final class ItemTags {
    public static final TagKey<Item> f_13168_ = bind("planks", List.of(Items.f_42647_));
    public static final TagKey<Item> f_244646_ = bind("bookshelf_books", List.of(Items.f_42517_, Items.f_42614_, Items.f_42615_, Items.f_42690_));

    // Data packs: every data/<ns>/tags/items/<path>.json on the class path, read when a stack is first tested against the tag.
    private static final Map<ResourceLocation, Set<ResourceLocation>> DATA = new HashMap<>();

    public static boolean inData(TagKey<Item> tag, Item item) {
        return DATA.computeIfAbsent(tag.f_203868_(), id -> load("items", id)).contains(BuiltInRegistries.f_257033_.m_7981_(item));
    }

    // Also read for other registries' tags (EntityType.m_204039_): dir is the folder under tags/.
    public static Set<ResourceLocation> load(String dir, ResourceLocation id) {
        Set<ResourceLocation> ids = new HashSet<>();
        try {
            for (java.net.URL url : java.util.Collections.list(ItemTags.class.getClassLoader().getResources("data/" + id.m_135827_() + "/tags/" + dir + "/" + id.m_135815_() + ".json")))
                try (java.io.Reader r = new java.io.InputStreamReader(url.openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
                    for (com.google.gson.JsonElement v : com.google.gson.JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values"))
                        ids.add(new ResourceLocation(v.getAsString()));
                }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return ids;
    }

    private static TagKey<Item> bind(String name, List<Item> members) {
        TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("minecraft", name));
        tag.members().addAll(members);
        return tag;
    }
}
