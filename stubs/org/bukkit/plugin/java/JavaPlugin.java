// Stand-in for the Bukkit API: a plug-in, with its server, plugin.yml, commands and config.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private PluginDescriptionFile description;

	public void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		for (String name : description.getCommands().keySet()) commands.put(name, new Command(name));
	}

	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }
	public FileConfiguration getConfig() { return config; }
	/**
	 * Writes nothing; Bukkit saves the config to config.yml in the plug-in's data folder.
	 */
	public void saveConfig() {}
	public Command getCommand(String name) { return commands.get(name); }
}
