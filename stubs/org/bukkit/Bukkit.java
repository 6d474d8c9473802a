package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API and server: loads the plug-in and keeps its commands and listeners. */
public final class Bukkit{

	static Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	static PluginManager manager = new PluginManager();

	/**
	 * Loads the plug-in that plugin.yml on the class path names, with the data folder
	 * plugins/<name>, registers its commands and enables it; nothing is kept from an earlier load.
	 */
	public static JavaPlugin load(File plugins) throws Exception{
		commands.clear();
		manager = new PluginManager();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin pl = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		pl.dataFolder = new File(plugins, (String) yml.get("name"));
		for(Object name: ((Map<?, ?>) yml.get("commands")).keySet()){
			commands.put((String) name, new PluginCommand());
		}
		pl.onEnable();
		return pl;
	}

	public static PluginManager getPluginManager(){
		return manager;
	}

	public static PluginCommand getPluginCommand(String name){
		return commands.get(name);
	}

	/**
	 * The owner is ignored here, unlike Bukkit, where it becomes the inventory's holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title){
		return new Inventory(size, title);
	}

	/** The first word names the command, the others are its args. */
	public static boolean dispatchCommand(CommandSender sender, String line){
		String[] w = line.split(" ");
		if(!commands.containsKey(w[0])){
			sender.sendMessage("Unknown command: " + w[0]);
			return false;
		}
		return commands.get(w[0]).execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
	}
}
