/*
 * Implementing items must carry out a piercing spear attack for a player, given an
 * ItemSpecialAttack.
 */
package com.braviren.braviren.item.Interface;

import net.minecraft.world.entity.player.Player;

public interface SpearBaseItem {
	void bravirenSpearPiercingAttack(Player livingentity, ItemSpecialAttack itemSpecialAttack);

}
