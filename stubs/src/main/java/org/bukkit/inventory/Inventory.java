package org.bukkit.inventory;

/** Stand-in for Bukkit's Inventory: items kept by slot. */
public interface Inventory {
	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	InventoryHolder getHolder();
}
