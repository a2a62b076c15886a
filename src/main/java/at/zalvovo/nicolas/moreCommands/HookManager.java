/*
 * Finds the first folder under plugins that holds a permissions.yml and reads a player's group
 * from that file. loadFile must run first; until it finds a file, getGroupFromUuid returns null.
 */
package at.zalvovo.nicolas.moreCommands;

import java.io.File;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

public class HookManager {
	
	private static File permFile = null;
	
	public static boolean hooked = false;
	
	public static void loadFile(){
		File plugins = new File("plugins");
		// The loop stops at the first folder that has the file, so only one permissions file is
		// ever used.
		for (String folder : plugins.list()) {
			if(new File("plugins" + File.separator + folder).isDirectory()){
				if(new File("plugins" + File.separator + folder + File.separator + "permissions.yml").exists()){
					permFile = new File("plugins" + File.separator + folder + File.separator + "permissions.yml");
					hooked = true;
					System.out.println("[MoreCommands] Hooked into: " + folder );
					break;
				}
			}
		}
	}
	
	public static String getGroupFromUuid(UUID UuidFromPlayer){
		if(permFile != null){
			YamlConfiguration conf = YamlConfiguration.loadConfiguration(permFile);
			if(conf.contains("users." + UuidFromPlayer + ".group")){
				// Only the first entry of the list stored under the user's group key is returned.
				return (String) conf.getList("users." + UuidFromPlayer.toString() + ".group").get(0);
			}
			// A user with no group entry counts as default.
			return "default";
		}
		return null;
	}
}
