/*
 * Answers /uuid by printing a player's UUID, with different lookups for players and the console.
 * For a player sender holding MoreCommands.uuid, UUIDFetcher.getUUIDOf is tried first, and any
 * exception from it switches to the UUID from the Player object or from PlayerManager. In the
 * one-argument replies a fallback value is shown in gold instead of yellow. The console never
 * calls UUIDFetcher and tries PlayerManager.getPlayer, then getOfflinePlayer.
 */
package at.zalvovo.nicolas.moreCommands.commands;

import at.zalvovo.nicolas.moreCommands.PlayerManager;
import at.zalvovo.nicolas.moreCommands.UUIDFetcher;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandUUID implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player p = null;
		
		if (sender instanceof Player) {
			
			p = (Player) sender;
			
		}
		
		// The sender type is tested before the command name, so each branch repeats the name test.
		if (p != null) {
			
			if (cmd.getName().equalsIgnoreCase("UUID")) {
				
				if (p.hasPermission("MoreCommands.uuid")) {
					
					if (args.length == 0) {
						
						// getUUIDOf runs while the string is built, before sendMessage, so a
						// throwing lookup sends nothing and the catch sends the only reply.
						try {

							p.sendMessage(ChatColor.GREEN + "Your UUID is: "
									+ ChatColor.YELLOW
									+ UUIDFetcher.getUUIDOf(p.getName()));

						} catch (Exception e) {

							p.sendMessage(ChatColor.GREEN + "Your UUID is: "
									+ ChatColor.YELLOW + p.getUniqueId());

						}
						
					} else if (args.length == 1) {
						
						// A non-null result lets both the name and the fallback UUID come from
						// PlayerManager; each call repeats the lookup.
						if (PlayerManager.getPlayer(args[0]) != null) {
							
							try {

								p.sendMessage(ChatColor.GREEN
										+ "The UUID of "
										+ ChatColor.AQUA
										+ PlayerManager.getPlayer(args[0])
												.getName()
										+ ChatColor.GREEN
										+ " is: "
										+ ChatColor.YELLOW
										+ UUIDFetcher.getUUIDOf(args[0])
										+ ChatColor.GREEN + "!");

							} catch (Exception e) {

								p.sendMessage(ChatColor.GREEN
										+ "The UUID of "
										+ ChatColor.AQUA
										+ PlayerManager.getPlayer(args[0])
												.getName()
										+ ChatColor.GREEN
										+ " is: "
										+ ChatColor.GOLD
										+ PlayerManager.getPlayer(args[0])
												.getUniqueId() + ChatColor.GREEN
										+ "!");

							}
							
							return true;
							
						} else {
							
							// The remote lookup uses the name exactly as typed, and its failure
							// leads to the getOfflinePlayer check.
							try {

								p.sendMessage(ChatColor.GREEN
										+ "The UUID of " + ChatColor.AQUA
										+ args[0] + ChatColor.GREEN
										+ " is: " + ChatColor.YELLOW
										+ UUIDFetcher.getUUIDOf(args[0])
										+ ChatColor.GREEN + "!");
								return true;

							} catch (Exception e) {
								
								if (PlayerManager.getOfflinePlayer(args[0]) != null) {

									p.sendMessage(ChatColor.GREEN
											+ "The UUID of "
											+ ChatColor.AQUA
											+ args[0]
											+ ChatColor.GREEN
											+ " is: "
											+ ChatColor.GOLD
											+ PlayerManager
													.getOfflinePlayer(args[0])
													.getUniqueId()
											+ ChatColor.GREEN + "!");
								} else {
								
									p.sendMessage(ChatColor.RED
											+ "This player doesn't exists!");
								
								}
								
								return true;
								
							}
							
						}
						
					}
					
				} else {
					
					p.sendMessage(ChatColor.RED + "You don't have the permission to use this command!");
					
				}
				
				// Also reached with two or more arguments, which send no message, and after the
				// zero-argument reply.
				return true;
				
			}
			
		} else {
			
			if (cmd.getName().equalsIgnoreCase("UUID")) {
				
				// The console must give exactly one name; anything else gets the console usage
				// line.
				if (args.length == 1) {
					
					if (PlayerManager.getPlayer(args[0]) != null) {
						sender.sendMessage(ChatColor.GREEN
								+ "The UUID of "
								+ ChatColor.AQUA
								+ PlayerManager.getPlayer(args[0])
										.getName()
								+ ChatColor.GREEN
								+ " is: "
								+ ChatColor.YELLOW
								+ PlayerManager.getPlayer(args[0])
										.getUniqueId()
								+ ChatColor.GREEN + "!");
					} else if (PlayerManager.getOfflinePlayer(args[0]) != null) {
						
						sender.sendMessage(ChatColor.GREEN
								+ "The UUID of "
								+ ChatColor.AQUA
								+ PlayerManager.getOfflinePlayer(args[0])
										.getName()
								+ ChatColor.GREEN
								+ " is: "
								+ ChatColor.YELLOW
								+ PlayerManager.getOfflinePlayer(args[0])
										.getUniqueId()
								+ ChatColor.GREEN + "!");
						
					} else {
						
						sender.sendMessage(ChatColor.RED + "This player does not exists!");
						
					}
					
				} else {
					
					sender.sendMessage(ChatColor.RED + "Usage for Console: /uuid <Player Name>");
					
				}
				
				return true;
				
			}
			
		}
		
		return false;
	}

}
