/*
 * Runs the plugin on the stub server from lines of player, command and arguments, and checks what
 * each player is sent on stdout, with the section sign shown as &; the last test instead loads it
 * with no economy and checks the log.
 */
package me.obsaza.ExtraFe;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.LogManager;

import org.bukkit.Server;
import org.junit.Test;

public class ExtraFeTest {
	/**
	 * JUnit 4 makes a new instance for each test, so every test starts with an empty buffer shared
	 * by run and the log check.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	String run(String... commands) throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(commands);
		return out.toString("UTF-8").replace('\u00a7', '&');
	}

	@Test
	public void extrafe() throws Exception {
		assertEquals("alice: You are running ExtraFe version 1.0\n", run("alice extrafe"));
	}

	@Test
	public void fakeop() throws Exception {
		assertEquals("alice: &cYou have fake op'ed bob\nbob: &aYou are now OP!\nbob: &cUsage: /fakeop <Player>\n",
				run("alice fakeop bob", "bob fakeop"));
	}

	@Test
	public void payAndBal() throws Exception {
		assertEquals("alice: &cPlayer not online.\nalice: &aYou have sent $100 to bob\nbob: You have $200.00\n"
				+ "alice: &cYou do not have enough funds!\nalice: &cUsage: /pay <Player> <Amount>\n",
				run("alice pay carol 5", "alice pay bob 100", "bob bal", "alice pay bob 1", "alice pay bob 0"));
	}

	@Test
	public void disablesWithoutVault() throws Exception {
		System.setErr(new PrintStream(out));
		// Resetting the log configuration rebuilds the console handler, so it writes to the
		// swapped stderr instead of the old one.
		LogManager.getLogManager().readConfiguration();
		new Server().load();
		// The regex drops the line before each level, so only the "LEVEL: message" lines are
		// compared.
		assertEquals("SEVERE: ExtraFe Disabled due to no Vault or Fe plugin!\nINFO: ExtraFe Has Been Disabled!\n",
				out.toString().replaceAll(".*\n(\\w+:)", "$1"));
	}
}
