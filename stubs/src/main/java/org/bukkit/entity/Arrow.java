// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity {
	public Arrow(Location location) {
		super(location);
	}
}
