// Stand-in for the Bukkit API, which no registry here serves: only what M4K calls.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {
	
	private static final Logger logger = Logger.getLogger("Minecraft");
	
	/** Returns the server's log. */
	public static Logger getLogger() {
		return logger;
	}
}
