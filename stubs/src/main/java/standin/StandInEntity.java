package standin;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;

/** Stand-in for the server's entities: where they stand, whether they glow, leaving the world. */
abstract class StandInEntity implements Entity {
	final StandInServer server;
	private final Location location;
	private boolean glowing;

	StandInEntity(StandInServer server, Location location) {
		this.server = server;
		this.location = location;
	}

	/**
	 * The stored Location itself is returned, so changing it moves this entity, while Bukkit
	 * returns a new copy on each call.
	 */
	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return server;
	}

	public void remove() {
		server.stands.remove(this);
	}

	public void setGlowing(boolean flag) {
		glowing = flag;
	}

	public boolean isGlowing() {
		return glowing;
	}

	public void sendMessage(String message) {
	}

	public boolean isOp() {
		return false;
	}
}
