/*
 * Declares only a few of Bukkit's Entity methods.
 */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Entity. */
public interface Entity extends CommandSender {
	Location getLocation();

	World getWorld();

	void remove();

	void setGlowing(boolean flag);

	boolean isGlowing();
}
