package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for the Bukkit API: a plug-in with config.yml in its data folder. */
public abstract class JavaPlugin{

	/** Set by the server when it loads the plug-in: plugins/<name>. */
	public File dataFolder;
	FileConfiguration config;

	public void onEnable(){
	}

	public FileConfiguration getConfig(){
		if(config==null){
			reloadConfig();
		}
		return config;
	}

	/**
	 * Throws on bad YAML, unlike Bukkit's reloadConfig.
	 */
	public void reloadConfig(){
		if(config==null){
			config = new FileConfiguration();
		}
		config.load(new File(dataFolder, "config.yml"));
	}

	public void saveConfig(){
		getConfig().save(new File(dataFolder, "config.yml"));
	}
}
