package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for the Bukkit API: numbered slots under a title; an empty slot reads as null. */
public class Inventory{

	ItemStack[] items;
	String name;

	public Inventory(int size, String name){
		items = new ItemStack[size];
		this.name = name;
	}

	public void setItem(int slot, ItemStack item){
		items[slot] = item==null||item.getType()==Material.AIR ? null : item;
	}

	public ItemStack getItem(int slot){
		return items[slot];
	}

	public String getName(){
		return name;
	}

	public int getSize(){
		return items.length;
	}
}
