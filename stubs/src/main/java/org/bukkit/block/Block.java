// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.block;

public class Block {
	// the lines of the sign that stands here, or null where there is none
	String[] signLines;

	/** A snapshot: a Sign where a sign stands, else a plain state. */
	public BlockState getState() {
		return signLines == null ? new BlockState(this) : new Sign(this, signLines.clone());
	}
}
