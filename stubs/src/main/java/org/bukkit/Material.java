// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, PAPER, STAINED_GLASS_PANE, DIAMOND_SWORD, DIAMOND_CHESTPLATE
}
