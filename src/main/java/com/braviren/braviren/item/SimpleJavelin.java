/*
 * Basic javelin item set with m_41487_(1), common rarity and m_41503_(32). When thrown it spawns a
 * ThrownSimpleJavelinEntity that carries the stack. It passes 5 and 1.1F to ItemToolBaseJavelin.
 */
package com.braviren.braviren.item;

import com.braviren.braviren.entity.Shoot.Arrow.BaseJavelinEntity;
import com.braviren.braviren.entity.Shoot.Arrow.ThrownSimpleJavelinEntity;
import com.braviren.braviren.item.Tool.ItemToolBaseJavelin;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class SimpleJavelin extends ItemToolBaseJavelin {

	public SimpleJavelin() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(32), 5, 1.1F);
	}

	@Override
	public BaseJavelinEntity BravirenThrownJavelin(LivingEntity livingentity, ItemStack itemstack) {
		// The entity is created in the thrower's level, obtained through m_9236_, and is bound to
		// both the thrower and the stack.
		return new ThrownSimpleJavelinEntity(livingentity.m_9236_(), livingentity, itemstack);
	}

	@Override
	public float getThrowingDamage() {
		return 4;
	}

	@Override
	public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
		// Any stack tagged ItemTags.f_13168_ is accepted as repair material; any other stack falls
		// back to the superclass check.
		return repairStack.m_204117_(ItemTags.f_13168_) || super.m_6832_(itemStack, repairStack);
	}

	@Override
	public int m_6473_() {
		return 15;
	}

}
