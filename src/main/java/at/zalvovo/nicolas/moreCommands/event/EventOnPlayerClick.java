package at.zalvovo.nicolas.moreCommands.event;

import at.zalvovo.nicolas.moreCommands.SpawnFile;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

/**
 * Uses the warp signs that EventPlayerWriteSign makes: a right click takes the player to the warp
 * on the second line.
 */
public class EventOnPlayerClick implements Listener {

	@EventHandler
	public void onPlayerClick(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign){
			Sign sign = (Sign) e.getClickedBlock().getState();
			if(ChatColor.stripColor(sign.getLine(0)).equals("[Warp]")){
				Player p = e.getPlayer();
				if(p.hasPermission("MoreCommands.warp.tpSign")){
					// Looked up as /warp <name> does: warps are stored lower-cased.
					Location loc = SpawnFile.getFullLocation("Warps." + ChatColor.stripColor(sign.getLine(1)).toLowerCase());
					if(loc != null){
						p.setVelocity(new Vector(0, 0, 0));
						p.setFallDistance(0);
						p.teleport(loc);
						p.sendMessage(ChatColor.GREEN + "You were teleported...");
					}else{
						p.sendMessage(ChatColor.RED + "This warp doesn't exist!");
					}
				}else{
					p.sendMessage(ChatColor.RED + "You don't have enough permissions!");
				}
			}
		}
	}
}
