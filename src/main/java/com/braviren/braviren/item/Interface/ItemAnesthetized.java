/*
 * Contract for items that expose an anesthetized amount and two boolean restriction flags, all
 * without defaults.
 */
package com.braviren.braviren.item.Interface;

public interface ItemAnesthetized {
	int getAnesthetized();
	boolean onlyPlayer();
	boolean onlyThrowing();
	
}
