/*
 * Turns a newly written sign into a warp sign. This needs the first line to be exactly [Warp], the
 * writer to hold MoreCommands.warp.createSign, only the second line to be filled, and that warp to
 * exist. A missing warp only produces a message.
 */
package at.zalvovo.nicolas.moreCommands.event;

import at.zalvovo.nicolas.moreCommands.SpawnFile;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class EventPlayerWriteSign implements Listener{

	
	@EventHandler
	public void OnSignChange(SignChangeEvent e){
		if(e.getLine(0).equals("[Warp]")){
			if(e.getPlayer().hasPermission("MoreCommands.warp.createSign")){
				if(!e.getLine(1).equals("") && e.getLine(2).equals("") && e.getLine(3).equals("")){
					// The warp is looked up by its colour-stripped, lower-cased name, as /warp stores it.
					if(SpawnFile.isSet("Warps." + ChatColor.stripColor(e.getLine(1)).toLowerCase())){
						// Cancelling stops the typed lines from being applied, so the header and
						// warp name are written through the block state and update instead.
						e.setCancelled(true);
						
						Sign sign = (Sign) e.getBlock().getState();
						sign.setLine(0, ChatColor.BLACK + "[" + ChatColor.DARK_BLUE + "Warp" + ChatColor.BLACK + "]");
						sign.setLine(1, e.getLine(1));
						sign.update();
						
						e.getPlayer().sendMessage(ChatColor.GREEN + "You just created a warp sign!");
					}else{
						e.getPlayer().sendMessage(ChatColor.RED + "This warp doesn't exist!");
					}
				}
				
			}
		}
	}
	
	
}
