/*
 * Covers /warp and /spawn from set to delete, and the warp signs made by EventPlayerWriteSign and
 * used by EventOnPlayerClick.
 */
package at.zalvovo.nicolas.moreCommands;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class WarpTest extends ServerTestBase {

	@Test
	void warpIsSetReachedListedRenamedAndDeleted() {
		// The warp is set as "Home" and reached as "home". alice is left falling, with velocity 0
		// -3 0 and fall distance 9.
		run("join alice", "op alice", "move alice world 8 70 8", "alice /warp set Home", "move alice world 0 64 0", "motion alice 0 -3 0 9");
		assertTrue(run("alice /warp home").contains("You were teleportet..."));
		assertEquals("world 8.0 70.0 8.0 0.0 0.0", at("alice"));
		// The teleport clears the fall distance.
		assertEquals(0, player("alice").getFallDistance());
		assertTrue(run("alice /warp list").contains("All warps: home"));
		run("alice /warp rename home base");
		// /warp on its own lists the warps too.
		assertTrue(run("alice /warp").contains("All Warps: base"));
		assertTrue(run("alice /warp help").contains("Usage: /warp rename <Old Name> <New Name>"));
		run("alice /warp del base");
		assertTrue(run("alice /warp list").contains("There are no warps!"));
		assertTrue(run("alice /warp").contains("There are no warps!"));
	}

	@Test
	void groupSpawnIsSetReachedListedMovedAndDeleted() {
		run("join alice", "op alice", "move alice world 9 70 9", "alice /spawn set admin", "move alice world 0 64 0");
		assertTrue(run("alice /spawn admin").contains("You are on the spawn of goup: admin"));
		assertEquals("world 9.0 70.0 9.0 0.0 0.0", at("alice"));
		assertTrue(run("alice /spawn list").contains("All Spawns: admin"));
		// repos moves the admin spawn to where alice stands, 1 64 1.
		run("move alice world 1 64 1", "alice /spawn repos admin", "move alice world 0 64 0", "alice /spawn admin");
		assertEquals("world 1.0 64.0 1.0 0.0 0.0", at("alice"));
		assertTrue(run("alice /spawn help").contains("Usage: /spawn repos <Name>"));
		run("alice /spawn del admin");
		assertTrue(run("alice /spawn list").contains("There are no spawns"));
	}

	@Test
	void warpSignIsStyledForAKnownWarpWrittenInCapitalsAndRefusedForAnUnknownOne() {
		run("join alice", "op alice", "alice /warp set Spawn");
		// Sign lines are given joined by |. The warp is stored lower-cased and is still found
		// though written "Spawn".
		assertTrue(run("sign alice 5 64 5 [Warp]|Spawn||").contains("You just created a warp sign!"));
		// The first line is restyled with black brackets (§0) around a dark blue word (§1), and
		// the second line stays as written.
		assertEquals("§0[§1Warp§0]|Spawn||\n", run("block world 5 64 5"));
		assertTrue(run("sign alice 6 64 5 [Warp]|nowhere||").contains("This warp doesn't exist!"));
	}

	@Test
	void rightClickOnAWarpSignTakesThePlayerToTheWarp() {
		run("join alice", "op alice", "move alice world 8 70 8", "alice /warp set base", "sign alice 5 64 5 [Warp]|base||",
				"move alice world 0 64 0", "motion alice 0 -3 0 9");
		assertTrue(run("interact alice 5 64 5").contains("You were teleported..."));
		assertEquals("world 8.0 70.0 8.0 0.0 0.0", at("alice"));
		assertEquals(0, player("alice").getFallDistance());
	}
}
