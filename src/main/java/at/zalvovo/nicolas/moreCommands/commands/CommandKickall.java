/*
 * Kicks every online player when the kickall command is given with no arguments. A player sender
 * needs the MoreCommands.kickall permission. That sender is skipped unless the config flag
 * Commands.kickall.kickCommandExecuter is true, in which case they get their own kick message. A
 * console or other non-player sender kicks everyone with no permission check. The stored plugin
 * instance is used only to read that flag.
 */
package at.zalvovo.nicolas.moreCommands.commands;

import at.zalvovo.nicolas.moreCommands.MoreCommandsMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandKickall implements CommandExecutor {
	
	private MoreCommandsMain plugin;
	
	public CommandKickall (MoreCommandsMain instance){
		this.plugin = instance;
	}


	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = null;	
		
        if(sender instanceof Player){
		    p = (Player) sender;
		    if(cmd.getName().equalsIgnoreCase("kickall")){
	            if(args.length == 0){
                	if(p.hasPermission("MoreCommands.kickall")){
        		        for(Player playerToKick:Bukkit.getOnlinePlayers()){
        		        	// UUIDs compare equal (compareTo gives 0) only for the sender, so
        		        	// every other player takes the first branch.
        		        	if(!(playerToKick.getUniqueId().compareTo(p.getUniqueId()) == 0)){
        		        		playerToKick.kickPlayer(ChatColor.DARK_RED + "All players were kicked!");
        		        	}else{
        		        		if(plugin.getConfig().getBoolean("Commands.kickall.kickCommandExecuter")){
        		        			playerToKick.kickPlayer(ChatColor.DARK_RED + "You were kicked!");
        		        		}
        		        	}
        		        }
        		        p.sendMessage(ChatColor.GREEN + "All players were kicked!");
	            	}else{
	            	    p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
	            	}
	            }else{
					 p.sendMessage(ChatColor.GREEN + "Usage: /kickall");
				}
			    return true;
		    }
		}else{
			if(cmd.getName().equalsIgnoreCase("kickall")){
	            if(args.length == 0){
	            	for(Player playerToKick:Bukkit.getOnlinePlayers()){ 
	            		playerToKick.kickPlayer(ChatColor.DARK_RED + "All player were kicked");
	            	}
	            	sender.sendMessage(ChatColor.GREEN + "All player kicked!");
				}else{
				    sender.sendMessage(ChatColor.GREEN + "Usage: /kickall");
				}
			    return true;
			}
		}
		
		// Reached only when the command name is not kickall; false lets Bukkit show the usage
		// text.
		return false;
	}
}
