// Stand-in for the Bukkit API: what plugin.yml says of the plug-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in) { yaml = new Yaml().load(in); }
	public String getMain() { return (String) yaml.get("main"); }
	public String getWebsite() { return (String) yaml.get("website"); }
	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() { return (Map<String, Object>) yaml.get("commands"); }
}
