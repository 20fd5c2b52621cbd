// Stand-in for WorldGuard's LocalPlayer.
package com.sk89q.worldguard;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import com.sk89q.worldedit.Vector;

public class LocalPlayer {

	private Player player;

	public LocalPlayer(Player player)
	{
		this.player = player;
	}

	public Vector getPosition() {
		Location loc = player.getLocation();
		return new Vector(loc.getX(), loc.getY(), loc.getZ());
	}
}
