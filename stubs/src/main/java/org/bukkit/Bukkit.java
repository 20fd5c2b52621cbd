// Stand-in for Bukkit's entry point.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Returns the Server, which also supplies runTaskTimer.
	 */
	public static Server getScheduler() {
		return server;
	}

	public static World getWorld(String name) {
		return server.worlds.get(name);
	}

	public static void shutdown() {
		server.shutdown = true;
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(title, size);
	}
}
