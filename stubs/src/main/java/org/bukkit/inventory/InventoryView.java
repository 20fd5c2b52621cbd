// Stand-in for Bukkit's InventoryView: the menu's raw slots, then the player's.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {

	private Player player;
	private Inventory top;

	public InventoryView(Player player, Inventory top)
	{
		this.player = player;
		this.top = top;
	}

	public Player getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public int countSlots() {
		return top.items.length + (top == player.getInventory() ? 0 : 40);
	}

	public ItemStack getItem(int slot) {
		// Raw slots past the menu map straight to player slots 0 up, armour included, not Bukkit's
		// layout.
		return slot < top.items.length ? top.getItem(slot) : player.getInventory().getItem(slot - top.items.length);
	}

	public void setItem(int slot, ItemStack item) {
		if(slot < top.items.length) {
			top.setItem(slot, item);
		}else {
			player.getInventory().setItem(slot - top.items.length, item);
		}
	}
}
