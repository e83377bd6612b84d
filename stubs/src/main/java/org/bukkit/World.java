package org.bukkit;

import org.bukkit.entity.Entity;

/** Stand-in for Bukkit's World: entities are spawned into it. */
public interface World {
	<T extends Entity> T spawn(Location location, Class<T> clazz);
}
