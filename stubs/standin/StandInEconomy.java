// Stand-in for an economy plug-in: a balance for each account name, kept in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

public class StandInEconomy implements Economy {
	
	private final Map<String, Double> balances = new HashMap<String, Double>();
	private final String singular;
	private final String plural;
	
	public StandInEconomy(String singular, String plural) {
		this.singular = singular;
		this.plural = plural;
	}
	
	public String currencyNameSingular() {
		return singular;
	}
	
	public String currencyNamePlural() {
		return plural;
	}
	
	public void depositPlayer(String name, double amount) {
		balances.put(name, getBalance(name) + amount);
	}
	
	/** Returns the named account's balance, 0 for an account with no deposit. */
	public double getBalance(String name) {
		Double balance = balances.get(name);
		return balance == null ? 0 : balance;
	}
}
