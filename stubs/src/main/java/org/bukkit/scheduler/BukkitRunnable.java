// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	/**
	 * Runs once, as period 0 tells Server.tick.
	 */
	public void runTaskLater(Plugin plugin, long delay) {
		Bukkit.getScheduler().runTaskTimer(plugin, this, delay, 0);
	}
}
