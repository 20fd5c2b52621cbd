// Stand-in for WorldEdit's Vector.
package com.sk89q.worldedit;

public class Vector {

	private double x, y, z;

	public Vector(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public boolean containedWithin(Vector min, Vector max) {
		return x >= min.x && x <= max.x && y >= min.y && y <= max.y && z >= min.z && z <= max.z;
	}
}
