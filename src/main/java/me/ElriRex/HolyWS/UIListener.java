/*
 * Turns the Collect GUI into a claim menu: every click in that view is cancelled, and clicking a
 * stored holy item removes it from Main.holyList and gives the player a copy.
 */
package me.ElriRex.HolyWS;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class UIListener implements Listener{
	
	private Main main;



public UIListener(Main main)
{
	this.main = main;
}
	String Translate(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
	
	
	@EventHandler
	public void uiInteract(InventoryClickEvent e) {
		if(e.getWhoClicked() instanceof Player) {
			Player plr = (Player) e.getWhoClicked();
			if(e.getInventory().getTitle().equals(Translate("&8Collect"))) {
				// With every click cancelled, items can leave the view only through the claim code
				// below.
				e.setCancelled(true);
				if(e.getCurrentItem() != null) {
					ItemStack clicked = e.getCurrentItem();
					// An item is claimable only if it equals an entry in the player's stored list;
					// filler panes are excluded by type.
					if(clicked.getType() != Material.STAINED_GLASS_PANE && main.holyList.containsKey(plr.getName()) && main.holyList.get(plr.getName()).contains(clicked)) {
						// firstEmpty returns -1 when no slot is free; then nothing changes and the
						// item stays stored.
						if(plr.getInventory().firstEmpty() != -1) {
						// The entry leaves both the list and the view before the player receives a
						// clone.
						main.holyList.get(plr.getName()).remove(clicked);
						e.getInventory().remove(clicked);
						plr.playSound(plr.getLocation(), Sound.LEVEL_UP, 2f, 2f);
						plr.getInventory().addItem(clicked.clone());
						plr.updateInventory();
						}else {
							plr.sendMessage(Translate("&c&l(!) &cYou don't have enough space in your inventory!"));
						}
					}
				}
			}
			
		}
		
	}
}
