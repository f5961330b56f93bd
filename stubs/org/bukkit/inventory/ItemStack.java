// Stand-in for the Bukkit API: an amount of items of one type id.
package org.bukkit.inventory;

public class ItemStack {
	final int type, amount;

	public ItemStack(int type, int amount) {
		this.type = type;
		this.amount = amount;
	}
}
