// Stand-in for the Bukkit API: a plug-in with its server, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	
	private Server server;
	private File configFile;
	private FileConfiguration config;
	
	/** Called by the server before onEnable. */
	public void init(Server server, File dataFolder) {
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
	}
	
	public Server getServer() {
		return server;
	}
	
	/** Returns the config, read from config.yml in the data folder when that file exists. */
	public FileConfiguration getConfig() {
		if (config == null)
			try {
				config = new FileConfiguration();
				// Unlike Bukkit, no defaults are taken from a config.yml inside the plugin's jar.
				config.load(configFile);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return config;
	}
	
	/** Writes the config to config.yml in the data folder. */
	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
}
