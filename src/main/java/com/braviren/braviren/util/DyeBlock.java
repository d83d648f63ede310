/*
 * Finds the block that results from recoloring a source block with a dye color, and returns null
 * when none is found. A fixed table of sixteen-color block groups is checked first. If the source
 * is in no group, the running server's crafting recipes are searched: first with the block and a
 * dye side by side in a two-slot grid, then with eight copies of the block around one dye in a
 * three-by-three grid. Both recipe searches need a running server and give a block only when the
 * crafted result is a block item. No state is kept between calls, and every grid is built fresh.
 */
package com.braviren.braviren.util;

import java.util.Optional;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Holds only static helpers. getDyedVariant is the entry point that chains the other three lookups
 * in a fixed order.
 */
public class DyeBlock {

    /**
     * Each group uses one list for both the membership test and the lookup. If source equals any
     * member by reference, the switch returns the group's member for color, so a block that
     * already has that color maps to itself. Groups are tried top to bottom and the first match
     * wins. A source in no group yields null, which makes getDyedVariant fall back to recipes.
     */
    private static Block getSpecialDyedVariant(Block source, DyeColor color){
        if (source == Blocks.f_50336_ || source == Blocks.f_50337_ || source == Blocks.f_50338_ || source == Blocks.f_50339_ || source == Blocks.f_50340_ || source == Blocks.f_50341_ || source == Blocks.f_50342_ || source == Blocks.f_50343_ || source == Blocks.f_50344_ || source == Blocks.f_50345_ || source == Blocks.f_50346_ || source == Blocks.f_50347_ || source == Blocks.f_50348_ || source == Blocks.f_50349_ || source == Blocks.f_50350_ || source == Blocks.f_50351_) {
            // The switch names all sixteen DyeColor constants, so it needs no default branch; a
            // null color reaching this switch throws NullPointerException.
            return switch (color) {
                case WHITE -> Blocks.f_50336_;
                case ORANGE -> Blocks.f_50337_;
                case MAGENTA -> Blocks.f_50338_;
                case LIGHT_BLUE -> Blocks.f_50339_;
                case YELLOW -> Blocks.f_50340_;
                case LIME -> Blocks.f_50341_;
                case PINK -> Blocks.f_50342_;
                case GRAY -> Blocks.f_50343_;
                case LIGHT_GRAY -> Blocks.f_50344_;
                case CYAN -> Blocks.f_50345_;
                case PURPLE -> Blocks.f_50346_;
                case BLUE -> Blocks.f_50347_;
                case BROWN -> Blocks.f_50348_;
                case GREEN -> Blocks.f_50349_;
                case RED -> Blocks.f_50350_;
                case BLACK -> Blocks.f_50351_;
            };
        }
        // Same pattern as the group above, but here the members are not in numeric order across
        // colors. For example, source f_50545_ with YELLOW returns f_50494_, the fifth entry.
        if (source == Blocks.f_50542_ || source == Blocks.f_50543_ || source == Blocks.f_50544_ || source == Blocks.f_50545_ || source == Blocks.f_50494_ || source == Blocks.f_50495_ || source == Blocks.f_50496_ || source == Blocks.f_50497_ || source == Blocks.f_50498_ || source == Blocks.f_50499_ || source == Blocks.f_50500_ || source == Blocks.f_50501_ || source == Blocks.f_50502_ || source == Blocks.f_50503_ || source == Blocks.f_50504_ || source == Blocks.f_50505_) {
            return switch (color) {
                case WHITE -> Blocks.f_50542_;
                case ORANGE -> Blocks.f_50543_;
                case MAGENTA -> Blocks.f_50544_;
                case LIGHT_BLUE -> Blocks.f_50545_;
                case YELLOW -> Blocks.f_50494_;
                case LIME -> Blocks.f_50495_;
                case PINK -> Blocks.f_50496_;
                case GRAY -> Blocks.f_50497_;
                case LIGHT_GRAY -> Blocks.f_50498_;
                case CYAN -> Blocks.f_50499_;
                case PURPLE -> Blocks.f_50500_;
                case BLUE -> Blocks.f_50501_;
                case BROWN -> Blocks.f_50502_;
                case GREEN -> Blocks.f_50503_;
                case RED -> Blocks.f_50504_;
                case BLACK -> Blocks.f_50505_;
            };
        }
        // Here RED and BLACK map to f_50573_ and f_50574_, which sit outside the run used by the
        // other fourteen colors; the lookup still works purely by list position.
        if (source == Blocks.f_50506_ || source == Blocks.f_50507_ || source == Blocks.f_50508_ || source == Blocks.f_50509_ || source == Blocks.f_50510_ || source == Blocks.f_50511_ || source == Blocks.f_50512_ || source == Blocks.f_50513_ || source == Blocks.f_50514_ || source == Blocks.f_50515_ || source == Blocks.f_50516_ || source == Blocks.f_50517_ || source == Blocks.f_50518_ || source == Blocks.f_50519_ || source == Blocks.f_50573_ || source == Blocks.f_50574_) {
            return switch (color) {
                case WHITE -> Blocks.f_50506_;
                case ORANGE -> Blocks.f_50507_;
                case MAGENTA -> Blocks.f_50508_;
                case LIGHT_BLUE -> Blocks.f_50509_;
                case YELLOW -> Blocks.f_50510_;
                case LIME -> Blocks.f_50511_;
                case PINK -> Blocks.f_50512_;
                case GRAY -> Blocks.f_50513_;
                case LIGHT_GRAY -> Blocks.f_50514_;
                case CYAN -> Blocks.f_50515_;
                case PURPLE -> Blocks.f_50516_;
                case BLUE -> Blocks.f_50517_;
                case BROWN -> Blocks.f_50518_;
                case GREEN -> Blocks.f_50519_;
                case RED -> Blocks.f_50573_;
                case BLACK -> Blocks.f_50574_;
            };
        }
        if (source == Blocks.f_50526_ || source == Blocks.f_50527_ || source == Blocks.f_50528_ || source == Blocks.f_50529_ || source == Blocks.f_50530_ || source == Blocks.f_50531_ || source == Blocks.f_50532_ || source == Blocks.f_50533_ || source == Blocks.f_50534_ || source == Blocks.f_50535_ || source == Blocks.f_50536_ || source == Blocks.f_50537_ || source == Blocks.f_50538_ || source == Blocks.f_50539_ || source == Blocks.f_50540_ || source == Blocks.f_50541_) {
            return switch (color) {
                case WHITE -> Blocks.f_50526_;
                case ORANGE -> Blocks.f_50527_;
                case MAGENTA -> Blocks.f_50528_;
                case LIGHT_BLUE -> Blocks.f_50529_;
                case YELLOW -> Blocks.f_50530_;
                case LIME -> Blocks.f_50531_;
                case PINK -> Blocks.f_50532_;
                case GRAY -> Blocks.f_50533_;
                case LIGHT_GRAY -> Blocks.f_50534_;
                case CYAN -> Blocks.f_50535_;
                case PURPLE -> Blocks.f_50536_;
                case BLUE -> Blocks.f_50537_;
                case BROWN -> Blocks.f_50538_;
                case GREEN -> Blocks.f_50539_;
                case RED -> Blocks.f_50540_;
                case BLACK -> Blocks.f_50541_;
            };
        }
        if (source == Blocks.f_50147_ || source == Blocks.f_50148_ || source == Blocks.f_50202_ || source == Blocks.f_50203_ || source == Blocks.f_50204_ || source == Blocks.f_50205_ || source == Blocks.f_50206_ || source == Blocks.f_50207_ || source == Blocks.f_50208_ || source == Blocks.f_50209_ || source == Blocks.f_50210_ || source == Blocks.f_50211_ || source == Blocks.f_50212_ || source == Blocks.f_50213_ || source == Blocks.f_50214_ || source == Blocks.f_50215_) {
            return switch (color) {
                case WHITE -> Blocks.f_50147_;
                case ORANGE -> Blocks.f_50148_;
                case MAGENTA -> Blocks.f_50202_;
                case LIGHT_BLUE -> Blocks.f_50203_;
                case YELLOW -> Blocks.f_50204_;
                case LIME -> Blocks.f_50205_;
                case PINK -> Blocks.f_50206_;
                case GRAY -> Blocks.f_50207_;
                case LIGHT_GRAY -> Blocks.f_50208_;
                case CYAN -> Blocks.f_50209_;
                case PURPLE -> Blocks.f_50210_;
                case BLUE -> Blocks.f_50211_;
                case BROWN -> Blocks.f_50212_;
                case GREEN -> Blocks.f_50213_;
                case RED -> Blocks.f_50214_;
                case BLACK -> Blocks.f_50215_;
            };
        }
        if (source == Blocks.f_50303_ || source == Blocks.f_50304_ || source == Blocks.f_50305_ || source == Blocks.f_50306_ || source == Blocks.f_50307_ || source == Blocks.f_50361_ || source == Blocks.f_50362_ || source == Blocks.f_50363_ || source == Blocks.f_50364_ || source == Blocks.f_50365_ || source == Blocks.f_50366_ || source == Blocks.f_50367_ || source == Blocks.f_50368_ || source == Blocks.f_50369_ || source == Blocks.f_50370_ || source == Blocks.f_50371_) {
            return switch (color) {
                case WHITE -> Blocks.f_50303_;
                case ORANGE -> Blocks.f_50304_;
                case MAGENTA -> Blocks.f_50305_;
                case LIGHT_BLUE -> Blocks.f_50306_;
                case YELLOW -> Blocks.f_50307_;
                case LIME -> Blocks.f_50361_;
                case PINK -> Blocks.f_50362_;
                case GRAY -> Blocks.f_50363_;
                case LIGHT_GRAY -> Blocks.f_50364_;
                case CYAN -> Blocks.f_50365_;
                case PURPLE -> Blocks.f_50366_;
                case BLUE -> Blocks.f_50367_;
                case BROWN -> Blocks.f_50368_;
                case GREEN -> Blocks.f_50369_;
                case RED -> Blocks.f_50370_;
                case BLACK -> Blocks.f_50371_;
            };
        }
        if (source == Blocks.f_50287_ || source == Blocks.f_50288_ || source == Blocks.f_50289_ || source == Blocks.f_50290_ || source == Blocks.f_50291_ || source == Blocks.f_50292_ || source == Blocks.f_50293_ || source == Blocks.f_50294_ || source == Blocks.f_50295_ || source == Blocks.f_50296_ || source == Blocks.f_50297_ || source == Blocks.f_50298_ || source == Blocks.f_50299_ || source == Blocks.f_50300_ || source == Blocks.f_50301_ || source == Blocks.f_50302_) {
            return switch (color) {
                case WHITE -> Blocks.f_50287_;
                case ORANGE -> Blocks.f_50288_;
                case MAGENTA -> Blocks.f_50289_;
                case LIGHT_BLUE -> Blocks.f_50290_;
                case YELLOW -> Blocks.f_50291_;
                case LIME -> Blocks.f_50292_;
                case PINK -> Blocks.f_50293_;
                case GRAY -> Blocks.f_50294_;
                case LIGHT_GRAY -> Blocks.f_50295_;
                case CYAN -> Blocks.f_50296_;
                case PURPLE -> Blocks.f_50297_;
                case BLUE -> Blocks.f_50298_;
                case BROWN -> Blocks.f_50299_;
                case GREEN -> Blocks.f_50300_;
                case RED -> Blocks.f_50301_;
                case BLACK -> Blocks.f_50302_;
            };
        }
        // This group accepts seventeen sources, but f_152482_ appears only in the test and is not
        // among the sixteen results. It can therefore be recolored into any member, while no color
        // returns it. For example, f_152482_ with WHITE yields f_152483_.
        if (source == Blocks.f_152482_ || source == Blocks.f_152483_ || source == Blocks.f_152484_ || source == Blocks.f_152511_ || source == Blocks.f_152512_ || source == Blocks.f_152513_ || source == Blocks.f_152514_ || source == Blocks.f_152515_ || source == Blocks.f_152516_ || source == Blocks.f_152517_ || source == Blocks.f_152518_ || source == Blocks.f_152519_ || source == Blocks.f_152520_ || source == Blocks.f_152521_ || source == Blocks.f_152522_ || source == Blocks.f_152523_ || source == Blocks.f_152524_) {
            return switch (color) {
                case WHITE -> Blocks.f_152483_;
                case ORANGE -> Blocks.f_152484_;
                case MAGENTA -> Blocks.f_152511_;
                case LIGHT_BLUE -> Blocks.f_152512_;
                case YELLOW -> Blocks.f_152513_;
                case LIME -> Blocks.f_152514_;
                case PINK -> Blocks.f_152515_;
                case GRAY -> Blocks.f_152516_;
                case LIGHT_GRAY -> Blocks.f_152517_;
                case CYAN -> Blocks.f_152518_;
                case PURPLE -> Blocks.f_152519_;
                case BLUE -> Blocks.f_152520_;
                case BROWN -> Blocks.f_152521_;
                case GREEN -> Blocks.f_152522_;
                case RED -> Blocks.f_152523_;
                case BLACK -> Blocks.f_152524_;
            };
        }
        // Reached only when source matched none of the eight groups.
        return null;
    }

    /**
     * Builds a one-row grid with two slots that holds the block and a dye, asks the server for a
     * matching crafting recipe, and assembles its result. Returns null if no server is running, no
     * recipe matches, or the result is not a block item. It does not check that the result differs
     * from source.
     */
    public static Block getDyedVariantCraftI(Block source, DyeColor color) {
        MinecraftServer Server = ServerLifecycleHooks.getCurrentServer();
        // Recipes are looked up through the server, so when ServerLifecycleHooks reports no
        // current server there is nothing to search.
        if (Server == null) {return null;}
        // The grid needs a menu; this throwaway anonymous menu has a null type and id -1, and it
        // only fills in the two abstract methods with constant answers. Dimensions 2,1 give
        // exactly slots 0 and 1.
        CraftingContainer inventory = new TransientCraftingContainer(new AbstractContainerMenu(null, -1) {public boolean m_6875_(Player player) {return false; } public ItemStack m_7648_(Player player, int index){return ItemStack.f_41583_;} }, 2,1);
        // Slot 0 gets one source block and slot 1 gets one stack built from the dye item for
        // color, so only recipes whose ingredients fit this two-slot layout can match.
        inventory.m_6836_(0, new ItemStack(source));inventory.m_6836_(1, new ItemStack(DyeItem.m_41082_(color)));
        // The lookup is passed the crafting recipe type, the grid and a value taken from the
        // server; an empty Optional means no recipe fits the grid.
        Optional<CraftingRecipe> recipe = Server.m_129894_().m_44015_(RecipeType.f_44107_, inventory, Server.m_129783_());
        if (recipe.isEmpty()) {return null;}
        // Assembly reuses the same grid and another value from the server. Only the item of the
        // resulting stack matters, and its count is ignored.
        ItemStack stack = recipe.get().m_5874_(inventory, Server.m_206579_());
        // A result whose item is not a BlockItem gives null even though a recipe matched.
        if (stack.m_41720_() instanceof BlockItem blockItem) {return blockItem.m_40614_();}
        return null;
    }

    /**
     * Performs the same lookup as getDyedVariantCraftI, but on a nine-slot grid. Returns null in
     * the same three cases: no server, no matching recipe, or a non-block result.
     */
    public static Block getDyedVariantCraftII(Block source, DyeColor color) {
        MinecraftServer Server = ServerLifecycleHooks.getCurrentServer();
        if (Server == null) {return null;}
        // Dimensions 3,3 give nine slots indexed 0 to 8, and index 4 is the centre however the
        // nine slots are ordered.
        CraftingContainer inventory = new TransientCraftingContainer(new AbstractContainerMenu(null, -1) {public boolean m_6875_(Player player) {return false; } public ItemStack m_7648_(Player player, int index){return ItemStack.f_41583_;} }, 3,3);
        // These two stacks serve only as templates; each slot receives m_41777_ of a template
        // rather than the template object itself.
        ItemStack itemStack1 = new ItemStack(source); ItemStack itemStack2 = new ItemStack(DyeItem.m_41082_(color));
        // Eight blocks around a single dye in the centre slot
        for (int i = 0; i < 9; i++) {if (i == 4) {inventory.m_6836_(i, itemStack2.m_41777_());} else {inventory.m_6836_(i, itemStack1.m_41777_());}}
        // From here the steps match getDyedVariantCraftI: an empty Optional gives null, and
        // otherwise the assembled result must be a block item.
        Optional<CraftingRecipe> recipe = Server.m_129894_().m_44015_(RecipeType.f_44107_, inventory, Server.m_129783_());
        if (recipe.isEmpty()) {return null;}
        ItemStack stack = recipe.get().m_5874_(inventory, Server.m_206579_());
        if (stack.m_41720_() instanceof BlockItem blockItem) {return blockItem.m_40614_();}
        return null;
    }

    /**
     * Tries the fixed table, then the two-slot recipe, then the eight-around-one recipe, and
     * returns the first non-null block. Because the table comes first, known groups resolve
     * without a server. A source in a table group never reaches the recipe searches, even when the
     * table entry is the source itself.
     */
    public static Block getDyedVariant(Block source, DyeColor color) {
        Block block = DyeBlock.getSpecialDyedVariant(source, color);
        if (block != null) {return block;}
        // Reached only for sources outside every table group. Both recipe steps return null while
        // no server is running, and then the method ends with null.
        block = DyeBlock.getDyedVariantCraftI(source, color);
        if (block != null) {return block;}
        block = DyeBlock.getDyedVariantCraftII(source, color);
        if (block != null) {return block;}
        // Null means the source is in no table group and neither grid layout produced a block.
        return null;
    }
}
