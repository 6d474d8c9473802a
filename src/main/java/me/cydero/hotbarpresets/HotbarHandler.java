/*
 * Reacts to held-item clicks and to closing the editing GUI. On a click, every slot of every
 * preset in "bars" is rebuilt with its configured name and compared to the held item with
 * isSimilar. The first match runs that slot's right or left command as the player. On closing the
 * GUI titled "Creating Hotbar", the nine slots are written under the name stored in
 * HotbarCommand.newbars. The name is added to "bars" and the file is saved.
 */
package me.cydero.hotbarpresets;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HotbarHandler implements Listener{
	
	Hotbar pl;
	
	public HotbarHandler(Hotbar i){
		pl = i;
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInteract(PlayerInteractEvent e){


		
		// PHYSICAL actions such as stepping on a pressure plate never trigger commands.
		if(e.getAction()==Action.PHYSICAL){
			return;
		}
		
		Player p = e.getPlayer();
		
		ItemStack item = e.getItem();
		
		if(item==null){
			return;
		}
		
		
		
		// Search order is the "bars" list, then slot 0 to 8, and the first similar item ends the
		// search even if its command is empty, so a later preset holding the same item is never
		// reached.
		for(String bar: pl.getConfig().getStringList("bars")){
			
		
		for(int i=0;i<9;i++){
			
		ItemStack c = pl.getConfig().getItemStack(bar+"."+i+".item");
		
		if(c==null){
			continue;
		}
		
		// The display name is applied so matching compares the finished item, which carries the
		// name, not the bare stored stack.
		ItemMeta meta = c.getItemMeta();
		
		if(pl.getConfig().getString(bar+"."+i+".name")!=null){
		meta.setDisplayName(cc(pl.getConfig().getString(bar+"."+i+".name")));
		}
		
		c.setItemMeta(meta);
		
		if(c.isSimilar(item)){
			if(e.getAction().equals(Action.RIGHT_CLICK_AIR)||e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
				// A missing or empty command dispatches nothing and leaves the event uncancelled,
				// so the normal click still happens.
				if(pl.getConfig().getString(bar+"."+i+".right")!=null&&!pl.getConfig().getString(bar+"."+i+".right").equals("")){
					// The command runs as the player, so the player's own permissions decide
					// whether it succeeds.
					Bukkit.dispatchCommand(p, pl.getConfig().getString(bar+"."+i+".right"));
					e.setCancelled(true);
				}
				return;
			}
			if(e.getAction().equals(Action.LEFT_CLICK_AIR)||e.getAction().equals(Action.LEFT_CLICK_BLOCK)){
				if(pl.getConfig().getString(bar+"."+i+".left")!=null&&!pl.getConfig().getString(bar+"."+i+".left").equals("")){
					Bukkit.dispatchCommand(p, pl.getConfig().getString(bar+"."+i+".left"));
					e.setCancelled(true);
				}
				return;
			}
		}
		
		}
		
		}

		
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e){
		// Both sides are colour-stripped, so matching depends only on the visible title text
		// "Creating Hotbar".
		if(cs(e.getInventory().getName()).equals(cs(cc("&cCreating Hotbar")))){
			if(e.getInventory().getSize()!=9){return;}
			
	
			Inventory i = e.getInventory();
			HumanEntity p = e.getPlayer();
			
			// Adds the name only when absent, so re-editing an existing preset does not list it
			// twice.
			if(!pl.getConfig().getStringList("bars").contains(HotbarCommand.newbars.get(p.getUniqueId()))){
				List<String> b = pl.getConfig().getStringList("bars");
				b.add(HotbarCommand.newbars.get(p.getUniqueId()));
				pl.getConfig().set("bars", b);
			}
			String b = HotbarCommand.newbars.get(p.getUniqueId());
			
			// An empty slot gives null, which removes that item key; getItem then returns air for
			// it.
			pl.getConfig().set(b+".0.item", i.getItem(0));
			pl.getConfig().set(b+".1.item", i.getItem(1));
			pl.getConfig().set(b+".2.item", i.getItem(2));
			pl.getConfig().set(b+".3.item", i.getItem(3));
			pl.getConfig().set(b+".4.item", i.getItem(4));
			pl.getConfig().set(b+".5.item", i.getItem(5));
			pl.getConfig().set(b+".6.item", i.getItem(6));
			pl.getConfig().set(b+".7.item", i.getItem(7));
			pl.getConfig().set(b+".8.item", i.getItem(8));
			
			// Names are stored already colour-translated; cc on load leaves them as they are
			// because they hold no '&' codes.
			pl.getConfig().set(b+".0.name", getName(i.getItem(0)));
			pl.getConfig().set(b+".1.name", getName(i.getItem(1)));
			pl.getConfig().set(b+".2.name", getName(i.getItem(2)));
			pl.getConfig().set(b+".3.name", getName(i.getItem(3)));
			pl.getConfig().set(b+".4.name", getName(i.getItem(4)));
			pl.getConfig().set(b+".5.name", getName(i.getItem(5)));
			pl.getConfig().set(b+".6.name", getName(i.getItem(6)));
			pl.getConfig().set(b+".7.name", getName(i.getItem(7)));
			pl.getConfig().set(b+".8.name", getName(i.getItem(8)));
		
			pl.saveConfig();
			e.getPlayer().sendMessage(cc("&aSuccessfully saved!"));
			// Clearing the entry after saving stops a later close of a GUI with this title from
			// reusing the old name.
			HotbarCommand.newbars.remove(e.getPlayer().getUniqueId());
			
			
		}
	}
	
	private String cc(String s){
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	private String cs(String s){
		return ChatColor.stripColor(s);
	}
	/**
	 * Returns null for an empty slot or an item without a custom name, so the name key is removed
	 * and the item keeps its default name.
	 */
	public String getName(ItemStack item){
		if(item==null){ return null;}
		if(item.hasItemMeta()&&item.getItemMeta().hasDisplayName()){
			return item.getItemMeta().getDisplayName();
		}
		return null;
	}
	
}
