package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** Stand-in for Bukkit's HumanEntity: opens and closes inventories. */
public interface HumanEntity extends LivingEntity {
	InventoryView openInventory(Inventory inventory);

	void closeInventory();
}
