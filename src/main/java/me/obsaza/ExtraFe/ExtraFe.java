/*
 * Bukkit plugin that looks up a Vault economy provider at startup and answers four player
 * commands: a balance check, a version reply, a message-only fake op notice and a player-to-player
 * payment. onEnable must find the provider first, because onCommand reads the shared static econ
 * for bal and pay, and without a provider the plugin disables itself. Commands sent from the
 * console get no reply.
 */
package me.obsaza.ExtraFe;

import java.util.logging.Logger;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class ExtraFe extends JavaPlugin {
	private static final Logger log = Logger.getLogger("Minecraft");
	/**
	 * Static so that onCommand can read the provider stored by setupEconomy; it stays null until
	 * that call succeeds.
	 */
	public static Economy econ = null;
	public static Permission perms = null;
	public static Chat chat = null;

	public void onDisable() {

		PluginDescriptionFile pdfFile = this.getDescription();
		log.info(pdfFile.getName() + " Has Been Disabled!");

	}

	public void onEnable() {
		if (!setupEconomy()) {
			log.severe("ExtraFe Disabled due to no Vault or Fe plugin!");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}

	}

	/**
	 * Returns true only when the Vault plugin is loaded and the services manager has a registered
	 * Economy provider, which is then kept in econ.
	 */
	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer()
				.getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		if (econ != null) {
			return true;

		} else {

			return false;

		}
	}

	public boolean onCommand(CommandSender sender, Command command,
			String commandLabel, String[] args) {
		// Non-player senders get no reply, and returning true stops Bukkit from printing the
		// command usage.
		if (!(sender instanceof Player)) {
			return true;

		}
		Player player = (Player) sender;
		// Each label is checked case-insensitively in its own if, so every check runs in turn.
		if (commandLabel.equalsIgnoreCase("bal")) {
			sender.sendMessage(String.format("You have %s",
					econ.format(econ.getBalance(player.getName()))));
		}

		if (commandLabel.equalsIgnoreCase("extrafe")) {
			sender.sendMessage("You are running ExtraFe version "
					+ this.getDescription().getVersion());

		}

		// Grants nothing: the sender and the named player only receive chat messages, and an
		// offline name still gets the sender's confirmation.
		if (commandLabel.equalsIgnoreCase("fakeop")) {
			if (args.length == 0) {
				player.sendMessage(ChatColor.RED + "Usage: /fakeop <Player>");
				return false;
			}
			player.sendMessage(ChatColor.RED + "You have fake op'ed "
					+ args[0]);

			Player targetPlayer = player.getServer().getPlayer(
					args[0]);
			if (targetPlayer != null) {
				targetPlayer.sendMessage(ChatColor.GREEN + "You are now OP!");
			}
		}

		if (commandLabel.equalsIgnoreCase("pay")) {
			if (args.length == 0) {
				player.sendMessage(ChatColor.RED
						+ "Usage: /pay <Player> <Amount>");
			} else if (args.length == 1) {
				player.sendMessage(ChatColor.RED
						+ "Usage: /pay <Player> <Amount>");
			} else if (args.length == 2) {
				double value = 0;
				try {
					value = Double.parseDouble(args[1]);
				} catch (NumberFormatException e) {
				}
				// Input that cannot be parsed leaves value at 0, so this rejects it along with
				// zero, negatives and NaN, since NaN > 0 is false; for example "abc" gives 0 and
				// shows the usage message, while "5" gives 5.0 and passes.
				if (!(value > 0) || Double.isInfinite(value)) {
					player.sendMessage(ChatColor.RED
							+ "Usage: /pay <Player> <Amount>");
				} else if (econ.getBalance(player.getName()) < value) {
					player.sendMessage(ChatColor.RED
							+ "You do not have enough funds!");
				} else {
					if (player.getServer().getPlayer(args[0]) != null) {
						if (args[1] != null) {
							Player targetPlayer = player.getServer()
									.getPlayer(args[0]);

							EconomyResponse w = econ.withdrawPlayer(
									player.getName(), value);
							// The deposit is tried only after a successful withdrawal; otherwise r
							// is the failed withdrawal response, so neither branch below sends a
							// message.
							EconomyResponse r = w.transactionSuccess() ? econ
									.depositPlayer(targetPlayer.getName(), value) : w;
							if (r.transactionSuccess()) {
								player.sendMessage(ChatColor.GREEN
										+ "You have sent $" + args[1] + " to "
										+ targetPlayer.getName());
							} else if (w.transactionSuccess()) {
								player.sendMessage(ChatColor.GREEN
										+ "You have sent $" + args[1] + " to "
										+ targetPlayer.getName());
							}

						}
					} else {
						player.sendMessage(ChatColor.RED
								+ "Player not online.");
					}

				}

			}
		}
		return true;

	}
}
