/*
 * Builds the glow question as a 36-slot chest titled by the config key glow-menu, and applies the
 * answer to the stand the player has pending in the plugin's armorstands map. Menu.open calls
 * setMenuItems, which places the beacon prompt and both wool buttons before setFillerGlass fills
 * the rest. MenuListener then passes only clicks on items in this menu to handleMenu.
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

/**
 * Yes/no question on glowing for the player's pending stand, four rows of nine. Either answer
 * returns to SelectMenu. Glowing is a 1.9+ feature, so SelectMenu never opens this on 1.8.8.
 */
public class GlowMenu extends Menu {

    @Override
    public String getMenuName() {
        return Utils.c(ArmorStandGUI.getPlugin().getConfig().getString("glow-menu"));
    }

    @Override
    public int getSlots() {
        return 36;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        // Without a pending stand the answer is dropped and the menu stays open.
        if (!ArmorStandGUI.getPlugin().armorstands.containsKey(p)) return;
        ArmorStand stand = ArmorStandGUI.getPlugin().armorstands.get(p);
        // A button counts only when both its material and its coloured name match what
        // setMenuItems set, so a click on a filler pane or the beacon falls through both branches
        // and does nothing.
        if (e.getCurrentItem().getType().equals(XMaterial.GREEN_WOOL.parseMaterial())
                && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "YES")) {
            stand.setGlowing(true);
            // Reopening goes through Menu.open, which keeps the pending stand while this menu is
            // closed.
            new SelectMenu().open(p);
        } else if (e.getCurrentItem().getType().equals(XMaterial.RED_WOOL.parseMaterial())
                && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "NO")) {
            stand.setGlowing(false);
            new SelectMenu().open(p);
        }
    }

    @Override
    public void setMenuItems(Player p) {
        ItemStack option_item = new ItemStack(Material.BEACON);
        ItemMeta option_meta = option_item.getItemMeta();
        option_meta.setDisplayName(ChatColor.YELLOW + "Add Glow?");
        option_item.setItemMeta(option_meta);

        ItemStack yes = XMaterial.GREEN_WOOL.parseItem();
        ItemMeta yes_meta = yes.getItemMeta();
        yes_meta.setDisplayName(ChatColor.GREEN + "YES");
        yes.setItemMeta(yes_meta);

        ItemStack no = XMaterial.RED_WOOL.parseItem();
        ItemMeta no_meta = no.getItemMeta();
        no_meta.setDisplayName(ChatColor.RED + "NO");
        no.setItemMeta(no_meta);

        // Slot 13 is the centre of the second row; 21 and 23 sit on either side of the third row's
        // centre, slot 22.
        inventory.setItem(13, option_item);
        inventory.setItem(21, yes);
        inventory.setItem(23, no);

        setFillerGlass();
    }
}
