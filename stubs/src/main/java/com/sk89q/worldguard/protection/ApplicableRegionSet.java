// Stand-in for WorldGuard's ApplicableRegionSet.
package com.sk89q.worldguard.protection;

import java.util.List;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.flags.StateFlag;

public class ApplicableRegionSet {

	private List<StateFlag> denied;

	public ApplicableRegionSet(List<StateFlag> denied)
	{
		this.denied = denied;
	}

	/**
	 * Ignores the player: false only when some containing region denies the flag.
	 */
	public boolean testState(LocalPlayer player, StateFlag flag) {
		return !denied.contains(flag);
	}
}
