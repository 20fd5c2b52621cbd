// Stand-in for WorldGuard's ApplicableRegionSet: the flags denied where a point is.
package com.sk89q.worldguard.protection;

import java.util.*;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.flags.StateFlag;

public class ApplicableRegionSet {

	private List<StateFlag> denied;

	public ApplicableRegionSet(List<StateFlag> denied)
	{
		this.denied = denied;
	}

	public boolean testState(LocalPlayer player, StateFlag... flags) {
		return Collections.disjoint(denied, Arrays.asList(flags));
	}
}
