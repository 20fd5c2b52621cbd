// Stand-in for Bukkit's PlayerInventory: 0-35, then the armour in 36-39.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory {

	public PlayerInventory()
	{
		super("container.inventory", 40);
	}

	public ItemStack[] getContents() {
		return Arrays.copyOfRange(items, 0, 36);
	}

	public ItemStack[] getArmorContents() {
		return Arrays.copyOfRange(items, 36, 40);
	}

	public int firstEmpty() {
		for(int i=0;i<36;i++) {
			if(items[i] == null) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * No stacking: a full inventory loses the item silently, where Bukkit returns leftovers.
	 */
	public void addItem(ItemStack item) {
		int slot = firstEmpty();
		if(slot != -1) {
			items[slot] = item;
		}
	}
}
