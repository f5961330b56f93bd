// Stand-in for the Bukkit API: the Minecraft server, its one world "world" and the console (line syntax in README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender("console");
	private JavaPlugin plugin;

	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

	public static void main(String[] args) throws Exception {
		new Server().run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
	}

	/**
	 * Bukkit's Server is an interface without this method: here the plug-in named by plugin.yml is
	 * enabled, fed each non-blank line and disabled at end of input.
	 */
	public void run(BufferedReader in) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(this, description);
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!line.trim().isEmpty()) handle(line.trim().split(" +"));
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
		plugin.onDisable();
	}

	private void handle(String[] w) {
		if (w[0].startsWith("/")) {
			dispatch(console, w, 0);
			return;
		}
		Player p = players.computeIfAbsent(w[0], name -> new Player(name, new Location(world, 0, 64, 0)));
		if (w[1].startsWith("/")) dispatch(p, w, 1);
		else if (w[1].equals("op")) p.setOp(true);
		else if (w[1].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(p));
			players.remove(w[0]);
		} else {
			Location at = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			Block block = at.getBlock();
			if (w[1].equals("move")) {
				// Moves first, then fires an uncancellable move event; in Bukkit the event fires
				// before the move and can cancel it.
				p.teleport(at);
				pluginManager.callEvent(new PlayerMoveEvent(p, at));
			} else if (w[1].equals("click")) {
				pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block));
			} else if (w[1].equals("place")) {
				block.setTypeId(Integer.parseInt(w[5]));
				if (block.getTypeId() == 63 || block.getTypeId() == 68) {
					for (int i = 0; i < 4; i++) block.lines[i] = 6 + i < w.length ? w[6 + i] : "";
					pluginManager.callEvent(new SignChangeEvent(p, block));
				}
			}
		}
	}

	private void dispatch(CommandSender sender, String[] w, int at) {
		String label = w[at].substring(1);
		Command command = plugin.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			command.execute(sender, label, Arrays.copyOfRange(w, at + 1, w.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}
}
