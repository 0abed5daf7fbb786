// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public interface ChatColor {
	/**
	 * Plain strings here, where Bukkit's ChatColor is an enum.
	 */
	String RED = "\u00a7c", GREEN = "\u00a7a";
}
