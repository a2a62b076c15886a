// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

/** A player of the stand-in server; what it is sent is printed as "[name] text". */
public class Player extends Entity implements CommandSender, OfflinePlayer {
	private final String name;
	private final UUID uuid;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean online;
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private Vector velocity = new Vector(0, 0, 0);
	private float fallDistance;
	private ItemStack itemInHand;
	private Inventory openInventory;

	/** The UUID is made from the name, as on a server in offline mode. */
	public Player(String name, Location location) {
		super(location);
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
		System.out.println(name + (online ? " joined the game" : " left the game"));
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** No permissions plugin runs: ops hold every node. */
	public boolean hasPermission(String node) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		if (online) {
			System.out.println("[" + name + "] " + message);
		}
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public float getFallDistance() {
		return fallDistance;
	}

	public void setFallDistance(float fallDistance) {
		this.fallDistance = fallDistance;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	/** Health 0 kills the player. */
	public void setHealth(double health) {
		this.health = health;
		if (health <= 0) {
			System.out.println(name + " died");
		}
	}

	public void kickPlayer(String message) {
		System.out.println(name + " was kicked: " + message);
		setOnline(false);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** An empty hand gives an AIR stack. */
	public ItemStack getItemInHand() {
		return itemInHand == null ? new ItemStack(Material.AIR) : itemInHand;
	}

	/** null or AIR empties the hand. */
	public void setItemInHand(ItemStack item) {
		itemInHand = item == null || item.getType() == Material.AIR ? null : item;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}
}
