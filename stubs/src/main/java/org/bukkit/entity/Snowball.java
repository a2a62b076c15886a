// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.Location;

public class Snowball extends Entity {
	public Snowball(Location location) {
		super(location);
	}
}
