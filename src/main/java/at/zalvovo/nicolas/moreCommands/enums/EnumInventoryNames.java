/*
 * Holds titles for the home menus. getString gives the coloured title, while toString gives only
 * the constant name.
 */
package at.zalvovo.nicolas.moreCommands.enums;

import org.bukkit.ChatColor;

public enum EnumInventoryNames {
	
	TELEPORT(ChatColor.YELLOW + "Teleporter: /home"),
	OPTIONS(ChatColor.YELLOW + "OptionsSpawnChoose: /home"),
	DELETE(ChatColor.YELLOW + "Remove: /home");
	
	private final String name; 
	
	private EnumInventoryNames(String name){
		this.name = name;
	}
	
	

	public String getString(){
		return this.name;
	}
}
