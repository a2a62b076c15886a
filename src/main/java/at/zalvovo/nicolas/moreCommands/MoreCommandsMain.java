/*
 * Plugin entry point: onEnable binds ten command executors and four event listeners, then prepares
 * the data folder, config.yml and spawns.yml, and finally looks for a permissions file to hook
 * into. SpawnFile.loadSpawns sets the static file that every SpawnFile read and write loads. That
 * is why it runs during enable, before players can run commands such as /home that go through
 * SpawnFile.
 */
package at.zalvovo.nicolas.moreCommands;

import at.zalvovo.nicolas.moreCommands.commands.CommandHat;
import at.zalvovo.nicolas.moreCommands.commands.CommandHome;
import at.zalvovo.nicolas.moreCommands.commands.CommandKickall;
import at.zalvovo.nicolas.moreCommands.commands.CommandKillall;
import at.zalvovo.nicolas.moreCommands.commands.CommandReName;
import at.zalvovo.nicolas.moreCommands.commands.CommandSpawn;
import at.zalvovo.nicolas.moreCommands.commands.CommandTeleport;
import at.zalvovo.nicolas.moreCommands.commands.CommandUUID;
import at.zalvovo.nicolas.moreCommands.commands.CommandWarp;
import at.zalvovo.nicolas.moreCommands.commands.MoreCommandsKillEntitiy;
import at.zalvovo.nicolas.moreCommands.event.EventClickInventory;
import at.zalvovo.nicolas.moreCommands.event.EventOnPlayerClick;
import at.zalvovo.nicolas.moreCommands.event.EventOnPlayerJoin;
import at.zalvovo.nicolas.moreCommands.event.EventPlayerWriteSign;

import org.bukkit.plugin.java.JavaPlugin;

public class MoreCommandsMain extends JavaPlugin{
	
	@Override
	public void onEnable() {
		loadCommands();
		loadEvents();
		// The folder has to exist before spawns.yml can be created inside it; mkdir does nothing
		// if the folder is already there.
		getDataFolder().mkdir();
		loadConfig();
		SpawnFile.loadSpawns(getDataFolder());
		
		HookManager.loadFile();
	}
	
	/**
	 * reloadConfig reads config.yml from disk, copyDefaults merges in the defaults bundled with
	 * the plugin, and saveConfig writes the merged result back.
	 */
	private void loadConfig(){
		reloadConfig();
		getConfig().options().copyHeader(true);
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	private void loadCommands(){
		// Each name must be declared as a command for the plugin, otherwise getCommand returns
		// null and setExecutor throws.
		getCommand("rename").setExecutor(new CommandReName());
		getCommand("uuid").setExecutor(new CommandUUID());
		getCommand("home").setExecutor(new CommandHome(this));
		getCommand("hat").setExecutor(new CommandHat());
		getCommand("killEntity").setExecutor(new MoreCommandsKillEntitiy());
		getCommand("warp").setExecutor(new CommandWarp(this));
		getCommand("spawn").setExecutor(new CommandSpawn(this));
		getCommand("killall").setExecutor(new CommandKillall(this));
		getCommand("kickall").setExecutor(new CommandKickall(this));
		getCommand("tp").setExecutor(new CommandTeleport(this));
	}
	
	private void loadEvents(){
		// Only EventClickInventory gets the plugin instance; the other listeners are built without
		// it.
		getServer().getPluginManager().registerEvents(new EventClickInventory(this), this);
		getServer().getPluginManager().registerEvents(new EventPlayerWriteSign(), this);
		getServer().getPluginManager().registerEvents(new EventOnPlayerClick(), this);
		getServer().getPluginManager().registerEvents(new EventOnPlayerJoin(), this);
	}
	
}
