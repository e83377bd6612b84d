/*
 * The one object serves as server, plugin manager, scheduler and the only world, while Bukkit
 * gives each of these its own object.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Stand-in for a Bukkit server, not a game server: it loads one plugin jar, keeps one world with its
 * armor stands, and takes typed lines in place of players. It prints the chat each player gets, the
 * console log, and each player's open inventory whenever it changes.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler, World {
	static final String LINES = "Lines: join NAME [op] | cmd NAME|console /COMMAND | click NAME SLOT | close NAME | stands | stop";
	final PrintStream out;
	private final File folder;
	final List<StandInArmorStand> stands = new ArrayList<>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final Map<String, String> shown = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final List<Thread> tasks = new ArrayList<>();
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("[to console] " + message);
		}

		public boolean isOp() {
			return true;
		}
	};

	/** A server whose working folder is folder (plugins/ goes there) and whose console is out. */
	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers()) root.removeHandler(handler);
		root.addHandler(new Handler() {
			public void publish(LogRecord record) {
				String name = record.getLoggerName();
				out.println("[" + record.getLevel() + "] " + (name == null || name.isEmpty() ? "" : "[" + name + "] ") + record.getMessage());
				if (record.getThrown() != null) record.getThrown().printStackTrace(out);
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	/** Starts the server in the current folder with the plugin jar given, then reads lines from standard input. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), System.out);
		server.load(new File(args[0]));
		System.out.println(LINES);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && server.handle(line)) {
		}
		server.stop();
	}

	public void load(File jar) throws Exception {
		plugin = (JavaPlugin) new JavaPluginLoader(this, new File(folder, "plugins")).loadPlugin(jar);
		Logger.getLogger("Server").info("Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
		plugin.onEnable();
	}

	/** Waits a few seconds for async tasks still running, then disables the plugin. */
	public void stop() throws InterruptedException {
		for (Thread task : tasks) task.join(5000);
		Logger.getLogger("Server").info("Disabling " + plugin.getDescription().getName());
		plugin.onDisable();
	}

	/** Carries out one typed line; false once it is stop. */
	public boolean handle(String line) {
		String[] words = line.trim().split("\\s+", 3);
		try {
			switch (words[0]) {
			case "join":
				StandInPlayer joined = new StandInPlayer(this, words[1], words.length > 2 && words[2].equals("op"));
				players.put(joined.name, joined);
				out.println(joined.name + " joined" + (joined.isOp() ? " as op" : ""));
				callEvent(new PlayerJoinEvent(joined));
				break;
			case "cmd":
				command(words[1].equals("console") ? console : player(words[1]), words[2]);
				break;
			case "click":
				click(player(words[1]), Integer.parseInt(words[2]));
				break;
			case "close":
				player(words[1]).closeInventory();
				break;
			case "stands":
				if (stands.isEmpty()) out.println("no armor stands");
				for (StandInArmorStand stand : stands) out.println(stand);
				break;
			case "stop":
				return false;
			case "":
				break;
			default:
				out.println(LINES);
			}
		} catch (RuntimeException e) {
			out.println("Could not do '" + line + "': " + e);
		}
		for (StandInPlayer p : players.values()) {
			String now = show(p);
			if (!now.equals(shown.put(p.name, now))) out.print(now);
		}
		return true;
	}

	private StandInPlayer player(String name) {
		StandInPlayer p = players.get(name);
		if (p == null) throw new IllegalArgumentException(name + " has not joined");
		return p;
	}

	private void command(CommandSender sender, String line) {
		String[] parts = line.replaceFirst("^/", "").split(" ");
		PluginCommand command = plugin.getCommand(parts[0]);
		if (command == null) sender.sendMessage("Unknown command.");
		else command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	/** A click on a slot of the open inventory; unless a handler cancels it, the item is taken out. */
	private void click(StandInPlayer p, int slot) {
		Inventory inventory = p.open;
		if (inventory == null) throw new IllegalStateException(p.name + " has no inventory open");
		ItemStack item = inventory.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(p, inventory, inventory, item);
		callEvent(event);
		if (!event.isCancelled() && item != null && inventory.getItem(slot) == item) {
			// The item is only cleared from the slot, while a real server would put it on the
			// player's cursor instead.
			inventory.setItem(slot, null);
			out.println(p.name + " took " + item.getType() + " out of slot " + slot);
		}
	}

	private static String show(StandInPlayer p) {
		if (p.open == null) return p.name + " has no inventory open\n";
		Chest chest = (Chest) p.open;
		StringBuilder text = new StringBuilder(p.name + " sees '" + chest.title + "' (" + chest.items.length + " slots)\n");
		for (int i = 0; i < chest.items.length; i++) {
			ItemStack item = chest.items[i];
			if (item != null) text.append("  ").append(i).append(": ").append(item.getType()).append(" '").append(item.getItemMeta().getDisplayName()).append("'\n");
		}
		return text.toString();
	}

	public String getVersion() {
		// A fixed version string.
		return "git-StandIn-1.0 (MC: 1.16.5)";
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	/**
	 * Any size is accepted here, while Bukkit rejects a chest size that is not a multiple of 9
	 * with IllegalArgumentException.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Chest(owner, size, title);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			// EventPriority and ignoreCancelled are not read, so handlers run in registration
			// order and also get cancelled events, while Bukkit orders handlers by priority and
			// skips cancelled events for those that ask.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/** Hands the event to each handler that takes its type; a handler that throws is logged, as a server does. */
	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[0], event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				Logger.getLogger("Server").log(java.util.logging.Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName(), e.getCause());
			}
		}
	}

	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
		// Each task gets its own new daemon thread, started at once, not a worker of Bukkit's
		// scheduler pool, and the task returned has nothing to cancel it with.
		Thread thread = new Thread(task, "async task of " + plugin.getDescription().getName());
		thread.setDaemon(true);
		tasks.add(thread);
		thread.start();
		return new BukkitTask() {
		};
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		// Bukkit's World.spawn takes any spawnable entity class, while this world refuses all but
		// armor stands.
		if (clazz != ArmorStand.class) throw new IllegalArgumentException("this world spawns armor stands only");
		StandInArmorStand stand = new StandInArmorStand(this, location);
		stands.add(stand);
		return clazz.cast(stand);
	}

	/** An inventory made by createInventory: items by slot, a title and a holder. */
	static final class Chest implements Inventory {
		private final InventoryHolder holder;
		private final String title;
		private final ItemStack[] items;

		Chest(InventoryHolder holder, int size, String title) {
			this.holder = holder;
			this.items = new ItemStack[size];
			this.title = title;
		}

		public int getSize() {
			return items.length;
		}

		public ItemStack getItem(int index) {
			return items[index];
		}

		public void setItem(int index, ItemStack item) {
			items[index] = item;
		}

		public InventoryHolder getHolder() {
			return holder;
		}
	}
}
