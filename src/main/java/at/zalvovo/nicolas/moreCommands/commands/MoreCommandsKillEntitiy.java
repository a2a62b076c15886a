/*
 * Handles the killEntity command for players holding MoreCommands.killEntity, removing entities in
 * every loaded world. With no argument it removes every entity that is not a player. With one
 * argument of primedTNT, arrow, snowball, creeper or skeleton (case ignored) it removes only that
 * class. Any other single argument prints help, two or more arguments print an error, and console
 * senders only get a message. Every branch returns true, so Bukkit never prints the command's
 * usage text.
 */
package at.zalvovo.nicolas.moreCommands.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;

public class MoreCommandsKillEntitiy implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Acts only when the command name is killEntity. Any other command routed here falls
		// through to the final true.
		if (cmd.getName().equalsIgnoreCase("killEntity")) {
			Player p = null;
			if (sender instanceof Player) {
				p = (Player) sender;
			}
			if (p != null) {
				if (p.hasPermission("MoreCommands.killEntity")) {
					if (args.length <= 1) {
						if(args.length==0){
							for (World world : Bukkit.getWorlds()) {
							    for (Entity entity : world.getEntities()) {
							                // Only players are kept, so mobs, projectiles and
							                // dropped items all go.
							                if (!(entity instanceof Player)) {
							                    entity.remove();
							                }
							            }
							}
							p.sendMessage(ChatColor.GREEN + "All Entities deleted");
							return true;
						}else if ((args.length == 1) && args[0].equalsIgnoreCase("primedTNT")) {
							for (World world : Bukkit.getWorlds()) {
							    // getEntitiesByClass limits removal to the named type, so other
							    // entities stay.
							    for (TNTPrimed entity : world.getEntitiesByClass(TNTPrimed.class)) {
							                entity.remove();
							            }
							}
							p.sendMessage(ChatColor.GREEN + "All Entities deleted");
							return true;
						}else if ((args.length == 1) && args[0].equalsIgnoreCase("arrow")) {
							for (World world : Bukkit.getWorlds()) {
							    for (Arrow entity :world.getEntitiesByClass(Arrow.class)) {
							                entity.remove();
							            }
							}
							p.sendMessage(ChatColor.GREEN + "All Entities deleted");
							return true;
						}else if ((args.length == 1) && args[0].equalsIgnoreCase("snowball")) {
							for (World world : Bukkit.getWorlds()) {
							    for (Snowball entity : world.getEntitiesByClass(Snowball.class)) {
							                entity.remove();
							            }
							}
							p.sendMessage(ChatColor.GREEN + "All Entities deleted");
							return true;
						}else if ((args.length == 1) && args[0].equalsIgnoreCase("creeper")) {
							for (World world : Bukkit.getWorlds()) {
							    for (Creeper entity : world.getEntitiesByClass(Creeper.class)) {
							                entity.remove();
							            }
							}
							p.sendMessage(ChatColor.GREEN + "All Entities deleted");
							return true;
						}else if ((args.length == 1) && args[0].equalsIgnoreCase("Skeleton")) {
							for (World world : Bukkit.getWorlds()) {
							    for (Skeleton entity : world.getEntitiesByClass(Skeleton.class)) {
							                entity.remove();
							            }
							}
							p.sendMessage(ChatColor.GREEN + "All Entities deleted");
							return true;
						}else{
							p.sendMessage(ChatColor.AQUA + "More entities will be added soon!");
							p.sendMessage(ChatColor.AQUA
									+ "This entities are now supported: PrimedTNT, Arrow, Snowball Creeper Skeleton");
							p.sendMessage(ChatColor.AQUA
									+ "Keine Entity-art angeben: All Entities will get deleted!");
							return true;
						}
					} else {
						p.sendMessage(ChatColor.RED + "Too much arguments!");
						return true;
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
					return true;
				}
			} else {
				sender.sendMessage(ChatColor.RED + "The console command will be added later...");
				return true;
			}
		}

		return true;
	}
}
