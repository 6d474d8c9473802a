package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

/** Stand-in for the Bukkit API: a player closed an inventory. */
public class InventoryCloseEvent{

	Inventory inventory;
	HumanEntity player;

	public InventoryCloseEvent(Inventory inventory, HumanEntity player){
		this.inventory = inventory;
		this.player = player;
	}

	public Inventory getInventory(){
		return inventory;
	}

	public HumanEntity getPlayer(){
		return player;
	}
}
