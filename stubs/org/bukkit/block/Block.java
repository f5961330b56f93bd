// Stand-in for the Bukkit API: a block with a type id; a sign block keeps its four lines.
package org.bukkit.block;

public class Block {
	private int typeId;
	public final String[] lines = { "", "", "", "" };

	public int getTypeId() { return typeId; }
	public void setTypeId(int typeId) { this.typeId = typeId; }
	/**
	 * Every block gives a Sign here; in Bukkit only a sign block's state is one.
	 */
	public Sign getState() { return new Sign(lines); }
	public boolean breakNaturally() {
		typeId = 0;
		return true;
	}
}
