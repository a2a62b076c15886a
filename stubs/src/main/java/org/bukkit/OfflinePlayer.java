// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit;

import java.util.UUID;

/** A player the server knows, online or not. */
public interface OfflinePlayer {
	String getName();

	UUID getUniqueId();

	boolean isOnline();
}
