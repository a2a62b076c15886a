// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	public Sign(Block block, String[] lines) {
		super(block);
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public String[] getLines() {
		return lines.clone();
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	/** Writes this state to its block, which then holds a sign with these lines. */
	public boolean update() {
		block.signLines = lines.clone();
		return true;
	}
}
