package at.zalvovo.nicolas.moreCommands;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;

import standin.Console;

/** MoreCommandsMain on the stand-in server, loaded from plugin.yml as the server loads it, driven by console lines. */
abstract class ServerTestBase {
	JavaPlugin plugin;
	Console console;

	@BeforeEach
	void startWithEmptyPluginsFolder() throws Exception {
		if (Files.exists(Path.of("plugins"))) {
			try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
				files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
			}
		}
		enable();
	}

	/** A new server on the same folder, with the plugin enabled again. */
	void enable() throws Exception {
		Server server = new Server();
		plugin = server.loadPlugin(getClass().getClassLoader());
		console = new Console(server);
	}

	/** Runs console lines and gives what they printed. */
	String run(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			for (String line : lines) {
				console.execute(line);
			}
		} finally {
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	/** Online players only. */
	static Player player(String name) {
		return Bukkit.getPlayerExact(name);
	}

	static String at(String name) {
		return player(name).getLocation().toString();
	}

	static String file(String name) throws IOException {
		return Files.readString(Path.of("plugins", "MoreCommands", name));
	}
}
