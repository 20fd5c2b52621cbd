/*
 * Handles the collect command for players: it opens the Collect GUI through Main.applyCollect,
 * then copies the player's stored holy items from Main.holyList into the middle row of that open
 * view.
 */
package me.ElriRex.HolyWS;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class CollectCommand implements CommandExecutor {

	private Main main;


	public CollectCommand(Main main)
	{
		this.main = main;

	}
	
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if(sender instanceof Player) {
			Player plr = (Player) sender;
			
			main.applyCollect(plr);
			
			// applyCollect has just opened the GUI, so the open view is that GUI; its filler panes
			// arrive a tick later and only take slots still empty.
			InventoryView inv = plr.getOpenInventory();
			if(main.holyList.containsKey(plr.getName())) {
				System.out.println(main.holyList.get(plr.getName()));
				// Up to five stored items show, in list order in slots 11 to 15; with three items,
				// slots 11, 12 and 13 are filled.
				if(main.holyList.get(plr.getName()).size() > 0) {
					inv.setItem(11, main.holyList.get(plr.getName()).get(0));
					if(main.holyList.get(plr.getName()).size() > 1) {
						inv.setItem(12, main.holyList.get(plr.getName()).get(1));
					}
					if(main.holyList.get(plr.getName()).size() > 2) {
						inv.setItem(13, main.holyList.get(plr.getName()).get(2));
					}
					if(main.holyList.get(plr.getName()).size() > 3) {
						inv.setItem(14, main.holyList.get(plr.getName()).get(3));
					}
					if(main.holyList.get(plr.getName()).size() > 4) {
						inv.setItem(15, main.holyList.get(plr.getName()).get(4));
					}
				}
				
			}
			
		}
		return false;
	}

}
