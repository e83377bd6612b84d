package org.bukkit.inventory;

/** Stand-in for Bukkit's InventoryView: what a player has open. */
public abstract class InventoryView {
	public abstract Inventory getTopInventory();
}
