package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

/** Stand-in for the Bukkit API and server: a player whose hotbar is slots 0 to 8 of its inventory. */
public class Player implements HumanEntity{

	UUID id = UUID.randomUUID();
	boolean op;
	Inventory inventory = new Inventory(36, "Inventory"), open;
	/** What the player was told, as sent. */
	public List<String> messages = new ArrayList<String>();

	/** An op has every permission, a non-op none. */
	public Player(boolean op){
		this.op = op;
	}

	public UUID getUniqueId(){
		return id;
	}

	public boolean hasPermission(String permission){
		return op;
	}

	public void sendMessage(String message){
		System.out.println(ChatColor.stripColor(message));
		messages.add(message);
	}

	public Inventory getInventory(){
		return inventory;
	}

	public void openInventory(Inventory i){
		open = i;
	}

	/**
	 * Null when nothing is open, unlike Bukkit, which returns an InventoryView.
	 */
	public Inventory getOpenInventory(){
		return open;
	}

	public void closeInventory(){
		if(open!=null){
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(open, this));
			open = null;
		}
	}
}
