package standin;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** Stand-in for a connected player: prints the chat they get and keeps the inventory they have open. */
final class StandInPlayer extends StandInEntity implements Player {
	final String name;
	private final boolean op;
	Inventory open;

	StandInPlayer(StandInServer server, String name, boolean op) {
		super(server, new Location(server, 0, 64, 0));
		this.name = name;
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		server.out.println("[chat to " + name + "] " + message);
	}

	@Override
	public boolean isOp() {
		return op;
	}

	/** As a server does, the inventory open before is closed first, with its close event. */
	public InventoryView openInventory(final Inventory inventory) {
		closeInventory();
		open = inventory;
		return new InventoryView() {
			public Inventory getTopInventory() {
				return inventory;
			}
		};
	}

	public void closeInventory() {
		if (open == null) return;
		server.callEvent(new InventoryCloseEvent(this));
		open = null;
	}
}
