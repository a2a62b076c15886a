// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit;

public class Location implements Cloneable {
	private final World world;
	private final double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	@Override
	public Location clone() {
		try {
			return (Location) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Prints world name, x, y, z, yaw and pitch with spaces; Bukkit's Location prints a
	 * Location{world=…,x=…} form instead.
	 */
	@Override
	public String toString() {
		return (world == null ? "no world" : world.getName()) + " " + x + " " + y + " " + z + " " + yaw + " " + pitch;
	}
}
