// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private ItemStack helmet;

	/** null for an empty slot. */
	public ItemStack getHelmet() {
		return helmet;
	}

	/** null or AIR empties the slot. */
	public void setHelmet(ItemStack item) {
		helmet = item == null || item.getType() == Material.AIR ? null : item;
	}
}
