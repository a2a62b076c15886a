// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.Location;

public class Skeleton extends Entity {
	public Skeleton(Location location) {
		super(location);
	}
}
