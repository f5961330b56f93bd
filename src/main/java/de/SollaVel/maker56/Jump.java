/*
 * Plugin entry point: enabling writes the reward defaults to the config, starts Metrics, creates
 * Util, registers the three listeners and binds PCMD_jump to /jump, while disabling kicks everyone
 * out of the course. The listeners and the command each keep this instance to reach its config,
 * its server and shared fields such as task.
 */
package de.SollaVel.maker56;

import de.SollaVel.maker56.Commands.PCMD_jump;
import de.SollaVel.maker56.Listeners.PlayerListener;
import de.SollaVel.maker56.Listeners.PlayerMoveListener;
import de.SollaVel.maker56.Listeners.PlayerSignListener;
import de.SollaVel.maker56.Metrics.Metrics;
import de.SollaVel.maker56.Util.SaveEnum.MySQL;
import de.SollaVel.maker56.Util.SaveEnum.SaveType;
import de.SollaVel.maker56.Util.Util;

import java.io.IOException;
import java.util.List;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Jump extends JavaPlugin {
	
	public SaveType savetype;
	public Util util;
	public MySQL mysql;
	public PlayerMoveListener mlistener;
	public PlayerSignListener slistener;
	public PlayerListener plistener;
	public PCMD_jump cmd;
	/**
	 * Scheduler task id shared with PlayerSignListener, which cancels it when a player finishes.
	 */
	public int task;
	public List<String> item;
	public List<String> safepoints;
	
	
	
	@Override
	public void onDisable() {
		Util.kickAll(this, Util.prefix +"Server is shutting down or reloading. Kicked out of Jump'n'Run!");
		PluginDescriptionFile DF = getDescription();
		System.out.println("[Jump] Thanks for using plugin. Visit our website: "+DF.getWebsite());
	}
	
	
	@Override
	public void onEnable() {
		PluginDescriptionFile DF = getDescription();
		System.out.println("[Jump] Thanks for using plugin. Visit our website: "+DF.getWebsite());
		// Defaults are written before Util and the listeners are built, so anything they read
		// while being constructed already sees the reward keys.
		loadConfig();
		startMetrics();
		this.util = new Util(this);
		this.mysql = new MySQL();
		this.slistener = new PlayerSignListener(this);
		this.mlistener = new PlayerMoveListener(this);
		this.plistener = new PlayerListener(this);
		getServer().getPluginManager().registerEvents(slistener, this);
		getServer().getPluginManager().registerEvents(mlistener, this);
		getServer().getPluginManager().registerEvents(plistener, this);
		this.cmd = new PCMD_jump(this);
		// getCommand returns null when the plugin description does not declare "jump", and this
		// line would then throw.
		getCommand("jump").setExecutor(cmd);
		System.out.println("[Jump] Command '/jump' successfully loaded!");
	}
	
	private void loadConfig() {
		// addDefault together with copyDefaults(true) fills in only the missing keys; saveConfig
		// then writes them to disk and leaves values an admin has edited untouched.
		getConfig().addDefault("Jump.Reward.Item.Item", 264);
		getConfig().addDefault("Jump.Reward.Item.How-Many", 5);
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	
	private void startMetrics() {
		try {
			Metrics ms = new Metrics(this);
			ms.start();
		} catch (IOException e) {
			System.out.println("[Jump] Failed to load Metrics!");
		}
	}

}
