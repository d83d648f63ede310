// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int f_41370_, f_41371_;
    private final boolean f_41372_;
    private final Rarity f_41369_;
    @javax.annotation.Nullable private final net.minecraft.world.food.FoodProperties f_41380_;
    public boolean m_41472_() { return f_41380_ != null; }
    public Item(Properties p) { f_41380_ = p.f_41477_; f_41370_ = p.f_41478_; f_41371_ = p.f_41479_; f_41372_ = p.f_41483_; f_41369_ = p.f_41482_; }
    /**
     * Always returns the rarity set in the properties; vanilla raises it one step for an enchanted
     * stack, which this stub ignores.
     */
    public Rarity m_41460_(ItemStack stack) { return f_41369_; }
    public Item m_5456_() { return this; }
    public int m_41459_() { return f_41370_; }
    public int m_41462_() { return f_41371_; }
    public boolean m_41465_() { return f_41371_ > 0; }
    public boolean m_41475_() { return f_41372_; }
    /**
     * A slash in the registry path stays in the key here, where vanilla turns it into a dot.
     */
    public String m_5524_() { var id = BuiltInRegistries.f_257033_.m_7981_(this); return "item." + id.m_135827_() + "." + id.m_135815_(); }
    /**
     * Gives namespace and path, such as "minecraft:apple", while vanilla Item gives only the path.
     */
    public String toString() { return String.valueOf(BuiltInRegistries.f_257033_.m_7981_(this)); }
    public void initializeClient(java.util.function.Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> consumer) {} // Forge: client render hooks
    protected static final java.util.UUID f_41374_ = java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF"); // BASE_ATTACK_DAMAGE_UUID
    protected static final java.util.UUID f_41375_ = java.util.UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3"); // BASE_ATTACK_SPEED_UUID
    // Use, hit, tooltip and menu hooks: vanilla defaults (no use, no modifiers, no repair).
    public net.minecraft.world.InteractionResult m_6880_(ItemStack stack, net.minecraft.world.entity.player.Player player, net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; } // interactLivingEntity
    /**
     * Food items get no eating here: this use always passes, and the animation, duration and
     * finish hooks below stay at none, zero and the unchanged stack, while vanilla starts eating
     * an edible item.
     */
    public net.minecraft.world.InteractionResultHolder<ItemStack> m_7203_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
    public int m_8105_(ItemStack stack) { return 0; }
    public void m_5929_(net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity e, ItemStack stack, int remaining) {}
    public void m_5551_(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity e, int remaining) {}
    public ItemStack m_5922_(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity e) { return stack; }
    public void m_6883_(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.Entity e, int slot, boolean selected) {}
    public boolean m_7579_(ItemStack stack, net.minecraft.world.entity.LivingEntity target, net.minecraft.world.entity.LivingEntity attacker) { return false; }
    public boolean m_6813_(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.level.block.state.BlockState state, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.LivingEntity e) { return false; }
    public boolean m_6777_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.player.Player player) { return true; }
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot slot) { return com.google.common.collect.ImmutableMultimap.of(); }
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; }
    public int m_6473_() { return 0; }
    public void m_7373_(ItemStack stack, @javax.annotation.Nullable net.minecraft.world.level.Level level, java.util.List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) {}
    public net.minecraft.network.chat.Component m_7626_(ItemStack stack) { return net.minecraft.network.chat.Component.m_237115_(m_5524_()); }
    public boolean m_142207_(ItemStack stack, net.minecraft.world.inventory.Slot slot, net.minecraft.world.inventory.ClickAction action, net.minecraft.world.entity.player.Player player) { return false; }
    public boolean m_142305_(ItemStack stack, ItemStack other, net.minecraft.world.inventory.Slot slot, net.minecraft.world.inventory.ClickAction action, net.minecraft.world.entity.player.Player player, net.minecraft.world.entity.SlotAccess access) { return false; }
    // Forge item extensions.
    public boolean canApplyAtEnchantingTable(ItemStack stack, net.minecraft.world.item.enchantment.Enchantment enchantment) { return enchantment.f_44672_ != null && enchantment.f_44672_.m_7454_(this); }
    public boolean canPerformAction(ItemStack stack, net.minecraftforge.common.ToolAction action) { return false; }
    public boolean onEntityItemUpdate(ItemStack stack, net.minecraft.world.entity.item.ItemEntity entity) { return false; }
    public boolean canDisableShield(ItemStack stack, ItemStack shield, net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.entity.LivingEntity attacker) { return this instanceof AxeItem; }
    public static class Properties {
        int f_41478_ = 64, f_41479_;
        Rarity f_41482_ = Rarity.COMMON;
        boolean f_41483_;
        net.minecraft.world.food.FoodProperties f_41477_;
        public Properties m_41489_(net.minecraft.world.food.FoodProperties food) { f_41477_ = food; return this; }
        public Properties m_41487_(int n) { f_41478_ = n; return this; }
        public Properties m_41503_(int d) { f_41479_ = d; f_41478_ = 1; return this; }
        public Properties m_41499_(int d) { return f_41479_ == 0 ? m_41503_(d) : this; }
        public Properties m_41497_(Rarity r) { f_41482_ = r; return this; }
    }
}
