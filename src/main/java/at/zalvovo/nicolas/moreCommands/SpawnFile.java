/*
 * Stores locations and integers in spawns.yml under dotted YAML paths. Every method reloads the
 * file from disk, and writers save right after setting, so the only state held is the File that
 * loadSpawns sets. loadSpawns must therefore be called before anything else. A location is kept as
 * a single semicolon-joined string: world;x;y;z;yaw;pitch.
 */
package at.zalvovo.nicolas.moreCommands;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SpawnFile {
	
	private static File spawns;
	
	public static void loadSpawns(File dataFolder){
		spawns = new File(dataFolder + File.separator + "spawns.yml");
		if(!spawns.exists()){
			try {
				// An IOException here is ignored, and the file is left missing.
				spawns.createNewFile();
			} catch (IOException e) {
			}
		}
	}
	
	public static void setFullLocation(String path, Location loc){
		FileConfiguration conf = YamlConfiguration.loadConfiguration(spawns);
		
		// Example: world "world" at 10.5, 64.0, -3.0 with yaw 90 and pitch 0 is stored as
		// "world;10.5;64.0;-3.0;90.0;0.0".
		conf.set(path, loc.getWorld().getName() + ";" + loc.getX() + ";" + loc.getY() + ";" + loc.getZ() + ";" + loc.getYaw() + ";" + loc.getPitch());
		
		try {
			conf.save(spawns);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static Location getFullLocation(String path){
		FileConfiguration conf = YamlConfiguration.loadConfiguration(spawns);
		
		if(conf.isSet(path)){
			if(conf.isString(path)){
				String[] locInStrings = conf.getString(path).split(";");
				
				// The indexes follow the order written by setFullLocation. Bukkit.getWorld returns
				// null for a world that is not loaded.
				Location loc = new Location(Bukkit.getWorld(locInStrings[0]), Double.parseDouble(locInStrings[1]), Double.parseDouble(locInStrings[2]), Double.parseDouble(locInStrings[3]));
				loc.setYaw(Float.parseFloat(locInStrings[4]));
				loc.setPitch(Float.parseFloat(locInStrings[5]));
				return loc;
			}
		}
		return null;
	}
	
	public static boolean del(String path){
		FileConfiguration conf = YamlConfiguration.loadConfiguration(spawns);
		
		if(conf.isSet(path)){
			
			// Setting null removes the key together with everything nested under it.
			conf.set(path, null);
			
			try {
				conf.save(spawns);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			return true;
		}
		
		return false;
	}
	
	public static boolean isSet(String path){
		FileConfiguration conf = YamlConfiguration.loadConfiguration(spawns);
		
		if(conf.isSet(path)){
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the names of the direct child keys under path. getConfigurationSection returns null
	 * when path is absent, and the caught NullPointerException turns that into a null result.
	 */
	public static Object[] getList(String path){
		FileConfiguration conf = YamlConfiguration.loadConfiguration(spawns);
		
		try {
			return conf.getConfigurationSection(path).getKeys(false).toArray();
		} catch (NullPointerException e) {
			return null;
		}
	}
	
	public static void setInt(String path, int value){
		FileConfiguration conf = YamlConfiguration.loadConfiguration(spawns);
		conf.set(path, value);
		try {
			conf.save(spawns);
		} catch (IOException e) {
		}
	}
	
	public static int getInt(String path){
		FileConfiguration conf = YamlConfiguration.loadConfiguration(spawns);
		if(conf.isSet(path)){
			// A missing key returns 0, which looks the same as a stored 0.
			return conf.getInt(path);
		}
		return 0;
	}
	
	public static boolean contains(String path){
		FileConfiguration conf = YamlConfiguration.loadConfiguration(spawns);
		if(conf.contains(path)){
			return true;
		}
		return false;
	}
	
}
