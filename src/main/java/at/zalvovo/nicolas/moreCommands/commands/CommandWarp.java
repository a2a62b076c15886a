/*
 * Implements /warp for players. It stores named locations through SpawnFile under "Warps." plus
 * the lowercased name, so names match regardless of case. Branches are tried in a fixed order on
 * argument count and first word: set, del, list, rename, help, then any single word as a teleport
 * target. Each subcommand checks its own permission node, except the zero-argument reply. Only
 * Commands.warp.falldamage is read from the config, when teleporting.
 */
package at.zalvovo.nicolas.moreCommands.commands;

import at.zalvovo.nicolas.moreCommands.MoreCommandsMain;
import at.zalvovo.nicolas.moreCommands.SpawnFile;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class CommandWarp implements CommandExecutor {
	private MoreCommandsMain plugin;

	public CommandWarp(MoreCommandsMain instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		Player p = null;

		if (sender instanceof Player) {

			p = (Player) sender;

			// Console senders get a reply and true; a player only reaches return false if the
			// command name differs.
			if (cmd.getName().equalsIgnoreCase("warp")) {

				// Four or more arguments print the full usage.
				if (args.length >= 4) {

					p.sendMessage(ChatColor.RED + "Usage: /warp <Name>");
					p.sendMessage(ChatColor.RED + "Usage: /warp set <Name>");
					p.sendMessage(ChatColor.RED + "Usage: /warp del <Name>");
					p.sendMessage(ChatColor.RED + "Usage: /warp list");
					p.sendMessage(ChatColor.RED + "Usage: /warp help");
					p.sendMessage(ChatColor.RED
							+ "Usage: /warp rename <Old Name> <New Name>");

					return true;

				} else {

					// set needs exactly two arguments; "/warp set" alone has one and reaches the
					// teleport branch, looking up a warp named "set".
					if (args.length == 2 && args[0].equalsIgnoreCase("set")) {

						if (p.hasPermission("MoreCommands.warp.create")) {

							// These names are refused because the list and help branches are
							// tested before the single-word teleport, so a warp with either name
							// could never be reached by /warp <name>.
							if (args[1].equalsIgnoreCase("list")
									|| args[1].equalsIgnoreCase("help")) {

								p.sendMessage(ChatColor.RED
										+ "The warp names 'list' and 'help' are not allowed!");

								return true;

							}

							// Stores the sender's current location under the lowercased name.
							SpawnFile.setFullLocation("Warps."
									+ args[1].toLowerCase(), p.getLocation());

							p.sendMessage(ChatColor.GREEN
									+ "The warp was set!");

							return true;

						} else {

							p.sendMessage(ChatColor.RED
									+ "You don't have the permissions!");

							return true;

						}

					} else if (args.length == 2 && args[0].equalsIgnoreCase("del")) {

						if (p.hasPermission("MoreCommands.warp.delete")) {

							// Checked first so that a missing name gets its own reply instead of a
							// silent delete.
							if (SpawnFile.isSet("Warps." + args[1].toLowerCase())) {

								SpawnFile.del("Warps." + args[1].toLowerCase());

								p.sendMessage(ChatColor.GREEN
										+ "The spawn was deleted!");

								return true;

							} else {

								p.sendMessage(ChatColor.RED
										+ "This spawn does not exist!");

								return true;

							}

						} else {

							p.sendMessage(ChatColor.RED
									+ "You don't have the permissions!");

							return true;

						}

					} else if (args.length == 1 && args[0].equalsIgnoreCase("list")) {

						if (p.hasPermission("MoreCommands.warp.list")) {

							// getList returns null when there never were warps, and an empty array
							// once the last one is deleted. ["a","b","c"] becomes "a, b, c",
							// preceded by a line with the count 3.
							Object[] list = SpawnFile.getList("Warps");

							if (list != null && list.length > 0) {

								// The first entry is cast to String; later entries are appended
								// through string conversion.
								String listInAString = (String) list[0];

								p.sendMessage(String.valueOf(list.length));

								for (int number = 1; number < list.length; number++) {

									listInAString += ", ";
									listInAString += list[number];

								}

								p.sendMessage(ChatColor.GREEN + "All warps: " + listInAString);

								return true;

							} else {

								p.sendMessage(ChatColor.RED + "There are no warps!");

								return true;

							}

						} else {

							p.sendMessage(ChatColor.RED
									+ "You don't have the permissions!");

							return true;

						}

					} else if (args.length == 3
							&& args[0].equalsIgnoreCase("rename")) {

						if (p.hasPermission("MoreCommands.warp.rename")) {

							if (args[2].equalsIgnoreCase("list")
									|| args[2].equalsIgnoreCase("help")) {

								p.sendMessage(ChatColor.RED
										+ "The warp names 'list' and 'help' are not allowed!");

								return true;

							}

							// A null result means no such warp and is checked below.
							Location loc = SpawnFile
									.getFullLocation("Warps."
											+ args[1].toLowerCase());

							if (loc != null) {

								// The delete runs before the write. For "/warp rename Home home"
								// both keys are "Warps.home", so the location is written back; the
								// reverse order would leave the warp deleted.
								SpawnFile.del("Warps."
										+ args[1].toLowerCase());
								SpawnFile.setFullLocation("Warps."
										+ args[2].toLowerCase(), loc);

								p.sendMessage(ChatColor.GREEN
										+ "Warp renamed!");

								return true;

							} else {

								p.sendMessage(ChatColor.RED
										+ "This warp does not exist!");

								return true;

							}

						} else {

							p.sendMessage(ChatColor.RED
									+ "You don't have the permissions!");

							return true;

						}

					} else if (args.length == 1
							&& args[0].equalsIgnoreCase("help")) {

						if (p.hasPermission("MoreCommands.warp.help")) {

							p.sendMessage(ChatColor.RED + "Usage: /warp <Name>");
							p.sendMessage(ChatColor.RED + "Usage: /warp set <Name>");
							p.sendMessage(ChatColor.RED + "Usage: /warp del <Name>");
							p.sendMessage(ChatColor.RED + "Usage: /warp list");
							p.sendMessage(ChatColor.RED + "Usage: /warp help");
							p.sendMessage(ChatColor.RED
									+ "Usage: /warp rename <Old Name> <New Name>");

							return true;

						} else {

							p.sendMessage(ChatColor.RED
									+ "You don't have the permissions!");

							return true;

						}

					} else if (args.length == 1) {

						if (p.hasPermission("MoreCommands.warp.tpCommand")) {

							Location loc = SpawnFile.getFullLocation("Warps."
									+ args[0].toLowerCase());

							if (loc != null) {

								// Without fall damage the player arrives with no momentum
								if (!plugin.getConfig().getBoolean("Commands.warp.falldamage")) {
									// With falldamage true, velocity and fall distance carry over
									// unchanged through the teleport.
									p.setVelocity(new Vector(0, 0, 0));
									p.setFallDistance(0);
								}

								p.teleport(loc);

								p.sendMessage(ChatColor.GREEN
										+ "You were teleportet...");

								return true;

							} else {

								p.sendMessage(ChatColor.RED
										+ "This warp doesn't exists...");

								return true;

							}

						} else {

							p.sendMessage(ChatColor.RED
									+ "You don't have the permissions!");

							return true;

						}

					} else if (args.length == 0) {

						// No permission check here; the list is joined as in the list branch, but
						// shown in red.
						p.sendMessage(ChatColor.RED
								+ "Usage: /warp <Warp Name>");

						Object[] list = SpawnFile.getList("Warps");

						if (list != null && list.length > 0) {

							String listInAString = (String) list[0];

							p.sendMessage(String.valueOf(list.length));

							for (int number = 1; number < list.length; number++) {

								listInAString += ", ";
								listInAString += list[number];

							}

							p.sendMessage(ChatColor.RED + "All Warps: " + listInAString);

							return true;

						} else {

							p.sendMessage(ChatColor.RED + "There are no warps!");

							return true;

						}

					} 

				}

				// Reached when the arguments match no branch, such as "/warp foo bar", and ends
				// with true and no message.
				return true;

			}

		} else {

			sender.sendMessage(ChatColor.RED + "This command is only for players...");

			// Returning true keeps Bukkit from adding its usage text to this reply.
			return true;

		}

		return false;
	}

}
