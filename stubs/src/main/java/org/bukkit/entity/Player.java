// Stand-in for Bukkit's Player; its messages and sounds are printed.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender {

	private String name;
	private Location location;
	private boolean op;
	private PlayerInventory inventory = new PlayerInventory();
	private InventoryView view = new InventoryView(this, inventory);
	private ItemStack cursor;

	public Player(String name, Location location)
	{
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Grants every permission exactly when the player is op; the node is never checked.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] sound " + sound);
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemOnCursor() {
		return cursor;
	}

	public void setItemOnCursor(ItemStack cursor) {
		this.cursor = cursor;
	}

	/**
	 * Does nothing here.
	 */
	public void updateInventory() {
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	public void openInventory(Inventory inventory) {
		view = new InventoryView(this, inventory);
	}
}
