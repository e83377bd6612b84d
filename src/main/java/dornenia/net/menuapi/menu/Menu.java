package dornenia.net.menuapi.menu;

import com.cryptomorin.xseries.XMaterial;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import dornenia.net.ArmorStandGUI;

/**
 * A chest menu: it holds its own inventory, and MenuListener hands it the clicks made there.
 */
public abstract class Menu implements InventoryHolder {
	protected Inventory inventory;

	public abstract String getMenuName();

	public abstract int getSlots();

	public abstract void handleMenu(InventoryClickEvent e);

	public abstract void setMenuItems(Player p);

	public void open(Player p) {
		inventory = Bukkit.createInventory(this, getSlots(), getMenuName());
		this.setMenuItems(p);
		// Opening closes the menu shown before, and CloseListener would delete the pending stand on
		// that close; the entry is held aside until the new menu is open.
		ArmorStand stand = ArmorStandGUI.getPlugin().armorstands.remove(p);
		p.openInventory(inventory);
		if (stand != null) ArmorStandGUI.getPlugin().armorstands.put(p, stand);
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Fills every slot still empty with a blank-named black pane; placed items stay.
	 */
	public void setFillerGlass() {
		ItemStack filler = XMaterial.BLACK_STAINED_GLASS_PANE.parseItem();
		ItemMeta filler_meta = filler.getItemMeta();
		filler_meta.setDisplayName(" ");
		filler.setItemMeta(filler_meta);
		for (int i = 0; i < getSlots(); i++) {
			if (inventory.getItem(i) == null) inventory.setItem(i, filler);
		}
	}
}
