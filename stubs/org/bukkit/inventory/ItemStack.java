package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for the Bukkit API: an item of a material with an optional display name. */
public class ItemStack{

	Material type;
	String name;

	public ItemStack(Material type){
		this.type = type;
	}

	public Material getType(){
		return type;
	}

	/** A copy, which takes effect through setItemMeta. */
	public ItemMeta getItemMeta(){
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(name);
		return meta;
	}

	public void setItemMeta(ItemMeta meta){
		name = meta.getDisplayName();
	}

	public boolean hasItemMeta(){
		return name!=null;
	}

	public boolean isSimilar(ItemStack item){
		return item!=null&&item.type==type&&Objects.equals(item.name, name);
	}
}
