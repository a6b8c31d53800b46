// Stand-in for the Bukkit API: a player with a name and a game mode.
package org.bukkit.entity;

import org.bukkit.GameMode;

public class Player extends LivingEntity {
	
	private final String name;
	private final GameMode gameMode;
	
	public Player(String name, GameMode gameMode, Player killer) {
		super(EntityType.PLAYER, killer);
		this.name = name;
		this.gameMode = gameMode;
	}
	
	public String getName() {
		return name;
	}
	
	public GameMode getGameMode() {
		return gameMode;
	}
	
	/** Prints the message with this player's name. */
	public void sendMessage(String message) {
		// Prints to standard output, unlike Bukkit, which sends the message to the player's
		// client.
		System.out.println("[to " + name + "] " + message);
	}
}
