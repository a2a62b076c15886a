package at.zalvovo.nicolas.moreCommands;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * Looks players up by name in the server's own records.
 */
public class PlayerManager {
	
	/**
	 * Returns the online player of that name, or null.
	 */
	public static Player getPlayer(String name){
		return Bukkit.getPlayerExact(name);
	}
	
	/**
	 * Returns the server's record of a player of that name who has played here before, or null.
	 */
	public static OfflinePlayer getOfflinePlayer(String name){
		for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
			if(player.getName().equalsIgnoreCase(name)){
				return player;
			}
		}
		return null;
	}
}
