// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.command;

/** A command of plugin.yml, run by the executor its plugin sets. */
public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** When the executor returns false, the usage goes to the sender, <command> replaced by the label. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args) && usage != null) {
			for (String line : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
	}
}
