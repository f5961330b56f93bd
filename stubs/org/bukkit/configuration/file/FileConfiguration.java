// Stand-in for the Bukkit API: the plug-in's config, kept in memory for the run.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {
	/**
	 * Paths are flat keys, so a parent path such as "Jump" is never contained, unlike Bukkit's
	 * nested sections.
	 */
	private final Map<String, Object> values = new HashMap<>();
	private final Map<String, Object> defaults = new HashMap<>();

	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copy) { if (copy) defaults.forEach(values::putIfAbsent); }
	public void set(String path, Object value) { values.put(path, value); }
	public Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }
	public boolean contains(String path) { return get(path) != null; }
	public String getString(String path) { return contains(path) ? String.valueOf(get(path)) : null; }
	public int getInt(String path) { return contains(path) ? ((Number) get(path)).intValue() : 0; }
	public double getDouble(String path) { return contains(path) ? ((Number) get(path)).doubleValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
}
