// Stand-in for the Bukkit API: a player; an operator has every permission, anyone else none.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Location location;
	private boolean op;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public void setOp(boolean op) { this.op = op; }
	public boolean hasPermission(String permission) { return op; }
	public Location getLocation() { return location; }
	public PlayerInventory getInventory() { return inventory; }
	/**
	 * These three do nothing here; Bukkit removes the effect and sets health and food level.
	 */
	public void removePotionEffect(PotionEffectType type) {}
	public void setHealth(double health) {}
	public void setFoodLevel(int foodLevel) {}
	public void playSound(Location at, Sound sound, float volume, float pitch) { sendMessage("hears " + sound); }

	public boolean teleport(Location to) {
		location = to;
		sendMessage("is at " + to.getWorld().getName() + " " + to.getBlockX() + " " + to.getBlockY() + " " + to.getBlockZ());
		return true;
	}
}
