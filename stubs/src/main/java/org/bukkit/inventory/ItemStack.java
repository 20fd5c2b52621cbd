// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private Material type;
	private int amount;
	private short damage;
	private ItemMeta meta;

	public ItemStack(Material type, int amount)
	{
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage)
	{
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		// Never null and always a fresh copy, even for AIR, where Bukkit gives null.
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
	}

	public ItemStack clone() {
		ItemStack item = new ItemStack(type, amount, damage);
		item.setItemMeta(meta);
		return item;
	}

	private List<Object> fields() {
		return Arrays.asList(type, amount, damage, meta);
	}

	public boolean equals(Object o) {
		return o instanceof ItemStack && fields().equals(((ItemStack) o).fields());
	}

	public int hashCode() {
		return fields().hashCode();
	}

	public String toString() {
		// Unlike Bukkit, prints type, amount and stripped name and lore.
		return type + " x" + amount + (meta == null ? "" : " " + meta);
	}
}
