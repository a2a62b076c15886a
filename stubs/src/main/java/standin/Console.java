// Stand-in server console (see README): loads the plugin jars of ./plugins and runs typed lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/** Reads one line a command until "stop" or the end of input; what the console is sent prints as "[console] text". */
public class Console implements CommandSender {
	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		// colour codes (the section sign) print whatever the locale
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Console console = new Console(new Server());
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars) {
			console.server.loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Console.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			console.execute(line);
		}
		console.server.disablePlugins();
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}

	/** Runs one console line; a line that can't be run is answered with the reason. */
	public void execute(String line) {
		String[] word = line.trim().split(" +");
		try {
			switch (word[0]) {
			case "join":
				server.join(word[1]);
				break;
			case "quit":
				// Quitting only marks the player offline: no PlayerQuitEvent reaches the plugins,
				// unlike Bukkit, which calls one when a player leaves.
				player(word[1]).setOnline(false);
				break;
			case "op":
			case "deop":
				player(word[1]).setOp(word[0].equals("op"));
				break;
			case "move":
				Location to = location(server.getWorld(word[2]), word, 3);
				if (word.length > 7) {
					to.setYaw(Float.parseFloat(word[6]));
					to.setPitch(Float.parseFloat(word[7]));
				}
				// The teleport calls no PlayerTeleportEvent, unlike a Bukkit server, so plugins
				// can neither see nor cancel this move.
				player(word[1]).teleport(to);
				break;
			case "motion":
				player(word[1]).setVelocity(new Vector(Double.parseDouble(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4])));
				player(word[1]).setFallDistance(Float.parseFloat(word[5]));
				break;
			case "gamemode":
				player(word[1]).setGameMode(GameMode.valueOf(word[2].toUpperCase()));
				break;
			case "hold":
				ItemStack item = new ItemStack(Material.valueOf(word[2].toUpperCase()));
				if (word.length > 3) {
					item.setDurability(Short.parseShort(word[3]));
				}
				player(word[1]).setItemInHand(item);
				break;
			case "click":
				click(player(word[1]), Integer.parseInt(word[2]));
				break;
			case "sign":
				sign(player(word[1]), line.trim().split(" +", 6));
				break;
			case "interact":
				Player clicking = player(word[1]);
				server.getPluginManager().callEvent(new PlayerInteractEvent(clicking, Action.RIGHT_CLICK_BLOCK, block(clicking.getWorld(), word, 2)));
				break;
			case "spawn":
				spawn(word);
				break;
			case "entities":
				for (World world : server.getWorlds()) {
					Map<String, Integer> counts = new TreeMap<String, Integer>();
					for (Entity entity : world.getEntities()) {
						counts.merge(entity.getClass().getSimpleName(), 1, Integer::sum);
					}
					System.out.println(world.getName() + ": " + counts);
				}
				break;
			case "look":
				look(player(word[1]));
				break;
			case "block":
				BlockState state = block(server.getWorld(word[1]), word, 2).getState();
				System.out.println(state instanceof Sign ? String.join("|", ((Sign) state).getLines()) : "no sign");
				break;
			default:
				if (word[0].startsWith("/")) {
					server.dispatchCommand(this, line.trim().substring(1));
				} else if (word.length > 1 && word[1].startsWith("/")) {
					Player sender = player(word[0]);
					if (!sender.isOnline()) {
						throw new IllegalStateException(sender.getName() + " is not online");
					}
					server.dispatchCommand(sender, line.trim().substring(word[0].length()).trim().substring(1));
				} else {
					System.out.println("Not a console line: " + line);
				}
			}
		} catch (RuntimeException e) {
			System.out.println("Could not run \"" + line + "\": " + e);
		}
	}

	/** A player who has joined, online or not. */
	private Player player(String name) {
		for (OfflinePlayer known : server.getOfflinePlayers()) {
			if (known.getName().equalsIgnoreCase(name)) {
				return (Player) known;
			}
		}
		throw new IllegalArgumentException("no player " + name);
	}

	private static Location location(World world, String[] word, int from) {
		if (world == null) {
			throw new IllegalArgumentException("no such world");
		}
		return new Location(world, Double.parseDouble(word[from]), Double.parseDouble(word[from + 1]), Double.parseDouble(word[from + 2]));
	}

	private static Block block(World world, String[] word, int from) {
		return world.getBlockAt(Integer.parseInt(word[from]), Integer.parseInt(word[from + 1]), Integer.parseInt(word[from + 2]));
	}

	private void click(Player player, int slot) {
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			throw new IllegalStateException(player.getName() + " has no open inventory");
		}
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, inventory.getItem(slot));
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			inventory.setItem(slot, null);
		}
	}

	/** The player places an empty sign and writes the lines; unless the event is cancelled, they stand on it. */
	private void sign(Player player, String[] word) {
		Block block = block(player.getWorld(), word, 2);
		String[] lines = {"", "", "", ""};
		String[] typed = word.length > 5 ? word[5].split("\\|", -1) : new String[0];
		System.arraycopy(typed, 0, lines, 0, Math.min(typed.length, lines.length));
		new Sign(block, new String[] {"", "", "", ""}).update();
		SignChangeEvent event = new SignChangeEvent(block, player, lines);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			new Sign(block, event.getLines()).update();
		}
	}

	private void spawn(String[] word) {
		Location at = location(server.getWorld(word[2]), word, 3);
		Entity entity;
		switch (word[1].toLowerCase()) {
		case "creeper":
			entity = new Creeper(at);
			break;
		case "skeleton":
			entity = new Skeleton(at);
			break;
		case "arrow":
			entity = new Arrow(at);
			break;
		case "snowball":
			entity = new Snowball(at);
			break;
		case "primedtnt":
			entity = new TNTPrimed(at);
			break;
		default:
			throw new IllegalArgumentException("no entity type " + word[1]);
		}
		// The entity joins the world without a spawn event, whereas Bukkit calls
		// CreatureSpawnEvent for creepers and skeletons.
		at.getWorld().addEntity(entity);
	}

	private static void look(Player player) {
		System.out.println(player.getName() + ": online " + player.isOnline() + ", op " + player.isOp() + ", at " + player.getLocation()
				+ ", " + player.getGameMode() + ", health " + player.getHealth() + ", velocity " + player.getVelocity()
				+ ", fall distance " + player.getFallDistance());
		System.out.println("  hand " + describe(player.getItemInHand()) + ", helmet " + describe(player.getInventory().getHelmet()));
		Inventory open = player.getOpenInventory();
		if (open != null) {
			StringBuilder slots = new StringBuilder();
			for (int slot = 0; slot < open.getSize(); slot++) {
				if (open.getItem(slot) != null) {
					slots.append(", ").append(slot).append(' ').append(open.getItem(slot).getItemMeta().getDisplayName());
				}
			}
			System.out.println("  open inventory " + open.getName() + slots);
		}
	}

	private static String describe(ItemStack item) {
		if (item == null || item.getType() == Material.AIR) {
			return "empty";
		}
		return item.getAmount() + " " + item.getType() + " damage " + item.getDurability()
				+ (item.hasItemMeta() ? " named " + item.getItemMeta().getDisplayName() : "");
	}
}
