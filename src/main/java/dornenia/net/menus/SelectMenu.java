/*
 * Shows the nine-slot hub from which a player edits the armor stand held for them in the plugin's
 * armorstands map, keyed by Player. Each tool item opens a sub-menu for arms, base, glow, armor or
 * tools, and those sub-menus open a new SelectMenu when done, so the player keeps coming back here
 * until a wool button ends the session. Green and blue wool keep the stand and make it visible or
 * invisible. Red wool deletes it. All three then drop the player's map entry and close the
 * inventory, so any later click in these menus finds no stand for that player.
 */
package dornenia.net.menus;

import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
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

public class SelectMenu extends Menu {

    /**
     * Set once for each menu instance from the server version string. When the string contains
     * "1.8.8", the beacon button sends a chat message instead of opening the glow menu.
     */
    boolean mc18 = Bukkit.getVersion().contains("1.8.8");

    @Override
    public String getMenuName() {
        return Utils.c(ArmorStandGUI.getPlugin().getConfig().getString("create-menu"));
    }

    @Override
    public int getSlots() {
        return 9;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();

        if (e.getCurrentItem().getType().equals(Material.ARMOR_STAND)) {
            new StandMenu().open(p);
        }
        if (e.getCurrentItem().getType().equals(XMaterial.SMOOTH_STONE_SLAB.parseMaterial())) {
            new BaseMenu().open(p);
        }
        if (e.getCurrentItem().getType().equals(Material.BEACON)) {
            // The version check takes precedence over the glow menu. On a matching server the
            // click only shows the message, and the hub stays open.
            if (mc18) e.getWhoClicked().sendMessage(Utils.c("&cThis is an 1.9+ server only feature"));
            else
                new GlowMenu().open(p);
        }
        if (e.getCurrentItem().getType().equals(Material.LEATHER_CHESTPLATE)) {
            new ArmorMenu().open(p);
        }

        // this menu will be for the menu we want to complete and create this armor stand or cancel everything and not create the armor stand
        if (e.getCurrentItem().getType().equals(XMaterial.RED_WOOL.parseMaterial()) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Utils.c("&cCancel Creation"))) {
            // Without a map entry for this player, the cancel click does nothing and the hub stays
            // open. With one, the entity is removed from the world, the delete-message text from
            // config is sent, and only then is the entry dropped and the inventory closed.
            if (ArmorStandGUI.getPlugin().armorstands.containsKey(p)) {
                ArmorStand stand = ArmorStandGUI.getPlugin().armorstands.get(p);
                stand.remove();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        Objects.requireNonNull(ArmorStandGUI.getPlugin().getConfig()
                                .getString("delete-message"))));
                ArmorStandGUI.getPlugin().armorstands.remove(p);
                p.closeInventory();
            }
        }
        // The name check against the green label separates this button from the blue one, which
        // carries the same words. On servers where coloured wools share one Material, the name is
        // the only difference. If the label in setMenuItems changes, this string must change with
        // it.
        if (e.getCurrentItem().getType().equals(XMaterial.GREEN_WOOL.parseMaterial()) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Utils.c("&aComplete & Create"))) {
            if (ArmorStandGUI.getPlugin().armorstands.containsKey(p)) {
                ArmorStand stand = ArmorStandGUI.getPlugin().armorstands.get(p);
                // The stand is shown first and then released from the map, so later clicks in any
                // of these menus find no stand for this player.
                stand.setVisible(true);
                ArmorStandGUI.getPlugin().armorstands.remove(p);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        Objects.requireNonNull(ArmorStandGUI.getPlugin().getConfig()
                                .getString("create-message"))));
                p.closeInventory();
            }
        }
        if(e.getCurrentItem().getType().equals(XMaterial.DIAMOND_SWORD.parseMaterial())) {
           new WeaponMenu().open(p);
        }
        // Same finish as the green button, except that setVisible(false) leaves the stand hidden
        // before the entry is dropped and the create-message is sent.
        if(e.getCurrentItem().getType() == XMaterial.BLUE_WOOL.parseMaterial() && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Utils.c("&9Complete & Create"))) {
            if (ArmorStandGUI.getPlugin().armorstands.containsKey(p)) {
                ArmorStand stand = ArmorStandGUI.getPlugin().armorstands.get(p);
                stand.setVisible(false);
                ArmorStandGUI.getPlugin().armorstands.remove(p);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        Objects.requireNonNull(ArmorStandGUI.getPlugin().getConfig()
                                .getString("create-message"))));
                p.closeInventory();
            }
        }
    }

    @Override
    public void setMenuItems(Player p) {
        // Each getItemMeta result is edited and then written back with setItemMeta. A meta change
        // that is not written back never shows on the item, so every set call below is needed.
        ItemStack arms = XMaterial.ARMOR_STAND.parseItem();

        ItemStack invisible = XMaterial.BLUE_WOOL.parseItem();

        ItemStack glow = new ItemStack(Material.BEACON);

        ItemStack armor = new ItemStack(Material.LEATHER_CHESTPLATE);

        ItemStack weapon = new ItemStack(Material.DIAMOND_SWORD);

        ItemStack base = XMaterial.SMOOTH_STONE_SLAB.parseItem();

        ItemStack complete = XMaterial.GREEN_WOOL.parseItem();

        ItemStack cancel = XMaterial.RED_WOOL.parseItem();

        ItemMeta arms_meta = arms.getItemMeta();
        arms_meta.setDisplayName(ChatColor.YELLOW + "Arms");
        ItemMeta glow_meta = glow.getItemMeta();
        glow_meta.setDisplayName(ChatColor.DARK_PURPLE + "Glow");
        ItemMeta weapon_meta = weapon.getItemMeta();
        weapon_meta.setDisplayName(ChatColor.DARK_RED + "Tools");
        ItemMeta armor_meta = armor.getItemMeta();
        armor_meta.setDisplayName(ChatColor.AQUA + "Armor");
        ItemMeta base_meta = base.getItemMeta();
        base_meta.setDisplayName(ChatColor.GOLD + "Base");
        ItemMeta complete_meta = complete.getItemMeta();
        complete_meta.setDisplayName(ChatColor.GREEN + "Complete & Create");
        List<String> clores = new ArrayList<>();
        clores.add(Utils.c("&aCreate this armorstand and make it visible"));
        complete_meta.setLore(clores);
        ItemMeta cancel_meta = cancel.getItemMeta();
        cancel_meta.setDisplayName(ChatColor.RED + "Cancel Creation");

        ItemMeta invisible_meta = invisible.getItemMeta();
        invisible_meta.setDisplayName(ChatColor.BLUE + "Complete & Create");
        List<String> lores = new ArrayList<>();
        lores.add(Utils.c("&9Create this armorstand and leave it invisible"));
        invisible_meta.setLore(lores);
        invisible.setItemMeta(invisible_meta);
        arms.setItemMeta(arms_meta);
        glow.setItemMeta(glow_meta);
        armor.setItemMeta(armor_meta);
        base.setItemMeta(base_meta);
        weapon.setItemMeta(weapon_meta);
        complete.setItemMeta(complete_meta);
        cancel.setItemMeta(cancel_meta);

        // Slots 0 to 4 hold the editing tools (arms, glow, armor, base, tools). Slot 5 is left
        // unset here. Slots 6 to 8 hold the finishing buttons: invisible, visible and cancel.
        // setFillerGlass runs after placement.
        inventory.setItem(0, arms);
        inventory.setItem(1, glow);
        inventory.setItem(2, armor);
        inventory.setItem(3, base);
        inventory.setItem(4, weapon);
        inventory.setItem(6, invisible);
        inventory.setItem(7, complete);
        inventory.setItem(8, cancel);
        setFillerGlass();

    }
}
