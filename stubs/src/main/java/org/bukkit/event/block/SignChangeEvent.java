// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** A sign was placed and written; unless cancelled, its lines are these. */
public class SignChangeEvent extends Event {
	private final Block block;
	private final Player player;
	private final String[] lines;
	private boolean cancelled;

	public SignChangeEvent(Block block, Player player, String[] lines) {
		this.block = block;
		this.player = player;
		this.lines = lines;
	}

	public Block getBlock() {
		return block;
	}

	public Player getPlayer() {
		return player;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public String[] getLines() {
		return lines;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
