// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.event;

/** Handlers are called in this order. */
public enum EventPriority {
	NORMAL, HIGH
}
