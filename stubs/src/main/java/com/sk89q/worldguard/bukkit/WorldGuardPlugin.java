// Stand-in for the WorldGuard 6 plug-in.
package com.sk89q.worldguard.bukkit;

import java.util.*;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.managers.RegionManager;

public class WorldGuardPlugin extends JavaPlugin {

	private Map<World, RegionManager> managers = new HashMap<>();

	public LocalPlayer wrapPlayer(Player player) {
		return new LocalPlayer(player);
	}

	/**
	 * Gives an empty manager the first time each world is asked for.
	 */
	public RegionManager getRegionManager(World world) {
		return managers.computeIfAbsent(world, w -> new RegionManager());
	}
}
