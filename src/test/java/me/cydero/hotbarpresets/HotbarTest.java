package me.cydero.hotbarpresets;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HotbarTest{

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * JUnit makes a new instance for each test, so every test gets an op player with an empty
	 * inventory and no messages.
	 */
	Player p = new Player(true);

	@Before
	public void load() throws Exception{
		// Bukkit.load drops earlier commands and listeners and runs onEnable again, so each test
		// sees a freshly enabled plug-in.
		Bukkit.load(dir.getRoot());
	}

	File file(){
		return new File(dir.getRoot(), "Hotbar/config.yml");
	}

	FileConfiguration saved(){
		FileConfiguration c = new FileConfiguration();
		// A new FileConfiguration has no defaults, so only keys actually in the file are read; a
		// missing file gives no values.
		c.load(file());
		return c;
	}

	void write(String yml) throws Exception{
		Files.write(file().toPath(), yml.getBytes("UTF-8"));
	}

	String told(CommandSender s, String line){
		Bukkit.dispatchCommand(s, line);
		// Only the last message is returned, so earlier messages in the same test don't matter; s
		// must be a Player for the cast.
		return ((Player) s).messages.get(((Player) s).messages.size()-1);
	}

	ItemStack item(Material m, String name){
		ItemStack i = new ItemStack(m);
		ItemMeta meta = i.getItemMeta();
		meta.setDisplayName(name);
		i.setItemMeta(meta);
		return i;
	}

	boolean click(Action a, int slot){
		// The event carries whatever is in that hotbar slot of the player's own inventory,
		// possibly null.
		PlayerInteractEvent e = new PlayerInteractEvent(p, a, p.getInventory().getItem(slot));
		Bukkit.getPluginManager().callEvent(e);
		return e.isCancelled();
	}

	@Test
	public void enableWritesSampleAndKeepsKeysInFile() throws Exception{
		assertTrue(saved().getBoolean("generateDefaults"));
		assertEquals(Arrays.asList("interact"), saved().getStringList("bars"));
		assertEquals(Material.BLAZE_ROD, saved().getItemStack("interact.0.item").getType());
		assertNull(saved().getItemStack("interact.3.item"));
		// The file keeps only a name under interact.0; after reloading, that name survives while
		// sample keys such as interact.1.right come back.
		write("interact:\n  '0':\n    name: '&cMine'\n");
		Bukkit.load(dir.getRoot());
		assertEquals("&cMine", saved().getString("interact.0.name"));
		assertEquals("/pos2", saved().getString("interact.1.right"));
		// With generateDefaults false, no sample is written, so bars stays empty.
		write("generateDefaults: false\n");
		Bukkit.load(dir.getRoot());
		assertTrue(saved().getStringList("bars").isEmpty());
	}

	@Test
	public void loadFillsHotbar(){
		p.getInventory().setItem(3, new ItemStack(Material.DIAMOND_SWORD));
		Bukkit.dispatchCommand(p, "hotbar interact");
		assertTrue(item(Material.BLAZE_ROD, "\u00a7a\u00a7lFar \u00a72\u00a7lWand").isSimilar(p.getInventory().getItem(0)));
		// The preset has no item in slot 3, so loading it clears the sword there.
		assertNull(p.getInventory().getItem(3));
		assertEquals(Material.GHAST_TEAR, p.getInventory().getItem(8).getType());
	}

	@Test
	public void checkedMistakesGetRedMessages(){
		assertEquals("\u00a7cError: Invalid hotbar preset!", told(p, "hotbar nope"));
		assertTrue(told(p, "hotbar").contains("/hotbar <name>"));
		assertTrue(told(p, "hotbar new").endsWith("try /hotbar new <name>"));
		assertEquals("\u00a7cYou do not have permission!", told(new Player(false), "hotbar interact"));
		final String[] console = new String[1];
		// A sender that is not a Player; a one-element array lets the anonymous class hand the
		// message back.
		Bukkit.dispatchCommand(new CommandSender(){
			public boolean hasPermission(String s){
				return true;
			}

			public void sendMessage(String m){
				console[0] = m;
			}
		}, "hotbar interact");
		assertEquals("\u00a7cYou need to be a player to use a GUI!", console[0]);
	}

	@Test
	public void editorSavesPresetOnClose(){
		Bukkit.dispatchCommand(p, "hotbar new kit");
		assertEquals(9, p.getOpenInventory().getSize());
		p.getOpenInventory().setItem(0, item(Material.BLAZE_ROD, "\u00a7aWand"));
		// Closing fires InventoryCloseEvent, which is when the editor saves.
		p.closeInventory();
		assertEquals("\u00a7aSuccessfully saved!", p.messages.get(0));
		// Opening the editor for an existing name shows that preset's saved items.
		Bukkit.dispatchCommand(p, "hotbar new kit");
		assertTrue(item(Material.BLAZE_ROD, "\u00a7aWand").isSimilar(p.getOpenInventory().getItem(0)));
		p.closeInventory();
		assertEquals(Arrays.asList("interact", "kit"), saved().getStringList("bars"));
		assertEquals("\u00a7aWand", saved().getString("kit.0.name"));
		Bukkit.dispatchCommand(p, "hotbar kit");
		assertTrue(item(Material.BLAZE_ROD, "\u00a7aWand").isSimilar(p.getInventory().getItem(0)));
		// These names are refused: bars is the list key, and the dot in kit.0 would split the path
		// into the kit section.
		assertEquals("\u00a7cError: Invalid hotbar preset!", told(p, "hotbar new bars"));
		assertEquals("\u00a7cError: Invalid hotbar preset!", told(p, "hotbar new kit.0"));
		p.closeInventory();
		// Closing after the refused names must leave bars unchanged.
		assertEquals(Arrays.asList("interact", "kit"), saved().getStringList("bars"));
	}

	@Test
	public void clickRunsSideCommand(){
		Bukkit.dispatchCommand(p, "hotbar interact");
		assertTrue(click(Action.RIGHT_CLICK_AIR, 1));
		assertEquals("Unknown command: /pos2", p.messages.get(0));
		assertTrue(click(Action.LEFT_CLICK_BLOCK, 1));
		assertEquals("Unknown command: /pos1", p.messages.get(1));
		// A slot 0 item and a physical action leave the event uncancelled.
		assertFalse(click(Action.RIGHT_CLICK_BLOCK, 0));
		assertFalse(click(Action.PHYSICAL, 1));
		p.getInventory().setItem(1, item(Material.BLAZE_POWDER, "other"));
		// An item of another type and name in slot 1 no longer matches, so nothing runs and the
		// count stays 2.
		assertFalse(click(Action.RIGHT_CLICK_AIR, 1));
		assertEquals(2, p.messages.size());
	}

	@Test
	public void reloadReadsFile() throws Exception{
		write("bars: []\n");
		assertEquals("\u00a7aSuccessfully reload the configuration.", told(p, "hotbar reload"));
		assertEquals("\u00a7cError: Invalid hotbar preset!", told(p, "hotbar interact"));
		// An unclosed flow list is not valid YAML, so the reload fails and reports it.
		write("bars: [\n");
		assertEquals("\u00a7cSomething went wrong, check the console.", told(p, "hotbar reload"));
	}
}
