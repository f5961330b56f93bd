// Stand-in for the Bukkit API: a player's inventory; each item added is printed.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory {
	private final Player owner;

	public PlayerInventory(Player owner) { this.owner = owner; }

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) owner.sendMessage("gets " + item.amount + " x " + item.type);
	}
}
