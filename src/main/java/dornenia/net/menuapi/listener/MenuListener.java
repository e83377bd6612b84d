package dornenia.net.menuapi.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryHolder;

import dornenia.net.menuapi.menu.Menu;

public class MenuListener implements Listener {
	@EventHandler
	public void onMenuClick(InventoryClickEvent e) {
		InventoryHolder holder = e.getInventory().getHolder();
		// Any click while a menu is open is cancelled, so nothing can be taken out of it; only a
		// click on an item in the menu itself reaches the menu.
		if (holder instanceof Menu) {
			e.setCancelled(true);
			if (e.getCurrentItem() == null || e.getClickedInventory() != e.getInventory()) return;
			((Menu) holder).handleMenu(e);
		}
	}
}
