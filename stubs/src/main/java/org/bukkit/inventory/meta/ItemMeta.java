// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.*;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

	private String name;
	private List<String> lore;
	private Map<Object, Object> extras = new HashMap<>();

	public String getDisplayName() {
		return name;
	}

	public void setDisplayName(String name) {
		this.name = name;
	}

	public boolean hasLore() {
		return lore != null;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	/**
	 * Stores the level only; limits and ignoreLimit are not checked.
	 */
	public void addEnchant(Enchantment enchant, int level, boolean ignoreLimit) {
		extras.put(enchant, level);
	}

	public void addItemFlags(ItemFlag flag) {
		extras.put(flag, true);
	}

	public ItemMeta clone() {
		ItemMeta meta = new ItemMeta();
		meta.name = name;
		meta.setLore(lore);
		meta.extras.putAll(extras);
		return meta;
	}

	private List<Object> fields() {
		return Arrays.asList(name, lore, extras);
	}

	public boolean equals(Object o) {
		return o instanceof ItemMeta && fields().equals(((ItemMeta) o).fields());
	}

	public int hashCode() {
		return fields().hashCode();
	}

	/**
	 * Unlike Bukkit, prints the name and lore list with colour codes stripped.
	 */
	public String toString() {
		return ChatColor.stripColor((name == null ? "" : name) + (lore == null ? "" : " " + lore)).trim();
	}
}
