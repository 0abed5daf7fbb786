// Stand-in for Bukkit's Player: it prints what it is sent.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public record Player(String getName, Server getServer) implements CommandSender {
	public void sendMessage(String message) {
		// Printed to stdout as "name: message" rather than sent to a client.
		System.out.println(getName + ": " + message);
	}
}
