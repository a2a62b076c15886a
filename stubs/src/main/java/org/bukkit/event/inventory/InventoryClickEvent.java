// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of an open inventory; unless cancelled, the item is taken out of the slot. */
public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = currentItem;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The item in the clicked slot, or null for an empty one. */
	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
