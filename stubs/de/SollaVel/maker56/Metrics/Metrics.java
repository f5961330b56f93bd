// Stand-in for the Metrics usage-statistics client, whose server is gone: it sends nothing.
package de.SollaVel.maker56.Metrics;

import java.io.IOException;
import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {}
	public void start() {}
}
