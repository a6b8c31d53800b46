package de.miravik;

import org.bukkit.GameMode;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Pays the killing player when a player, a listed monster or a listed animal dies. Settings come
 * from the options map and lists in M4K.
 */
public class M4KListener implements Listener {
	
	public M4K instance;
	
	public M4KListener(M4K plugin) {
		instance = plugin;
	}
	
	/**
	 * Will be executed when a player dies.
	 * If the event was created by a player killing another player,
	 * he will be deposited money.
	 * 
	 * @param event
	 */
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		// cancel if there was no killer
		if (event.getEntity().getKiller() == null)
			return;
		// get players from event
		Player pVictim = event.getEntity();
		// The victim's name is compared with the killer's. Matching names mean the player killed
		// themselves, so nothing is paid.
		Player pKiller = pVictim.getKiller();
		
		// cancel if player committed suicide
		if (pVictim.getName().equals(pKiller.getName()))
			return;
		// get ignoreCreativeKill option
		boolean ignoreCreative = Boolean.parseBoolean(instance.options.get("Players.ignoreCreativeKill"));
		// cancel if player is in creative mode
		if (ignoreCreative && pKiller.getGameMode() == GameMode.CREATIVE)
			return;
		
		// all options are loaded from the HashMap
		boolean showMessage = Boolean.parseBoolean(instance.options.get("Players.MessagePerKill"));
		// The plural currency name is used only when the amount is strictly greater than 1. An
		// amount of 1.0 uses the singular name and 1.5 uses the plural.
		Double amount = Double.parseDouble(instance.options.get("Players.MoneyPerKill"));
		String currency = instance.economy.currencyNameSingular();
		// adapt currency name for plural purposes
		if (amount > 1)
			currency = instance.economy.currencyNamePlural();
		
		// send message to killer if desired
		if (showMessage)
			pKiller.sendMessage(instance.prepareMessage(amount, currency));
		// finally deposit money into killer player's account
		instance.economy.depositPlayer(pKiller.getName(), amount);
	}
		
	/**
	 * Will be executed when an entity dies.
	 * If an entity was killed by a player he will be deposited money.
	 * 
	 * @param event
	 */
	@EventHandler
	public void onEntityDeath(EntityDeathEvent event) {
		// cancel if there was no killer
		if (event.getEntity().getKiller() == null)
			return;
		// get entity from event and its killer
		LivingEntity eVictim = event.getEntity();
		// In Bukkit, a PlayerDeathEvent is also an EntityDeathEvent, so this handler runs for
		// player deaths too. A player death pays here only if "PLAYER" is in one of the lists.
		Player pKiller = eVictim.getKiller();
		
		// check if the killed entity counts as monster according to config.yml
		if (instance.isEntityType(eVictim.getType(), instance.monsters)) {
			// get ignoreCreativeKill option
			boolean ignoreCreative = Boolean.parseBoolean(instance.options.get("Monsters.ignoreCreativeKill"));
			// cancel if player is in creative mode
			if (ignoreCreative && pKiller.getGameMode() == GameMode.CREATIVE)
				return;
			
			// all options are loaded from the HashMap
			boolean showMessage = Boolean.parseBoolean(instance.options.get("Monsters.MessagePerKill"));
			// If a type appears in both lists, the monster branch pays first and the animal branch
			// pays again. A creative-mode return inside the monster branch also skips the animal
			// branch.
			Double amount = Double.parseDouble(instance.options.get("Monsters.MoneyPerKill"));
			String currency = instance.economy.currencyNameSingular();
			// adapt currency name for plural purposes
			if (amount > 1)
				currency = instance.economy.currencyNamePlural();
			
			// send message to killer if desired
			if (showMessage)
				pKiller.sendMessage(instance.prepareMessage(amount, currency));
			// finally deposit money into killer player's account
			instance.economy.depositPlayer(pKiller.getName(), amount);
		}
		
		// check if the killed entity counts as animal according to config.yml
		if (instance.isEntityType(eVictim.getType(), instance.animals)) {
			// get ignoreCreativeKill option
			boolean ignoreCreative = Boolean.parseBoolean(instance.options.get("Animals.ignoreCreativeKill"));
			// cancel if player is in creative mode
			if (ignoreCreative && pKiller.getGameMode() == GameMode.CREATIVE)
				return;
			
			// all options are loaded from the HashMap
			boolean showMessage = Boolean.parseBoolean(instance.options.get("Animals.MessagePerKill"));
			// The message is sent before the deposit, and both use the same amount and currency
			// name.
			Double amount = Double.parseDouble(instance.options.get("Animals.MoneyPerKill"));
			String currency = instance.economy.currencyNameSingular();
			// adapt currency name for plural purposes
			if (amount > 1)
				currency = instance.economy.currencyNamePlural();
			
			// send message to killer if desired
			if (showMessage)
				pKiller.sendMessage(instance.prepareMessage(amount, currency));
			// finally deposit money into killer player's account
			instance.economy.depositPlayer(pKiller.getName(), amount);
		}
	}
}
