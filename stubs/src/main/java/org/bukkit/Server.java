// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** The server of this process: its worlds, players, commands and plugins. */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<World> worlds = Arrays.asList(new World("world"), new World("world_nether"));
	// every player who has joined, online or not, by lower-case name
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();

	/** Becomes the server that Bukkit answers for; the working folder gets its plugins folder. */
	public Server() {
		Bukkit.setServer(this);
		new File("plugins").mkdirs();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public Collection<Player> getOnlinePlayers() {
		List<Player> online = new ArrayList<Player>();
		for (Player player : players.values()) {
			if (player.isOnline()) {
				online.add(player);
			}
		}
		return online;
	}

	public OfflinePlayer[] getOfflinePlayers() {
		return players.values().toArray(new OfflinePlayer[0]);
	}

	/** The online player of that name, ignoring case, or null. */
	public Player getPlayerExact(String name) {
		Player player = players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}

	/** The online player of that name, else the shortest online name that starts with it, or null. */
	public Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		if (found != null) {
			return found;
		}
		for (Player player : getOnlinePlayers()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** A new player joins "world" at 0.5 64 0.5; one who played before comes back where they left. */
	public Player join(String name) {
		Player player = players.get(name.toLowerCase());
		if (player == null) {
			player = new Player(name, new Location(worlds.get(0), 0.5, 64, 0.5));
			players.put(name.toLowerCase(), player);
		}
		player.setOnline(true);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** Reads plugin.yml through the loader, registers its commands, makes its main class and enables it. */
	public JavaPlugin loadPlugin(ClassLoader loader) throws ReflectiveOperationException {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(
				new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		ConfigurationSection declared = description.getConfigurationSection("commands");
		if (declared != null) {
			for (String command : declared.getKeys(false)) {
				commands.put(command.toLowerCase(), new PluginCommand(command, declared.getString(command + ".usage")));
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(description.getString("name"), loader);
		plugins.add(plugin);
		System.out.println("Enabling " + plugin.getName() + " " + description.getString("version"));
		plugin.onEnable();
		return plugin;
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			System.out.println("Disabling " + plugin.getName());
			plugin.onDisable();
		}
		plugins.clear();
	}

	/** Runs "name args" for the sender, the words split on single spaces. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
		return true;
	}
}
