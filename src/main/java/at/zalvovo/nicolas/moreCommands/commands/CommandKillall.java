/*
 * Kills every online player by setting their health to zero when killall is given with no
 * arguments. A player sender needs MoreCommands.killall and is spared unless the config flag
 * Commands.killall.killCommandExecuter is true. A non-player sender kills everyone with no
 * permission check. The plugin instance is kept only to read that flag.
 */
package at.zalvovo.nicolas.moreCommands.commands;

import at.zalvovo.nicolas.moreCommands.MoreCommandsMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandKillall implements CommandExecutor {
	
	private MoreCommandsMain plugin;
	
	public CommandKillall (MoreCommandsMain instance){
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = null;	
		
        if(sender instanceof Player){
		    p = (Player) sender;
		    if(cmd.getName().equalsIgnoreCase("killall")){
	            if(args.length == 0){
                	if(p.hasPermission("MoreCommands.killall")){
        		        for(Player playerToKill:Bukkit.getOnlinePlayers()){
        		        	// A UUID compareTo result of 0 marks the sender, whose fate depends on
        		        	// the config flag.
        		        	if(!(playerToKill.getUniqueId().compareTo(p.getUniqueId()) == 0)){
        		        		playerToKill.setHealth(0);
        		        	}else{
        		        		if(plugin.getConfig().getBoolean("Commands.killall.killCommandExecuter")){
        		        		    playerToKill.setHealth(0);
        		        		}
        		        	}
        		        }
        		        p.sendMessage(ChatColor.GREEN + "All player killed!");
	            	}else{
	            		p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
	            	}
	            }else{
					 p.sendMessage(ChatColor.GREEN + "Usage: /killall");
				}
			    return true;
		    }
		}else{
			if(cmd.getName().equalsIgnoreCase("killall")){
	            if(args.length == 0){
	            	for(Player playerToKill:Bukkit.getOnlinePlayers()){ 
	            		playerToKill.setHealth(0);
	            	}
	            	sender.sendMessage(ChatColor.GREEN + "All player killed!");
				}else{
					sender.sendMessage(ChatColor.GREEN + "Usage: /killall");
				}
			    return true;
			}
		}
		
		// False only when the command name is not killall, letting Bukkit show the usage text.
		return false;
	}
}
