// Stand-in for the Bukkit API: a mob with its type and the player who killed it, if any.
package org.bukkit.entity;

public class LivingEntity {
	
	private final EntityType type;
	private final Player killer;
	
	public LivingEntity(EntityType type, Player killer) {
		this.type = type;
		this.killer = killer;
	}
	
	public EntityType getType() {
		return type;
	}
	
	/** Returns the player who killed this entity, or null. */
	public Player getKiller() {
		return killer;
	}
}
