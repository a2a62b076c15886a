/*
 * Checks what enabling the plugin does, first with no permissions file and then with one that
 * hooks HookManager and sends players to their group's spawn on join.
 */
package at.zalvovo.nicolas.moreCommands;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** HookManager keeps its hook for the JVM's lifetime: the unhooked test runs first. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MoreCommandsMainTest extends ServerTestBase {

	@Test
	@Order(1)
	void enableRegistersTheCommandsAndWritesItsFilesUnhookedWithoutPermissionsFile() throws Exception {
		// Each command in plugin.yml must be registered, so the reply is not
		// Server.dispatchCommand's "Unknown command".
		for (String command : List.of("rename", "uuid", "home", "hat", "killEntity", "warp", "spawn", "killall", "kickall", "tp")) {
			String reply = run("/" + command);
			assertTrue(reply.startsWith("[console]") && !reply.contains("Unknown command"), command + ": " + reply);
		}
		// The written config.yml matches the bundled resource exactly, and spawns.yml starts
		// empty.
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8), file("config.yml"));
		assertEquals("", file("spawns.yml"));
		assertFalse(HookManager.hooked);
		assertNull(HookManager.getGroupFromUuid(UUID.randomUUID()));

		// Unhooked, the group is null: a spawn of that name must not be used on join.
		run("join bob", "op bob", "move bob world 5 70 5", "bob /spawn set null", "join carol");
		// carol gets the server's default join spot, 0.5 64 0.5.
		assertEquals("world 0.5 64.0 0.5 0.0 0.0", at("carol"));
	}

	@Test
	@Order(2)
	void aHookedPermissionsFileGivesPlayersTheSpawnOfTheirGroup() throws Exception {
		// Built from "OfflinePlayer:alice", as offline-mode servers build UUIDs, so it matches the
		// player who joins below.
		UUID alice = UUID.nameUUIDFromBytes("OfflinePlayer:alice".getBytes(StandardCharsets.UTF_8));
		Files.createDirectories(Path.of("plugins", "Perms"));
		Files.writeString(Path.of("plugins", "Perms", "permissions.yml"), "users:\n  " + alice + ":\n    group:\n    - admin\n");
		// A new server on the same folder loads the plugin again, and the plugin now finds the
		// file.
		enable();
		assertTrue(HookManager.hooked);
		assertEquals("admin", HookManager.getGroupFromUuid(alice));
		// A UUID without a group entry falls back to default.
		assertEquals("default", HookManager.getGroupFromUuid(UUID.randomUUID()));

		run("join bob", "op bob", "move bob world_nether 7 80 7", "bob /spawn set admin", "move bob world 1 70 1", "bob /spawn set default",
				"move bob world 0 64 0", "join alice");
		// alice is in admin, so she joins at the admin spawn in the nether.
		assertEquals("world_nether 7.0 80.0 7.0 0.0 0.0", at("alice"));
		// bob has no group entry, so /spawn takes him to the default spawn.
		assertTrue(run("bob /spawn").contains("You are on your spawn"));
		assertEquals("world 1.0 70.0 1.0 0.0 0.0", at("bob"));
	}
}
