/*
 * Handles /home for players: set, del, list, rename, help, teleport by name, options gamemode, and
 * opening an inventory menu when no arguments are given. Each home is stored through SpawnFile
 * under Homes.<uuid>.<lower-cased name>, with a .loc location string and a .gm game mode number.
 * The branches are tested by argument count and first word in the order written. For this reason
 * the one-word forms list and help are matched before a one-word home name is treated as a
 * teleport. The plugin reference is used only to read the Commands.home.falldamage config flag.
 */
package at.zalvovo.nicolas.moreCommands.commands;

import at.zalvovo.nicolas.moreCommands.MoreCommandsMain;
import at.zalvovo.nicolas.moreCommands.SpawnFile;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class CommandHome implements CommandExecutor{

	private MoreCommandsMain plugin;
	
	public CommandHome(MoreCommandsMain instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player p = null;
		
		if(sender instanceof Player){
			p = (Player) sender;
		}else{
			sender.sendMessage(ChatColor.RED + "This command is only for players...");
			return true;
		}
		
		if(cmd.getName().equalsIgnoreCase("home")){
			
			// Five or more arguments skip every branch and print the usage lines.
			if(args.length < 5){
				
				if(args.length == 2 && args[0].equalsIgnoreCase("set")){
					if(p.hasPermission("MoreCommands.home.set")){
						// list and help are refused as home names because the single-argument list
						// and help branches are checked before teleport, so such homes could never
						// be reached. A refused name falls through to the silent return true at
						// the end.
						if(!args[1].equalsIgnoreCase("list") && !args[1].equalsIgnoreCase("help") ){
							
							// Game modes map to 0 survival, 1 creative, 2 adventure and 3
							// spectator. The teleport branch reverses this mapping, so the two
							// must stay in step.
							int gm = 0;
							
							if(p.getGameMode() == GameMode.SURVIVAL){
								gm = 0;
							}else if(p.getGameMode() == GameMode.CREATIVE){
								gm = 1;
							}else if(p.getGameMode() == GameMode.ADVENTURE){
								gm = 2;
							}else if(p.getGameMode() == GameMode.SPECTATOR){
								gm = 3;
							}
							
							// Names are lower-cased, so "Base" and "base" both write
							// Homes.<uuid>.base.
							SpawnFile.setFullLocation("Homes." + p.getUniqueId().toString() + "." + args[1].toLowerCase() + ".loc", p.getLocation());
							SpawnFile.setInt("Homes." + p.getUniqueId().toString() + "." + args[1].toLowerCase() + ".gm", gm);
							p.sendMessage(ChatColor.GREEN + "Your hame was saved!");
							return true;
						}
					}else{
						p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
						return true;
					}
				}else if(args.length == 2 && args[0].equalsIgnoreCase("del")){
					if(p.hasPermission("MoreCommands.home.delete")){
						if(!args[1].equalsIgnoreCase("list") || !args[1].equalsIgnoreCase("help") ){
							// Checks and deletes the whole home section, which removes both .loc
							// and .gm.
							if(SpawnFile.isSet("Homes." + p.getUniqueId().toString() + "." + args[1].toLowerCase()) ){
								SpawnFile.del("Homes." + p.getUniqueId().toString() + "." + args[1].toLowerCase());
								
								p.sendMessage(ChatColor.GREEN + "This Home does not longer exist!");
								return true;
							}else{
								p.sendMessage(ChatColor.RED + "This Home doesn't exist!");
								return true;
							}
						}
					}else{
						p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
						return true;
					}
				}else if(args.length == 1 && args[0].equalsIgnoreCase("list")){
					if(p.hasPermission("MoreCommands.home.list")){
						// The direct child keys of the player's section are the home names.
						Object[] list = SpawnFile.getList("Homes." + p.getUniqueId().toString());
						if(list != null && list.length > 0){
							String listInAString = (String) list[0];
							
							p.sendMessage(String.valueOf(list.length));
							// Joins the names with ", ". For example, keys base and mine give
							// "base, mine".
							for(int number = 1; number < list.length; number++){
								listInAString += ", ";
								listInAString += list[number];
								
							}
							p.sendMessage(ChatColor.GREEN + "All your Homes: " + listInAString);
							return true;
						}else{
							p.sendMessage(ChatColor.RED + "You don't have any homes!");
							return true;
						}
					}else{
						p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
						return true;
					}
				}else if(args.length == 3 && args[0].equalsIgnoreCase("rename")){
					if(p.hasPermission("MoreCommands.home.rename")){
						// Both values are read before the old section is deleted, because del
						// removes them from disk.
						Location loc = SpawnFile.getFullLocation("Homes." + p.getUniqueId().toString() + "." + args[1].toLowerCase() + ".loc");
						// A missing .gm reads as 0, so the renamed home is then stored with
						// survival.
						int gamemode = SpawnFile.getInt("Homes." + p.getUniqueId().toString() + "." + args[1].toLowerCase() + ".gm");
						if(loc != null){
							// If the new name equals the old one, the section is deleted and then
							// rewritten with the same values, so the home survives.
							SpawnFile.del("Homes." + p.getUniqueId().toString() + "." + args[1].toLowerCase());
							
							SpawnFile.setFullLocation("Homes." + p.getUniqueId().toString() + "." + args[2].toLowerCase() + ".loc", loc);
							SpawnFile.setInt("Homes." + p.getUniqueId().toString() + "." + args[2].toLowerCase() + ".gm", gamemode);
							
							p.sendMessage(ChatColor.GREEN + "The Name of this home was changed!");
							return true;
						}else{
							p.sendMessage(ChatColor.GREEN + "This Home does not exist!");
							return true;
						}
					}else{
						p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
						return true;
					}
				}else if(args.length == 1 && args[0].equalsIgnoreCase("help")){
					if(p.hasPermission("MoreCommands.home.help")){
						p.sendMessage(ChatColor.GREEN + "Usage: /home set <Name>");
						p.sendMessage(ChatColor.GREEN + "Usage: /spawn <Name>");
						p.sendMessage(ChatColor.GREEN + "Usage: /home del <Name>");
						p.sendMessage(ChatColor.GREEN + "Usage: /home list");
						p.sendMessage(ChatColor.GREEN + "Usage: /home help");
						p.sendMessage(ChatColor.GREEN + "Usage: /home rename <Old name> <New name>");
						p.sendMessage(ChatColor.GREEN + "Usage: /home options <Name> <options> <value>");
						return true;
					}else{
						p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
						return true;
					}
				}else if(args.length == 1 ){
					if(p.hasPermission("MoreCommands.home.tp")){
						Location loc = SpawnFile.getFullLocation("Homes." + p.getUniqueId().toString() + "." + args[0].toLowerCase() + ".loc");
						if(loc != null){
							
							// When fall damage is off in the config, velocity and fall distance
							// are reset before teleporting, so a fall already in progress does no
							// damage on arrival.
							if(!this.plugin.getConfig().getBoolean("Commands.home.falldamage")){
								p.setVelocity(new Vector(0, 0, 0));
								p.setFallDistance(0);
							}
							
							p.teleport(loc);
							
							// Each comparison reloads spawns.yml. A stored number outside 0 to 3
							// leaves the game mode unchanged and sends no game mode message.
							if(SpawnFile.getInt("Homes." + p.getUniqueId().toString() + "." + args[0].toLowerCase() + ".gm") == 0){
								p.setGameMode(GameMode.SURVIVAL);
								p.sendMessage(ChatColor.GREEN + "Your gamemode set to survival!");
							}else if(SpawnFile.getInt("Homes." + p.getUniqueId().toString() + "." + args[0].toLowerCase() + ".gm") == 1){
								p.setGameMode(GameMode.CREATIVE);
								p.sendMessage(ChatColor.GREEN + "Your gamemode set to creative!");
							}else if(SpawnFile.getInt("Homes." + p.getUniqueId().toString() + "." + args[0].toLowerCase() + ".gm") == 2){
								p.setGameMode(GameMode.ADVENTURE);
								p.sendMessage(ChatColor.GREEN + "Your gamemode set to adventure!");
							}else if(SpawnFile.getInt("Homes." + p.getUniqueId().toString() + "." + args[0].toLowerCase() + ".gm") == 3){
								p.setGameMode(GameMode.SPECTATOR);
								p.sendMessage(ChatColor.GREEN + "Your gamemode set to spectator!");
							}
							
							p.sendMessage(ChatColor.GREEN + "You were teleported...");
							return true;
						}else{
							p.sendMessage(ChatColor.RED + "You don't have homes. Use:" + ChatColor.AQUA + " /spawn set <Name>" + ChatColor.RED + " to set a spawn");
							return true;
						}
					}else{
						p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
						return true;
					}
				}else if(args.length > 2 && args.length < 5){
					if(p.hasPermission("MoreCommands.home.options")){
						if(args[0].equalsIgnoreCase("options")){
							// contains tests the home's section, so a home with only a .gm key
							// still passes.
							if(SpawnFile.contains("Homes." + p.getUniqueId().toString() + "." + args[1].toLowerCase())){
								if(args[2].equalsIgnoreCase("gamemode")){
									try{
										try{
											// Any integer is stored here; only 0 to 3 have an
											// effect when teleporting.
											SpawnFile.setInt("Homes." + p.getUniqueId().toString() + "." + args[1].toLowerCase() + ".gm", Integer.parseInt(args[3]));
											p.sendMessage(ChatColor.GREEN + "Your gamemode of this spawn was set! " + ChatColor.AQUA + args[1] + ChatColor.GREEN + " wurde erfolgreich gesetzt!");
										}catch (NumberFormatException e) {
											p.sendMessage(ChatColor.RED + args[3] + " fowlling numbers are allowed! 0, 1, 2, 3");
										}
									}catch (ArrayIndexOutOfBoundsException e) {
										p.sendMessage(ChatColor.RED + "Usage: /Home options <Name> <options> <value>");
									}
									return true;
								}else{
									p.sendMessage(ChatColor.RED + "All Options: gamemode!");
									return true;
								}
							}else{
								p.sendMessage(ChatColor.RED + "This home does not exist!");
								return true;
							}
						}
					}else{
						p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
						return true;
					}
				}else if(args.length == 0){
					if(p.hasPermission("MoreCommands.home.inventory")){
						
						HomeInventory.invMain(p);
						
						return true;
					}else{
						p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
						return true;
					}
				}
				// Unmatched forms, such as "/home foo bar" or "/home options" used with a
				// different first word, end here with true and no message.
				return true;
				
			}else{
				p.sendMessage(ChatColor.RED + "Usage: /home set <Name>");
				p.sendMessage(ChatColor.RED + "Usage: /spawn <Name>");
				p.sendMessage(ChatColor.RED + "Usage: /home del <Name>");
				p.sendMessage(ChatColor.RED + "Usage: /home list");
				p.sendMessage(ChatColor.RED + "Usage: /home help");
				p.sendMessage(ChatColor.RED + "Usage: /home rename <Old name> <New name>");
				p.sendMessage(ChatColor.RED + "Usage: /home options <Name> <options> <value>");
				return true;
			}
		}
		return false;
	}
	
	
}
