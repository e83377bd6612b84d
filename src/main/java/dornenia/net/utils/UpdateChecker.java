/*
 * check() reads the update-url and the running version on the calling thread, then fetches the
 * first line of that URL on a scheduler worker thread. A trimmed line that differs in any way from
 * the running version is stored and logged. The join listener reads that stored value to tell
 * operators, so the field is volatile to carry it between the two threads.
 */
package dornenia.net.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import dornenia.net.ArmorStandGUI;

/**
 * Reads the newest version, one line of text at config.yml's update-url, and tells the console and
 * joining ops when it differs from the running one.
 */
public class UpdateChecker implements Listener {
	private volatile String newerVersion;

	public void check() {
		ArmorStandGUI plugin = ArmorStandGUI.getPlugin();
		String url = plugin.getConfig().getString("update-url");
		String current = plugin.getDescription().getVersion();
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))) {
				String latest = reader.readLine();
				// An empty page counts as a failed check, so it ends in the same warning as a
				// network error.
				if (latest == null) throw new IOException("the page is empty");
				latest = latest.trim();
				if (!latest.equals(current)) {
					newerVersion = latest;
					plugin.getLogger().info("A newer version is out: " + newerVersion + " (running " + current + ")");
				}
			} catch (IOException e) {
				plugin.getLogger().warning("Could not check for updates at '" + url + "': " + e);
			}
		});
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if (newerVersion != null && e.getPlayer().isOp()) {
			e.getPlayer().sendMessage(Utils.c("&eA newer version of ArmorStandGUI is out: &a" + newerVersion));
		}
	}
}
