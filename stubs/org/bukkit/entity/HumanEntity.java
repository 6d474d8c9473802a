package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API: a human that can send commands. */
public interface HumanEntity extends CommandSender{
	UUID getUniqueId();
}
