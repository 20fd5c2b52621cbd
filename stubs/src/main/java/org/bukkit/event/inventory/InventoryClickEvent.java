// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {

	private InventoryView view;
	private int slot;
	private InventoryAction action;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int slot, InventoryAction action)
	{
		this.view = view;
		this.slot = slot;
		this.action = action;
	}

	public InventoryAction getAction() {
		return action;
	}

	public Player getWhoClicked() {
		return view.getPlayer();
	}

	public ItemStack getCursor() {
		return view.getPlayer().getItemOnCursor();
	}

	public ItemStack getCurrentItem() {
		return view.getItem(slot);
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Cancelling only stops Server.move's swap; a click alone changes nothing.
	 */
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
