/*
 * Builds a six-row armor picker and applies clicks to the armor stand mapped to the clicking
 * player. setMenuItems lays out twenty armor items in a grid of five material columns and four
 * body-slot rows, plus a Done button. handleMenu looks up the player's stand, toggles the piece
 * whose type matches the clicked item, and returns to SelectMenu on Done. Clicks from players with
 * no mapped stand do nothing.
 */
package dornenia.net.menus;

import com.cryptomorin.xseries.XMaterial;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import dornenia.net.ArmorStandGUI;
import dornenia.net.menuapi.menu.Menu;
import dornenia.net.utils.Utils;

public class ArmorMenu extends Menu {
	public String getMenuName() {
		return Utils.c(ArmorStandGUI.getPlugin().getConfig().getString("armor-menu"));
	}

	public int getSlots() {
		// Six rows of nine slots; the layout in setMenuItems uses slots up to 49.
		return 54;
	}

	public void handleMenu(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		// Every action below needs the stand from the shared map, so a player whose entry has been
		// removed gets no effect, not even the Done navigation.
		if(ArmorStandGUI.getPlugin().armorstands.containsKey(p)) {
			ArmorStand as = ArmorStandGUI.getPlugin().armorstands.get(p);
			// Each case toggles one armor slot. If the stand already wears exactly the clicked
			// type there, the slot is cleared; otherwise the clicked type replaces whatever was
			// there. For example, clicking IRON_HELMET while the stand wears a diamond helmet
			// swaps in an iron one and reports Added, and clicking it again clears the head and
			// reports Removed.
			switch(e.getCurrentItem().getType()) {
			case LEATHER_HELMET:
				if(as.getHelmet().getType() == Material.LEATHER_HELMET) {
					// Null empties the helmet slot; every other case uses the same pattern for its
					// own slot.
					as.setHelmet(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setHelmet(new ItemStack(Material.LEATHER_HELMET));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case LEATHER_CHESTPLATE:
				if(as.getChestplate().getType() == Material.LEATHER_CHESTPLATE) {
					as.setChestplate(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case LEATHER_LEGGINGS:
				if(as.getLeggings().getType() == Material.LEATHER_LEGGINGS) {
					as.setLeggings(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case LEATHER_BOOTS:
				if(as.getBoots().getType() == Material.LEATHER_BOOTS) {
					as.setBoots(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setBoots(new ItemStack(Material.LEATHER_BOOTS));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case CHAINMAIL_HELMET:
				if(as.getHelmet().getType() == Material.CHAINMAIL_HELMET) {
					as.setHelmet(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case CHAINMAIL_CHESTPLATE:
				if(as.getChestplate().getType() == Material.CHAINMAIL_CHESTPLATE) {
					as.setChestplate(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case CHAINMAIL_LEGGINGS:
				if(as.getLeggings().getType() == Material.CHAINMAIL_LEGGINGS) {
					as.setLeggings(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case CHAINMAIL_BOOTS:
				if(as.getBoots().getType() == Material.CHAINMAIL_BOOTS) {
					as.setBoots(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case IRON_HELMET:
				if(as.getHelmet().getType() == Material.IRON_HELMET) {
					as.setHelmet(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setHelmet(new ItemStack(Material.IRON_HELMET));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case IRON_CHESTPLATE:
				if(as.getChestplate().getType() == Material.IRON_CHESTPLATE) {
					as.setChestplate(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case IRON_LEGGINGS:
				if(as.getLeggings().getType() == Material.IRON_LEGGINGS) {
					as.setLeggings(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case IRON_BOOTS:
				if(as.getBoots().getType() == Material.IRON_BOOTS) {
					as.setBoots(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setBoots(new ItemStack(Material.IRON_BOOTS));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case DIAMOND_HELMET:
				if(as.getHelmet().getType() == Material.DIAMOND_HELMET) {
					as.setHelmet(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case DIAMOND_CHESTPLATE:
				if(as.getChestplate().getType() == Material.DIAMOND_CHESTPLATE) {
					as.setChestplate(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case DIAMOND_LEGGINGS:
				if(as.getLeggings().getType() == Material.DIAMOND_LEGGINGS) {
					as.setLeggings(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			case DIAMOND_BOOTS:
				if(as.getBoots().getType() == Material.DIAMOND_BOOTS) {
					as.setBoots(null);
					p.sendMessage(ChatColor.RED + "Removed");
				}else {
					as.setBoots(new ItemStack(Material.DIAMOND_BOOTS));
					p.sendMessage(ChatColor.GREEN + "Added");
				}
				break;
			// Golden pieces, the Done wool and filler items have no case here and fall through to
			// the checks below.
			default:
				break;
			}
			// Done only opens SelectMenu; this method leaves the stand's entry in the shared map.
			if(e.getCurrentItem().getType().equals(XMaterial.GREEN_WOOL.parseMaterial())) {
				new SelectMenu().open(p);
			}
			// Golden armor is matched against the material XMaterial resolves on the running
			// server rather than against a Material constant in the switch, and parseItem builds
			// the piece to put on. The toggle rule is the same as in the switch.
			if (e.getCurrentItem().getType().equals(XMaterial.GOLDEN_HELMET.parseMaterial())) {
				if (as.getHelmet().getType() == XMaterial.GOLDEN_HELMET.parseMaterial()) {
					as.setHelmet(null);
					p.sendMessage(ChatColor.RED + "Removed");
				} else {
					as.setHelmet(XMaterial.GOLDEN_HELMET.parseItem());
					p.sendMessage(ChatColor.GREEN + "Added");
				}
			}
			if (e.getCurrentItem().getType().equals(XMaterial.GOLDEN_CHESTPLATE.parseMaterial())) {
				if (as.getChestplate().getType() == XMaterial.GOLDEN_CHESTPLATE.parseMaterial()) {
					as.setChestplate(null);
					p.sendMessage(ChatColor.RED + "Removed");
				} else {
					as.setChestplate(XMaterial.GOLDEN_CHESTPLATE.parseItem());
					p.sendMessage(ChatColor.GREEN + "Added");
				}
			}
			if (e.getCurrentItem().getType().equals(XMaterial.GOLDEN_LEGGINGS.parseMaterial())) {
				if (as.getLeggings().getType() == XMaterial.GOLDEN_LEGGINGS.parseMaterial()) {
					as.setLeggings(null);
					p.sendMessage(ChatColor.RED + "Removed");
				} else {
					as.setLeggings(XMaterial.GOLDEN_LEGGINGS.parseItem());
					p.sendMessage(ChatColor.GREEN + "Added");
				}
			}
			if (e.getCurrentItem().getType().equals(XMaterial.GOLDEN_BOOTS.parseMaterial())) {
				if (as.getBoots().getType() == XMaterial.GOLDEN_BOOTS.parseMaterial()) {
					as.setBoots(null);
					p.sendMessage(ChatColor.RED + "Removed");
				} else {
					as.setBoots(XMaterial.GOLDEN_BOOTS.parseItem());
					p.sendMessage(ChatColor.GREEN + "Added");
				}
			}
		}
	}

	/**
	 * Uses one plain item per armor type and material, with no custom names, so the clicked item's
	 * type alone tells handleMenu what to toggle.
	 */
	@SuppressWarnings("deprecation")
	public void setMenuItems(Player p) {
		ItemStack head = XMaterial.DIAMOND_HELMET.parseItem();
		ItemStack body = XMaterial.DIAMOND_CHESTPLATE.parseItem();
		ItemStack legs = XMaterial.DIAMOND_LEGGINGS.parseItem();
		ItemStack boots = XMaterial.DIAMOND_BOOTS.parseItem();
		ItemStack ironhead = XMaterial.IRON_HELMET.parseItem();
		ItemStack ironbody = XMaterial.IRON_CHESTPLATE.parseItem();
		ItemStack ironlegs = XMaterial.IRON_LEGGINGS.parseItem();
		ItemStack ironboots = XMaterial.IRON_BOOTS.parseItem();
		ItemStack chainhead = XMaterial.CHAINMAIL_HELMET.parseItem();
		ItemStack chainbody = XMaterial.CHAINMAIL_CHESTPLATE.parseItem();
		ItemStack chainlegs = XMaterial.CHAINMAIL_LEGGINGS.parseItem();
		ItemStack chainboots = XMaterial.CHAINMAIL_BOOTS.parseItem();
		ItemStack goldhead = XMaterial.GOLDEN_HELMET.parseItem();
		ItemStack goldbody = XMaterial.GOLDEN_CHESTPLATE.parseItem();
		ItemStack goldlegs = XMaterial.GOLDEN_LEGGINGS.parseItem();
		ItemStack goldboots = XMaterial.GOLDEN_BOOTS.parseItem();
		ItemStack leatherhead = XMaterial.LEATHER_HELMET.parseItem();
		ItemStack leatherbody = XMaterial.LEATHER_CHESTPLATE.parseItem();
		ItemStack leatherlegs = XMaterial.LEATHER_LEGGINGS.parseItem();
		ItemStack leatherboots = XMaterial.LEATHER_BOOTS.parseItem();
		// handleMenu checks only for green wool to detect Done, so the display name is for the
		// player alone.
		ItemStack confirm = XMaterial.GREEN_WOOL.parseItem();
		ItemMeta confirm_meta = confirm.getItemMeta();
		confirm_meta.setDisplayName(ChatColor.GREEN + "Done");
		confirm.setItemMeta(confirm_meta);

		// Slot = row * 9 + column. Diamond is in column 1 (10, 19, 28, 37), iron in 2, chainmail
		// in 4, gold in 6 and leather in 7. Rows 1 to 4 hold helmet, chestplate, leggings and
		// boots; for example, 20 = 2 * 9 + 2 is the iron chestplate.
		inventory.setItem(10, head);
		inventory.setItem(19, body);
		inventory.setItem(28, legs);
		inventory.setItem(37, boots);
		inventory.setItem(11, ironhead);
		inventory.setItem(20, ironbody);
		inventory.setItem(29, ironlegs);
		inventory.setItem(38, ironboots);
		inventory.setItem(13, chainhead);
		inventory.setItem(22, chainbody);
		inventory.setItem(31, chainlegs);
		inventory.setItem(40, chainboots);
		inventory.setItem(15, goldhead);
		inventory.setItem(24, goldbody);
		inventory.setItem(33, goldlegs);
		inventory.setItem(42, goldboots);
		inventory.setItem(16, leatherhead);
		inventory.setItem(25, leatherbody);
		inventory.setItem(34, leatherlegs);
		inventory.setItem(43, leatherboots);
		// Done is set after the filler call, so slot 49 (5 * 9 + 4, the middle of the bottom row)
		// holds the button whatever the filler put there.
		this.setFillerGlass();
		inventory.setItem(49, confirm);

	}
}
