// Stand-in for CraftBukkit's CraftPlayer, also its NMS handle and connection.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	public CraftPlayer playerConnection = this;

	public CraftPlayer(String name, Location location)
	{
		super(name, location);
	}

	public CraftPlayer getHandle() {
		return this;
	}

	public void sendPacket(Object packet) {
		System.out.println("[" + getName() + "] packet " + packet);
	}
}
