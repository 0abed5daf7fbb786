// Stand-in for a Bukkit server with Vault; main is the start.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	Map plugins = new HashMap<>();
	RegisteredServiceProvider economy;
	Map players = new HashMap<>();

	/**
	 * Both managers are this server here; Bukkit returns separate PluginManager and
	 * ServicesManager objects.
	 */
	public Server getPluginManager() {
		return this;
	}

	public Server getServicesManager() {
		return this;
	}

	public Object getPlugin(String name) {
		return plugins.get(name);
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugins.remove(plugin.getDescription().getName());
		plugin.onDisable();
	}

	public RegisteredServiceProvider getRegistration(Class service) {
		return service == Economy.class ? economy : null;
	}

	public Player getPlayer(String name) {
		return (Player) players.get(name);
	}

	public JavaPlugin load() throws Exception {
		Map yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.server = this;
		plugin.description = new PluginDescriptionFile((String) yml.get("name"),
				"" + yml.get("version"), (Map) yml.get("commands"));
		plugins.put(plugin.description.getName(), plugin);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Not in Bukkit: registers an Economy as Vault, makes a player for each first word, loads the
	 * plugin, runs each listed command, then disables it.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.economy = new RegisteredServiceProvider<>(new Economy());
		server.plugins.put("Vault", server.economy);
		for (String arg : args) {
			String name = arg.split(" ")[0];
			server.players.put(name, new Player(name, server));
		}
		JavaPlugin plugin = server.load();
		for (String arg : args) {
			String[] words = arg.split(" ");
			if (plugin.description.getCommands().containsKey(words[1])) {
				plugin.onCommand(server.getPlayer(words[0]), new Command(), words[1],
						Arrays.copyOfRange(words, 2, words.length));
			}
		}
		server.disablePlugin(plugin);
	}
}
