// Stand-in for the Bukkit API: a plug-in with its server, data folder and config.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	
	private Server server;
	private File dataFolder;
	private FileConfiguration config;
	
	/** Called by the server before onEnable. */
	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}
	
	public Server getServer() {
		return server;
	}
	
	public FileConfiguration getConfig() {
		if (config == null)
			config = new FileConfiguration();
		return config;
	}
	
	public void saveConfig() {
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
}
