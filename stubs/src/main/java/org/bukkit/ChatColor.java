// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), DARK_RED('4'), GOLD('6'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e');

	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	/** Removes every colour code pair; null stays null. */
	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("\u00A7.", "");
	}

	/** Turns altChar followed by a valid code into a colour code; anything else stays as it is. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altChar && CODES.indexOf(chars[i + 1]) >= 0) {
				chars[i] = '\u00A7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
