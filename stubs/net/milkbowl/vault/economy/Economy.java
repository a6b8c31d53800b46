// Stand-in for Vault's API, which no registry here serves: only what M4K calls.
package net.milkbowl.vault.economy;

/**
 * Unlike Vault's, depositPlayer here returns nothing instead of an EconomyResponse.
 */
public interface Economy {
	
	String currencyNameSingular();
	
	String currencyNamePlural();
	
	/** Adds the amount to the named player's own balance. */
	void depositPlayer(String name, double amount);
}
