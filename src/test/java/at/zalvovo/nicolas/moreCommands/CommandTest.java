/*
 * Runs the plugin's commands as console lines through ServerTestBase.run and checks the printed
 * replies or the state of players, items, worlds and config afterwards. A player line reads
 * "<name> /<command>" and follows "op <name>". The UUID tests point UUIDFetcher at a local HTTP
 * profile server through moreCommands.profileUrl, a JVM-wide property that each of them sets for
 * itself.
 */
package at.zalvovo.nicolas.moreCommands;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import standin.ProfileServer;

class CommandTest extends ServerTestBase {

	@Test
	void renameNamesTheItemInHandWithColours() {
		run("join alice", "op alice", "hold alice diamond_block", "alice /rename &cBig Sword");
		assertEquals("§cBig Sword", player("alice").getItemInHand().getItemMeta().getDisplayName());
		assertTrue(run("hold alice air", "alice /rename x").contains("You don't have an item in your hand!"));
	}

	@Test
	void uuidComesFromTheProfileServiceElseFromTheServer(@TempDir Path dir) throws Exception {
		// One known name, whose 32 hex digits have no dashes, as the profile API sends them.
		Files.writeString(dir.resolve("profiles"), "Alice 7d3c2a510b8e4f6a9c1d2e5f8a9b0c3d\n");
		HttpServer service = ProfileServer.start(0, dir.resolve("profiles").toFile());
		System.setProperty("moreCommands.profileUrl", "http://127.0.0.1:" + service.getAddress().getPort() + "/users/profiles/minecraft");
		try {
			run("join alice", "op alice", "join bob");
			// UUIDFetcher's regex splits the digits 8-4-4-4-12, giving
			// 7d3c2a51-0b8e-4f6a-9c1d-2e5f8a9b0c3d.
			assertTrue(run("alice /uuid").contains("Your UUID is: §e7d3c2a51-0b8e-4f6a-9c1d-2e5f8a9b0c3d"));
			// bob has no profile, so the reply carries the UUID the server itself gave him.
			assertTrue(run("alice /uuid bob").contains("§bbob§a is: §6" + player("bob").getUniqueId()));
			assertTrue(run("alice /uuid nobody").contains("This player doesn't exists!"));
			// From the console the UUID is yellow (§e), while players get it in gold (§6).
			assertTrue(run("/uuid bob").contains("[console] §aThe UUID of §bbob§a is: §e" + player("bob").getUniqueId()));
		} finally {
			service.stop(0);
		}
	}

	@Test
	void uuidFallsBackToTheServersRecordsWhenTheProfileServiceIsDown() {
		// Nothing should listen on port 1 here, so every look-up throws and the server's records
		// answer.
		System.setProperty("moreCommands.profileUrl", "http://127.0.0.1:1/users/profiles/minecraft");
		// carol quits, so she is only in the offline records that PlayerManager.getOfflinePlayer
		// scans.
		run("join alice", "op alice", "join carol", "quit carol");
		OfflinePlayer carol = PlayerManager.getOfflinePlayer("carol");
		assertTrue(run("alice /uuid").contains("Your UUID is: §e" + player("alice").getUniqueId()));
		assertTrue(run("alice /uuid carol").contains("§bcarol§a is: §6" + carol.getUniqueId()));
	}

	@Test
	void hatSwapsHelmetAndHandOrPutsANewItemOnTheHead() {
		// The pumpkin moves from the hand to the empty head slot and leaves air in the hand.
		run("join alice", "op alice", "hold alice pumpkin", "alice /hat");
		assertEquals(Material.PUMPKIN, player("alice").getInventory().getHelmet().getType());
		assertEquals(Material.AIR, player("alice").getItemInHand().getType());
		run("hold alice glass", "alice /hat");
		assertEquals(Material.GLASS, player("alice").getInventory().getHelmet().getType());
		assertEquals(Material.PUMPKIN, player("alice").getItemInHand().getType());
		run("alice /hat diamond_block");
		assertEquals(Material.DIAMOND_BLOCK, player("alice").getInventory().getHelmet().getType());
		// The second argument becomes the item's durability, here 5.
		run("alice /hat wool 5");
		ItemStack helmet = player("alice").getInventory().getHelmet();
		assertEquals(Material.WOOL, helmet.getType());
		assertEquals(5, helmet.getDurability());
	}

	@Test
	void hatAndTpAnswerUnknownItemsAndBadNumbers() {
		run("join alice", "op alice");
		// STONE is not a constant of the Material enum here, so the name is unknown.
		assertTrue(run("alice /hat stone").contains("This item does not exist!"));
		assertTrue(run("alice /hat wool x").contains("The second argument must be a number!"));
		// A non-numeric coordinate gives the usage line in both the three-argument and the
		// four-argument form.
		assertTrue(run("alice /tp 1 x 3").contains("Usage: /tp <x> <y> <z>"));
		assertTrue(run("alice /tp alice 1 2 x").contains("Usage: /tp <x> <y> <z>"));
	}

	@Test
	void killEntityRemovesAllButPlayersOrOneType() {
		run("join alice", "op alice", "spawn creeper world 1 64 1", "spawn skeleton world 2 64 2", "spawn arrow world_nether 3 64 3",
				"alice /killEntity creeper");
		// Only the creeper goes: the player, the skeleton and the nether arrow stay, as the
		// per-world counts show.
		assertEquals("world: {Player=1, Skeleton=1}\nworld_nether: {Arrow=1}\n", run("entities"));
		// Without a type, every entity except players is removed, in both worlds.
		run("alice /killEntity");
		assertEquals("world: {Player=1}\nworld_nether: {}\n", run("entities"));
	}

	@Test
	void killallKillsTheOthersAndTheSenderOnlyWhenConfigured() {
		run("join alice", "op alice", "join bob", "alice /killall");
		assertEquals(0, player("bob").getHealth());
		assertEquals(20, player("alice").getHealth());
		// The setting is changed in memory between commands and applies to the next /killall with
		// no reload.
		plugin.getConfig().set("Commands.killall.killCommandExecuter", true);
		run("alice /killall");
		assertEquals(0, player("alice").getHealth());
	}

	@Test
	void kickallKicksTheOthersAndTheSenderOnlyWhenConfigured() {
		run("join alice", "op alice", "join bob", "alice /kickall");
		// A kicked player is offline, and player() finds only online ones.
		assertNull(player("bob"));
		assertNotNull(player("alice"));
		plugin.getConfig().set("Commands.kickall.kickCommandExecuter", true);
		run("alice /kickall");
		assertNull(player("alice"));
	}

	@Test
	void tpMovesTheRightPlayerInEachForm() {
		run("join alice", "op alice", "join bob", "join carol", "move bob world 5 70 5", "move carol world_nether 7 80 7", "alice /tp bob");
		assertEquals("world 5.0 70.0 5.0 0.0 0.0", at("alice"));
		run("alice /tp bob carol");
		assertEquals("world_nether 7.0 80.0 7.0 0.0 0.0", at("bob"));
		run("alice /tp 10 70 -3");
		assertEquals("world 10.0 70.0 -3.0 0.0 0.0", at("alice"));
		// carol is put in world, not in the nether where she stood.
		run("alice /tp carol 1 2 3");
		assertEquals("world 1.0 2.0 3.0 0.0 0.0", at("carol"));
	}

	@Test
	void tpKeepsCopiesOrZeroesTheMotionAsSetVectorSays() {
		// motion sets velocity and then fall distance. By default, /tp leaves alice's own motion
		// as it was.
		run("join alice", "op alice", "join bob", "motion bob 0 -2 0 5", "motion alice 1 1 1 3", "alice /tp bob");
		assertEquals("1.0 1.0 1.0 3.0", motion(player("alice")));
		plugin.getConfig().set("Commands.tp.setVector", true);
		run("alice /tp bob");
		assertEquals("0.0 -2.0 0.0 5.0", motion(player("alice")));
		plugin.getConfig().set("Commands.tp.setVectorInfo.setAlwaysToZero", true);
		run("alice /tp bob");
		assertEquals("0.0 0.0 0.0 0.0", motion(player("alice")));
	}

	private static String motion(Player player) {
		return player.getVelocity() + " " + player.getFallDistance();
	}
}
