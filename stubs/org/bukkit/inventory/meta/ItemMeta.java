package org.bukkit.inventory.meta;

/** Stand-in for the Bukkit API: an item's display name. */
public class ItemMeta{

	String name;

	public void setDisplayName(String name){
		this.name = name;
	}

	public String getDisplayName(){
		return name;
	}

	public boolean hasDisplayName(){
		return name!=null;
	}
}
