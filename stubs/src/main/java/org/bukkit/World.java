// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {
	private final String name;
	private final List<Entity> entities = new ArrayList<Entity>();
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** A copy: the entities of this world, its online players among them. */
	public List<Entity> getEntities() {
		List<Entity> all = new ArrayList<Entity>(entities);
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getWorld() == this && !player.isDead()) {
				all.add(player);
			}
		}
		return all;
	}

	public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Entity entity : getEntities()) {
			if (type.isInstance(entity)) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block());
		}
		return blocks.get(key);
	}
}
