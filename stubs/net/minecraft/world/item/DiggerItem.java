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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

// Tool: main-hand damage (its own + the tier's) and speed; 2 durability a hit, 1 a block.
public class DiggerItem extends TieredItem implements Vanishable {
    private final float f_40980_;
    private final Multimap<Attribute, AttributeModifier> f_40981_;
    /**
     * The game's constructor also takes the block tag the tool mines faster; none is kept here.
     */
    protected DiggerItem(float damage, float speed, Tier tier, Item.Properties p) {
        super(tier, p);
        f_40980_ = damage + tier.m_6631_();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        b.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", f_40980_, AttributeModifier.Operation.ADDITION));
        b.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", speed, AttributeModifier.Operation.ADDITION));
        f_40981_ = b.build();
    }
    public float m_41008_() { return f_40980_; }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { stack.m_41622_(2, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND)); return true; }
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity e) {
        // The game wears the tool only on the server; here a client call wears it too.
        if (state.m_60800_(level, pos) != 0.0F) stack.m_41622_(1, e, x -> x.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? f_40981_ : super.m_7167_(slot); }
}
