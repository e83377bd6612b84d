package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;

/** Stand-in for an armor stand in the world: its flags and equipment; an empty slot reads as AIR. */
final class StandInArmorStand extends StandInEntity implements ArmorStand {
	private boolean visible = true, arms, basePlate = true;
	private ItemStack hand, helmet, chestplate, leggings, boots;

	StandInArmorStand(StandInServer server, Location location) {
		super(server, location);
	}

	private static ItemStack orAir(ItemStack item) {
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public ItemStack getItemInHand() {
		return orAir(hand);
	}

	public void setItemInHand(ItemStack item) {
		// Each setter here keeps the given ItemStack as is and each getter hands it back, so later
		// edits to it change the stand, while CraftBukkit copies the item on every set and get.
		hand = item;
	}

	public ItemStack getHelmet() {
		return orAir(helmet);
	}

	public void setHelmet(ItemStack item) {
		helmet = item;
	}

	public ItemStack getChestplate() {
		return orAir(chestplate);
	}

	public void setChestplate(ItemStack item) {
		chestplate = item;
	}

	public ItemStack getLeggings() {
		return orAir(leggings);
	}

	public void setLeggings(ItemStack item) {
		leggings = item;
	}

	public ItemStack getBoots() {
		return orAir(boots);
	}

	public void setBoots(ItemStack item) {
		boots = item;
	}

	public boolean hasBasePlate() {
		return basePlate;
	}

	public void setBasePlate(boolean basePlate) {
		this.basePlate = basePlate;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean hasArms() {
		return arms;
	}

	public void setArms(boolean arms) {
		this.arms = arms;
	}

	@Override
	public String toString() {
		return "armor stand at " + getLocation() + ": visible=" + visible + " arms=" + arms + " baseplate=" + basePlate
				+ " glowing=" + isGlowing() + " helmet=" + getHelmet().getType() + " chestplate=" + getChestplate().getType()
				+ " leggings=" + getLeggings().getType() + " boots=" + getBoots().getType() + " hand=" + getItemInHand().getType();
	}
}
