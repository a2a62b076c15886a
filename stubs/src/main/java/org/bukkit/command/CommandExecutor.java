// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
