/*
 * Starts the armor stand editing plugin. On enable it stores itself in a static field for other
 * classes, wires the armorstand command, writes config defaults and registers three listeners. It
 * also holds the map from each player to the armor stand they are editing, which the menus read
 * and the close listener empties.
 */
package dornenia.net;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import dornenia.net.commands.ArmorStandCommand;
import dornenia.net.listener.CloseListener;
import dornenia.net.menuapi.listener.MenuListener;
import dornenia.net.utils.UpdateChecker;

public final class ArmorStandGUI extends JavaPlugin {
	private static ArmorStandGUI plugin;
	public HashMap<Player, ArmorStand> armorstands = new HashMap<Player, ArmorStand>();

	public static ArmorStandGUI getPlugin() {
		return plugin;
	}

	@Override
	public void onEnable() {
		// Set first so getPlugin() returns this instance to anything built or called later in this
		// method.
		plugin = this;
		UpdateChecker updateChecker = new UpdateChecker();
		updateChecker.check();
		this.getCommand("armorstand").setExecutor(new ArmorStandCommand());
		this.getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		this.getServer().getPluginManager().registerEvents(updateChecker, this);
		Bukkit.getPluginManager().registerEvents(new MenuListener(), this);
		Bukkit.getPluginManager().registerEvents(new CloseListener(), this);
	}

	@Override
	public void onDisable() {
		plugin = null;
	}
}
