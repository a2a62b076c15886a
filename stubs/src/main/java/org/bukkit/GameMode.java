// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
