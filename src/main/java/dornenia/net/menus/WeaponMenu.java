/*
 * Lets the player choose what their pending armor stand, looked up in the plugin's armorstands
 * map, holds in its hand. setMenuItems lays out eighteen tools in a 54-slot grid, plus a green
 * Done button. handleMenu toggles the clicked tool: the stand gets it when its hand holds a
 * different type, and loses it when it already holds that type. Every click, including Done, is
 * ignored unless the player has an entry in the map. Done opens SelectMenu, the hub whose diamond
 * sword button leads here.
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

public class WeaponMenu extends Menu {

    @Override
    public String getMenuName() {
        return Utils.c(ArmorStandGUI.getPlugin().getConfig().getString("tool-menu"));
    }

    @Override
    public int getSlots() {
        // Six rows of nine. Slot n is at row n/9 and column n%9, both counted from zero, so slot
        // 49 is the centre of the bottom row.
        return 54;
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        // All branches sit inside this map check, so without a pending stand nothing in this menu
        // responds, not even the Done button.
        Player p = (Player) e.getWhoClicked();
        if(ArmorStandGUI.getPlugin().armorstands.containsKey(p)) {
            ArmorStand stand = ArmorStandGUI.getPlugin().armorstands.get(p);
            // Every branch follows one pattern. Compare the clicked item's type with one tool,
            // then compare the stand's current hand item with that same tool. Equal means the tool
            // is removed with setItemInHand(null). Different means a fresh one-item stack of that
            // tool replaces whatever the hand held. Example: the hand holds an iron sword and the
            // player clicks the wooden sword. The types differ, so the hand becomes a wooden sword
            // and "Added" is sent. A second click matches and clears the hand with "Removed".
            if (e.getCurrentItem().getType() == XMaterial.WOODEN_SWORD.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.WOODEN_SWORD.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.WOODEN_SWORD.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            // The branches are separate if statements, but every tool material differs, so at most
            // one matches a click. A click on any item not listed here matches none of them and
            // changes nothing on the stand.
            if (e.getCurrentItem().getType() == XMaterial.STONE_SWORD.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.STONE_SWORD.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    // This stack is built directly from Material rather than through XMaterial. It
                    // is still one stone sword, so the toggle behaves like the others.
                    stand.setItemInHand(new ItemStack(Material.STONE_SWORD));
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            if (e.getCurrentItem().getType() == XMaterial.IRON_SWORD.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.IRON_SWORD.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.IRON_SWORD.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            if (e.getCurrentItem().getType() == XMaterial.DIAMOND_SWORD.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.DIAMOND_SWORD.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.DIAMOND_SWORD.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            // Pickaxes follow the sword pattern. The hand item that gets replaced is not given to
            // the player anywhere in this code. It simply stops being held.
            if (e.getCurrentItem().getType() == XMaterial.WOODEN_PICKAXE.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.WOODEN_PICKAXE.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.WOODEN_PICKAXE.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            if (e.getCurrentItem().getType() == XMaterial.STONE_PICKAXE.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.STONE_PICKAXE.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.STONE_PICKAXE.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            if (e.getCurrentItem().getType() == XMaterial.IRON_PICKAXE.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.IRON_PICKAXE.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.IRON_PICKAXE.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            if (e.getCurrentItem().getType() == XMaterial.DIAMOND_PICKAXE.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.DIAMOND_PICKAXE.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.DIAMOND_PICKAXE.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            // Bow and arrow share the single hand slot with every other tool. Choosing the arrow
            // while the bow is held swaps the bow out instead of adding both.
            if (e.getCurrentItem().getType() == XMaterial.BOW.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.BOW.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.BOW.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            // The arrow's toggle compares its type only, so any arrow stack in the hand counts as
            // a match and is cleared.
            if (e.getCurrentItem().getType() == XMaterial.ARROW.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.ARROW.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.ARROW.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            // The chat replies name no tool. Only the colour and the word, "Added" in green or
            // "Removed" in red, show which way the toggle went.
            if (e.getCurrentItem().getType() == XMaterial.WOODEN_SHOVEL.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.WOODEN_SHOVEL.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.WOODEN_SHOVEL.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            if (e.getCurrentItem().getType() == XMaterial.STONE_SHOVEL.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.STONE_SHOVEL.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.STONE_SHOVEL.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            if (e.getCurrentItem().getType() == XMaterial.IRON_SHOVEL.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.IRON_SHOVEL.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.IRON_SHOVEL.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            if (e.getCurrentItem().getType() == XMaterial.DIAMOND_SHOVEL.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.DIAMOND_SHOVEL.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.DIAMOND_SHOVEL.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            // Axes close the tool list. Their order here has no effect, because only one branch
            // can match.
            if (e.getCurrentItem().getType() == XMaterial.WOODEN_AXE.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.WOODEN_AXE.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.WOODEN_AXE.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            if (e.getCurrentItem().getType() == XMaterial.STONE_AXE.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.STONE_AXE.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.STONE_AXE.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            if (e.getCurrentItem().getType() == XMaterial.IRON_AXE.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.IRON_AXE.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.IRON_AXE.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            if (e.getCurrentItem().getType() == XMaterial.DIAMOND_AXE.parseMaterial()) {
                if (stand.getItemInHand().getType().equals(XMaterial.DIAMOND_AXE.parseMaterial())) {
                    stand.setItemInHand(null);
                    p.sendMessage(ChatColor.RED + "Removed");
                } else {
                    stand.setItemInHand(XMaterial.DIAMOND_AXE.parseItem());
                    p.sendMessage(ChatColor.GREEN + "Added");
                }
            }
            // Done is told apart from any other green wool by its display name, matched ignoring
            // case against the label set in setMenuItems. It opens a new SelectMenu instead of
            // closing, and the stand keeps whatever the toggles left in its hand.
            if (e.getCurrentItem().getType().equals(XMaterial.GREEN_WOOL.parseMaterial()) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Done")) {
               new SelectMenu().open(p);
            }
        }
    }

    @Override
    public void setMenuItems(Player p) {
        // setFillerGlass runs first in this menu, so the tool items placed after it overwrite
        // anything it put in those slots.
        setFillerGlass();

        // Each tool is a plain one-item stack with no custom name or meta, so handleMenu can tell
        // them apart by type alone.
        ItemStack dia_sword = XMaterial.DIAMOND_SWORD.parseItem();
        ItemStack iron_sword = XMaterial.IRON_SWORD.parseItem();
        ItemStack stone_sword = XMaterial.STONE_SWORD.parseItem();
        ItemStack wood_sword = XMaterial.WOODEN_SWORD.parseItem();

        ItemStack dia_pick = XMaterial.DIAMOND_PICKAXE.parseItem();
        ItemStack iron_pick = XMaterial.IRON_PICKAXE.parseItem();
        ItemStack stone_pick = XMaterial.STONE_PICKAXE.parseItem();
        ItemStack wood_pick = XMaterial.WOODEN_PICKAXE.parseItem();

        ItemStack bow = XMaterial.BOW.parseItem();
        ItemStack arrow = XMaterial.ARROW.parseItem();

        ItemStack dia_shovel = XMaterial.DIAMOND_SHOVEL.parseItem();
        ItemStack iron_shovel = XMaterial.IRON_SHOVEL.parseItem();
        ItemStack stone_shovel = XMaterial.STONE_SHOVEL.parseItem();
        ItemStack wood_shovel = XMaterial.WOODEN_SHOVEL.parseItem();

        ItemStack dia_axe = XMaterial.DIAMOND_AXE.parseItem();
        ItemStack iron_axe = XMaterial.IRON_AXE.parseItem();
        ItemStack stone_axe = XMaterial.STONE_AXE.parseItem();
        ItemStack wood_axe = XMaterial.WOODEN_AXE.parseItem();

        // Done is the only item here given a display name, and handleMenu relies on that name to
        // recognise it.
        ItemStack confirm = XMaterial.GREEN_WOOL.parseItem();

        ItemMeta confirm_meta = confirm.getItemMeta();
        confirm_meta.setDisplayName(ChatColor.GREEN + "Done");
        confirm.setItemMeta(confirm_meta);

        // Swords fill column 1 from row 1 down to row 4, diamond at the top and wooden at the
        // bottom. For example, 28/9 = 3 and 28%9 = 1.
        inventory.setItem(10, dia_sword);
        inventory.setItem(19, iron_sword);
        inventory.setItem(28, stone_sword);
        inventory.setItem(37, wood_sword);

        // Pickaxes take column 2 with the same top-to-bottom order of tiers as the swords.
        inventory.setItem(11, dia_pick);
        inventory.setItem(20, iron_pick);
        inventory.setItem(29, stone_pick);
        inventory.setItem(38, wood_pick);

        // Bow and arrow sit in column 4, at rows 1 and 4 (slots 13 and 40). Rows 2 and 3 of that
        // column are not set here.
        inventory.setItem(13, bow);
        inventory.setItem(40, arrow);

        // Shovels take column 6 (15%9 = 6) and axes take column 7 (16%9 = 7). Both run diamond to
        // wooden, top to bottom.
        inventory.setItem(15, dia_shovel);
        inventory.setItem(24, iron_shovel);
        inventory.setItem(33, stone_shovel);
        inventory.setItem(42, wood_shovel);

        inventory.setItem(16, dia_axe);
        inventory.setItem(25, iron_axe);
        inventory.setItem(34, stone_axe);
        inventory.setItem(43, wood_axe);

        // Done goes to slot 49, the bottom row's centre: 49/9 = 5 and 49%9 = 4.
        inventory.setItem(49, confirm);
    }
}
