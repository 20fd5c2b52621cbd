// Stand-in for WorldGuard's RegionManager: cuboid regions, each denying a flag.
package com.sk89q.worldguard.protection.managers;

import java.util.*;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.StateFlag;

public class RegionManager {

	private Map<Vector[], StateFlag> regions = new HashMap<>();

	public void addRegion(Vector min, Vector max, StateFlag deny) {
		regions.put(new Vector[] {min, max}, deny);
	}

	/**
	 * Reports the denied flag of each cuboid containing the point, bounds included; no priorities
	 * or other flag states exist.
	 */
	public ApplicableRegionSet getApplicableRegions(Vector point) {
		List<StateFlag> denied = new ArrayList<>();
		for(Vector[] region: regions.keySet()) {
			if(point.containedWithin(region[0], region[1])) {
				denied.add(regions.get(region));
			}
		}
		return new ApplicableRegionSet(denied);
	}
}
