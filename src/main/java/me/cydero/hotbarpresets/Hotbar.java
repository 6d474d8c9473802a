/*
 * Registers the click listener and the /hotbar command, each sharing this plugin instance for
 * config access, then builds the config: a generateDefaults flag and, while that flag is true, a
 * sample preset "interact" listed under "bars". A preset is stored as keys
 * "<name>.<slot>.item|name|right|left" for slots 0 to 8, which both the command and the listener
 * read.
 */
package me.cydero.hotbarpresets;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Hotbar extends JavaPlugin{

	@Override
	public void onEnable(){
		
		Bukkit.getPluginManager().registerEvents(new HotbarHandler(this), this);
	
		Bukkit.getPluginCommand("hotbar").setExecutor(new HotbarCommand(this));
		
		
		// The listener and command are registered first, but they only read the config when a
		// player acts, so the defaults below are in place by then.
		FileConfiguration c = getConfig();
		
		c.addDefault("generateDefaults", true);
		
		
		// copyDefaults makes the saved file include every default key the file lacks, while keys
		// already set in the file keep their values.
		c.options().copyDefaults(true);
		// Saving here writes the flag into the file so it can be set to false; until then the
		// sample keys below are re-added as defaults on every enable.
		saveConfig();
		
		
		if(getConfig().getBoolean("generateDefaults")){
		
		c.addDefault("bars", Arrays.asList("interact"));
		
		// Item in slot
		
		c.addDefault("interact.0.item", new ItemStack(Material.BLAZE_ROD));
		c.addDefault("interact.0.name", "&a&lFar &2&lWand");
		c.addDefault("interact.0.right", "");
		c.addDefault("interact.0.left", "");
		
		c.addDefault("interact.1.item", new ItemStack(Material.BLAZE_POWDER));
		c.addDefault("interact.1.name", "&a&lPos 1 &7&l| &2&lPos 2");
		c.addDefault("interact.1.right", "/pos2");
		c.addDefault("interact.1.left", "/pos1");
		
		c.addDefault("interact.2.item", new ItemStack(Material.IRON_INGOT));
		c.addDefault("interact.2.name", "&a&lCopy &7&l| &2&lPaste");
		c.addDefault("interact.2.right", "/paste");
		c.addDefault("interact.2.left", "/copy");
		
		// A null item leaves slot 3 empty: getItem gives air for it and the click handler skips
		// it.
		c.addDefault("interact.3.item", null);
		c.addDefault("interact.3.name", null);
		
		c.addDefault("interact.4.item", new ItemStack(Material.BARRIER));
		c.addDefault("interact.4.name", "&a&lSet &2&lAir");
		c.addDefault("interact.4.right", "/replace !air air");
		c.addDefault("interact.4.left", "/replace !air air");
		
		c.addDefault("interact.5.item", new ItemStack(Material.DIAMOND_SPADE));
		c.addDefault("interact.5.name", "&a&lBrush 1 &7&l| &2&lTier 5");
		c.addDefault("interact.5.right", "");
		c.addDefault("interact.5.left", "");
		
		c.addDefault("interact.6.item", new ItemStack(Material.DIAMOND_PICKAXE));
		c.addDefault("interact.6.name", "&a&lBrush 2 &7&l| &2&lTier 5");
		c.addDefault("interact.6.right", "");
		c.addDefault("interact.6.left", "");

		c.addDefault("interact.7.item", new ItemStack(Material.DIAMOND_SWORD));
		c.addDefault("interact.7.name", "&a&lBrush 3 &7&l| &2&lTier 5");
		c.addDefault("interact.7.right", "");
		c.addDefault("interact.7.left", "");
		
		c.addDefault("interact.8.item", new ItemStack(Material.GHAST_TEAR));
		c.addDefault("interact.8.name", "&a&lUn&2&ldo");
		c.addDefault("interact.8.right", "/undo");
		c.addDefault("interact.8.left", "/undo");
		

		c.options().copyDefaults(true);
		saveConfig();
		
		}
		
	}

	/**
	 * Turns '&' codes into colour codes, e.g. "&a&lUn" becomes green bold "Un".
	 */
	public String cc(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	
	
}
