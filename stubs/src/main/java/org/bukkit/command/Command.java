// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.command;

public class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	/** The name as plugin.yml declares it. */
	public String getName() {
		return name;
	}
}
