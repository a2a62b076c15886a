/*
 * Handles the spawn command for players only, storing one location per group in SpawnFile under
 * Spawns.<group> keys. The argument count and first word choose a branch: set and repos save the
 * caller's current location, del removes a key, and list and help print text. One other word
 * teleports to that named spawn, and no words teleports to the spawn of the caller's group as
 * HookManager reports it from their UUID. Each branch checks its own MoreCommands.spawn.*
 * permission, and the plugin instance is kept to read the Commands.spawn.falldamage flag before
 * teleports.
 */
package at.zalvovo.nicolas.moreCommands.commands;

import at.zalvovo.nicolas.moreCommands.HookManager;
import at.zalvovo.nicolas.moreCommands.MoreCommandsMain;
import at.zalvovo.nicolas.moreCommands.SpawnFile;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class CommandSpawn implements CommandExecutor {
	
	private MoreCommandsMain plugin;
	
	public CommandSpawn (MoreCommandsMain instance){
		this.plugin = instance;
	}


	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = null;	
		
		if(sender instanceof Player){
			p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("spawn")){
				// Three or more arguments match no subcommand, so the usage list is printed;
				// testing this first leaves only zero to two arguments for the later branches.
				if(args.length >= 3){
				     p.sendMessage(ChatColor.GREEN + "Usage: /spawn set <group>");
                     p.sendMessage(ChatColor.GREEN + "Usage: /spawn del <group>");
                     p.sendMessage(ChatColor.GREEN + "Usage: /spawn list");
                     p.sendMessage(ChatColor.GREEN + "Usage: /spawn [group]");
                     p.sendMessage(ChatColor.GREEN + "Usage: /spawn repos <Name>");
                     return true;
				}else if(args.length == 2 && args[0].equalsIgnoreCase("set")){
				     if(p.hasPermission("MoreCommands.spawn.create")){
					     // The names list and help are refused because their one-argument branches
					     // run before the teleport branch, which would make such spawns
					     // unreachable by /spawn <group>.
					     if(!(args[1].equalsIgnoreCase("list") || args[1].equalsIgnoreCase("help"))){
						       SpawnFile.setFullLocation("Spawns." + args[1], p.getLocation());
							   p.sendMessage(ChatColor.GREEN + "The Spawn for group " + args[1] + " created!");
					     }else{
						       p.sendMessage(ChatColor.RED + "The spawn-group-names 'list' and 'help' are not allowed to use!");	 
					     }
					     return true;
				     }else{
					     p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
					     return true;
				     }
				}else if(args.length == 2 && args[0].equalsIgnoreCase("del")){
				     if(p.hasPermission("MoreCommands.spawn.delete")){
				    	// A missing group gets an error message and nothing is removed.
				    	if(SpawnFile.isSet("Spawns." + args[1])){
			    		     SpawnFile.del("Spawns." + args[1]);
			    	         p.sendMessage(ChatColor.GREEN + "This Spawns successfully deleted!");
				        }else{
				    	     p.sendMessage(ChatColor.RED + "This spawn doesn't exist!");
				        }
				    	return true;
				     }else{
					     p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
					     return true;
				     }
				}else if(args.length == 1 && args[0].equalsIgnoreCase("list")){
					int number;
					if(p.hasPermission("MoreCommands.spawn.list")){
						// A null or empty result means there are no spawns.
						Object groups[] = SpawnFile.getList("Spawns");
						if(groups != null && groups.length > 0){
                			// With stored spawns admin and default the player gets the count 2 and
                			// then All Spawns: admin, default; the first entry is cast to String
                			// to seed the text and each later one is appended after a comma.
                			String listInAString = (String) groups[0];
                			p.sendMessage(String.valueOf(groups.length));
						    for(number = 1;number < groups.length;number++){
                				listInAString += ", ";
                				listInAString += groups[number];
						    }
	                        p.sendMessage(ChatColor.GREEN + "All Spawns: " + listInAString);
						}else{
						     p.sendMessage(ChatColor.RED + "There are no spawns");
						}
						return true;
					}else{
						p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
						return true;
					}
			 	}else if(args.length == 1 && args[0].equalsIgnoreCase("help")){
					if(p.hasPermission("MoreCommands.spawn.help")){
                         p.sendMessage(ChatColor.GREEN + "Usage: /spawn set <group>");
                         p.sendMessage(ChatColor.GREEN + "Usage: /spawn del <group>");
                         p.sendMessage(ChatColor.GREEN + "Usage: /spawn list");
                         p.sendMessage(ChatColor.GREEN + "Usage: /spawn [group]");
                         p.sendMessage(ChatColor.GREEN + "Usage: /spawn repos <Name>");
					}else{
						p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
					}
					return true;
				}else if (args.length == 2 && args[0].equalsIgnoreCase("repos")){
					if(p.hasPermission("MoreCommands.spawn.repos")){
						// repos only moves a spawn that already exists; creating a new one goes
						// through set.
						if(SpawnFile.contains("Spawns." + args[1])){
							SpawnFile.setFullLocation("Spawns." + args[1], p.getLocation());
				            p.sendMessage(ChatColor.GREEN + "The spawn position of group " + args[1] + " updated!");
						}else{
							p.sendMessage(ChatColor.GREEN + "This spawn doesn't exist!");
						}
						return true;
					}else{
						p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
						return true;
					}
				}else if(args.length == 1){
					 if(p.hasPermission("MoreCommands.spawn.tpOthers")){
						 Location loc = SpawnFile.getFullLocation("Spawns." + args[0]);
							if(loc != null){
							    // With falldamage false, velocity and fall distance are cleared so
							    // momentum and a fall already under way cannot hurt the player
							    // after arrival; with it true, both carry over.
							    if(!(plugin.getConfig().getBoolean("Commands.spawn.falldamage"))){
							        p.setVelocity(new Vector(0, 0, 0));
								    p.setFallDistance(0);
								}
							    p.teleport(loc);
							    p.sendMessage(ChatColor.GREEN + "You are on the spawn of goup: " + args[0]);
							}else{
								p.sendMessage(ChatColor.RED + "This spawn doesn't exist!");
							}
							return true;
					 }else{
					     p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
					     return true;
					 }
				}else if(args.length == 0){
					if(p.hasPermission("MoreCommands.spawn.tp")){
                        // A player whose group is default is sent to Spawns.default; a missing
                        // entry gives the no-spawn message.
                        Location loc = SpawnFile.getFullLocation("Spawns." + HookManager.getGroupFromUuid(p.getUniqueId()));
                        if(loc != null){
                        	if(!(plugin.getConfig().getBoolean("Commands.spawn.falldamage"))){
                                p.setVelocity(new Vector(0, 0, 0));
                        	    p.setFallDistance(0);
						    }
                            p.teleport(loc);
                            p.sendMessage(ChatColor.GREEN + "You are on your spawn");
                        }else{
					        p.sendMessage(ChatColor.RED + "There is no spawn for you!");
				        }
					    	return true;
				    }else{
						p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
						return true;
				    }
			    }
			}
		}else{
			sender.sendMessage(ChatColor.RED + "This command is only for players...");
			return true;
		}
		// Reached when the command name is not spawn or when two arguments begin with an unknown
		// word, such as /spawn foo bar; false lets Bukkit show the usage text.
		return false;
	}
}
