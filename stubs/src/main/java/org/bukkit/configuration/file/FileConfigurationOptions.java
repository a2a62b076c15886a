// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	boolean copyDefaults;
	boolean copyHeader;

	/** On save, keys missing from the file are written from the defaults. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	/** On save, the defaults' header is written at the top. */
	public FileConfigurationOptions copyHeader(boolean value) {
		copyHeader = value;
		return this;
	}
}
