/*
 * Handles /hotbar in three forms: "reload" rereads the config, "new <name>" opens a 9-slot editing
 * GUI, and "<name>" copies a listed preset into the player's hotbar. newbars is shared with
 * HotbarHandler: it is filled here when the GUI opens and read and cleared there when the GUI
 * closes, so the name must be stored before openInventory. getItem rebuilds a configured slot item
 * with its coloured name and is used both to prefill the GUI and to load a preset.
 */
package me.cydero.hotbarpresets;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HotbarCommand implements CommandExecutor{
	
	Hotbar pl;
	
	public HotbarCommand(Hotbar in){
		pl = in;
	}
	
	/**
	 * Maps a player's UUID to the preset name they are editing; static so the close listener can
	 * reach it without a reference to this executor.
	 */
	public static HashMap<UUID, String> newbars = new HashMap<UUID, String>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// Permission and player checks come before any argument checks, so console senders never
		// reach the Player cast below.
		if(!sender.hasPermission("hotbar.hotbar")){
			sender.sendMessage(cc("&cYou do not have permission!"));
			return true;
		}
		
		if(!(sender instanceof Player)){
			sender.sendMessage(cc("&cYou need to be a player to use a GUI!"));
			return true;
		}
		
		if(args.length<1){
			sender.sendMessage(cc("&cError: Invalid args, try /hotbar reload or /hotbar new <name> or /hotbar <name>"));
			return true;
		}
		
		Player p = (Player) sender;
		
		if(args[0].equals("reload")){
			try {
				pl.reloadConfig();
			} catch (Exception e) {
				sender.sendMessage(cc("&cSomething went wrong, check the console."));
				e.printStackTrace();
				return true;
			}
			sender.sendMessage(cc("&aSuccessfully reload the configuration."));
			return true;
		}
		
		if(args[0].equals("new")){
			if(args.length<2){
				sender.sendMessage(cc("&cError: Invalid args, try /hotbar new <name>"));
				return true;
			}
			
			// A name is saved as one top-level key, so it may not hold a dot or be another key.
			if(args[1].contains(".")||args[1].equals("bars")||args[1].equals("generateDefaults")){
				p.sendMessage(cc("&cError: Invalid hotbar preset!"));
				return true;
			}
			
			newbars.put(p.getUniqueId(), args[1]);
			
			// The handler recognises this GUI by its colour-stripped title and a size of 9, so
			// both must stay in step with HotbarHandler.onInventoryClose.
			Inventory i = Bukkit.createInventory(null, 9, cc("&cCreating Hotbar"));
			
			// Prefills with the preset's current items, so "new" on an existing name edits it;
			// unknown slots come back as air.
			i.setItem(0, this.getItem(args[1]+".0"));
			i.setItem(1, getItem(args[1]+".1"));
			i.setItem(2, getItem(args[1]+".2"));
			i.setItem(3, getItem(args[1]+".3"));
			i.setItem(4, getItem(args[1]+".4"));
			i.setItem(5, getItem(args[1]+".5"));
			i.setItem(6, getItem(args[1]+".6"));
			i.setItem(7, getItem(args[1]+".7"));
			i.setItem(8, getItem(args[1]+".8"));
			
			p.openInventory(i);
			
			return true;
		}
		
		// Only names present in the "bars" list can be loaded, even if their slot keys exist.
		if(!pl.getConfig().getStringList("bars").contains(args[0])){
			p.sendMessage(cc("&cError: Invalid hotbar preset!"));
			return true;
		}
		
		// Overwrites hotbar slots 0 to 8; a slot with no stored item is cleared to air.
		p.getInventory().setItem(0, getItem(args[0]+".0"));
		p.getInventory().setItem(1, getItem(args[0]+".1"));
		p.getInventory().setItem(2, getItem(args[0]+".2"));
		p.getInventory().setItem(3, getItem(args[0]+".3"));
		p.getInventory().setItem(4, getItem(args[0]+".4"));
		p.getInventory().setItem(5, getItem(args[0]+".5"));
		p.getInventory().setItem(6, getItem(args[0]+".6"));
		p.getInventory().setItem(7, getItem(args[0]+".7"));
		p.getInventory().setItem(8, getItem(args[0]+".8"));
		
		
		return true;
	}
	
	/**
	 * A null input gives the literal text "null" instead of throwing.
	 */
	public String cc(String s){
		if(s==null){
			return "null";
		}
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	/**
	 * For "interact.1" this returns the stored blaze powder renamed to the coloured "Pos 1 | Pos
	 * 2"; with no name key the item keeps its own meta.
	 */
	public ItemStack getItem(String arg){
		ItemStack item = pl.getConfig().getItemStack(arg+".item");
		if(item==null){
			return new ItemStack(Material.AIR);
		}
		
		ItemMeta meta = item.getItemMeta();
		if(pl.getConfig().getString(arg+".name")!=null){
			meta.setDisplayName(cc(pl.getConfig().getString(arg+".name")));
		}
		
		item.setItemMeta(meta);
		
		return item;
	}

}
