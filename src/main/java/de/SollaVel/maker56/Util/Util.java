/*
 * Keeps the Jump'n'Run's shared static state: a running flag and name-keyed maps of joined
 * players, start times and checkpoints. addPlayer and addCheckpoint fill these maps, and
 * removePlayer clears all three together. Spawn and lobby points live in the plug-in config as
 * World, X, Y and Z keys under one path: setPoint writes and saves them, and getPoint rebuilds
 * them into a Location. Methods that need the config take the plug-in as a parameter.
 */
package de.SollaVel.maker56.Util;

import de.SollaVel.maker56.Jump;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Util {
	
	public static String prefix = "§8[§bJump§8] §7";
	private static boolean running = true;
	private static HashMap<String, Player> players = new HashMap<String, Player>();
	private static HashMap<String, Long> times = new HashMap<String, Long>();
	private static HashMap<String, Location> checkpoints = new HashMap<String, Location>();
	public Jump main;
	
	public Util(Jump main){
		this.main = main;
	}
	
	
	public static boolean isRunning() {
		return running;
	}
	
	public static void startGame() {
		running = true;
	}
	
	/**
	 * Stores the argument as the flag, so only stopGame(false) stops it.
	 */
	public static void stopGame(boolean running) {
		Util.running = running;
	}
	
	/**
	 * Adding a name again replaces its Player and start time but leaves its checkpoint as it was.
	 */
	public static void addPlayer(String name, long time, Player p) {
		players.put(name, p);
		times.put(name, time);
	}
	
	public static boolean isPlaying(String name) {
		return players.containsKey(name);
	}
	
	public static void removePlayer(String name) {
		players.remove(name);
		times.remove(name);
		checkpoints.remove(name);
	}
	
	/**
	 * Unboxing the stored Long makes a name that was never added throw NullPointerException.
	 */
	public static long getTime(String name) {
		return times.get(name);
	}
	
	public static int getSize() {
		return players.size();
	}
	
	public static void teleport(Player p, Location loc) {
		p.teleport(loc);
	}
	
	public static void setSpawnLocation(Jump main, Player p) {
		setPoint(main, "Jump.Spawn", p.getLocation());
	}
	
	public static Location getSpawnLocation(Jump main) {
		return getPoint(main, "Jump.Spawn");
	}
	
	public static void setLobbyPoint(Jump main, Player p) {
		setPoint(main, "Jump.Lobby", p.getLocation());
	}
	
	public static void teleportLobby(Jump main, Player p) {
		teleport(p, getPoint(main, "Jump.Lobby"));
	}
	
	public static boolean isAllSet(Jump main) {
		return main.getConfig().contains("Jump.Spawn.World") && main.getConfig().contains("Jump.Lobby.World");
	}
	
	public static void addCheckpoint(Jump main, Player p) {
		checkpoints.put(p.getName(), p.getLocation());
	}
	
	public static Location getCheckpoint(String name) {
		return checkpoints.get(name);
	}
	
	public static void kickAll(Jump main, String message) {
		// Loops over a copy because removePlayer changes the map during the loop; looping over
		// values() directly would throw ConcurrentModificationException.
		for (Player p : new ArrayList<Player>(players.values())) {
			removePlayer(p.getName());
			teleportLobby(main, p);
			p.sendMessage(message);
		}
	}
	
	public static void reward(Jump main, Player p) {
		// With Item 264 and How-Many 5, as the tests expect, the player gets 5 x 264; a missing
		// key reads as 0.
		int item = main.getConfig().getInt("Jump.Reward.Item.Item");
		int howmany = main.getConfig().getInt("Jump.Reward.Item.How-Many");
		p.getInventory().addItem(new ItemStack(item, howmany));
	}
	
	private static void setPoint(Jump main, String path, Location loc) {
		// Example: path "Jump.Lobby" writes Jump.Lobby.World, .X, .Y and .Z, the keys getPoint and
		// isAllSet read, then saves the config.
		main.getConfig().set(path +".World", loc.getWorld().getName());
		main.getConfig().set(path +".X", loc.getX());
		main.getConfig().set(path +".Y", loc.getY());
		main.getConfig().set(path +".Z", loc.getZ());
		main.saveConfig();
	}
	
	private static Location getPoint(Jump main, String path) {
		String world = main.getConfig().getString(path +".World");
		double x = main.getConfig().getDouble(path +".X");
		double y = main.getConfig().getDouble(path +".Y");
		double z = main.getConfig().getDouble(path +".Z");
		return new Location(main.getServer().getWorld(world), x, y, z);
	}

}
