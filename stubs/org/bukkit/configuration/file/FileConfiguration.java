// Stand-in for the Bukkit API: a plug-in's settings, where a path with no value yields its default.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileConfiguration {
	
	private final Map<String, Object> defaults = new HashMap<String, Object>();
	private boolean copyDefaults = false;
	
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}
	
	/** Returns the value at the dotted path, or its default. */
	public Object get(String path) {
		return defaults.get(path);
	}
	
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
	
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
	
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List)
			for (Object entry : (List<?>) value)
				list.add(entry.toString());
		return list;
	}
	
	/** The options are kept on the configuration itself. */
	public FileConfiguration options() {
		return this;
	}
	
	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}
}
