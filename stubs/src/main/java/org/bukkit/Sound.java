// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound {
	CHICKEN_EGG_POP, LEVEL_UP, WITHER_SHOOT
}
