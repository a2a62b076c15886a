/*
 * Covers /home end to end: set, teleport with the stored game mode, options, rename, list and
 * delete, its click menus, SpawnFile's location storage and refusal without permission. Homes live
 * in SpawnFile under Homes.<uuid>.<name>.
 */
package at.zalvovo.nicolas.moreCommands;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class HomeTest extends ServerTestBase {

	@Test
	void homeIsSetReachedWithItsGamemodeRenamedListedAndDeleted() {
		// The home keeps world, yaw 90, pitch 10 and creative mode. Names match without case, so
		// "Base" is reached as "base".
		run("join alice", "op alice", "move alice world_nether 10 70 -5 90 10", "gamemode alice creative", "alice /home set Base",
				"move alice world 0 64 0", "gamemode alice survival");
		assertTrue(run("alice /home base").contains("Your gamemode set to creative!"));
		assertEquals("world_nether 10.0 70.0 -5.0 90.0 10.0", at("alice"));

		// Without the value, options answers with its usage line.
		assertTrue(run("alice /home options base gamemode").contains("Usage: /Home options <Name> <options> <value>"));
		// Game mode value 2 is ADVENTURE, and it survives the rename to camp.
		run("alice /home options base gamemode 2", "alice /home rename base camp", "alice /home camp");
		assertEquals(GameMode.ADVENTURE, player("alice").getGameMode());
		assertTrue(run("alice /home list").contains("All your Homes: camp"));
		assertTrue(run("alice /home help").contains("Usage: /home rename <Old name> <New name>"));
		run("alice /home del camp");
		assertTrue(run("alice /home list").contains("You don't have any homes!"));
	}

	@Test
	void homeMenusTeleportChangeTheModeAndDeleteOnlyOnConfirm() {
		run("join alice", "op alice", "move alice world 3 65 3", "alice /home set base", "move alice world 0 64 0");
		String home = "Homes." + player("alice").getUniqueId() + ".base";
		// Clicks pick menu slots in order, and this path ends in a teleport to the home.
		run("alice /home", "click alice 1", "click alice 0");
		assertEquals("world 3.0 65.0 3.0 0.0 0.0", at("alice"));
		// This path stores game mode 1 for the home.
		run("alice /home", "click alice 4", "click alice 4", "click alice 0", "click alice 3");
		assertEquals(1, SpawnFile.getInt(home + ".gm"));
		// Slot 7 in the confirm menu cancels the delete, while slot 1 further down confirms it.
		run("alice /home", "click alice 7", "click alice 0", "click alice 7");
		assertTrue(SpawnFile.contains(home));
		run("alice /home", "click alice 7", "click alice 0", "click alice 1");
		assertFalse(SpawnFile.contains(home));
	}

	@Test
	void menusPassOverAnItemWithMetaButNoName() {
		// An item with lore but no display name is put into slot 0 of the open menu; clicking it
		// must not print "Could not pass".
		ItemStack unnamed = new ItemStack(Material.BEACON);
		ItemMeta meta = unnamed.getItemMeta();
		meta.setLore(Arrays.asList("no name"));
		unnamed.setItemMeta(meta);
		run("join alice", "op alice", "alice /home set base", "alice /home");
		player("alice").getOpenInventory().setItem(0, unnamed);
		assertFalse(run("click alice 0").contains("Could not pass"));
		run("alice /home", "click alice 4", "click alice 4", "click alice 0");
		player("alice").getOpenInventory().setItem(0, unnamed);
		assertFalse(run("click alice 0").contains("Could not pass"));
	}

	@Test
	void spawnFileKeepsWorldYawAndPitchAndHasNoLocationForASectionOrNothing() {
		Location loc = new Location(Bukkit.getWorld("world_nether"), 1.5, 70, -3.25);
		loc.setYaw(90);
		loc.setPitch(-10);
		SpawnFile.setFullLocation("Warps.x", loc);
		// World, fractional coordinates, yaw and pitch all survive the round trip.
		assertEquals("world_nether 1.5 70.0 -3.25 90.0 -10.0", SpawnFile.getFullLocation("Warps.x").toString());
		// Warps is a section holding x, not a location.
		assertNull(SpawnFile.getFullLocation("Warps"));
		assertNull(SpawnFile.getFullLocation("Warps.y"));
	}

	@Test
	void aPlayerWithoutTheNodeIsRefused() {
		// Without op, bob lacks the node and nothing is written under Homes.
		assertTrue(run("join bob", "bob /home set base").contains("[bob] §cYou don't have enough permissions!"));
		assertFalse(SpawnFile.contains("Homes"));
	}
}
