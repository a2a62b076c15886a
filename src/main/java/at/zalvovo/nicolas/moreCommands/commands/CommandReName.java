/*
 * Sets the display name of the item a player holds from the command arguments, joined with single
 * spaces after translating & colour codes in each word. Console senders get false, and an empty
 * hand gets an error message.
 */
package at.zalvovo.nicolas.moreCommands.commands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandReName implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = null;	
		
        if(sender instanceof Player){
		    p = (Player) sender;
        }
		if(p != null){
		    if(cmd.getName().equalsIgnoreCase("rename")){
	            // Requiring at least one argument keeps args[0] in range for the name built below.
	            if(args.length >= 1){
            	     if(p.hasPermission("MoreCommands.rename")){
            	    	 int number;
            	    	 String itemName = null;
            	    	 // For /rename &cFire Sword the name becomes the red colour code followed
            	    	 // by Fire, a space and Sword; the first word seeds the string and each
            	    	 // later one is added after a space.
            	    	 itemName = ChatColor.translateAlternateColorCodes('&', args[0]);
            	    	 for(number = 1;number < args.length;number++){
            	    		 itemName += " ";
            	    		 itemName += ChatColor.translateAlternateColorCodes('&', args[number]);
            	    	 }
	            	     ItemStack item = p.getItemInHand();
	            	     // an empty hand is reported as an AIR stack, which has no meta
	            	     if(item != null && item.getType() != Material.AIR){
	                         ItemMeta meta = item.getItemMeta();
	                         meta.setDisplayName(itemName);
	                         item.setItemMeta(meta);
	            		     p.setItemInHand(item);
	            		     p.sendMessage("The name was changed!");
	            	     }else{
	            	    	 p.sendMessage(ChatColor.RED + "You don't have an item in your hand!");
	            	     }
	            	 }else{
	                	 p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
	                 }
	            }else{
	            	p.sendMessage(ChatColor.RED + "Usage: /rename <Name>");
	            }
			    return true;
	        }
		}else{
			return false;
		}
		
	    // Reached when the command name is not rename.
	    return false;
	}
}
