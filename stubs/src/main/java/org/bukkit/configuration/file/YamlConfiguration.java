// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.configuration.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	private YamlConfiguration(Map<String, Object> map, String header) {
		super(map, header);
	}

	/** A missing or empty file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			return new YamlConfiguration(new LinkedHashMap<String, Object>(), "");
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		String text = new BufferedReader(reader).lines().collect(Collectors.joining("\n", "", "\n"));
		StringBuilder header = new StringBuilder();
		for (String line : text.split("\n")) {
			if (!line.startsWith("#")) {
				break;
			}
			header.append(line).append('\n');
		}
		// Malformed YAML makes SnakeYAML throw an unchecked exception out of both loaders, unlike
		// Bukkit, which logs the error and returns an empty configuration.
		Object root = new Yaml().load(text);
		return new YamlConfiguration(root instanceof Map ? sections((Map<?, ?>) root) : new LinkedHashMap<String, Object>(), header.toString());
	}

	/** Keys as strings, every section an ordered map. */
	private static Map<String, Object> sections(Map<?, ?> map) {
		Map<String, Object> copy = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			copy.put(String.valueOf(entry.getKey()), entry.getValue() instanceof Map ? sections((Map<?, ?>) entry.getValue()) : entry.getValue());
		}
		return copy;
	}
}
