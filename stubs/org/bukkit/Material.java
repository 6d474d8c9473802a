package org.bukkit;

/** Stand-in for the Bukkit API: the materials this plug-in names. */
public enum Material{
	AIR, BARRIER, BLAZE_POWDER, BLAZE_ROD, DIAMOND_PICKAXE, DIAMOND_SPADE, DIAMOND_SWORD, GHAST_TEAR, IRON_INGOT
}
