// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private String name;
	private ClassLoader loader;
	private FileConfiguration config;

	/** Called by the server before onEnable: the name from plugin.yml and the loader of its jar. */
	public void init(String name, ClassLoader loader) {
		this.name = name;
		this.loader = loader;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public String getName() {
		return name;
	}

	/** plugins/<name> */
	public File getDataFolder() {
		return new File("plugins", name);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/** A command this plugin's plugin.yml declares, or null. */
	public PluginCommand getCommand(String name) {
		return getServer().getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** config.yml of the data folder, with the jar's own config.yml as its defaults. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		InputStream bundled = loader.getResourceAsStream("config.yml");
		if (bundled != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(bundled, StandardCharsets.UTF_8)));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
