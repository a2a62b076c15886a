package at.zalvovo.nicolas.moreCommands;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import com.google.gson.JsonParser;

/**
 * Asks Mojang's profile API for the UUID of a name. The system property moreCommands.profileUrl
 * points it at another server, for example a stand-in on this machine.
 */
public class UUIDFetcher {
	
	private static final String PROFILE_URL = "https://api.mojang.com/users/profiles/minecraft";
	
	/**
	 * Throws when the look-up fails or the name is unknown (the API answers with no content).
	 */
	public static UUID getUUIDOf(String name) throws IOException{
		URL url = new URL(System.getProperty("moreCommands.profileUrl", PROFILE_URL) + "/" + URLEncoder.encode(name, "UTF-8"));
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		if(connection.getResponseCode() != HttpURLConnection.HTTP_OK){
			throw new IOException("No profile for " + name + ": HTTP " + connection.getResponseCode());
		}
		try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
			// The id comes as 32 hex digits without the dashes of a UUID.
			String id = new JsonParser().parse(reader).getAsJsonObject().get("id").getAsString();
			return UUID.fromString(id.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5"));
		}
	}
}
