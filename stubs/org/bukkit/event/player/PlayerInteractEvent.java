package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API: a player clicked, holding an item or nothing (null). */
public class PlayerInteractEvent{

	Player player;
	Action action;
	ItemStack item;
	boolean cancelled;

	public PlayerInteractEvent(Player player, Action action, ItemStack item){
		this.player = player;
		this.action = action;
		this.item = item;
	}

	public Player getPlayer(){
		return player;
	}

	public Action getAction(){
		return action;
	}

	public ItemStack getItem(){
		return item;
	}

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
