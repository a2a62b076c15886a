// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.block;

public class BlockState {
	protected final Block block;

	public BlockState(Block block) {
		this.block = block;
	}
}
