// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Values under dotted paths; a section is an ordered map of its keys. */
public class ConfigurationSection {
	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	/** The value at the path, or null. */
	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	/** Makes the sections on the way; null removes only the last key, its section stays. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				if (value == null) {
					return;
				}
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public boolean isSet(String path) {
		return get(path) != null;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public boolean isString(String path) {
		return get(path) instanceof String;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** 0 when absent or not a number. */
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/** false when absent or not a boolean. */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	/** null when there is no section at the path. */
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	/** The direct keys, in order; this stand-in lists no deeper keys. */
	public Set<String> getKeys(boolean deep) {
		if (deep) {
			throw new UnsupportedOperationException("deep keys are not listed by this stand-in");
		}
		return new LinkedHashSet<String>(map.keySet());
	}
}
