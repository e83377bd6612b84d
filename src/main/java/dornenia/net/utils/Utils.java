package dornenia.net.utils;

import org.bukkit.ChatColor;

public class Utils {
	/**
	 * Turns '&' colour codes into the server's.
	 */
	public static String c(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
