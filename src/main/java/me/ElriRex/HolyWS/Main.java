/*
 * Plugin entry point and shared state: on enable it requires a Vault economy, looks up WorldGuard,
 * registers the listeners and commands with this one instance, and starts a repeating world-time
 * task. holyList is the hub of the holy-scroll flow: HolyWS fills it on death, applyCollect and
 * CollectCommand show it in a GUI, and UIListener removes entries as items are claimed. It also
 * holds helpers for lore checks, WorldGuard PvP tests and soul gem names.
 */
package me.ElriRex.HolyWS;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener{

	/**
	 * Static so the Vault economy is reachable without a Main reference; set by setupEconomy.
	 */
	public static Economy eco;
	
	public WorldGuardPlugin worldGuardPlugin;
	
	public List<Player> nwProc = new ArrayList<Player>();
	String Translate(String text) 
	{
		return ChatColor.translateAlternateColorCodes('&', text);
		
	}
	
	/**
	 * Keyed by player name, so stored items are still found after the player rejoins with a new
	 * Player object; each list holds holy items taken from drops and not yet claimed.
	 */
	public HashMap<String, ArrayList<ItemStack>> holyList = new HashMap<String, ArrayList<ItemStack>>();
	
	
	
	
	/**
	 * Null items, items without meta and items without lore give false; otherwise the lore must
	 * contain the line exactly.
	 */
	public boolean hasLore(ItemStack item, String lore) {
		if(item != null && item.hasItemMeta()) {
			if(item.getItemMeta().hasLore()) {
				if(item.getItemMeta().getLore().contains(lore)) {
					return true;
				}
			}
		}
		return false;
	}
	
	
	private WorldGuardPlugin getWorldGuard() {
        Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");

        // WorldGuard may not be loaded
        if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
            return null;
        }

        return (WorldGuardPlugin) plugin;
    }
	/**
	 * Gathers the WorldGuard regions at the player's position and tests the PVP state flag for
	 * that player; true only when the flag allows PvP there.
	 */
	public  boolean canPvp(Player p){
        LocalPlayer localPlayer = worldGuardPlugin.wrapPlayer(p);
        Vector playerVector = localPlayer.getPosition();
        RegionManager rgManager = worldGuardPlugin.getRegionManager(p.getWorld());
        ApplicableRegionSet set = rgManager.getApplicableRegions(playerVector);
        if(!set.testState(localPlayer, DefaultFlag.PVP)) {
        	return false;
        }else {
        	return true;
        }
	}
	
	public Map<Player, Long> teleBlock = new HashMap<Player,Long>();
	
	
	public List<Player> soulPearling = new ArrayList<Player>();
	


	public void setEnergy(ItemStack rune, int amt) {
		    ItemMeta meta = rune.getItemMeta();
		    // The amount's colour depends on its range: below 100, 100 to 499, 500 to 999, and
		    // 1000 or more; 250 takes the second branch, and negative amounts fall in the first.
		    if(amt < 100) {
		    meta.setDisplayName(Translate("&c&lSoul Gem &c&l[&f")+ amt + Translate("&c&l]"));
		    }else if(amt <= 499) {
		    	meta.setDisplayName(Translate("&c&lSoul Gem &c&l[&a") + amt + Translate("&c&l]"));
		    }else if(amt <= 999) {
		    	meta.setDisplayName(Translate("&c&lSoul Gem &c&l[&b") + amt + Translate("&c&l]"));
		    }else if(amt >= 1000) {
		    	meta.setDisplayName(Translate("&c&lSoul Gem &c&l[&6&l") + amt + Translate("&c&l]"));
		    }
		    rune.setItemMeta(meta);
		  }
	
	
	public void onEnable() {
		// Without a Vault economy provider the server is asked to shut down; the registrations
		// below still run in this call.
		if(!setupEconomy() )
		{
			Bukkit.shutdown();
		}
		worldGuardPlugin = getWorldGuard();
		System.out.println(ChatColor.translateAlternateColorCodes('&',"&5HolyWhiteScrolls Has Loaded Loaded!"));
		// Each listener and command receives this same instance, so they all share holyList.
		Bukkit.getServer().getPluginManager().registerEvents(new HolyWS(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new UIListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		getCommand("givecr").setExecutor(new GiveCRCommand(this));
		getCommand("collect").setExecutor(new CollectCommand(this));
		
		// Reset the time of world3 once it passes 5000 ticks
		Bukkit.getScheduler().runTaskTimer(this, new Runnable() {
			public void run() {
				try {
				if(Bukkit.getWorld("world3").getTime() > 5000) {
					Bukkit.getWorld("world3").setTime(0);
				}
				}catch (NullPointerException e) {
					System.out.println("");
				}
			}}, 200, 200);
		
	}
	private boolean setupEconomy()
	{
		
			 
			RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
			if (economyProvider != null) {
				eco = economyProvider.getProvider();
			}
			
			// True only when a provider was registered and returned a non-null economy.
			return (eco != null);
	}
	
	public HashMap<Player, Long> fixallCooldown = new HashMap<Player, Long>();
	
	List<Player> hyperMode = new ArrayList<Player>();
	List<Player> divineMode = new ArrayList<Player>();
	
	
	
	public void hasRune(PlayerInventory inv) {
		
	}

	
public void applyCollect(Player plr) {
	plr.playSound(plr.getLocation(), Sound.WITHER_SHOOT, 2f, 2f);
	// UIListener recognises this 27-slot GUI by this exact title, so the two strings must match.
	final Inventory ui = Bukkit.createInventory(null, 27, Translate("&8Collect"));
	
	ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 2);
	ItemMeta fillerMeta = filler.getItemMeta();
	try {
	// get returns null for a player with nothing stored, so the NullPointerException path labels
	// the filler with zero.
	fillerMeta.setDisplayName(Translate("&a&lCONTAINS &n"+this.holyList.get(plr.getName()).size()+"&r &a&lITEMS"));
	}catch (NullPointerException e) {
	fillerMeta.setDisplayName(Translate("&a&lCONTAINS &n0&r &a&lITEMS"));
	}
	// The hidden enchantment makes the filler glow without showing an enchantment line.
	fillerMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
	fillerMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	filler.setItemMeta(fillerMeta);
	
	// Fill the empty slots once the stored items have been placed
	new BukkitRunnable() {
		
		public void run() {
			for(int i=0;i<27;i++) {
				if(ui.getItem(i) == null || ui.getItem(i).getType() == Material.AIR) {
					ui.setItem(i,filler);
				}
			}
			
		}
			}.runTaskLater(this, 1);
	plr.openInventory(ui);
	
}


}
