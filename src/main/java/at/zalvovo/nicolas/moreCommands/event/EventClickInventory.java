/*
 * Runs the /home chest menus by reacting to clicks according to the open inventory's title. Each
 * matching block cancels the click so items stay put, then reads the clicked item's
 * colour-stripped display name. It then opens the next HomeInventory menu or reads and writes
 * SpawnFile under "Homes.<uuid>.<home>". Two maps carry the chosen home from one menu to the next
 * per player: the options list feeds the gamemode menu, and the delete list feeds the confirm
 * menu. Those steps depend on that order.
 */
package at.zalvovo.nicolas.moreCommands.event;

import at.zalvovo.nicolas.moreCommands.MoreCommandsMain;
import at.zalvovo.nicolas.moreCommands.SpawnFile;
import at.zalvovo.nicolas.moreCommands.commands.HomeInventory;
import at.zalvovo.nicolas.moreCommands.enums.EnumInventoryNames;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class EventClickInventory implements Listener {
	
	
	/**
	 * Used only to read the falldamage setting from the config.
	 */
	private MoreCommandsMain plugin;
	public EventClickInventory(MoreCommandsMain instance){
		plugin = instance;
	}
	
	// player UUID -> home name chosen for a gamemode change
	private HashMap<String, String> gamemodeChangeHelper = new HashMap<String, String>();
	// player UUID -> home name waiting for delete confirmation
	private HashMap<String, String> deleteHelper = new HashMap<String, String>();

	/**
	 * Titles are compared as whole strings, colour codes included, so each must equal the one
	 * HomeInventory builds.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler(priority=EventPriority.HIGH)
	public void ClickInventoryEvent(final InventoryClickEvent e){
		
		// Clicks that carry no current item are skipped.
		if(e.getInventory().getName().equals(ChatColor.YELLOW + "Main: /home") && e.getCurrentItem()!=null){
			e.setCancelled(true);
			ItemStack clickedItem = e.getCurrentItem();
			if(clickedItem.hasItemMeta() && clickedItem.getItemMeta().hasDisplayName()){
				Player p = (Player) e.getWhoClicked();
				if(ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()).equals("Teleport")){
					p.closeInventory();
					HomeInventory.invTeleport(p, EnumInventoryNames.TELEPORT.getString());
				}else if(ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()).equals("Options")){
					p.closeInventory();
					HomeInventory.invOptionChoose(p);
				}else if(ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()).equals("Delete")){
					p.closeInventory();
					// toString gives the list the title DELETE, and the delete block below matches
					// it by the same call.
					HomeInventory.invTeleport(p, EnumInventoryNames.DELETE.toString());
				}
			}
		}
		
		if(e.getInventory().getName().equals(ChatColor.YELLOW + "OptionsChoose: /home") && e.getCurrentItem()!=null){
			e.setCancelled(true);
			ItemStack clickedItem = e.getCurrentItem();
			if(clickedItem.hasItemMeta() && clickedItem.getItemMeta().hasDisplayName()){
				Player p = (Player) e.getWhoClicked();
				if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equals("GameMode")){
					p.closeInventory();
					// Gamemode editing reuses the home list under the options title, and the home
					// is then picked in the options-list block.
					HomeInventory.invTeleport(p, EnumInventoryNames.OPTIONS.getString());
				}
			}
		}
		
		if(e.getInventory().getName().equals(ChatColor.YELLOW + "OptionsChoose: /home") && e.getCurrentItem()!=null){
			e.setCancelled(true);
			ItemStack clickedItem = e.getCurrentItem();
			if(clickedItem.hasItemMeta() && clickedItem.getItemMeta().hasDisplayName()){
				Player p = (Player) e.getWhoClicked();
				if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equals("GameMode")){
					p.closeInventory();
					HomeInventory.invTeleport(p, EnumInventoryNames.OPTIONS.getString());
				}
			}
		}
		
		if(e.getInventory().getName().equals(EnumInventoryNames.TELEPORT.getString()) && e.getCurrentItem()!=null){
			e.setCancelled(true);
			ItemStack clickedItem = e.getCurrentItem();
			if(clickedItem.hasItemMeta()){
				Player p = (Player) e.getWhoClicked();
				// The stripped display name is used as the home key, and clicks on names with no
				// stored home do nothing.
				if(SpawnFile.contains("Homes." + p.getUniqueId().toString() + "." + ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()))){
					p.teleport(SpawnFile.getFullLocation("Homes." + p.getUniqueId() + "." + ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()) + ".loc"));
					p.sendMessage(ChatColor.GREEN + "You were teleported...");
					// When falldamage is false, momentum and fall distance are reset after the
					// teleport, so the landing deals no fall damage.
					if (plugin.getConfig().getBoolean("Commands.home.falldamage") == false) {
						p.setVelocity(new Vector(0, 0, 0));
						p.setFallDistance(0);
					}
					// Applies the home's stored code: 0 survival, 1 creative, 2 adventure, 3
					// spectator. Other values keep the current mode.
					int playerNextGameMode = SpawnFile.getInt("Homes." + p.getUniqueId() + "." + ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()) + ".gm");
					if (playerNextGameMode == 0) {
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(ChatColor.GREEN + "You are now in survival mode!");
			        } else if (playerNextGameMode == 1) {
			        	p.setGameMode(GameMode.CREATIVE);
			        	p.sendMessage(ChatColor.GREEN + "You are now in creative mode!");
			        } else if (playerNextGameMode == 2) {
			        	p.setGameMode(GameMode.ADVENTURE);
			        	p.sendMessage(ChatColor.GREEN + "You are now in adventure mode!");
			        } else if (playerNextGameMode == 3) {
			        	p.setGameMode(GameMode.SPECTATOR);
			        	p.sendMessage(ChatColor.GREEN + "You are now in spectatore mode!");
			        }
					p.closeInventory();
				}
			}
		}
		
		if(e.getInventory().getName().equals(EnumInventoryNames.OPTIONS.getString()) && e.getCurrentItem()!=null){
			e.setCancelled(true);
			ItemStack clickedItem = e.getCurrentItem();
			if(clickedItem.hasItemMeta()){
				Player p = (Player) e.getWhoClicked();
				if(SpawnFile.contains("Homes." + p.getUniqueId().toString() + "." + ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()))){
					// Remembers the picked home, since the gamemode menu itself carries no home
					// name.
					gamemodeChangeHelper.put(p.getUniqueId().toString(), ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()));
					p.closeInventory();
					HomeInventory.invGameModeOption(p);
				}
			}
		}
		
		if(e.getInventory().getName().equals(ChatColor.YELLOW + "OptionsGameModeChoose: /home") && e.getCurrentItem()!=null){
			e.setCancelled(true);
			ItemStack clickedItem = e.getCurrentItem();
			if(clickedItem.hasItemMeta() && clickedItem.getItemMeta().hasDisplayName()){
				Player p = (Player) e.getWhoClicked();
				// Uses the home saved by the options list. If the clicked name matches none of the
				// four, gm stays 0 and survival is saved.
				if(SpawnFile.contains("Homes." + p.getUniqueId().toString() + "." + ChatColor.stripColor(gamemodeChangeHelper.get(p.getUniqueId().toString())))){
					int gm = 0;
					if(ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()).equals("Survival")){
						gm = 0;
					}else if(ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()).equals("Creative")){
						gm= 1;
					}else if(ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()).equals("Adventure")){
						gm =2;
					}else if(ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()).equals("Spectator")){
						gm= 3;
					}
					SpawnFile.setInt("Homes." + p.getUniqueId().toString() + "." + gamemodeChangeHelper.get(p.getUniqueId().toString()) + ".gm", gm);
					// Clearing the entry means the next change needs a fresh pick from the list.
					gamemodeChangeHelper.remove(p.getUniqueId().toString());
					p.closeInventory();
				}
			}
		}
		
		
		if(e.getInventory().getName().equals(EnumInventoryNames.DELETE.toString()) && e.getCurrentItem()!=null){
			e.setCancelled(true);
			ItemStack clickedItem = e.getCurrentItem();
			if(clickedItem.hasItemMeta()){
				Player p = (Player) e.getWhoClicked();
				if(SpawnFile.contains("Homes." + p.getUniqueId().toString() + "." + ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()))){
					// Holds the picked home until the confirm menu is answered.
					deleteHelper.put(p.getUniqueId().toString(), ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()));
					p.sendMessage(clickedItem.getItemMeta().getDisplayName());
					p.closeInventory();
					HomeInventory.invConfirmDel(p);
				}
			}
		}
		
		
		
		if(e.getInventory().getName().equals(ChatColor.YELLOW + "Confirm Deleting: /home") && e.getCurrentItem()!=null){
			e.setCancelled(true);
			ItemStack clickedItem = e.getCurrentItem();
			if(clickedItem.hasItemMeta() && clickedItem.getItemMeta().hasDisplayName()){
				Player p = (Player) e.getWhoClicked();
				if(ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()).equals("Confirm")){
					p.closeInventory();
					// Removes the path Homes.<uuid>.<home> for the home saved when it was picked
					// from the delete list.
					SpawnFile.del("Homes." + p.getUniqueId().toString() + "." + deleteHelper.get(p.getUniqueId().toString()));
					p.sendMessage(ChatColor.GREEN + "Your home is deletet...");
				}else if(ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName()).equals("Cancel")){
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN + "Your home isn't deletet...");
				}
			}
		}
	}
}
