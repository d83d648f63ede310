// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.tags;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

// Vanilla item tags with their vanilla members (those the stand-in has).
public final class ItemTags {
    public static final TagKey<Item> f_13168_ = bind("planks", List.of(Items.f_42647_));
    public static final TagKey<Item> f_244646_ = bind("bookshelf_books", List.of(Items.f_42517_, Items.f_42614_, Items.f_42615_, Items.f_42690_));

    private static TagKey<Item> bind(String name, List<Item> members) {
        TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("minecraft", name));
        tag.members().addAll(members);
        return tag;
    }
}
