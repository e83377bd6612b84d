package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's JavaPlugin: a loaded plugin's description, data folder, config and commands. */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private URLClassLoader classLoader;
	private FileConfiguration config;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	final void init(Server server, PluginDescriptionFile description, File dataFolder, URLClassLoader classLoader) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.classLoader = classLoader;
		for (String name : description.getCommands()) commands.put(name, new PluginCommand(name));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final Server getServer() {
		return server;
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		// A plain named logger, where Bukkit gives a PluginLogger that puts the plugin name before
		// each message.
		return Logger.getLogger(description.getName());
	}

	/** The command of that name when plugin.yml declares it, else null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/** plugins/NAME/config.yml, with the jar's config.yml behind it for keys the file lacks. */
	public FileConfiguration getConfig() {
		if (config == null) {
			File file = new File(dataFolder, "config.yml");
			// Throws when the jar has no config.yml, where Bukkit then sets no defaults; a YAML
			// error in the file also throws here, where Bukkit logs it and carries on.
			try (InputStream defaults = classLoader.findResource("config.yml").openStream()) {
				Map<String, Object> values = file.exists() ? load(new FileInputStream(file)) : new HashMap<>();
				config = new FileConfiguration(values, load(defaults)) {
				};
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	private static Map<String, Object> load(InputStream in) throws IOException {
		try (InputStream stream = in) {
			Map<String, Object> map = new Yaml().load(stream);
			return map == null ? new HashMap<>() : map;
		}
	}

	/** Writes the jar's config.yml into the data folder unless a file is there already. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		URL resource = classLoader.findResource("config.yml");
		try (InputStream in = resource.openStream()) {
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
