// Stand-in for Vault's Economy, as an economy plugin: accounts open with 100.
package net.milkbowl.vault.economy;

import java.util.HashMap;

public class Economy {
	HashMap<String, Double> balances = new HashMap<>();

	public String format(double amount) {
		return String.format("$%.2f", amount);
	}

	public double getBalance(String name) {
		// Unknown accounts hold 100 here; Vault leaves that to the provider.
		return balances.getOrDefault(name, 100.0);
	}

	public EconomyResponse depositPlayer(String name, double amount) {
		balances.put(name, getBalance(name) + amount);
		return new EconomyResponse(true);
	}

	public EconomyResponse withdrawPlayer(String name, double amount) {
		return getBalance(name) < amount ? new EconomyResponse(false) : depositPlayer(name, -amount);
	}
}
