/*
 * Handles /tp for players only and picks one of four forms by argument count: to another player,
 * one player to another, self to integer coordinates, or another player to coordinates in the
 * sender's world. Each form has its own permission node, checked before any player lookup. After a
 * teleport to a player, Commands.tp.setVector decides whether momentum is adjusted, and
 * Commands.tp.setVectorInfo.setAlwaysToZero chooses between clearing velocity and fall distance or
 * copying them from the destination player. The coordinate forms consult only setVector. The
 * not-online replies and the console reply fall through to return false.
 */
package at.zalvovo.nicolas.moreCommands.commands;

import at.zalvovo.nicolas.moreCommands.MoreCommandsMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class CommandTeleport implements CommandExecutor {
	/**
	 * Read only for config flags; no other use of the plugin here.
	 */
	private MoreCommandsMain plugin;

	public CommandTeleport(MoreCommandsMain instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// Stays null for console senders, which the null test below turns away.
		Player p = null;

		if (sender instanceof Player) {

			p = (Player) sender;

		}

		if (cmd.getName().equalsIgnoreCase("tp")) {

			if (p != null) {

				if (args.length == 1) {

					if (p.hasPermission("MoreCommands.tp.toOtherPlayer")) {

						// The null test comes first so that isOnline is never called on a missing
						// player; each getPlayer call repeats the lookup.
						if (Bukkit.getPlayer(args[0]) != null
								&& Bukkit.getPlayer(args[0]).isOnline()) {

							p.teleport(Bukkit.getPlayer(args[0]).getLocation());

							// Worked cases: setVector true and setAlwaysToZero true clear both
							// values; true and false copy the target's values, so a target with
							// fall distance 5 passes 5 on; setVector false runs neither branch.
							if (plugin.getConfig().getBoolean(
									"Commands.tp.setVector")
									&& plugin.getConfig()
											.getBoolean(
													"Commands.tp.setVectorInfo.setAlwaysToZero")) {

								p.setVelocity(new Vector(0, 0, 0));
								p.setFallDistance(0);

							} else if (plugin.getConfig().getBoolean(
									"Commands.tp.setVector")
									&& !plugin
											.getConfig()
											.getBoolean(
													"Commands.tp.setVectorInfo.setAlwaysToZero")) {

								p.setVelocity(Bukkit.getPlayer(args[0])
										.getVelocity());
								p.setFallDistance(Bukkit.getPlayer(args[0])
										.getFallDistance());

							}

							p.sendMessage(ChatColor.GREEN
									+ "You were teleported to "
									+ ChatColor.AQUA + args[0] + ChatColor.GREEN + "!");

							return true;

						} else {

							// No return follows, so control reaches the final return false, and
							// Bukkit then also shows the command's usage text.
							p.sendMessage(ChatColor.GREEN
									+ "This Player is not online!");

						}

					} else {

						p.sendMessage(ChatColor.RED
								+ "You don't have enough permissions!");

						return true;

					}

				} else if (args.length == 2) {

					if (p.hasPermission("MoreCommands.tp.otherToOther")) {

						if (Bukkit.getPlayer(args[0]) != null
								&& Bukkit.getPlayer(args[1]) != null
								&& Bukkit.getPlayer(args[0]).isOnline()
								&& Bukkit.getPlayer(args[1]).isOnline()) {
							
							
								Bukkit.getPlayer(args[0]).teleport(
										Bukkit.getPlayer(args[1]).getLocation());

								// The velocity is copied before any config check. With setVector
								// false, the moved player still takes the target's velocity but
								// keeps its own fall distance. With setAlwaysToZero the copy is
								// overwritten by zero below.
								Bukkit.getPlayer(args[0]).setVelocity(
										Bukkit.getPlayer(args[1]).getVelocity());
								
								if (plugin.getConfig().getBoolean(
										"Commands.tp.setVector")
										&& plugin.getConfig()
												.getBoolean(
														"Commands.tp.setVectorInfo.setAlwaysToZero")) {

									Bukkit.getPlayer(args[0]).setVelocity(
											new Vector(0, 0, 0));
									Bukkit.getPlayer(args[0]).setFallDistance(0);

								} else if (plugin.getConfig().getBoolean(
										"Commands.tp.setVector")
										&& !plugin
												.getConfig()
												.getBoolean(
														"Commands.tp.setVectorInfo.setAlwaysToZero")) {

									Bukkit.getPlayer(args[0]).setVelocity(Bukkit.getPlayer(args[1]).getVelocity());
									Bukkit.getPlayer(args[0]).setFallDistance(Bukkit.getPlayer(args[1]).getFallDistance());

								}
							
							
							// The confirmation goes to the moved player named in args[0], not to
							// the sender p.
							Bukkit.getPlayer(args[0]).sendMessage(
									ChatColor.GREEN + "Teleported "
											+ ChatColor.AQUA + args[0]
													+ ChatColor.GREEN + " to "
															+ ChatColor.AQUA + args[1] + ChatColor.GREEN + "!");

							return true;

						} else {

							p.sendMessage(ChatColor.GREEN
									+ "One or both player(s) is not online!");

						}

					} else {

						p.sendMessage(ChatColor.RED
								+ "You don't have enough permissions!");

						return true;

					}

				} else if (args.length == 3) {

					if (p.hasPermission("MoreCommands.tp.toCoordinates")) {

						try {

							// Integer.parseInt rejects "10.5" or "~" with NumberFormatException,
							// caught below. The four-argument Location leaves yaw and pitch at 0,
							// so the player arrives facing a fixed direction.
							p.teleport(new Location(p.getWorld(), Integer
							.parseInt(args[0]), Integer.parseInt(args[1]),
							Integer.parseInt(args[2])));

							// Only setVector matters for coordinates; setAlwaysToZero is never
							// read on this path.
							if (plugin.getConfig().getBoolean(
									"Commands.tp.setVector")) {

								p.setVelocity(new Vector(0, 0, 0));
								p.setFallDistance(0);

							} 

							p.sendMessage(ChatColor.GREEN + "Teleported...");
							
						} catch (NumberFormatException e) {
							
							p.sendMessage(ChatColor.RED + "Usage: /tp <x> <y> <z>");
							p.sendMessage(ChatColor.RED + "Please Node: ~ does not work(I'll fix it sometime)!");
							
						}

						// Returns true after both success and a parse error, so only the usage
						// lines sent above appear.
						return true;

					} else {

						p.sendMessage(ChatColor.RED
								+ "You don't have enough permissions!");

						return true;

					}

				} else if (args.length == 4) {

					if (p.hasPermission("MoreCommands.tp.OtherCoordinates")) {
						
						try {
							
							// For an unknown name getPlayer gives null and isOnline throws
							// NullPointerException, which the multi-catch turns into the
							// coordinate usage lines rather than "not online".
							if (Bukkit.getPlayer(args[0]).isOnline()) {
								
								// The destination uses the sender's world, not the target's.
								Bukkit.getPlayer(args[0]).teleport(new Location(p.getWorld(), Integer
										.parseInt(args[1]), Integer.parseInt(args[2]),
										Integer.parseInt(args[3])));
								
								// Velocity is always cleared here; the config flag only adds the
								// fall-distance reset.
								Bukkit.getPlayer(args[0]).setVelocity(new Vector(0, 0, 0));
								
								if (plugin.getConfig().getBoolean(
										"Commands.tp.setVector")) {

										Bukkit.getPlayer(args[0]).setVelocity(new Vector(0, 0, 0));
										Bukkit.getPlayer(args[0]).setFallDistance(0);

									}
								
								Bukkit.getPlayer(args[0]).sendMessage(ChatColor.YELLOW +"You were teleported by " + ChatColor.AQUA + p.getName() + ChatColor.YELLOW + "!");
								
								p.sendMessage(ChatColor.GREEN + "Teleported...");
									
							} else {
								
								p.sendMessage(ChatColor.GREEN + "This Player is not online!");
								
							}
								
						} catch (NullPointerException | NumberFormatException e) {

							p.sendMessage(ChatColor.RED + "Usage: /tp <x> <y> <z>");
							p.sendMessage(ChatColor.RED + "Please Node: ~ does not work(I'll fix it sometime)!");

						}
						
						return true;

					} else {

						p.sendMessage(ChatColor.RED
								+ "You don't have enough permissions!");

						return true;

					}

				} else {

					// Reached with zero or five or more arguments.
					p.sendMessage(ChatColor.RED
							+ "/tp <Player>");
					p.sendMessage(ChatColor.RED
							+ "/tp <Player> <Player>");
					p.sendMessage(ChatColor.RED
							+ "/tp <x> <y> <z>");
					p.sendMessage(ChatColor.RED
							+ "/tp <Player> <x> <y> <z>");

					return true;

				}

			} else {

				sender.sendMessage(ChatColor.RED
						+ "This command is only for players!");

			}

		}

		return false;
	}

}
