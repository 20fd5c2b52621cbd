/*
 * Implements holy protection: swapping a scroll onto an already protected item marks it holy, and
 * on death each holy-marked item in the inventory or armor slots is pulled from the drops,
 * stripped of its mark and stored in Main.holyList under the player's name for /collect. Both
 * handlers recognise items only by exact lore lines, so these strings must stay identical to the
 * lore GiveCRCommand writes.
 */
package me.ElriRex.HolyWS;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HolyWS implements Listener{
	
String Translate(String str)
{
	return ChatColor.translateAlternateColorCodes('&', str);	
}
private Main main;

public HolyWS(Main main)
{
	this.main = main;
}

	@EventHandler
	public void holywsApply(InventoryClickEvent e) {
		// Only swapping the cursor stack with the clicked slot applies a scroll; the cursor must
		// be paper with the requirement line, and the target must carry the protected line but not
		// the holy one, so an item is never made holy twice.
		if(e.getAction() == InventoryAction.SWAP_WITH_CURSOR) {
			if(e.getWhoClicked() instanceof Player) {
			Player plr = (Player) e.getWhoClicked();
			if(e.getCursor().getType() == Material.PAPER) {
				if(e.getCursor().hasItemMeta() && e.getCursor().getItemMeta().hasLore()) {
					if(e.getCursor().getItemMeta().getLore().contains(Translate("&6&nREQ:&r &eWhite Scroll"))){
						if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasLore() && e.getCurrentItem().getItemMeta().getLore().contains(Translate("&f&lPROTECTED"))) {
							if(!e.getCurrentItem().getItemMeta().getLore().contains(Translate("&f&lPROTECTED (&6&l*HOLY*&f&l)"))) {
								// Cancelling stops the swap itself, so the scroll stays on the
								// cursor and the item stays in its slot while only its lore
								// changes.
								e.setCancelled(true);
								ItemMeta meta = e.getCurrentItem().getItemMeta();
								List<String> newLore = new ArrayList<String>();
								// The old lore is copied and the holy line appended after it,
								// keeping the item's other lines in order.
								newLore.addAll(e.getCurrentItem().getItemMeta().getLore());
								newLore.add(Translate("&f&lPROTECTED (&6&l*HOLY*&f&l)"));
								meta.setLore(newLore);
								e.getCurrentItem().setItemMeta(meta);
								ItemStack cursor = e.getCursor();
								// One scroll is spent per application: a cursor stack of 3 becomes
								// 2.
								cursor.setAmount(cursor.getAmount() - 1);
								plr.setItemOnCursor(cursor);
								plr.updateInventory();
								// The particle packet goes through this player's own connection,
								// so only the applying player sees the effect.
								PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.PORTAL, 
										  true, 
										  (float)plr.getLocation().getX(), 
										  (float)plr.getLocation().getY(), 
										  (float)plr.getLocation().getZ(), 
										  5f, 
										  -1.0f, 
										  5f,
										  0.5f,
										  10000,
										  null);
								((CraftPlayer)plr).getHandle().playerConnection.sendPacket(packet);
								plr.playSound(plr.getLocation(), Sound.LEVEL_UP, 5f, 2f);
								
							}
						}
					}
				}
			}
		}
	}
	}
	
	
	
	
	@EventHandler
	public void onHolyDeath(PlayerDeathEvent e) {
		Player plr = e.getEntity();
		// Items still waiting from earlier deaths stay in the same list and new holy items are
		// appended; with 2 uncollected and 1 new, the message reports 3.
		ArrayList<ItemStack> items = null;
		if(main.holyList.containsKey(plr.getName())) {
			items = main.holyList.get(plr.getName());
			e.getDrops().remove(items);
		}else {
			items = new ArrayList<ItemStack>();
		}
		// In worlds whose names end with dungeon the scan, storage and message are all skipped,
		// and holy items keep their mark.
		if(!plr.getLocation().getWorld().getName().endsWith("dungeon")) {
			for(ItemStack item: plr.getInventory().getContents()) {
				if(item != null && item.hasItemMeta()) {
					if(item.getItemMeta().hasLore()) {
						ItemMeta meta = item.getItemMeta();
						
						List<String> lore = new ArrayList<String>();
						lore.addAll(meta.getLore());
						// The holy line is removed before storing, so the protection covers one
						// death and needs another scroll afterwards.
						if(meta.getLore().contains(Translate("&f&lPROTECTED (&6&l*HOLY*&f&l)"))) {
							for(int i=0;i<lore.size();i++) {
								if(lore.get(i).equals(Translate("&f&lPROTECTED (&6&l*HOLY*&f&l)"))) {
									lore.remove(i);
									meta.setLore(lore);
									item.setItemMeta(meta);
									plr.updateInventory();
								}
							}
							// Taking the item out of the drops keeps it off the ground; the stored
							// stack is returned through the Collect GUI.
							e.getDrops().remove(item);
							items.add(item);
						}
					}
				}
			}
			if(!plr.getLocation().getWorld().getName().endsWith("dungeon")) {
				// Worn armor gets the same treatment as the main inventory contents.
				for(ItemStack item: plr.getInventory().getArmorContents()) {
					if(item != null && item.hasItemMeta()) {
						if(item.getItemMeta().hasLore()) {
							ItemMeta meta = item.getItemMeta();
							
							List<String> lore = new ArrayList<String>();
							lore.addAll(meta.getLore());
							if(meta.getLore().contains(Translate("&f&lPROTECTED (&6&l*HOLY*&f&l)"))) {
								for(int i=0;i<lore.size();i++) {
									if(lore.get(i).equals(Translate("&f&lPROTECTED (&6&l*HOLY*&f&l)"))) {
										lore.remove(i);
										meta.setLore(lore);
										item.setItemMeta(meta);
										plr.updateInventory();
									}
								}
								e.getDrops().remove(item);
								items.add(item);
							}
						}
					}
				}
			}
			
			// Written back under the player's name, the key that CollectCommand and UIListener
			// read.
			main.holyList.put(plr.getName(), items);
			plr.sendMessage(Translate("&4&l[&c&l!&4& &cYou died with &n"+items.size()+"&r &cHolied items, do /collect to retrieve the items."));
		}
		
		

	}
	
}
