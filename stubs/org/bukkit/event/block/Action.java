package org.bukkit.event.block;

/** Stand-in for the Bukkit API: how a player interacts. */
public enum Action{
	LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, PHYSICAL, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
