/*
 * Handles /hat, for players only. With no arguments it swaps the held item with the helmet. With
 * an item name it places one new item of that material on the head, and a second numeric argument
 * also sets that item's durability. Three or more arguments print the help text and return false.
 */
package at.zalvovo.nicolas.moreCommands.commands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CommandHat implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player p = null;
		
		if(sender instanceof Player){
			p = (Player) sender;
		}
		
		if(cmd.getName().equalsIgnoreCase("hat")){
			if(p != null){
				// Accepts zero, one or two arguments; any other count falls through to the help
				// text.
				if((args.length > 0 && args.length < 3) || (args.length == 0)){
					if(args.length == 1){
						if(p.hasPermission("MoreCommands.hat")){
							// getMaterial expects the enum constant name, so "diamond_block"
							// becomes DIAMOND_BLOCK. Unknown names return null.
							Material mat = Material.getMaterial(args[0].toUpperCase());
							if(mat != null){
								ItemStack itemOnHead = new ItemStack(mat);
								if(itemOnHead != null){
									PlayerInventory inv = p.getInventory();
									inv.setHelmet(itemOnHead);
									p.sendMessage(ChatColor.GREEN + "!");
									return true;
								}
								return false;
							}else{
								p.sendMessage(ChatColor.RED + "This item does not exist!");
								return true;
							}
						}else{
							p.sendMessage(ChatColor.RED + "You don't have enough permissons!");
							return true;
						}
					}else if(args.length == 2){
						try {
							if(p.hasPermission("MoreCommands.hat")){
								Material mat = Material.getMaterial(args[0].toUpperCase());
								if(mat != null){
									ItemStack itemOnHead = new ItemStack(mat);
									if(itemOnHead != null){
										// parseShort throws NumberFormatException for text that is
										// not a number or for values outside -32768 to 32767; the
										// catch below handles it.
										itemOnHead.setDurability(Short.parseShort(args[1]));
										PlayerInventory inv = p.getInventory();
										inv.setHelmet(itemOnHead);
										p.sendMessage(ChatColor.GREEN + "You've got a hat!");
										return true;
									}
									return false;
								}else{
									p.sendMessage(ChatColor.RED + "This item does not exist!");
									return true;
								}
							}else{
								p.sendMessage(ChatColor.RED + "You don't have enough permissons!");
								return true;
							}
						} catch (NumberFormatException e) {
							p.sendMessage(ChatColor.RED + "The second argument must be a number!");
							// Returning false also makes Bukkit print the command's usage.
							return false;
						}
					}else{
						p.sendMessage(ChatColor.GREEN + "You've got an hat!");
						PlayerInventory inv = p.getInventory();
						// Both slots are read before either one is changed, so the swap works on
						// the original items.
						ItemStack inHand = p.getItemInHand();
						ItemStack onHead = inv.getHelmet();
						
						if(onHead != null){
							p.setItemInHand(onHead);
							p.sendMessage(ChatColor.GREEN + "Your hat is now the item in your hand!");
						}else{
							// With an empty helmet slot the hand is cleared, so the held item
							// simply moves to the head.
							p.setItemInHand(null);
						}
						
						inv.setHelmet(inHand);
						return true;
					}
				}else{
					p.sendMessage(ChatColor.GREEN + "Help:");
					p.sendMessage(ChatColor.GREEN + "/hat <Item>: Put a hat on your head!");
					p.sendMessage(ChatColor.GREEN + "/hat <Item> <Damage>: Put a hat with a speficly duration on your head!");
					p.sendMessage(ChatColor.GREEN + "/hat: Put the Item in your hand on your head!");
				}
			}else{
				// Console senders get this message, and then false is returned.
				sender.sendMessage(ChatColor.RED + "This command is only for players!");
			}
		}
		return false;
	}
	
	
}
