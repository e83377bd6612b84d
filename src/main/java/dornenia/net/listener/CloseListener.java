/*
 * On any inventory close, removes the closing player's armor stand from the world and from the
 * shared map. If none is mapped, get returns null, and the NullPointerException from remove() is
 * caught so nothing happens.
 */
package dornenia.net.listener;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

import dornenia.net.ArmorStandGUI;

public class CloseListener implements Listener {
	@SuppressWarnings("unused")
	@EventHandler
	public void onInventoryLeave(InventoryCloseEvent e) {
		try {
			Player p = (Player)e.getPlayer();
			ArmorStand as = ArmorStandGUI.getPlugin().armorstands.get(p);
			as.remove();
			ArmorStandGUI.getPlugin().armorstands.remove(p);
		}catch(NullPointerException exception) {}
	}
}
