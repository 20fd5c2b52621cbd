/*
 * Gives Holy White Scrolls by command: a player with the givecr permission names a target, the
 * scroll type and an amount, and the target receives a paper stack whose lore carries the
 * requirement line that HolyWS looks for when a scroll is applied. Senders who are not players get
 * nothing.
 */
package me.ElriRex.HolyWS;

import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GiveCRCommand implements CommandExecutor {

	private Main main;

	public GiveCRCommand(Main main)
	{
		this.main = main;
	}

	String Translate(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if(sender instanceof Player) {
			Player plr = (Player) sender;
			if(plr.hasPermission("givecr")) {
				// The usage lines are sent on every permitted call, before the arguments are
				// checked, so a correct command shows them too.
				plr.sendMessage(Translate("&6&lGive HolyWhiteScrolls"));
				plr.sendMessage(Translate("&4 "));
				plr.sendMessage(Translate("&7&o// givecr <player> holywhitescroll <amount>"));
				plr.sendMessage(Translate("&d "));
				plr.sendMessage(Translate("&7&L NEEDS TO HAVE WHITESCROLL APPLIED!!! "));
				// Expects args[0] as an online player name, args[1] as the scroll type and args[2]
				// as the amount; with fewer than three arguments only the usage is shown.
				if(args.length < 3) {
					return true;
				}
				if(args[1].equalsIgnoreCase("holywhitescroll")) {
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if(target == null) {
						return true;
					}
					
					// A non-numeric amount makes Integer.valueOf throw NumberFormatException; the
					// number becomes the paper's stack size.
					int Number = Integer.valueOf(args[2]);
					ItemStack ws = new ItemStack(Material.PAPER, Number);
					ItemMeta meta = ws.getItemMeta();
					meta.setDisplayName(Translate("&6&lHoly White Scroll"));
					// The last lore line must stay identical to the requirement string in
					// HolyWS.holywsApply, since that listener finds scrolls only by that exact
					// entry.
					meta.setLore(Arrays.asList(Translate("&eA legendary /dungeon reward that"), Translate("&ecan be applied to armor/weapons"),Translate("&egives a 100% chance of not losing"),Translate("&ethe blessed item on death."),  " ",Translate("&6&nREQ:&r &eWhite Scroll")));
					ws.setItemMeta(meta);
					target.sendMessage(Translate("&7/&e&l(+) &6&lHoly White Scroll&7/"));
					target.getInventory().addItem(ws);

					target.playSound(target.getLocation(), Sound.CHICKEN_EGG_POP, 1f, 2f);
					return true;
				}
				if(args[1].equalsIgnoreCase("armor")) {
					Player target = Bukkit.getServer().getPlayer(args[0]);
					int NumberOfArmor = Integer.parseInt(args[2]);
					int slots = Integer.parseInt(args[3]);
					int i = slots - 9;
				
						}
					
				}
				
			}
		return true;
		}
	}
