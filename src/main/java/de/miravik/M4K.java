package de.miravik;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the settings read by loadConfig, which M4KListener reads on every kill. economy stays null
 * until setupEconomy finds a registered Vault provider.
 */
public class M4K extends JavaPlugin {
	
	public Economy economy = null;
	
	/**
	 * Every value is stored as its toString form, such as "2.0" or "true", and the listener parses
	 * it back on each kill.
	 */
	public HashMap<String, String> options = new HashMap<String, String>();
	public List<String> monsters = new ArrayList<String>();
	public List<String> animals = new ArrayList<String>();
	public String depositMessage = null;
	
	public void onEnable() {
		// Register listeners
		getServer().getPluginManager().registerEvents(new M4KListener(this), this);
		// Load config
		loadConfig();
		// Setup economy
		setupEconomy();
		// Done
		Bukkit.getLogger().info("Money4Kills für mein Schatzi BlueFox77 aktiviert ❤");
	}
	
	public void onDisable() {
		// show disabled message
		Bukkit.getLogger().info("Money4Kills für mein Schatzi BlueFox77 deaktiviert ❤");
	}
	
	/**
	 * Looks up the Economy service registered with Bukkit and keeps its provider. It returns false
	 * when no provider is registered or the provider is null.
	 */
	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
		
		if (economyProvider != null)
			economy = economyProvider.getProvider();
		// if economy is set, return true
		if (economy != null)
			return true;
		// return false otherwise
		return false;
	}
	
	/**
	 * Checks if a given entity is in the list compareList.
	 * 
	 * @param toFind
	 * @param compareList
	 * @return boolean
	 */
	public boolean isEntityType(EntityType toFind, List<String> compareList) {
		// Each entry must be the exact name of an EntityType constant, such as "CAVE_SPIDER",
		// because EntityType.valueOf rejects any other string. The loop returns at the first
		// match, so duplicate entries do no harm.
		for (String entity : compareList) {
			if (EntityType.valueOf(entity) != toFind)
				continue;
			return true;
		}
		return false;
	}
	
	/**
	 * Takes the depositMessage loaded from the config file.
	 * Replaces the placeholders with the actual values.
	 * Returns the message ready to send to the player.
	 * 
	 * @param amount
	 * @param currency
	 * @return String
	 */
	public String prepareMessage(Double amount, String currency) {
		// The placeholders are replaced in the stored template. If amount is 1.5, "%amount%"
		// becomes "1.5".
		String message = depositMessage;
		// placeholders
		message = message.replace("%amount%", amount.toString());
		message = message.replace("%currency%", currency);
		// done
		return message;
		
	}
	
	/**
	 * Builds the settings from config.yml. Each addDefault runs before the read of its key, so a
	 * key missing from the file yields the default value.
	 */
	public void loadConfig() {
		// General
		getConfig().addDefault("General.DepositMessage", "§3You have been given %amount% %currency%.");
		// depositMessage is read once here, and prepareMessage uses this copy for every kill.
		depositMessage = getConfig().getString("General.DepositMessage");
		// Player options
		getConfig().addDefault("Players.MoneyPerKill", 2.0);
		getConfig().addDefault("Players.MessagePerKill", true);
		getConfig().addDefault("Players.ignoreCreativeKill", true);
		// Each option is read as a double or boolean and then stored as text. A number written in
		// the file as 2 is stored as "2.0".
		options.put("Players.MoneyPerKill", ((Double) getConfig().getDouble("Players.MoneyPerKill")).toString());
		options.put("Players.MessagePerKill", ((Boolean) getConfig().getBoolean("Players.MessagePerKill")).toString());
		options.put("Players.ignoreCreativeKill", ((Boolean) getConfig().getBoolean("Players.ignoreCreativeKill")).toString());
		// Monster options
		// 1.5 will be deposited by default.
		getConfig().addDefault("Monsters.MoneyPerKill", 1.5);
		getConfig().addDefault("Monsters.MessagePerKill", false);
		getConfig().addDefault("Monsters.ignoreCreativeKill", true);
		// The Monsters.EntityList will be filled with these values by default.
		List<String> listMonsters = new ArrayList<String>();
		listMonsters.add("ZOMBIE");
		listMonsters.add("ENDER_DRAGON");
		listMonsters.add("CAVE_SPIDER");
		listMonsters.add("BLAZE");
		listMonsters.add("CREEPER");
		listMonsters.add("GIANT");
		listMonsters.add("GHAST");
		listMonsters.add("MAGMA_CUBE");
		listMonsters.add("SLIME");
		listMonsters.add("PIG_ZOMBIE");
		listMonsters.add("SILVERFISH");
		listMonsters.add("SKELETON");
		listMonsters.add("WITCH");
		listMonsters.add("WITHER");
		listMonsters.add("WITHER_SKULL");
		getConfig().addDefault("Monsters.EntityList", listMonsters);
		// addAll appends to the list that is already there. Each entry is checked against
		// EntityType only when a kill happens.
		monsters.addAll(getConfig().getStringList("Monsters.EntityList"));
		// Add the options to the options HashMap
		options.put("Monsters.MoneyPerKill", ((Double) getConfig().getDouble("Monsters.MoneyPerKill")).toString());
		options.put("Monsters.MessagePerKill", ((Boolean) getConfig().getBoolean("Monsters.MessagePerKill")).toString());
		options.put("Monsters.ignoreCreativeKill", ((Boolean) getConfig().getBoolean("Monsters.ignoreCreativeKill")).toString());
		// Animal options
		// 1.0 will be deposited by default.
		getConfig().addDefault("Animals.MoneyPerKill", 1.0);
		getConfig().addDefault("Animals.MessagePerKill", false);
		getConfig().addDefault("Animals.ignoreCreativeKill", true);
		// The Animals.EntityList will be filled with these values by default.
		List<String> listAnimals = new ArrayList<String>();
		listAnimals.add("CHICKEN");
		listAnimals.add("COW");
		listAnimals.add("MUSHROOM_COW");
		listAnimals.add("HORSE");
		listAnimals.add("SHEEP");
		listAnimals.add("PIG");
		listAnimals.add("SQUID");
		listAnimals.add("IRON_GOLEM");
		listAnimals.add("WOLF");
		listAnimals.add("BAT");
		listAnimals.add("VILLAGER");
		getConfig().addDefault("Animals.EntityList", listAnimals);
		animals.addAll(getConfig().getStringList("Animals.EntityList"));
		// Add the options to the options HashMap
		options.put("Animals.MoneyPerKill", ((Double) getConfig().getDouble("Animals.MoneyPerKill")).toString());
		options.put("Animals.MessagePerKill", ((Boolean) getConfig().getBoolean("Animals.MessagePerKill")).toString());
		options.put("Animals.ignoreCreativeKill", ((Boolean) getConfig().getBoolean("Animals.ignoreCreativeKill")).toString());
		// Save the changes to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

}
