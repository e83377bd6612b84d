/*
 * Asks whether the player's pending armor stand, taken from the plugin's armorstands map, should
 * show arms, then sends the player back to SelectMenu. YES and NO wool set the arms flag to true
 * or false. The armor stand item in the middle only labels the question and has no click action.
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

public class StandMenu extends Menu {

    @Override
    public String getMenuName() {
        return Utils.c(ArmorStandGUI.getPlugin().getConfig().getString("arms-menu"));
    }

    @Override
    public int getSlots() {
        // Four rows of nine. The question item sits at slot 13, the centre of the second row (13/9
        // = 1, 13%9 = 4). The answers sit at 21 and 23, either side of the third row's centre, 22.
        return 36;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        // Each button needs both the right wool type and its display name, compared ignoring case.
        // If the player has no stand in the map, the click changes nothing and this menu stays
        // open.
        if (e.getCurrentItem().getType().equals(XMaterial.GREEN_WOOL.parseMaterial())
                && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "YES")) {
            if (ArmorStandGUI.getPlugin().armorstands.containsKey(p)) {
                ArmorStand stand = ArmorStandGUI.getPlugin().armorstands.get(p);
                stand.setArms(true);
                // A new SelectMenu is opened instead of closing the inventory, so the player lands
                // back on the hub with the change already applied to the stand.
                new SelectMenu().open(p);
            }
        } else if (e.getCurrentItem().getType().equals(XMaterial.RED_WOOL.parseMaterial())
                && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "NO")) {
            if (ArmorStandGUI.getPlugin().armorstands.containsKey(p)) {
                ArmorStand stand = ArmorStandGUI.getPlugin().armorstands.get(p);
                stand.setArms(false);
                new SelectMenu().open(p);
            }
        }
    }


    @Override
    public void setMenuItems(Player p) {
        ItemStack option_item = new ItemStack(Material.ARMOR_STAND);
        ItemMeta option_meta = option_item.getItemMeta();
        option_meta.setDisplayName(ChatColor.YELLOW + "Add Arms?");
        option_item.setItemMeta(option_meta);

        ItemStack yes = XMaterial.GREEN_WOOL.parseItem();
        ItemMeta yes_meta = yes.getItemMeta();
        yes_meta.setDisplayName(ChatColor.GREEN + "YES");
        yes.setItemMeta(yes_meta);

        ItemStack no = XMaterial.RED_WOOL.parseItem();
        ItemMeta no_meta = no.getItemMeta();
        no_meta.setDisplayName(ChatColor.RED + "NO");
        no.setItemMeta(no_meta);

        inventory.setItem(13, option_item);
        inventory.setItem(21, yes);
        inventory.setItem(23, no);

        setFillerGlass();
    }
}
