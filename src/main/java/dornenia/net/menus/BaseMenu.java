/*
 * Asks whether the player's armor stand should show its base plate. Green wool sets it on and red
 * wool sets it off, each only when the player has a mapped stand, and either choice then opens
 * SelectMenu. Other clicks, including the slab label, do nothing.
 */
package dornenia.net.menus;

import com.cryptomorin.xseries.XMaterial;

import org.bukkit.ChatColor;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import dornenia.net.ArmorStandGUI;
import dornenia.net.menuapi.menu.Menu;
import dornenia.net.utils.Utils;

public class BaseMenu extends Menu {
	public String getMenuName() {
		return Utils.c(ArmorStandGUI.getPlugin().getConfig().getString("base-menu"));
	}

	public int getSlots() {
		// Four rows of nine; the items sit at slots 13, 21 and 23.
		return 36;
	}

	public void handleMenu(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		// The wool type alone identifies the choice; the YES and NO names set in setMenuItems are
		// only for display.
		if(e.getCurrentItem().getType().equals(XMaterial.GREEN_WOOL.parseMaterial()) && ArmorStandGUI.getPlugin().armorstands.containsKey(p)) {
			ArmorStand as = ArmorStandGUI.getPlugin().armorstands.get(p);
			as.setBasePlate(true);
			new SelectMenu().open(p);
		}
		if(e.getCurrentItem().getType().equals(XMaterial.RED_WOOL.parseMaterial()) && ArmorStandGUI.getPlugin().armorstands.containsKey(p)) {
			ArmorStand as = ArmorStandGUI.getPlugin().armorstands.get(p);
			as.setBasePlate(false);
			new SelectMenu().open(p);
		}
	}

	public void setMenuItems(Player p) {
		ItemStack option_item = XMaterial.SMOOTH_STONE_SLAB.parseItem();
		ItemMeta option_meta = option_item.getItemMeta();
		option_meta.setDisplayName(ChatColor.YELLOW + "Add BasePlate?");
		option_item.setItemMeta(option_meta);
		ItemStack yes = XMaterial.GREEN_WOOL.parseItem();
		ItemMeta yes_meta = yes.getItemMeta();
		yes_meta.setDisplayName(ChatColor.GREEN + "YES");
		yes.setItemMeta(yes_meta);
		ItemStack no = XMaterial.RED_WOOL.parseItem();
		ItemMeta no_meta = no.getItemMeta();
		no_meta.setDisplayName(ChatColor.RED + "NO");
		no.setItemMeta(no_meta);
		// Slot 13 is the middle of row 1 (1 * 9 + 4). YES and NO flank the centre of row 2 at 21
		// and 23.
		inventory.setItem(13, option_item);
		inventory.setItem(21, yes);
		inventory.setItem(23, no);
		setFillerGlass();
	}
}
