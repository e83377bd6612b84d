package org.bukkit.configuration.file;

/** Stand-in for Bukkit's FileConfigurationOptions. */
public class FileConfigurationOptions {
	private boolean copyDefaults;

	public boolean copyDefaults() {
		return copyDefaults;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		// Only stored; Bukkit's save uses it.
		copyDefaults = value;
		return this;
	}
}
