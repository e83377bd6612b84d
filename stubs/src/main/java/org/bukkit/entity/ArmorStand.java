/*
 * Declares only part of Bukkit's ArmorStand methods, without poses or size.
 */
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's ArmorStand: its flags and equipment. */
public interface ArmorStand extends LivingEntity {
	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);

	ItemStack getHelmet();

	void setHelmet(ItemStack item);

	ItemStack getChestplate();

	void setChestplate(ItemStack item);

	ItemStack getLeggings();

	void setLeggings(ItemStack item);

	ItemStack getBoots();

	void setBoots(ItemStack item);

	boolean hasBasePlate();

	void setBasePlate(boolean basePlate);

	boolean isVisible();

	void setVisible(boolean visible);

	boolean hasArms();

	void setArms(boolean arms);
}
