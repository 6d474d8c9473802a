package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for the server: loads the plug-in into ./plugins and lets one op player act from
 * standard input (see README).
 */
public class ConsoleServer{

	public static void main(String[] args) throws Exception{
		Bukkit.load(new File("plugins"));
		Player p = new Player(true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine())!=null;){
			String[] w = line.trim().split(" ", 4);
			try{
				if(line.startsWith("/")){
					Bukkit.dispatchCommand(p, line.substring(1));
				}else if(w[0].equals("put")){
					ItemStack item = new ItemStack(Material.valueOf(w[2]));
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(w.length>3 ? ChatColor.translateAlternateColorCodes('&', w[3]) : null);
					item.setItemMeta(meta);
					p.getOpenInventory().setItem(Integer.parseInt(w[1]), item);
				}else if(w[0].equals("close")){
					p.closeInventory();
				}else if(w[0].equals("click")){
					PlayerInteractEvent e = new PlayerInteractEvent(p, Action.valueOf(w[1]), p.getInventory().getItem(Integer.parseInt(w[2])));
					Bukkit.getPluginManager().callEvent(e);
					System.out.println(e.isCancelled() ? "cancelled" : "not cancelled");
				}else if(w[0].equals("inv")){
					Inventory i = p.getOpenInventory()!=null ? p.getOpenInventory() : p.getInventory();
					for(int s=0;s<9;s++){
						ItemStack item = i.getItem(s);
						System.out.println(s + ": " + (item==null ? "empty" : item.getType() + (item.hasItemMeta() ? " " + ChatColor.stripColor(item.getItemMeta().getDisplayName()) : "")));
					}
				}else{
					System.out.println("Unknown line: /<command>, put <slot> <MATERIAL> [name], close, click <ACTION> <slot>, inv");
				}
			}catch(RuntimeException e){
				System.out.println("Error: " + e);
			}
		}
	}
}
