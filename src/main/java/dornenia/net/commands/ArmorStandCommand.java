/*
 * Handles the /armorstand command: for a player it spawns an armor stand at the player's location,
 * records it in the plugin's armorstands map under that player as the pending stand, and opens
 * SelectMenu to edit it. Any other sender only gets an error message.
 */
package dornenia.net.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

import dornenia.net.ArmorStandGUI;
import dornenia.net.menus.SelectMenu;
import dornenia.net.utils.Utils;

public class ArmorStandCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Utils.c("&cOnly players can use this command"));
			return true;
		}
		Player p = (Player)sender;
		// The stand starts invisible; the finishing buttons in SelectMenu decide whether it shows.
		ArmorStand as = p.getWorld().spawn(p.getLocation(), ArmorStand.class);
		as.setVisible(false);
		ArmorStandGUI.getPlugin().armorstands.put(p, as);
		new SelectMenu().open(p);
		return true;
	}
}
