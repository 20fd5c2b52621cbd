// Stand-in for Bukkit's World.
package org.bukkit;

public class World {

	private String name;
	private long time;

	World(String name)
	{
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
