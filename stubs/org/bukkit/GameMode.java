// Stand-in for the Bukkit API: the game modes that M4K and the stand-in server use.
package org.bukkit;

public enum GameMode {
	/**
	 * Bukkit also defines ADVENTURE and SPECTATOR, so valueOf rejects those names here.
	 */
	SURVIVAL, CREATIVE
}
