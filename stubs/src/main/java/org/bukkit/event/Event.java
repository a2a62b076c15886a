// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.event;

public abstract class Event {
}
