// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

// Sword: main-hand damage (its own + the tier's) and speed; 1 durability a hit, 2 a block.
public class SwordItem extends TieredItem implements Vanishable {
    private final float f_43266_;
    private final Multimap<Attribute, AttributeModifier> f_43267_;
    public SwordItem(Tier tier, int damage, float speed, Item.Properties p) {
        super(tier, p);
        f_43266_ = damage + tier.m_6631_();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        b.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", f_43266_, AttributeModifier.Operation.ADDITION));
        b.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
        f_43267_ = b.build();
    }
    /**
     * Unlike vanilla, nothing here makes a sword break cobwebs faster or count as the right tool
     * for them.
     */
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) { return !player.m_7500_(); }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND)); return true; }
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity e) {
        if (state.m_60800_(level, pos) != 0.0F) stack.m_41622_(2, e, x -> x.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? f_43267_ : super.m_7167_(slot); }
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return action == ToolActions.SWORD_DIG || action == ToolActions.SWORD_SWEEP; }
}
