// Stand-in for the profile service that UUIDFetcher asks (see README): answers from a file of "name uuid" lines.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

public class ProfileServer {
	/** ProfileServer <port> <file of "name uuid" lines> */
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Profile stand-in on http://127.0.0.1:" + args[0] + "/users/profiles/minecraft");
	}

	/** GET <any path>/<name>: {"id": 32 hex digits, "name": as stored} for a known name, ignoring case; 204 for an unknown one. */
	public static HttpServer start(int port, File profiles) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String asked = exchange.getRequestURI().getPath().replaceAll(".*/", "");
			JsonObject profile = null;
			for (String line : Files.readAllLines(profiles.toPath(), StandardCharsets.UTF_8)) {
				String[] fields = line.trim().split("\\s+");
				if (fields.length == 2 && fields[0].equalsIgnoreCase(asked)) {
					profile = new JsonObject();
					profile.addProperty("id", fields[1].replace("-", ""));
					profile.addProperty("name", fields[0]);
				}
			}
			if (profile == null) {
				exchange.sendResponseHeaders(204, -1);
			} else {
				byte[] body = profile.toString().getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		return server;
	}
}
