/*
 * On join, if HookManager reports a hook, the player is moved to the location stored under
 * "Spawns.<group>" for their group. Velocity and fall distance are reset before the teleport. With
 * no hook or no stored location, nothing happens.
 */
package at.zalvovo.nicolas.moreCommands.event;

import at.zalvovo.nicolas.moreCommands.HookManager;
import at.zalvovo.nicolas.moreCommands.SpawnFile;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.util.Vector;

public class EventOnPlayerJoin implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent e) {
		if(HookManager.hooked){
			Location loc = SpawnFile.getFullLocation("Spawns." + HookManager.getGroupFromUuid(e.getPlayer().getUniqueId()));
			if (loc != null) {
				e.getPlayer().setVelocity(new Vector(0, 0, 0));
				e.getPlayer().setFallDistance(0);
				e.getPlayer().teleport(loc);
			}
		}
		
	}
}
