// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.inventory;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	/** The title. */
	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
