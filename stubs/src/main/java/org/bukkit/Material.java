// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit;

public enum Material {
	AIR, BEACON, BOOK_AND_QUILL, LAVA_BUCKET, BLAZE_POWDER, BLAZE_ROD, WOOL, PUMPKIN, DIAMOND_BLOCK, GLASS;

	/** The constant of exactly that name, or null. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
