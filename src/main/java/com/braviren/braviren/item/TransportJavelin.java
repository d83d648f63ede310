package com.braviren.braviren.item;

import com.braviren.braviren.entity.Shoot.Arrow.BaseJavelinEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownTransportJavelinEntity;
import com.braviren.braviren.item.Tool.ItemToolBaseJavelin;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Uncommon javelin with m_41503_(5) that throws a ThrownTransportJavelinEntity and adds a gray
 * description line to its tooltip. Against SimpleJavelin, it passes 4 instead of 5 to the base and
 * reports a throwing damage of 3 instead of 4. It does not override m_6832_, so repair relies on
 * the superclass alone.
 */
public class TransportJavelin extends ItemToolBaseJavelin {

	public TransportJavelin() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON).m_41503_(5), 4, 1.1F);
	}

	@Override
	public BaseJavelinEntity BravirenThrownJavelin(LivingEntity livingentity, ItemStack itemstack) {
		return new ThrownTransportJavelinEntity(livingentity.m_9236_(), livingentity, itemstack);
	}

	@Override
	public float getThrowingDamage() {
		return 3;
	}

   @Override
   public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
      super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
      // The line is appended after the superclass entries, so the description appears below them.
      // The gray formatting is applied to the component that getDisplayName returns.
      pTooltipComponents.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
   }
	
	public MutableComponent getDisplayName() {
		// Builds the component from this item's m_5524_ string followed by ".desc"; for example, a
		// value of "abc" gives "abc.desc".
		return Component.m_237115_(this.m_5524_() + ".desc");
	}

	@Override
	public int m_6473_() {
		return 15;
	}

}
