/*
 * Exercises the plugin through a scripted Server. Before each test, a fresh Server gets a
 * WorldGuard plug-in and an empty Economy, then enables the main class named in plugin.yml. Tests
 * then drive commands, ticks, inventory moves, deaths and clicks, and check lore, inventories and
 * Main's holyList. JUnit makes new fields for each test, so every test has its own Server, Steve
 * and inventory.
 */
package me.ElriRex.HolyWS;

import static org.junit.Assert.*;

import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.*;
import org.junit.*;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;

public class HolyWSTest {

	static final String HOLY = "§f§lPROTECTED (§6§l*HOLY*§f§l)";
	WorldGuardPlugin worldGuard = new WorldGuardPlugin();
	Server server = new Server();
	Main main;
	Player steve = server.join("Steve");
	PlayerInventory inv = steve.getInventory();

	@Before
	public void enable() throws Exception {
		// eco is static, so it is cleared here to keep one test's value from reaching the next
		// load.
		Main.eco = null;
		server.install("WorldGuard", worldGuard);
		server.register(Economy.class, new Economy() {});
		main = (Main) server.load(getClass().getClassLoader());
	}

	@Test
	public void enableHooksWorldGuardOrShutsDownWithoutEconomy() throws Exception {
		assertFalse(server.shutdown);
		assertSame(worldGuard, main.worldGuardPlugin);
		// The new Server has no Economy registered, so enabling with eco cleared is expected to
		// shut it down.
		Main.eco = null;
		server = new Server();
		server.load(getClass().getClassLoader());
		assertTrue(server.shutdown);
	}

	@Test
	public void world3ClockIsSetBackPast5000() {
		World world3 = server.world("world3");
		server.tick(5000);
		assertEquals(5000, world3.getTime());
		// Time rises by one per tick before due timers run, so ending at 0 means world3 was set
		// back on the last of these ticks.
		server.tick(200);
		assertEquals(0, world3.getTime());
	}

	@Test
	public void givecrGivesScrollsToOpsOnly() {
		// hasPermission follows op, so this call from a non-op must give nothing, and so must the
		// bare command and the one for Alex, who never joined.
		server.dispatch(steve, "givecr Steve holywhitescroll 2");
		steve.setOp(true);
		server.dispatch(steve, "givecr");
		server.dispatch(steve, "givecr Alex holywhitescroll 2");
		assertNull(inv.getItem(0));
		server.dispatch(steve, "givecr Steve holywhitescroll 2");
		assertTrue(inv.getItem(0).toString().startsWith("PAPER x2 Holy White Scroll ["));
	}

	@Test
	public void scrollHoliesProtectedItemsOnly() {
		steve.setOp(true);
		server.dispatch(steve, "givecr Steve holywhitescroll 2");
		server.give(steve, Material.DIAMOND_SWORD, 1, "&f&lPROTECTED");
		server.give(steve, Material.DIAMOND_SWORD, 1, "plain");
		// The scrolls are swapped onto the PROTECTED sword; that click must be cancelled for the
		// sword to stay in slot 1, and the one scroll left returns to slot 0.
		server.move(steve, 0, 1);
		assertEquals(Arrays.asList("§f§lPROTECTED", HOLY), inv.getItem(1).getItemMeta().getLore());
		assertEquals(1, inv.getItem(0).getAmount());
		// This click is not cancelled, so the swords swap and the plain one lands in slot 0 with
		// its lore unchanged.
		server.move(steve, 0, 2);
		assertEquals(Arrays.asList("plain"), inv.getItem(0).getItemMeta().getLore());
	}

	@Test
	public void holiedItemsAreKeptAtDeathOutsideDungeons() {
		ItemStack sword = server.give(steve, Material.DIAMOND_SWORD, 1, HOLY);
		ItemStack chestplate = server.give(steve, Material.DIAMOND_CHESTPLATE, 1, HOLY);
		ItemStack paper = server.give(steve, Material.PAPER, 1, null);
		server.move(steve, 1, 38);
		// die returns the same list the death event holds, so the holy items must be taken out of
		// it.
		assertEquals(Arrays.asList(paper), server.die(steve));
		assertEquals(Arrays.asList(sword, chestplate), main.holyList.get("Steve"));
		assertFalse(main.hasLore(sword, HOLY));
		server.console("Steve world x_dungeon");
		server.give(steve, Material.DIAMOND_SWORD, 1, HOLY);
		assertEquals(1, server.die(steve).size());
	}

	/**
	 * quit drops Steve's Player, so /collect runs as a new one, which the last join returns.
	 */
	InventoryView collect() {
		server.give(steve, Material.DIAMOND_SWORD, 1, HOLY);
		server.die(steve);
		server.console("Steve quit");
		server.console("Steve /collect");
		return server.join("Steve").getOpenInventory();
	}

	@Test
	public void collectShowsKeptItemsThenPanes() {
		InventoryView view = collect();
		assertEquals("§8Collect", view.getTopInventory().getTitle());
		assertSame(main.holyList.get("Steve").get(0), view.getItem(11));
		server.tick(1);
		assertEquals("STAINED_GLASS_PANE x1 CONTAINS 1 ITEMS", view.getItem(0).toString());
	}

	@Test
	public void collectClickGivesItemBackOnlyWithSpace() {
		InventoryView view = collect();
		ItemStack sword = view.getItem(11);
		for(int i=0;i<36;i++) {
			server.console("give Steve PAPER");
		}
		assertTrue(server.click(view.getPlayer(), 11, InventoryAction.PICKUP_ALL));
		assertSame(sword, view.getItem(11));
		// Raw slot 27 is expected to be a player slot; emptying it leaves the one free space the
		// sword is then given to.
		view.setItem(27, null);
		server.console("Steve click 11");
		assertNull(view.getItem(11));
		assertEquals(sword, view.getItem(27));
		assertEquals(0, main.holyList.get("Steve").size());
	}

	@Test
	public void canPvpHasLoreAndSetEnergy() {
		// The region spans x and z from -5 to 5, so Steve at the origin is inside it and at x 9 is
		// outside.
		worldGuard.getRegionManager(steve.getWorld()).addRegion(new Vector(-5, 0, -5), new Vector(5, 255, 5), DefaultFlag.PVP);
		assertFalse(main.canPvp(steve));
		steve.teleport(new Location(steve.getWorld(), 9, 64, 0));
		assertTrue(main.canPvp(steve));
		ItemStack gem = server.give(steve, Material.PAPER, 1, "rune");
		assertTrue(main.hasLore(gem, "rune"));
		assertFalse(main.hasLore(gem, "gem") || main.hasLore(null, "rune"));
		int[] amounts = {50, 100, 700, 1000};
		String[] colours = {"§f", "§a", "§b", "§6§l"};
		for(int i=0;i<4;i++) {
			main.setEnergy(gem, amounts[i]);
			assertEquals("§c§lSoul Gem §c§l[" + colours[i] + amounts[i] + "§c§l]", gem.getItemMeta().getDisplayName());
		}
	}
}
