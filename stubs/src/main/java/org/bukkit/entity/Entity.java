// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private Location location;
	private boolean dead;

	public Entity(Location location) {
		this.location = location.clone();
	}

	/** A copy. */
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	/** Takes the entity out of its world; a removed player is no longer among its entities either. */
	public void remove() {
		dead = true;
		getWorld().removeEntity(this);
	}

	public boolean isDead() {
		return dead;
	}
}
