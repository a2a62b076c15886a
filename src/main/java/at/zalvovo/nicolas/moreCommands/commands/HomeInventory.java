/*
 * Builds the chest menus of the home feature and opens them for a player. Each method creates a
 * new inventory with no holder, places named items in fixed slots, and calls openInventory.
 * EventClickInventory matches these menus by exact title and picks buttons by their
 * colour-stripped display names, so any change to titles or names here must be matched there.
 * invTeleport fills its menu from SpawnFile under "Homes.<uuid>", and the title passed in decides
 * which click handler treats the list.
 */
package at.zalvovo.nicolas.moreCommands.commands;

import at.zalvovo.nicolas.moreCommands.SpawnFile;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HomeInventory {

	/**
	 * Top menu of one 9-slot row, with buttons in slots 1, 4 and 7. The listener looks buttons up
	 * by the names Teleport, Options and Delete, not by slot, so slots can move but those names
	 * must stay.
	 */
	public static void invMain(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.YELLOW + "Main: /home");

		ItemStack item = new ItemStack(Material.BEACON, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Teleport");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.AQUA + "Click to teleport to your home...");
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(1, item);

		item = new ItemStack(Material.BOOK_AND_QUILL);
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Options");
		lore = new ArrayList<String>();
		lore.add(ChatColor.AQUA + "Click to edit the home...");
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(4, item);

		item = new ItemStack(Material.LAVA_BUCKET);
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Delete");
		lore = new ArrayList<String>();
		lore.add(ChatColor.AQUA + "Click to delete a home...");
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(7, item);

		p.openInventory(inv);
	}

	/**
	 * One list of homes serves the teleport, options and delete menus. Only the title differs, and
	 * the click listener uses the title to decide what a click does.
	 */
	public static void invTeleport(Player p, String name) {
		// A null list means the player has no homes key and gets a hint instead. A non-null list,
		// even an empty one, opens a menu.
		if (SpawnFile.getList("Homes." + p.getUniqueId().toString()) != null) {
			// 54 slots is the largest chest size, six rows of nine.
			Inventory inv = Bukkit.createInventory(null, 54, name);
			int posInInv = 0;
			for (Object spawnName : SpawnFile.getList("Homes." + p.getUniqueId().toString())) {
				// At most 54 homes are shown. For example, with 60 homes the entries from the 55th
				// on get no item.
				if (posInInv == 54)
					break;
				// The gamemode is stored per home as a code from 0 to 3. Any other value leaves
				// the lore as just "Gamemode: ".
				int gm = SpawnFile.getInt("Homes." + p.getUniqueId().toString() + "." + spawnName + ".gm");
				String gmLore = ChatColor.AQUA + "Gamemode: ";
				if (gm == 0)
					gmLore = gmLore + "Survival";
				else if (gm == 1)
					gmLore = gmLore + "Creative";
				else if (gm == 2)
					gmLore = gmLore + "Adventure";
				else if (gm == 3)
					gmLore = gmLore + "Spectator";
				ArrayList<String> lore = new ArrayList<String>();
				lore.add(gmLore);
				ItemStack item = new ItemStack(Material.BEACON, 1);
				ItemMeta meta = item.getItemMeta();
				// The colour-stripped display name is the home key the listener looks up, so it
				// must stay exactly the stored name.
				meta.setDisplayName(ChatColor.GREEN + spawnName.toString());
				meta.setLore(lore);
				item.setItemMeta(meta);
				inv.setItem(posInInv, item);
				posInInv++;
			}
			p.openInventory(inv);
		} else {
			p.sendMessage(ChatColor.RED + "You don't have any spawns!");
			p.sendMessage(ChatColor.RED + "to create one: /spawn set <Name>");
		}
	}

	/**
	 * Four choices in slots 1, 3, 5 and 7. The listener maps their stripped names to codes 0 to 3,
	 * the same codes invTeleport reads back.
	 */
	public static void invGameModeOption(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.YELLOW + "OptionsGameModeChoose: /home");

		ItemStack item = new ItemStack(Material.BLAZE_POWDER, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Survival");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.AQUA + "Click to change the gamemode");
		lore.add(ChatColor.AQUA + "of this home to survival...");
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(1, item);

		item = new ItemStack(Material.BLAZE_POWDER, 1);
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Creative");
		lore = new ArrayList<String>();
		lore.add(ChatColor.AQUA + "Click to change the gamemode");
		lore.add(ChatColor.AQUA + "of this home to creative...");
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(3, item);

		item = new ItemStack(Material.BLAZE_POWDER, 1);
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Adventure");
		lore = new ArrayList<String>();
		lore.add(ChatColor.AQUA + "Click to change the gamemode");
		lore.add(ChatColor.AQUA + "of this home to adventure...");
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(5, item);

		item = new ItemStack(Material.BLAZE_POWDER, 1);
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Spectator");
		lore = new ArrayList<String>();
		lore.add(ChatColor.AQUA + "Click to change the gamemode");
		lore.add(ChatColor.AQUA + "of this home to spactator...");
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(7, item);

		p.openInventory(inv);
	}

	/**
	 * Its title makes the listener open the home list under the options title when GameMode is
	 * clicked.
	 */
	public static void invOptionChoose(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.YELLOW + "OptionsChoose: /home");

		ItemStack item = new ItemStack(Material.BLAZE_ROD, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "GameMode");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.AQUA + "Click to edit your gamemodes...");
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(4, item);

		p.openInventory(inv);
	}

	/**
	 * The listener reads only the names Confirm and Cancel. The home to delete is remembered in
	 * the listener, not in this menu.
	 */
	public static void invConfirmDel(Player p){
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.YELLOW + "Confirm Deleting: /home");

		ItemStack item = new ItemStack(Material.WOOL, 1);
		item.setDurability((short)5);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Confirm");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.AQUA + "Click to delete your home...");
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(1, item);
		
		item = new ItemStack(Material.WOOL, 1);
		item.setDurability((short)14);
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Cancel");
		lore = new ArrayList<String>();
		lore.add(ChatColor.AQUA + "Click to cancel!");
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(7, item);
		
		p.openInventory(inv);
	}
}
