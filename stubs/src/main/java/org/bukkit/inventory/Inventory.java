// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private String title;
	protected ItemStack[] items;

	public Inventory(String title, int size)
	{
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void remove(ItemStack item) {
		for(int i=0;i<items.length;i++) {
			if(item.equals(items[i])) {
				items[i] = null;
			}
		}
	}

	public void clear() {
		Arrays.fill(items, null);
	}
}
